/*
 * Builds threads that all share the one configured name and get the configured daemon flag, which
 * may be false despite the class name.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class DaemonThreadFactory implements ThreadFactory {
   public final String threadName;
   public final boolean daemon;
   
   public DaemonThreadFactory(String threadName, boolean daemon) {
		super();
		this.threadName = threadName;
		this.daemon = daemon;
	} 
   
   @Override
   public final Thread newThread(Runnable runnable) {
      Thread thread = new Thread(runnable, threadName);
      thread.setDaemon(daemon);
      return thread;
   }
}

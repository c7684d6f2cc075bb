/*
 * Job that records the first cause it is cancelled with, whether that cause comes from cancel, a
 * child or the parent.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public class CoroutineJobImpl implements CoroutineJob, ChildJob {
    public final CoroutineJob parent;
    public Throwable cancelCause;

    public CoroutineJobImpl(CoroutineJob parent) {
        this.parent = parent;
    }

    public void cancel(Throwable cause) {
        // Only the first cause is kept; cancel(a) followed by cancel(b) leaves cancelCause as a.
        if (cancelCause == null) {
            cancelCause = cause;
        }
    }

    public boolean childCancelled(Throwable cause) {
        // A child's cancellation cancels this job too.
        cancel(cause);
        return true;
    }

    @Override
    public void parentCancelled(CoroutineJob parentJob) {
        cancel(new CancellationException("Parent job is cancelled"));
    }
}

/*
 * A job whose childCancelled returns false for any cause.
 */
package unnamed;

public final class NoOpCancelHandler extends CoroutineJobImpl {
   public NoOpCancelHandler(CoroutineJob parent) {
      super(parent);
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return false;
   }
}

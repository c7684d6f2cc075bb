/*
 * Links a child job to its parent job. Cancellation of the job reaches the owner as
 * parentCancelled, and a child's cancellation is forwarded to the job.
 */
package unnamed;

public final class CancelHandler extends CancellingNode implements ChildJobHandle {
   public final ChildJob owner;

   public CancelHandler(ChildJob owner) {
      this.owner = owner;
   }

   @Override
   public boolean childCancelled(Throwable cause) {
      return this.getJob().childCancelled(cause);
   }

   @Override
   public void onCancellation(Throwable cause) {
      this.owner.parentCancelled(this.getJob());
   }

   @Override
   public Object invoke(Object obj) {
      // The argument must be a Throwable or null, and the result is always the unit value.
      this.onCancellation((Throwable)obj);
      return UnitValue.INSTANCE;
   }
}

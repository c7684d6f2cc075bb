/*
 * Callback interface with one method that takes a child's cancellation cause.
 */
package unnamed;

public interface ChildJobHandle {
    /** Says whether the job takes on its child's cancellation. */
    boolean childCancelled(Throwable cause);
}

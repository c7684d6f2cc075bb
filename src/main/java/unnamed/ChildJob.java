/*
 * Lets a child job react when the parent job passed in is cancelled.
 */
package unnamed;

public interface ChildJob {
    void parentCancelled(CoroutineJob parentJob);
}

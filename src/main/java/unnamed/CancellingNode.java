/*
 * Keeps a reference to the job it belongs to in a public field. Subclasses define both
 * onCancellation and invoke.
 */
package unnamed;

/** A handler attached to a job, told when that job is cancelled. */
public abstract class CancellingNode {
    public CoroutineJobImpl job;

    public CoroutineJobImpl getJob() {
        return job;
    }

    public abstract void onCancellation(Throwable cause);

    public abstract Object invoke(Object obj);
}

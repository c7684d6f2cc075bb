/*
 * Interface with no methods; CoroutineJobImpl implements it and ChildJob takes it as a parameter.
 */
package unnamed;

public interface CoroutineJob {
}

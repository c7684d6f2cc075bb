/*
 * Declares a generic interface with no methods; T is never used.
 */
package unnamed;

public interface ContinuationHandle<T> {
}

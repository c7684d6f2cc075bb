/*
 * Marker interfaces for a context, its elements, and keys typed by element.
 */
package unnamed;

public interface ExecutionContext {
    interface Element {
    }

    interface Key<E extends Element> {
    }
}

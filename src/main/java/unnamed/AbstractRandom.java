/*
 * Abstract source of int values; subclasses supply nextInt.
 */
package unnamed;

public abstract class AbstractRandom {
    public abstract int nextInt();
}

/*
 * Enum with a single constant, so it has exactly one value.
 */
package unnamed;

public enum UnitValue {
    INSTANCE
}

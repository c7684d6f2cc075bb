/*
 * Single-method interface that produces an Object from construct.
 */
package unnamed;

public interface InstanceConstructor {
    Object construct();
}

/*
 * Gives each thread its own Random, created on that thread's first get.
 */
package unnamed;

import java.util.Random;

public final class ThreadLocalRandomSource extends RandomSource {
    /** Each thread's own Random. */
    public final ThreadLocal<Random> implStorage = ThreadLocal.withInitial(Random::new);
}

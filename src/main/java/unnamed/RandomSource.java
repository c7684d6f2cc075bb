/*
 * nextInt reads implStorage through a cast to ThreadLocalRandomSource, fails the null check if it
 * holds nothing, and returns that Random's next int.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSource extends AbstractRandom {
   @Override
   public int nextInt() {
      Random random = ((ThreadLocalRandomSource) this).implStorage.get();
      NullChecks.checkExpressionNotNull(random, "implStorage.get()");
      return random.nextInt();
   }
}

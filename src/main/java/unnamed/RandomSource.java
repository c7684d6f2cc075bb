package unnamed;

import java.util.Random;

public abstract class RandomSource extends AbstractRandom {
   @Override
   public int nextInt2() {
      // Casts this to ThreadLocalRandomSource, so any other subclass fails with
      // ClassCastException.
      Object random = ((ThreadLocalRandomSource) this).implStorage.get();
      NullChecks.checkExpressionNotNull(random, "implStorage.get()");
      return ((Random)random).nextInt();
   }
}

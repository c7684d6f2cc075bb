/*
 * Static methods with empty bodies, each taking the listener instance first and then the arguments
 * of one listener callback. Any call routed here has no effect. The overloads differ only in their
 * parameter lists, so the argument types pick the method.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class ListenerDefaults {
   public static void $default$a(com.applovin.exoplayer2.m.n listener, int count, long durationMs) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, long timeUs, int count) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.c.e counters) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.m.o size) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, @Nullable com.applovin.exoplayer2.v format,
         com.applovin.exoplayer2.c.h evaluation) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, Exception error) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, Object output, long timeMs) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, String name) {}

   public static void $default$a(com.applovin.exoplayer2.m.n listener, String name, long timeMs, long durationMs) {}

   /**
    * Deprecated, with the same empty body as the others.
    */
   @Deprecated
   public static void $default$a_(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.v format) {}

   public static void $default$b(com.applovin.exoplayer2.m.n listener, com.applovin.exoplayer2.c.e counters) {}
}

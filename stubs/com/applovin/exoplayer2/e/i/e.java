// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): an extractor whose factory d() gives its
// fixed set, one new extractor of this kind.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h;

public final class e implements h {
    public static h[] d() {
        return new h[] {new e()};
    }
}

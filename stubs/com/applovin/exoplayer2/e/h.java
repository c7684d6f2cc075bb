// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): an extractor.
package com.applovin.exoplayer2.e;

public interface h {
}

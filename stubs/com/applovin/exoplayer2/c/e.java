// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): decoder counters.
package com.applovin.exoplayer2.c;

public class e {
}

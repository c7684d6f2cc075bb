// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): a decoder reuse evaluation.
package com.applovin.exoplayer2.c;

public class h {
}

// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): a video size.
package com.applovin.exoplayer2.m;

public class o {
}

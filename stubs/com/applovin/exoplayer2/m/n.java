// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): a video renderer's event listener.
package com.applovin.exoplayer2.m;

public interface n {
}

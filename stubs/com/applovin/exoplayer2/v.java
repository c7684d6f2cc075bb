// Stand-in for AppLovin's bundled media player (part of the ad SDK, not served): a media format.
package com.applovin.exoplayer2;

public class v {
}

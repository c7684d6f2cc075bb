// Stand-in for the AppLovin MAX SDK's ad formats (an ad service, not served).
package com.applovin.mediation;

public final class MaxAdFormat {
    /**
     * Only three of the MAX SDK's formats, which also include rewarded.
     */
    public static final MaxAdFormat BANNER = new MaxAdFormat(true);
    public static final MaxAdFormat INTERSTITIAL = new MaxAdFormat(false);
    public static final MaxAdFormat NATIVE = new MaxAdFormat(false);

    private final boolean adViewAd;

    private MaxAdFormat(boolean adViewAd) {
        this.adViewAd = adViewAd;
    }

    public boolean isAdViewAd() {
        return adViewAd;
    }
}

/*
 * Plain holder with one mutable field, which stays null until it is assigned.
 */
package unnamed;

public class ScarAdController {
    /** The interstitial to show next. */
    public ScarInterstitialAdBase currentAd;
}

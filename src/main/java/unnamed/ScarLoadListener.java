/*
 * Callback run when an ad has loaded, for example by InterstitialAdListenerWrapper.
 */
package unnamed;

public interface ScarLoadListener {
    void onAdLoaded();
}

/*
 * Callback interface that receives a ScarAdError, such as the one notLoadedError builds.
 */
package unnamed;

public interface AdsErrorHandler {
    void handleError(ScarAdError error);
}

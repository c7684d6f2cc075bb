/*
 * Immutable holder of the ad unit id an ad is tied to.
 */
package unnamed;

public class ScarAdMetadata {
    public final String adUnitId;

    public ScarAdMetadata(String adUnitId) {
        this.adUnitId = adUnitId;
    }
}

/*
 * Carries an error message; notLoadedError builds one that names the adUnitId from the given
 * metadata.
 */
package unnamed;

public class ScarAdError {
    public final String message;

    public ScarAdError(String message) {
        this.message = message;
    }

    public static ScarAdError notLoadedError(ScarAdMetadata adMetadata) {
        return new ScarAdError("Cannot show ad that is not loaded for ad unit " + adMetadata.adUnitId);
    }
}

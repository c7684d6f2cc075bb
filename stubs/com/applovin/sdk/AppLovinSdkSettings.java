// Stand-in for the AppLovin SDK's settings (an ad service, not served).
package com.applovin.sdk;

import java.util.List;

public final class AppLovinSdkSettings {
    /**
     * Ignored here, unlike the SDK's logging switch.
     */
    public void setVerboseLogging(boolean verbose) {
    }

    public void setTestDeviceAdvertisingIds(List<String> ids) {
    }
}

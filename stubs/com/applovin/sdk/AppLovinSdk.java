// Stand-in for the AppLovin SDK (an ad service, not served): it initialises at once. Its two static
// switches are for a test's own call: failAdLoads makes every ad load fail, consentDialogState is the
// consent state that initialisation reports.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinSdk {
    public static boolean failAdLoads;
    public static AppLovinSdkConfiguration.ConsentDialogState consentDialogState =
            AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY;

    private static AppLovinSdk instance;
    private final AppLovinSdkSettings settings = new AppLovinSdkSettings();

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    public static AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        listener.onSdkInitialized(new AppLovinSdkConfiguration(consentDialogState));
    }

    /**
     * Ignored here, unlike the real SDK, which records the provider.
     */
    public void setMediationProvider(String provider) {
    }

    public AppLovinSdkSettings getSettings() {
        return settings;
    }
}

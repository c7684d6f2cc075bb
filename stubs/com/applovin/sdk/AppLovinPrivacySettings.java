// Stand-in for the AppLovin SDK's privacy settings (an ad service, not served): kept in the app's
// shared preferences.
package com.applovin.sdk;

import android.content.Context;
import android.content.SharedPreferences;

public final class AppLovinPrivacySettings {
    /**
     * This stub only stores settings in private preferences, while the real SDK also applies them
     * to its ad requests.
     */
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("applovin_privacy", Context.MODE_PRIVATE);
    }

    public static void setHasUserConsent(boolean consent, Context context) {
        prefs(context).edit().putBoolean("consent", consent).apply();
    }

    public static boolean hasUserConsent(Context context) {
        return prefs(context).getBoolean("consent", false);
    }

    public static void setIsAgeRestrictedUser(boolean restricted, Context context) {
        prefs(context).edit().putBoolean("age_restricted", restricted).apply();
    }

    public static void setDoNotSell(boolean doNotSell, Context context) {
        prefs(context).edit().putBoolean("do_not_sell", doNotSell).apply();
    }
}

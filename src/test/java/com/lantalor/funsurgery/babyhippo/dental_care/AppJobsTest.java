/*
 * Robolectric tests that drive the app's screens. They cover the splash and its consent flow, the
 * main menu's loading dialog, ads, retries, buttons and exit dialog, the topic list, the content
 * screen and the privacy page. The static AppLovinSdk fields failAdLoads and consentDialogState
 * choose whether ad loads fail and which consent case applies. Time moves only when a test idles
 * the main looper, so delayed posts run only once a test idles past them.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration.ConsentDialogState;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class AppJobsTest {
    /**
     * Static fields outlive a test, so without this reset a failure flag set in one test would
     * make later tests' ad loads fail.
     */
    @After
    public void resetAdStandIn() {
        AppLovinSdk.failAdLoads = false;
        AppLovinSdk.consentDialogState = ConsentDialogState.DOES_NOT_APPLY;
    }

    /**
     * Runs every main-looper task due within the given seconds; idle(0) runs only tasks due now,
     * such as posts with no delay.
     */
    private static void idle(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /**
     * setup runs create, start, resume and visible, so the activity's creation and resume code has
     * already run when this returns.
     */
    private static MainamylActivity mainMenu() {
        return Robolectric.buildActivity(MainamylActivity.class).setup().get();
    }

    /**
     * Returns the class name of the next started activity, or null if none was started; each call
     * consumes one intent.
     */
    private static String nextStarted(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void splashStoresConsentFromTheDialogOrByDefault() {
        // The first pass uses the default DOES_NOT_APPLY state. The animations are checked after
        // create, and consent is then stored without any dialog.
        ActivityController<SplashamylActivity> created = Robolectric.buildActivity(SplashamylActivity.class).create();
        SplashamylActivity splash = created.get();
        assertSame(splash.topAnimation, splash.logoImage.getAnimation());
        assertSame(splash.bottomAnimation, splash.titleText.getAnimation());
        created.start().resume().visible();
        assertFalse(splash.consentDialog.isShowing());
        assertTrue(AppLovinPrivacySettings.hasUserConsent(splash));
        // Finishing before the five-second delay shows that a finished splash starts nothing.
        splash.finish();
        idle(5);
        assertNull(nextStarted(splash));

        // With consent applying, each button runs on a fresh splash. The dialog is still up after
        // five seconds, No stores false and Yes stores true, and the main menu starts only once
        // the looper runs.
        AppLovinSdk.consentDialogState = ConsentDialogState.APPLIES;
        for (int button : new int[] {R.id.btn_no, R.id.btn_yes}) {
            splash = Robolectric.buildActivity(SplashamylActivity.class).setup().get();
            idle(5);
            assertFalse(splash.isFinishing());
            assertTrue(splash.consentDialog.isShowing());
            WebView consent = splash.consentDialog.findViewById(R.id.wv);
            assertEquals("file:///android_asset/consent.html", shadowOf(consent).getLastLoadedUrl());
            splash.consentDialog.findViewById(button).performClick();
            assertFalse(splash.consentDialog.isShowing());
            assertEquals(button == R.id.btn_yes, AppLovinPrivacySettings.hasUserConsent(splash));
            idle(0);
            assertEquals(MainamylActivity.class.getName(), nextStarted(splash));
            assertTrue(splash.isFinishing());
        }
    }

    @Test
    public void loadingDialogClosesOnAnAdOrAfterFiveSeconds() {
        // The first menu's ads load, so its dialog is already closed. With loads failing, the
        // dialog is still showing at four seconds and closed by five.
        assertFalse(mainMenu().loadingDialog.isShowing());
        AppLovinSdk.failAdLoads = true;
        MainamylActivity main = mainMenu();
        idle(4);
        assertTrue(main.loadingDialog.isShowing());
        idle(1);
        assertFalse(main.loadingDialog.isShowing());
    }

    @Test
    public void mainMenuShowsBannerAndNativeAdAndReloadsTheInterstitialOnResume() {
        ActivityController<MainamylActivity> controller = Robolectric.buildActivity(MainamylActivity.class).setup();
        MainamylActivity main = controller.get();
        // The banner is the first child of banner_main, and a native ad view is the first child of
        // rect_main.
        assertSame(main.bannerAdView, ((ViewGroup) main.findViewById(R.id.banner_main)).getChildAt(0));
        assertEquals(View.GONE, main.iconImage.getVisibility());
        assertTrue(((ViewGroup) main.findViewById(R.id.rect_main)).getChildAt(0) instanceof MaxNativeAdView);
        MaxInterstitialAd before = main.interstitialAd;
        before.showAd();
        // After the interstitial is shown, a pause and resume followed by idling leave the
        // activity holding a different interstitial that is ready.
        controller.pause().resume();
        idle(0);
        assertNotSame(before, main.interstitialAd);
        assertTrue(main.interstitialAd.isReady());
    }

    @Test
    public void failedAdLoadIsRetriedAfterTwoThenFourSeconds() {
        // The counts asserted are 1 at one second, 2 at two seconds, still 2 at five seconds and 3
        // at six. Once loads succeed, eight more seconds bring the count back to 0 with a ready
        // interstitial.
        MainamylActivity main = mainMenu();
        AppLovinSdk.failAdLoads = true;
        main.onAdLoadFailed("inter", null);
        idle(1);
        assertEquals(1, main.loadRetryCount);
        idle(1);
        assertEquals(2, main.loadRetryCount);
        idle(3);
        assertEquals(2, main.loadRetryCount);
        idle(1);
        assertEquals(3, main.loadRetryCount);
        AppLovinSdk.failAdLoads = false;
        idle(8);
        assertEquals(0, main.loadRetryCount);
        assertTrue(main.interstitialAd.isReady());
    }

    @Test
    public void startAndPrivacyOpenTheirScreensAfterAReadyInterstitial() {
        // Runs twice. With a ready interstitial, the click starts nothing until the looper runs;
        // with loads failing, the next screen is started at once.
        for (boolean ready : new boolean[] {true, false}) {
            AppLovinSdk.failAdLoads = !ready;
            MainamylActivity main = mainMenu();
            main.startButton.performClick();
            if (ready) {
                assertNull(nextStarted(main));
                idle(0);
            }
            assertEquals(StartamylActivity.class.getName(), nextStarted(main));
            main.privacyButton.performClick();
            if (ready) {
                assertNull(nextStarted(main));
                idle(0);
            }
            assertEquals(PrivacyamylActivity.class.getName(), nextStarted(main));
        }
    }

    @Test
    public void shareOffersTheStoreLink() {
        // Failing loads keep ads out of the way. Share starts a chooser that wraps a plain-text
        // send whose text ends with this package's store details id and whose subject is the app
        // name.
        AppLovinSdk.failAdLoads = true;
        MainamylActivity main = mainMenu();
        main.shareButton.performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=" + main.getPackageName()));
        assertEquals(main.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void rateOpensTheMarketOrElseTheWebStore() {
        AppLovinSdk.failAdLoads = true;
        MainamylActivity main = mainMenu();
        main.rateButton.performClick();
        // The first click starts the market-scheme intent, which Robolectric does not check by
        // default.
        assertEquals("market://details?id=" + main.getPackageName(), shadowOf(main).getNextStartedActivity().getDataString());

        // checkActivities(true) makes a start fail when nothing resolves the intent, and only the
        // browser added below resolves the web store link. The second click therefore has to fall
        // back to that link.
        shadowOf(main.getApplication()).checkActivities(true);
        Intent web = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + main.getPackageName()));
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(main.getPackageManager()).addResolveInfoForIntent(web, browser);
        main.rateButton.performClick();
        assertEquals(web.getDataString(), shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void backShowsTheExitDialogAfterTheInterstitial() {
        MainamylActivity main = mainMenu();
        // The exit dialog appears only after the looper runs; No closes it and the activity keeps
        // running.
        main.onBackPressed();
        assertFalse(main.exitDialog.isShowing());
        idle(0);
        assertTrue(main.exitDialog.isShowing());
        TextView title = main.exitDialog.findViewById(R.id.exit_title);
        assertEquals(main.getString(R.string.exit_title), title.getText().toString());
        main.noButton.performClick();
        assertFalse(main.exitDialog.isShowing());
        assertFalse(main.isFinishing());

        // After the start screen is opened, back shows the dialog again, and Yes closes it and
        // finishes the activity.
        main.startButton.performClick();
        idle(0);
        assertFalse(main.exitDialog.isShowing());
        assertEquals(StartamylActivity.class.getName(), nextStarted(main));
        main.onBackPressed();
        idle(0);
        assertTrue(main.exitDialog.isShowing());
        main.yesButton.performClick();
        assertFalse(main.exitDialog.isShowing());
        assertTrue(main.isFinishing());
    }

    @Test
    public void topicListOpensTheTappedTopic() {
        StartamylActivity start = Robolectric.buildActivity(StartamylActivity.class).setup().get();
        ListView list = start.findViewById(R.id.topics);
        // The asset file holds three topics; tapping index 1 sends the second topic's title, image
        // path and content as extras.
        assertEquals(3, list.getAdapter().getCount());
        shadowOf(list).performItemClick(1);
        Intent content = shadowOf(start).getNextStartedActivity();
        assertEquals(ContenuamylActivity.class.getName(), content.getComponent().getClassName());
        assertEquals("Flossing", content.getStringExtra("Title"));
        assertEquals("file:///android_asset/images/flossing.png", content.getStringExtra("imageUrl"));
        assertTrue(content.getStringExtra("Content").contains("Floss once a day"));
    }

    @Test
    public void contentScreenShowsTheTopicAndLeavesAfterTheInterstitial() throws InterruptedException {
        // Registers Picasso's provider so Picasso can start up inside the test, then builds the
        // screen from topic extras.
        Robolectric.setupContentProvider(PicassoProvider.class);
        Intent topic = new Intent()
                .putExtra("Title", "Flossing")
                .putExtra("imageUrl", "file:///android_asset/images/flossing.png")
                .putExtra("Content", "<p>Floss <b>daily</b></p>");
        ContenuamylActivity content = Robolectric.buildActivity(ContenuamylActivity.class, topic).setup().get();
        assertEquals("Flossing", content.titleText.getText().toString());
        // The HTML content is shown as styled text, so its tags disappear and "Floss daily"
        // remains.
        assertEquals("Floss daily", content.contentText.getText().toString().trim());
        assertSame(content.bannerAdView, ((ViewGroup) content.findViewById(R.id.banner_contenu)).getChildAt(0));
        assertTrue(((ViewGroup) content.findViewById(R.id.native_ad_layout)).getChildAt(0) instanceof MaxNativeAdView);
        // Polls up to 50 times at 100 ms each, about five seconds in all, until the image arrives.
        for (int i = 0; i < 50 && content.topImage.getDrawable() == null; i++) {
            // Picasso decodes on its own threads and hands the result on after a delay.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertNotNull(content.topImage.getDrawable());

        // Back does not finish at once; the activity finishes only after the looper runs.
        content.onBackPressed();
        assertFalse(content.isFinishing());
        idle(0);
        assertTrue(content.isFinishing());

        AppLovinSdk.failAdLoads = true;
        // As on the main menu, a failed load with loads still failing leaves loadRetryCount at 2
        // after two seconds.
        content.onAdLoadFailed("inter", null);
        idle(2);
        assertEquals(2, content.loadRetryCount);
    }

    @Test
    public void privacyScreenShowsThePolicy() {
        PrivacyamylActivity privacy = Robolectric.buildActivity(PrivacyamylActivity.class).setup().get();
        WebView policy = privacy.findViewById(R.id.privacyview);
        // The policy comes from the privacy page bundled in the assets.
        assertEquals("file:///android_asset/privacy.html", shadowOf(policy).getLastLoadedUrl());
    }
}

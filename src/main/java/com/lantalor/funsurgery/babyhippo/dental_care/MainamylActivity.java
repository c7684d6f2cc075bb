/*
 * Runs the home screen: a loading dialog, a MAX banner, a native ad in rect_main placed by
 * MainNativeAdListener, and four buttons. The buttons open StartamylActivity, open
 * PrivacyamylActivity, share the app, or rate it. Each button, and the back key, first shows the
 * interstitial when one is ready. showAdThenAction records the choice in pendingAction, and
 * onAdHidden (or onAdDisplayFailed) performs it once the ad closes. With no ready ad the action
 * runs at once. Back ends in a custom exit dialog instead of closing the activity, unless
 * exitDialogEnabled is true.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

import java.util.concurrent.TimeUnit;

import unnamed.LoadingTimeoutTask;
import unnamed.MainNativeAdListener;
import unnamed.ExitNoClickListener;
import unnamed.ExitYesClickListener;

public class MainamylActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    /**
     * The banner's first successful load also hides iconImage and dismisses the loading dialog.
     */
    public MaxAdView bannerAdView;
    public MaxInterstitialAd interstitialAd;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    //buttons
    public Button startButton, privacyButton, rateButton, shareButton, yesButton, noButton;
    //icon
    public ImageView iconImage;
    //exit
    public Dialog exitDialog;
    /**
     * With the starting value false, back opens the exit dialog; when true, back closes the
     * activity normally.
     */
    public Boolean exitDialogEnabled = false;

    /**
     * Becomes true once an exit interstitial has been shown and back is re-entered. It stays true,
     * so later back presses go straight to the exit dialog with no ad.
     */
    public boolean exitConfirmed;
    /**
     * Consecutive failed interstitial loads, driving the backoff; any successful load, banner or
     * interstitial, resets it.
     */
    public int loadRetryCount;

    // loading dialog
    public ProgressDialog loadingDialog;

    /**
     * The last action chosen through showAdThenAction: "start", "privacy", "share", "rate" or
     * "exit". It is not cleared after onAdHidden runs it, so it keeps its old value until the next
     * showAdThenAction call.
     */
    public String pendingAction = "";

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
        // Banner failures return early; any other failure schedules an interstitial reload.
        if (adUnitId.equals(getString(R.string.banner_id))) {
            return;
        }
        // The first failure waits 2^1 = 2 s and the second 4 s; from the sixth on the exponent is
        // capped at 6, giving 64 s.
        loadRetryCount++;
        // Retry with exponential backoff, capped at 64 seconds
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetryCount)));
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd();
            }
        }, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this screen out of screenshots and the recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_main);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage("Loading..");
        loadingDialog.setTitle("Getting Data");
        loadingDialog.setIndeterminate(true);
        loadingDialog.setCancelable(false);
        // Non-cancelable, so the user cannot dismiss it; onAdLoaded closes it on the first
        // successful load of any format.
        loadingDialog.show();
        Handler handler = new Handler();
        // LoadingTimeoutTask receives this activity and runs 5000 ms after onCreate, whether or
        // not an ad has loaded by then.
        handler.postDelayed(new LoadingTimeoutTask(this), 5000);
        interstitialAd = new MaxInterstitialAd(getString(R.string.inter_id), this);
        interstitialAd.setListener(this);
        // onResume runs right after onCreate, and it destroys this interstitial and replaces it
        // with a new one.
        interstitialAd.loadAd();
        bannerAdView = new MaxAdView(getString(R.string.banner_id), this);
        bannerAdView.setListener(this);
        bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        bannerAdView.setExtraParameter("adaptive_banner", "true");
        ViewGroup bannerLayout = findViewById(R.id.banner_main);
        bannerLayout.addView(bannerAdView);
        bannerAdView.loadAd();
        FrameLayout nativeAdLayout = findViewById(R.id.rect_main);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ads), this);
        nativeAdLoader.setNativeAdListener(new MainNativeAdListener(this, nativeAdLayout));
        nativeAdLoader.loadAd();
        // Reset on every creation, so a recreated activity shows the exit ad again.
        exitConfirmed = false;
        exitDialog = new Dialog(this);
        iconImage = findViewById(R.id.iconImg);
        rateButton = findViewById(R.id.btn_rate);
        shareButton = findViewById(R.id.btn_share);
        startButton = findViewById(R.id.btn_start);
        privacyButton = findViewById(R.id.btn_privacy);
        // All four buttons follow one pattern: with an interstitial ready they show it and defer
        // the action to onAdHidden, otherwise they act at once.
        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.isReady()) {
                    showAdThenAction("start");
                } else {

                    Intent i = new Intent(MainamylActivity.this, StartamylActivity.class);
                    startActivity(i);
                }
            }
        });
        privacyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.isReady()) {
                    showAdThenAction("privacy");
                } else {

                    Intent i = new Intent(MainamylActivity.this, PrivacyamylActivity.class);
                    startActivity(i);
                }
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.isReady()) {
                    showAdThenAction("share");
                } else {
                    shareApp();
                }
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (interstitialAd.isReady()) {
                    showAdThenAction("rate");
                } else {
                    rateApp();
                }
            }
        });
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        loadRetryCount = 0;
        // Both checks test for ad-view formats, so a banner load shows the banner and hides
        // iconImage, while an interstitial load only reaches the dismissal below.
        if (maxAd.getFormat().isAdViewAd()) {
            bannerAdView.setVisibility(View.VISIBLE);

        }
        if (maxAd.getFormat().isAdViewAd()) {
            iconImage.setVisibility(View.GONE);

        }
        // Any successful load ends the loading dialog, and the isShowing check means only the
        // first load dismisses it.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onAdCollapsed(MaxAd maxAd) {

    }

    @Override
    public void onAdExpanded(MaxAd maxAd) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        // Treats a failed show like a close, so the user's chosen action still runs.
        onAdHidden(maxAd);
    }

    @Override
    public void onAdDisplayed(MaxAd maxAd) {

    }

    @Override
    public void onAdClicked(MaxAd maxAd) {

    }

    @Override
    public void onAdHidden(MaxAd maxAd) {
        // A shown interstitial must be loaded again before reuse, so the next one is requested
        // before acting.
        interstitialAd.loadAd();
        interstitialAd.loadAd();
        // Only the branch matching the value recorded by showAdThenAction runs.
        if (pendingAction.equals("start")) {
            Intent i = new Intent(MainamylActivity.this, StartamylActivity.class);
            startActivity(i);
        }
        if (pendingAction.equals("share")) {
            shareApp();
        }
        if (pendingAction.equals("rate")) {
            rateApp();
        }
        if (pendingAction.equals("privacy")) {
            Intent i = new Intent(MainamylActivity.this, PrivacyamylActivity.class);
            startActivity(i);
        }
        // Back calls showAdThenAction("exit"), which shows the ad, and on close this line
        // re-enters onBackPressed. If a new ad is already ready, showAdThenAction sees "exit"
        // twice and sets exitConfirmed. Either way the next step is the exit dialog.
        if (pendingAction.equals("exit")) {
            onBackPressed();
        }
    }

    @Override
    public void onResume() {
        // The interstitial is destroyed and recreated on every resume, including the first one
        // after onCreate, so each return to this screen starts a fresh load; the retry counter is
        // not reset here.
        interstitialAd.destroy();
        interstitialAd = new MaxInterstitialAd(getString(R.string.inter_id), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the banner, the interstitial created by the most recent onResume, and the
        // native loader.
        bannerAdView.destroy();
        interstitialAd.destroy();
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // The first back press with an ad ready shows the exit ad; after exitConfirmed is set, or
        // when no ad is ready, the dialog path below runs.
        if (interstitialAd.isReady() && !exitConfirmed) {
            showAdThenAction("exit");
        } else {
            if (!exitDialogEnabled) {
                // The dialog is rebuilt on each back press while exitDialogEnabled is false. Each
                // time it gets its content view, a transparent window background, and new
                // ExitNoClickListener and ExitYesClickListener instances, both given this
                // activity.
                exitDialog.setCancelable(true);
                exitDialog.setContentView(R.layout.dialog_exit);
                // Removes the default dialog window background, so only what the dialog_exit
                // layout draws is visible.
                exitDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                noButton = exitDialog.findViewById(R.id.btn_no);
                yesButton = exitDialog.findViewById(R.id.btn_yes);
                TextView exitTitleText = exitDialog.findViewById(R.id.exit_title);
                exitTitleText.setText(R.string.exit_title);
                noButton.setOnClickListener(new ExitNoClickListener(this));
                yesButton.setOnClickListener(new ExitYesClickListener(this));
                exitDialog.show();
            } else {
                // With exitDialogEnabled true, back closes the activity normally.
                super.onBackPressed();
            }
        }
    }

    public final void shareApp() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        // The body is this app's store listing link, built from getPackageName() at run time, so
        // it follows the application id.
        String shareBody = new StringBuilder("Check this out! https://play.google.com/store/apps/details?id=").append(getPackageName()).toString();
        String shareSub = getResources().getString(R.string.app_name);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
        sendIntent.setType("text/plain");
        // createChooser always shows the app picker rather than reusing a default share target.
        startActivity(Intent.createChooser(sendIntent, "Share using..."));
    }

    public final void rateApp() {
        try {
            // Opens the store app through the market scheme; if no activity handles it, the
            // ActivityNotFoundException branch opens the web listing for the same package.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + MainamylActivity.this.getPackageName())));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(new StringBuilder("http://play.google.com/store/apps/details?id=").append(MainamylActivity.this.getPackageName()).toString())));
        }

    }

    public final void showAdThenAction(String whichAction) {
        // A second "exit" request while "exit" is already pending means the exit ad has been
        // shown. So it sets exitConfirmed and re-enters onBackPressed, which then skips the ad and
        // opens the dialog.
        if (whichAction.equals("exit") && pendingAction.equals("exit")) {
            exitConfirmed = true;
            onBackPressed();
        } else {
            // Any other request records the action and shows the ad, and the action itself runs
            // later in onAdHidden. The buttons check isReady before calling here, and back checks
            // it in onBackPressed.
            pendingAction = whichAction;
            interstitialAd.showAd();
        }
    }


}

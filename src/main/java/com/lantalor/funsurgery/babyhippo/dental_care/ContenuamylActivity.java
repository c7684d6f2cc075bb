/*
 * Shows one article framed by ads: a top image loaded by Picasso from the "imageUrl" extra, the
 * "Title" text, and the "Content" extra rendered as HTML. Around it sit an AppLovin MAX banner, a
 * native ad placed by ContentNativeAdListener, and an interstitial. The activity listens to both
 * the interstitial and the banner, so the shared callbacks check the ad unit id or format to tell
 * them apart. Pressing back first shows the interstitial when one is ready. pendingAction carries
 * the wish to leave across the ad, so onAdHidden can resume the back press.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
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
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import unnamed.ContentNativeAdListener;

public class ContenuamylActivity extends AppCompatActivity implements MaxAdListener, MaxAdViewAdListener {
    /**
     * Set only when back is re-entered after an exit ad while a fresh interstitial is already
     * ready; once true, onBackPressed always falls through to normal back handling.
     */
    public boolean exitConfirmed = false;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads for the backoff delay; any successful load
     * resets it to zero, including a banner load.
     */
    public int loadRetryCount ;
    /**
     * Either empty or "exit"; it is set to "exit" just before the back button shows the
     * interstitial, and nothing here clears it afterwards.
     */
    public String pendingAction;
    public MaxAdView bannerAdView;
    public MaxNativeAdLoader nativeAdLoader;
    public MaxAd loadedAd;
    public TextView contentText, titleText;
    public ImageView topImage;

    @Override
    public void onAdLoadFailed(final String adUnitId, final MaxError maxError) {
        // Banner failures stop here, so only the interstitial is reloaded below.
        if (adUnitId.equals(getString(R.string.banner_id))) {
            return;
        }
        // The count rises before the delay is computed, so the first failure waits 2^1 = 2 s and
        // the third 2^3 = 8 s; from the sixth on the exponent stays at 6, giving 64 s.
        loadRetryCount++;
        // Retry with exponential backoff, capped at 64 seconds
        long delay = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, loadRetryCount)));
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The no-argument Handler binds to the looper of the thread running this callback,
                // and the same interstitial instance is reloaded.
                interstitialAd.loadAd();
            }
        }, delay);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and shows it blank in the recent-apps
        // list.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        setContentView(R.layout.activity_contenu);
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, so this call needs a
        // theme that provides one.
        actionBar.hide();
        interstitialAd = new MaxInterstitialAd(getString(R.string.inter_id), this);
        interstitialAd.setListener(this);
        interstitialAd.loadAd();
        bannerAdView = new MaxAdView(getString(R.string.banner_id), this);
        bannerAdView.setListener(this);
        bannerAdView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Asks for an adaptive banner height; the WRAP_CONTENT height above lets the view follow
        // the ad's size.
        bannerAdView.setExtraParameter("adaptive_banner", "true");
        ViewGroup bannerLayout = findViewById(R.id.banner_contenu);
        bannerLayout.addView(bannerAdView);
        bannerAdView.loadAd();
        FrameLayout nativeAdLayout = findViewById(R.id.native_ad_layout);
        nativeAdLoader = new MaxNativeAdLoader(getString(R.string.native_ads), this);
        nativeAdLoader.setNativeAdListener(new ContentNativeAdListener(this, nativeAdLayout));
        nativeAdLoader.loadAd();
        // Initialised before any back press or ad callback can run, because onAdHidden and
        // onBackPressed call equals on it.
        pendingAction = "";
        Intent in = getIntent();
        String url = in.getStringExtra("imageUrl");
        String content = in.getStringExtra("Content");
        String title = in.getStringExtra("Title");
        topImage = findViewById(R.id.image_top);
        titleText = findViewById(R.id.text_title);
        contentText = findViewById(R.id.text_content);
        Picasso.get()
                .load(url)
                .into(topImage);
        titleText.setText(title);
        // Content is parsed as HTML markup, while Title is shown as plain text.
        contentText.setText(Html.fromHtml(content));
    }

    @Override
    public void onAdLoaded(MaxAd maxAd) {
        loadRetryCount = 0;
        // Only ad-view (banner) loads change visibility; an interstitial load just resets the
        // counter above.
        if (maxAd.getFormat().isAdViewAd()) {
            bannerAdView.setVisibility(View.VISIBLE);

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
        // A failed display is handled like a closed ad, so a pending exit still goes ahead and a
        // new interstitial is requested.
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
        // A shown interstitial has to be loaded again before it can be shown, so the next one is
        // requested before the pending action runs.
        interstitialAd.loadAd();
        if (pendingAction.equals("exit")) {
            // Re-enters back handling. If the reload has not finished, isReady is false and the
            // activity closes. If it has, the "exit" branch sets exitConfirmed and recurses once
            // more to close.
            onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Releases the three ad objects before the activity is torn down.
        bannerAdView.destroy();
        interstitialAd.destroy();
        nativeAdLoader.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // On the first press with an ad ready, pendingAction becomes "exit", the ad shows, and the
        // press itself is consumed. Without a ready ad, or once exitConfirmed is set, back behaves
        // normally.
        if (interstitialAd.isReady() && !exitConfirmed) {
            if (pendingAction.equals("exit")) {
                exitConfirmed = true;
                onBackPressed();
            }else {
                pendingAction = "exit";
                interstitialAd.showAd();
            }

        } else {
            super.onBackPressed();
        }
    }
}

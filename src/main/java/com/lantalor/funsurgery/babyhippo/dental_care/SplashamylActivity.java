/*
 * Starts the app by configuring and initialising the AppLovin SDK, playing intro animations on the
 * logo and title, then opening MainamylActivity after 5 seconds. When the SDK reports that a
 * consent dialog applies, it shows a non-cancelable dialog whose buttons record the user's answer;
 * otherwise consent is recorded as given. The delayed runnable and the init callback share
 * consentDialog. If the dialog is on screen when the timer fires, navigation waits for its
 * dismissal.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import java.util.Collections;

public class SplashamylActivity extends AppCompatActivity {
    public Animation topAnimation, bottomAnimation;
    public ImageView logoImage;
    public TextView titleText;
    public Dialog consentDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fullscreen flag hides the status bar while the splash is showing.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        consentDialog = new Dialog(this);
        // These settings are applied before initializeSdk, so the SDK starts with them.
        AppLovinSdk.getInstance(this).setMediationProvider("max");
        AppLovinSdk.getInstance(this).getSettings().setVerboseLogging(true);
        AppLovinSdk.getInstance(this).getSettings().setTestDeviceAdvertisingIds(Collections.singletonList("YOUR_TEST_DEVICE_ADVERTISING_ID"));
        // Age restriction and do-not-sell are both set to false here and again inside the init
        // callback.
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, this);
        AppLovinPrivacySettings.setDoNotSell(false, this);
        AppLovinSdk.initializeSdk(this, new AppLovinSdk.SdkInitializationListener() {
            @Override
            public void onSdkInitialized(final AppLovinSdkConfiguration configuration) {
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, SplashamylActivity.this);
                AppLovinPrivacySettings.setDoNotSell(false, SplashamylActivity.this);
                // Only the APPLIES state shows the consent dialog; any other state goes to the
                // else branch, which records consent as given.
                if (configuration.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
                    consentDialog.setContentView(R.layout.dialog_consent);
                    // Non-cancelable, so the dialog closes only through Yes or No, each of which
                    // records the answer before dismissing.
                    consentDialog.setCancelable(false);
                    WebView wv = consentDialog.findViewById(R.id.wv);
                    wv.setWebViewClient(new WebViewClient());
                    wv.loadUrl("file:///android_asset/consent.html");
                    Button yesButton = consentDialog.findViewById(R.id.btn_yes);
                    Button noButton = consentDialog.findViewById(R.id.btn_no);

                    yesButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLovinPrivacySettings.setHasUserConsent(true, SplashamylActivity.this);
                            consentDialog.dismiss();

                        }
                    });

                    noButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            AppLovinPrivacySettings.setHasUserConsent(false, SplashamylActivity.this);
                            consentDialog.dismiss();
                        }
                    });

                    consentDialog.show();

                } else {
                    AppLovinPrivacySettings.setHasUserConsent(true, SplashamylActivity.this);
                }
            }
        });
        topAnimation = AnimationUtils.loadAnimation(this, R.anim.top_animation);
        bottomAnimation = AnimationUtils.loadAnimation(this, R.anim.bottom_animation);
        logoImage = findViewById(R.id.imageView);
        titleText = findViewById(R.id.titel);
        // setAnimation makes each animation start when its view is next drawn, rather than at
        // once.
        logoImage.setAnimation(topAnimation);
        titleText.setAnimation(bottomAnimation);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the activity is already finishing, nothing is launched.
                if (isFinishing()) {
                    return;
                }
                // Only a dialog already on screen when the timer fires holds navigation back.
                if (consentDialog.isShowing()) {
                    // Go on once the user has answered the consent dialog.
                    final Runnable next = this;
                    consentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            next.run();
                        }
                    });
                    return;
                }
                Intent splash = new Intent(SplashamylActivity.this, MainamylActivity.class);
                startActivity(splash);
                // finish removes the splash from the back stack, so back from the home screen does
                // not return here.
                finish();
            }
        }, 5000);
    }
}

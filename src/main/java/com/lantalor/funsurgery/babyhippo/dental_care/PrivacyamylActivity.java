/*
 * Shows the privacy policy bundled in the app's assets as privacy.html in a WebView, with the
 * action bar hidden.
 */
package com.lantalor.funsurgery.babyhippo.dental_care;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

public class PrivacyamylActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy);
        ActionBar actionBar = getSupportActionBar();
        actionBar.hide();
        WebView wv = findViewById(R.id.privacyview);
        // Setting a WebViewClient keeps link taps inside this WebView instead of handing them to
        // an external browser.
        wv.setWebViewClient(new WebViewClient());
        wv.loadUrl("file:///android_asset/privacy.html");
    }
}

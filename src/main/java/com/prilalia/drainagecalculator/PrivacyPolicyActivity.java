/*
 * Shows a web page in a WebView with a progress spinner and a back button that closes the screen.
 * onCreate binds the views, turns on JavaScript and wide-viewport overview scaling, installs the
 * inner client, and loads the page only when a connected network is reported; offline, the view
 * stays blank. The inner client opens every followed link in the same WebView, shows the spinner
 * while it loads and hides it when the page finishes.
 */
package com.prilalia.drainagecalculator;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

public class PrivacyPolicyActivity extends AppCompatActivity {
    @BindView(R.id.rlPrivacyPolicy)
    RelativeLayout rlPrivacyPolicy;
    @BindView(R.id.wvPrivacyPolicy)
    WebView wvPrivacyPolicy;
    @BindView(R.id.pbShow)
    ProgressBar pbShow;
    @BindView(R.id.btnBack)
    ImageButton btnBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        ButterKnife.bind(this);
        wvPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        wvPrivacyPolicy.getSettings().setUseWideViewPort(true);
        wvPrivacyPolicy.getSettings().setLoadWithOverviewMode(true);
        wvPrivacyPolicy.setWebViewClient(new WebViewController());
        if (isNetworkAvailable(getApplicationContext())) {
            wvPrivacyPolicy.loadUrl("https://www.company.example/privacy-policy/");
        }
        btnBack.setOnClickListener(view -> finish());
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so null counts as
        // offline before isConnected is checked.
        return connectivityManager.getActiveNetworkInfo() != null && connectivityManager.getActiveNetworkInfo().isConnected();
    }

    public class WebViewController extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String link) {
            webView.loadUrl(link);
            pbShow.setVisibility(View.VISIBLE);
            return true;
        }

        @Override
        public void onPageFinished(WebView webView, String link) {
            super.onPageFinished(webView, link);
            pbShow.setVisibility(View.GONE);
        }
    }

}

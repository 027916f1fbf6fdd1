/*
 * Shows a web-based usage statistics page for the logged-in user inside a WebView. onCreate binds
 * the views and configures the WebView once, and onResume calls loadStatisticsPage each time the
 * screen becomes visible, so returning to it reloads the page. The page URL is built from the
 * cached login response and carries the login token. Three views share visibility state:
 * placeholderText is shown when there is no login, no network or a load error, and webView and
 * contentLayout are shown otherwise. The retry button runs the same load path as onResume.
 */
package com.gallatra.hjt.fragment.me;

import android.annotation.TargetApi;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.gallatra.hjt.base.BaseActivity;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.model.RestLoginResp;
import com.gallatra.hjt.utils.LanguageUtil;
import com.gallatra.hjt.utils.NetworkUtils;

import v3.Logger2;

public class UsageStatisticsActivity extends BaseActivity implements View.OnClickListener {
    private WebView webView;
    private ProgressBar progressBar;
    private TextView placeholderText;
    private LinearLayout contentLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case 2131296368: // back
                this.onBackPressed();
                break;
            case 2131297062: // retry
                loadStatisticsPage();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492906);

        RelativeLayout backLayout = (RelativeLayout)findViewById(2131296368);
        Button btRetry = (Button)findViewById(2131297062);
        webView = (WebView)findViewById(2131297316);
        contentLayout = (LinearLayout)findViewById(R.id.layout);
        placeholderText = (TextView)findViewById(2131296789);
        progressBar = (ProgressBar)findViewById(2131297012);

        backLayout.setOnClickListener(this);
        btRetry.setOnClickListener(this);

        initWebView();
    }

    private void initWebView() {
        webView.setHorizontalScrollBarEnabled(false);

        // Remote debugging of web contents is turned on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Wide viewport with overview mode fits the page to the screen width, and single-column
        // layout avoids horizontal scrolling.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setDomStorageEnabled(true);

        webView.setWebViewClient(new WebViewClient(){
            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Follow-up navigations stay inside this WebView: returning true after loading
                // here means the system does not hand the link to another app.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String s) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Each new page restarts the bar at 0. onProgressChanged hides it at 100, so this
                // makes it visible again for the next load.
                progressBar.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {
                // Drop the query so the login token is not written to the log
                String loggedUrl = failingUrl == null ? null : failingUrl.split("\\?")[0];
                Logger2.error("WEB_VIEW_ERROR : " + description +"[" + errorCode + "]"+" url: "+loggedUrl);

                // A load error replaces the whole content area with the placeholder, and only a
                // later successful load path makes the views visible again.
                placeholderText.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                contentLayout.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // A certificate error cancels the load instead of proceeding, so no page with a
                // failed TLS check is displayed.
                handler.cancel();
            }

        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Logger2.warn("webView onJsAlert [" + url + "] : <" + message + ">");
                // The alert is confirmed at once, so the script continues and the message appears
                // only in the log, never in a dialog.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger2.info("newProgress : " + newProgress);
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();

        loadStatisticsPage();
    }

    @Override
    protected void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers applies to all WebViews in the process, and resumeTimers in onResume undoes
        // it.
        webView.pauseTimers();
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Child views are removed before destroy so the WebView is released with nothing still
            // attached.
            webView.removeAllViews();
            webView.destroy();
        }
        super.onDestroy();
    }

    private void loadStatisticsPage() {
        RestLoginResp loginResp = CacheManager.getInstance().getLoginResp();

        // Without a login there is no token to build the URL, so the placeholder is shown.
        // contentLayout keeps whatever visibility it had.
        if(loginResp == null || !NetworkUtils.isNetworkAvailable(this)) {
            placeholderText.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            placeholderText.setVisibility(View.GONE);
            webView.setVisibility(View.VISIBLE);
            // contentLayout must be reshown here because onReceivedError hides it.
            contentLayout.setVisibility(View.VISIBLE);

            StringBuilder url = new StringBuilder();
            url.append(loginResp.customizedH5UrlPrefix);
            url.append("/mobile/#/vds");
            url.append("?token=");
            url.append(loginResp.token);
            if(!TextUtils.isEmpty(loginResp.doradoVersion)) {
                url.append("&v=" + loginResp.doradoVersion);
            }
            // Example: prefix P, token T, empty version and a non-Chinese locale give
            // "P/mobile/#/vds?token=T&lang=en"; the version adds "&v=..." before lang.
            url.append("&lang=" + (LanguageUtil.isChinese() ? "cn" : "en"));

            // Only the prefix and path are logged, leaving the token out of the log.
            Logger2.info("Load URL : [" + loginResp.customizedH5UrlPrefix + "/mobile/#/vds" + "]");
            webView.loadUrl(url.toString());
        }
    }
}

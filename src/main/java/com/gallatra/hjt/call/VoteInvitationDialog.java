/*
 * Shows a full-screen dialog whose WebView loads a voting page built from the server's page
 * prefix, the vote id, the cached token and the UI language, and shows an error view instead when
 * any of these is missing or the load fails. Showing the dialog resumes and loads the page, and
 * dismissing it pauses the WebView. Page scripts call back through a bridge object to report an
 * expired token or to log. updateToken2 pushes a fresh token into the loaded page, which then
 * triggers a full reload. Links to the same origin stay in the WebView, and other links open in an
 * external app.
 */
package com.gallatra.hjt.call;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.gallatra.hjt.R;
import com.gallatra.hjt.cache.CacheManager;
import com.gallatra.hjt.sdkfw.EVSDK;
import com.gallatra.hjt.utils.LanguageUtil;
import com.gallatra.hjt.utils.NetworkUtils;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import v3.Logger2;

public class VoteInvitationDialog {
    private Dialog dialog;
    private Activity activity;
    private RelativeLayout contentView;
    private WebView webView;
    private View loadingView;
    private CircleProgressBar progressBar;
    /**
     * May be null, in which case loadVoteUrl shows the error view rather than loading.
     */
    private final String voteId;
    private ViewGroup errorView;
    /**
     * Global name under which the page's scripts reach JsBridge, e.g. callbackObj.tokenExpired().
     */
    private final String jsInterfaceName = "callbackObj";
    /**
     * Cleared in onPageStarted and set in onPageFinished; updateToken2 pushes nothing while it is
     * false.
     */
    private boolean pageLoaded = false;

    /**
     * Receives the script's result as a JSON string and reloads whatever that value is.
     */
    private void onTokenRefreshed(String s) {
        Logger2.info("JavaScript: new token,return value: " + s);
        reloadPage();
    }

    private void pushTokenToPage(String token) {
        webView.evaluateJavascript("javascript:updateToken(" + token + ")", s -> {
            onTokenRefreshed(s);
        });
    }

    private void loadVoteUrl() {
        String token = CacheManager.getInstance().getToken();
        // Any one of a missing token, no network or a null id shows the error view and hides the
        // WebView.
        if (token == null || !NetworkUtils.isNetworkAvailable(activity) || voteId == null) {
            Logger2.info("Load VoteInvitation URL : null");
            errorView.setVisibility(View.VISIBLE);
            webView.setVisibility(View.GONE);
        } else {
            webView.setVisibility(View.VISIBLE);
            errorView.setVisibility(View.GONE);
            // E.g. prefix P, id 42, token T and a non-Chinese locale give
            // P/mobile/#/voting/42?token=T&lang=en; because the query comes after '#', it belongs
            // to the fragment and is not sent in the HTTP request.
            String url = CacheManager.getInstance().getServerConfig().customizedH5UrlPrefix + "/mobile/#/voting/" + voteId + "?token=" + token + "&lang=" + (LanguageUtil.isChinese() ? "cn" : "en");
            Logger2.info("VoteInvitation URL :  [" + url + "]");
            webView.loadUrl(url);
        }
    }

    private void reloadPage() {
        Logger2.info("JavaScript: onReload");
        loadVoteUrl();
        // The page is loaded twice: once now, and again when this reload runs on the UI thread
        // 1000 ms later, even if loadVoteUrl has just hidden the WebView.
        webView.postDelayed(() -> reloadWebView(), 1000);
    }

    private void installUiVisibilityListener() {
        // Must run after the dialog exists, because it reads the dialog's window.
        dialog.getWindow().getDecorView().setOnSystemUiVisibilityChangeListener(i -> onSystemUiVisibilityChanged(i));
    }

    @RequiresApi(api = Build.VERSION_CODES.FROYO)
    public VoteInvitationDialog(Activity activity, String id) {
        Logger2.info("initDialog()");
        this.activity = activity;
        this.voteId = id;
        initViews();
    }

    private void initViews() {
        // Inflated with no parent, so the root's layout params are not applied until the dialog
        // sets it as content.
        contentView = (RelativeLayout) LayoutInflater.from(activity).inflate(R.layout.dialog_layout_vote, null);
        errorView = contentView.findViewById(R.id.error_view);
        View refreshImageButton = errorView.findViewById(R.id.refreshImageButton);
        refreshImageButton.setOnClickListener(v -> onRefreshClick(v));
        View closeImageButton = contentView.findViewById(R.id.ibtn_close);
        closeImageButton.setOnClickListener(v -> onCloseClick(v));
        initWebView();
        // Reapplies full-screen, translucent navigation and sticky hidden navigation each time the
        // window regains focus.
        dialog = new Dialog(activity, R.style.Dialog_H100) {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (hasFocus) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
                }
            }
        };
        dialog.setContentView(contentView);
        dialog.setOnShowListener(dialogInterface -> onDialogShow(dialogInterface));
        installUiVisibilityListener();
        dialog.setOnDismissListener(dialogInterface -> onDialogDismiss(dialogInterface));
    }

    private void onSystemUiVisibilityChanged(int i) {
        // Unlike the focus handler, this also keeps the screen on; the visibility value passed in
        // is ignored.
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    private void onRefreshClick(View v) {
        loadVoteUrl();
    }

    private void onCloseClick(View v) {
        dismiss();
    }

    /**
     * Resumes the WebView paused on dismiss, then reads the current token again through
     * loadVoteUrl before reloading.
     */
    private void onDialogShow(DialogInterface dialogInterface) {
        webView.onResume();
        webView.resumeTimers();
        loadVoteUrl();
        Logger2.info("showReload()");
        webView.reload();
    }

    private void onDialogDismiss(DialogInterface dialogInterface) {
        webView.onPause();
        webView.resumeTimers();
        // Drops back-navigation history so that a later show does not carry it over.
        webView.clearHistory();
    }

    private void reloadWebView() {
        webView.reload();
    }

    /**
     * Matches scheme and host ignoring case, and port exactly; an implicit port is -1, so a prefix
     * with no port does not match a URL that states :443. Any exception while reading the config
     * or parsing gives false.
     */
    private boolean isVoteOrigin(String url) {
        try {
            Uri base = Uri.parse(CacheManager.getInstance().getServerConfig().customizedH5UrlPrefix);
            Uri target = Uri.parse(url);
            return base.getScheme() != null && base.getHost() != null
                    && base.getScheme().equalsIgnoreCase(target.getScheme())
                    && base.getHost().equalsIgnoreCase(target.getHost())
                    && base.getPort() == target.getPort();
        } catch (Exception e) {
            return false;
        }
    }

    public void show() {
        if (!isShowing()) {
            dialog.show();
        }
    }

    /**
     * Refuses to push while a page is loading or after a failed load; the token is read at call
     * time, and post runs the script on the WebView's UI thread.
     */
    public void updateToken2() {
        if (!pageLoaded) {
            Logger2.error("JavaScript: updateToken error : url not load finished");
            return;
        }
        String token = CacheManager.getInstance().getToken();
        Logger2.info("JavaScript: updateToken [" + token + "]");
        webView.post(() -> pushTokenToPage(token));
    }

    /**
     * Dismisses first so the dismiss listener pauses the WebView before it is destroyed;
     * afterwards isShowing is false and the instance cannot be shown again.
     */
    public void release() {
        dismiss();
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        webView.destroy();
        dialog = null;
        activity = null;
    }

    public void dismiss() {
        if (isShowing()) {
            dialog.dismiss();
        }
    }

    // Callbacks invoked from the page's JavaScript
    private class JsBridge {
        @JavascriptInterface
        public void tokenExpired() {
            Logger2.info("JavaScript: tokenExpired");
            // Only requests user info; this class pushes a new token to the page only when
            // updateToken2 is called.
            EVSDK.getInstance().getAppService().getUserInfo();
        }

        private JsBridge() {
        }

        @JavascriptInterface
        public void webLog(String message) {
            // After release activity is null, so page logs are dropped.
            if (activity != null) {
                Logger2.info("JavaScript: weblog : " + message);
            }
        }
    }

    /**
     * Requires contentView to be inflated first, as initViews does before calling it.
     */
    public void initWebView() {
        webView = contentView.findViewById(R.id.web_view);
        loadingView = contentView.getRootView().findViewById(R.id.loadingView);
        progressBar = contentView.findViewById(R.id.circle_progress_bar);
        webView.setHorizontalScrollBarEnabled(false);
        // This setting is static and applies to every WebView in the process; it is enabled only
        // in debuggable builds.
        WebView.setWebContentsDebuggingEnabled((activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // Every load, including reloads, fetches from the network rather than from cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                loadingView.setVisibility(View.GONE);
                pageLoaded = true;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                loadingView.setVisibility(View.VISIBLE);
                progressBar.setProgress(0);
                progressBar.setShowProgressText(true);
                pageLoaded = false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Logger2.error("WEB_VIEW_ERROR : " + description + "[" + errorCode + "] url: " + failingUrl);
                // The refresh button calls loadVoteUrl, which shows the WebView again when the
                // token, network and id are present.
                errorView.setVisibility(View.VISIBLE);
                webView.setVisibility(View.GONE);
                loadingView.setVisibility(View.GONE);
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
                // Cancelling aborts any load with a certificate error, which leaves the page
                // unloaded.
                handler.cancel();
            }

            @Override
            @TargetApi(Build.VERSION_CODES.N)
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Logger2.info("VoteInvitation : " + url);
                if (isVoteOrigin(url)) {
                    view.loadUrl(url);
                } else if (activity != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        Logger2.error("VoteInvitation : no activity for " + url);
                    }
                }
                return true;
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                Logger2.warn("webView onJsAlert [" + url + "] : <" + message + ">");
                // Confirms at once, so alerts are logged but never shown to the user.
                result.confirm();
                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                Logger2.info("newProgress : " + newProgress);
                // At 100 the loading view is hidden, as onPageFinished also does; lower values
                // only move the bar.
                if (newProgress == 100) {
                    loadingView.setVisibility(View.GONE);
                } else {
                    progressBar.setProgress(newProgress);
                }
            }
        });
        webView.addJavascriptInterface(new JsBridge(), jsInterfaceName);
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }
}

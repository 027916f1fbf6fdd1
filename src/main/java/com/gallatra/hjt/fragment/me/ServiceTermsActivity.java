/*
 * Shows a terms text chosen by the terms_of_service intent extra, either as a web page in a
 * WebView or as a PDF. On the web path the progress bar follows the page's load progress and hides
 * at 100. On the PDF path the file is downloaded on an IO task into the cache directory, then
 * handed back to the main thread and opened in the PDF view. Download errors show a toast instead.
 */
package com.gallatra.hjt.fragment.me;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gallatra.hjt.R;
import com.gallatra.hjt.base.BaseActivity;
import com.gallatra.hjt.base.BaseActivityKtxKtKt;
import com.gallatra.hjt.utils.NetworkUtils;
import com.gallatra.hjt.utils.ToastUtils;
import com.joanzapata.pdfview.PDFView;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import pdf.PdfLoadListener;

import v3.Logger2;

public class ServiceTermsActivity extends BaseActivity implements PdfLoadListener {

    private WebView webView;
    private PDFView pdfView;
    private ProgressBar progressBar;
    private int termsType;

    // 显示pdf文件
    private void showPdf(File file) {
        // Opens at page 1 with vertical swiping and no minimap; onLoadComplete is called back once
        // the document has loaded.
        pdfView.fromFile(file).defaultPage(1)
                .onLoad(this)
                .showMinimap(false)
                .enableSwipe(true)
                .swipeVertical(true)
                .load();
    }

    private void setupWebView() {
        // Swaps in the WebView, then loads the bundled license page or, for type 2, the privacy
        // page from the network.
        this.webView.setVisibility(View.VISIBLE);
        this.pdfView.setVisibility(View.GONE);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);    // 允许js交互
        webSettings.setUseWideViewPort(true);     // 将图片调整到适合WebView的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of going on with it.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link in this same WebView; returning true tells the WebView the
                // navigation was handled here.
                view.loadUrl(url);
                return true;
            }
        });
        String URL = "file:///android_asset/license.html";

        if (termsType == 2) {
            URL = "https://developer.vendor.example/legal/PrivacyPolicy.html";
        }
        Logger2.info("URL : " + URL);
        webView.loadUrl(URL);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                setProgressValue(newProgress);
            }
        });
    }

    private void openPdf(String filePath) {
        File file = new File(filePath);
        showPdf(file);
    }

    private void onBackClicked(View v) {
        // Goes through the back dispatcher, so registered back callbacks run before the default
        // finish.
        getOnBackPressedDispatcher().onBackPressed();
    }

    private void showDownloadFailure() {
        // Called from the download thread, so the toast is posted to the main thread.
        runOnUiThread(this::showErrorToast);
    }

    private void showErrorToast() {
        ToastUtils.showToast(this, getString(R.string.failed_to_get_data));
    }

    private void setProgressValue(int newProgress) {
        // Values below 100 show and fill the bar and exactly 100 hides it; anything above 100
        // leaves the bar as it is.
        if (newProgress < 100) {
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(newProgress);
        } else if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        }
    }

    public void downloadFile(String url, String filePath) {
        BaseActivityKtxKtKt.executeIoTask(this, new Runnable() {
            private FileOutputStream out;

            @Override
            public void run() {
                // Runs on an IO task. The output file is opened before connecting and the read
                // timeout is 3 s; anything but HTTP 200 shows the failure toast and returns
                // without opening the PDF.
                Logger2.info("Run download file in thread : " + Thread.currentThread() + " , url: " + url);
                HttpURLConnection conn = null;
                InputStream inputStream = null;
                try {
                    try {
                        File file = new File(filePath);
                        out = new FileOutputStream(file);
                        URL url1 = new URL(url);
                        conn = (HttpURLConnection) url1.openConnection();
                        conn.setReadTimeout(3000);
                        Logger2.info("getResponseCode : " + conn.getResponseCode());
                        if (HttpURLConnection.HTTP_OK != conn.getResponseCode()) {
                            showDownloadFailure();
                            return;
                        }
                        byte[] buffer = new byte[1024];
                        inputStream = new BufferedInputStream(conn.getInputStream());
                        int nRead;
                        // Copies in 1024-byte chunks until read returns -1 at the end of the
                        // stream.
                        while ((nRead = inputStream.read(buffer)) > 0) {
                            out.write(buffer, 0, nRead);
                        }
                        conn.disconnect();
                    } finally {
                        try {
                            if (inputStream != null) {
                                inputStream.close();
                            }
                        } finally {
                            if (conn != null) {
                                conn.disconnect();
                            }
                            out.close();
                        }
                    }
                } catch (IOException e) {
                    // Any I/O error, such as a failed connect, read or write, is logged, shows the
                    // toast and skips opening the PDF.
                    Logger2.info("IOException : " + e);
                    showDownloadFailure();
                    return;
                }
                // Reached only after a finished copy, so the path is handed to the viewer.
                onDownloadFinished(filePath);
            }
        });
    }

    protected void onDownloadFinished(final String result) {
        // Hops to the main thread because the PDF view must be touched there.
        runOnUiThread(() -> openPdf(result));
    }

    protected void loadTerms() {
        // The target is a file in the cache directory; without a network, a toast is shown and
        // nothing is downloaded.
        final String url = ToastUtils.createFileName("");
        final String fileName = new File(getCacheDir(), url).getAbsolutePath();
        if (NetworkUtils.isNetworkAvailable(this)) {
            downloadFile("", fileName);
        } else {
            ToastUtils.showToast(this, getString(R.string.failed_to_get_data));
        }
    }

    @Override
    public void onLoadComplete(int nbPages) {
        Logger2.info("loadComplete : " + nbPages);
    }


    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_terms);
        Intent intent = getIntent();
        // Defaults to 1, which takes the web view path with the bundled license page.
        termsType = intent.getIntExtra("terms_of_service", 1);
        Logger2.info("type : " + termsType);
        TextView titleText = findViewById(R.id.title_text);
        // termsType: 2 = privacy policy, 3 = EULA, other = license.html
        pdfView = findViewById(R.id.pdf_view);
        webView = findViewById(R.id.term_web);
        progressBar = findViewById(R.id.progress_bar);
        if (termsType == 2) {
            titleText.setText(getString(R.string.privacy_policy));
        }
        // Type 3 uses the PDF view and the download; every other type goes to setupWebView.
        if (termsType == 3) {
            titleText.setText(getString(R.string.end_user_license));
            webView.setVisibility(View.GONE);
            pdfView.setVisibility(View.VISIBLE);
            loadTerms();
        } else {
            setupWebView();
        }
        // The title bar's layout acts as the back control.
        findViewById(R.id.relative_layout).setOnClickListener(this::onBackClicked);
    }
}

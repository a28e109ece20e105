/*
 * Shows either a web page or an HTML string in a WebView under an optional title, all taken from
 * intent extras. initData reads title, url and content, then initWeb configures the settings. It
 * loads url when present, otherwise the content string. MyWebViewClient loads links clicked in the
 * page back into the same view.
 */
package com.example.juxianapp.ui.activity;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.example.juxianapp.R;
import com.example.juxianapp.ui.BaseActivity;

public class WebActivity extends BaseActivity {
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tv_title)
    TextView titleTv;
    private String url;
    private String content;

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        initBar(R.color.white);
    }

    @Override
    protected void initData() {
        String title = getIntent().getStringExtra("title");
        // With no title extra the label keeps its layout text.
        if (title != null) {
            titleTv.setText(title);
        }
        url = getIntent().getStringExtra("url");
        content = getIntent().getStringExtra("content");
        initWeb();
    }

    private void initWeb() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // A wide viewport with overview mode scales pages built for a wider screen to fit the
        // view's width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webView.setWebViewClient(new MyWebViewClient());
        // TEXT_AUTOSIZING needs KitKat or later; older versions fall back to NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }
        if (url != null) {
            webView.loadUrl(url);
        } else {
            // HTML from the content extra is loaded as UTF-8 so non-ASCII text renders correctly.
            webView.loadData(content, "text/html; charset=UTF-8", null);
        }
    }

    class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
            super.onPageStarted(webView, url, bitmap);
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler handler, SslError sslError) {
            // default handling cancels the load on certificate errors
            super.onReceivedSslError(webView, handler, sslError);
        }

        @Override
        public void onPageFinished(WebView webView, String url) {
            super.onPageFinished(webView, url);
        }
    }

    @OnClick(R.id.rl_back)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}

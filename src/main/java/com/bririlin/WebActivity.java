/*
 * Loads the URL from the intent into a WebView with JavaScript on, keeping web links inside the
 * view and handing other schemes to the system. The device back key walks the page history before
 * leaving, and onDestroy stops and destroys the WebView before the activity itself is torn down.
 */
package com.bririlin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Shows the page of the "url" extra under the "title" extra (agreement, explanation pages).
 */
public class WebActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.webview)
    WebView webview;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);
        titleTv.setText(getIntent().getStringExtra("title"));
        webview.setVisibility(View.VISIBLE);
        // Scripts run on every page loaded here, including links followed inside the view.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Web links stay in the page; other schemes (tel:, mailto:...) go to the system.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    return false;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // The WebView does not load this URL itself, whether or not an app took it.
                return true;
            }
        });
        String url = getIntent().getStringExtra("url");
        // A missing url extra leaves the view empty.
        if (url != null) {
            webview.loadUrl(url);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while there is one; only then does the key fall through
        // and close the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview != null && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (webview != null) {
            webview.stopLoading();
            webview.destroy();
        }
        // Nulled after destroy so the null check in onKeyDown covers a later key press.
        webview = null;
        super.onDestroy();
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        finish();
    }
}

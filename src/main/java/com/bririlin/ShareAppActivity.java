/*
 * Shows a share page in a WebView and lets its JavaScript start native sharing. initData enables
 * JavaScript, registers the AndroidToast bridge and loads the page with the stored token. It also
 * keeps that site's links in the WebView and hands other links to outside apps. The page calls
 * share_wx, share_qq or share_pyq, and each builds ShareSDK web-page parameters for WeChat, QQ or
 * WeChat Moments. Back walks WebView history before closing, and onDestroy releases the WebView.
 */
package com.bririlin;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.app.httputil.SPFUtile;

public class ShareAppActivity extends BaseActivity {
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
        initView();
    }

    public void initView() {
        titleTv.setText("分享APP");
        webview.setVisibility(View.VISIBLE);
        webview.setBackgroundColor(Color.TRANSPARENT);
        initData();
    }

    @SuppressLint("JavascriptInterface")
    private void initData() {
        // JavaScript and the bridge are set up before loadUrl, so the first page already has them.
        webview.getSettings().setJavaScriptEnabled(true);
        webview.addJavascriptInterface(new AndroidToast(), "AndroidToast");
        // The stored token goes into the query string as it is, with no URL encoding.
        webview.loadUrl("https://h5.example/app/" + "shareApp.php"+ "?token=" +
                SPFUtile.getSharePreferensFinals("token",ShareAppActivity.this)) ;
        webview.requestFocus();
        // Every branch returns true, so the WebView never follows a link on its own: same-site
        // pages are loaded explicitly and anything else is handed to the system.
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (isAppPage(url)) {
                    view.loadUrl(url);
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                }
                return true;
            }
        });

        webview.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back steps through WebView history first, once per press (on key down). Once
                // there is none, returning false lets the activity handle it and close.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN
                        && webview.canGoBack()) {
                    webview.goBack(); //goBack()表示返回WebView的上一页面
                    return true;
                }
                return false;
            }
        });
    }


    private static boolean isAppPage(String url) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        return ("https".equalsIgnoreCase(scheme) || "http".equalsIgnoreCase(scheme))
                && "h5.example".equalsIgnoreCase(uri.getHost());
    }

    public class AndroidToast {

        /**
         * 微信分享
         */
        @JavascriptInterface
        public void share_wx(String icon, String description, String title,  String redirect) {
            ShareWechat(icon, description, title,  redirect);

        }

        /**
         * QQ分享
         */
        @JavascriptInterface
        public void share_qq(String icon, String description, String title,  String redirect) {

           ShareQQ(icon, description, title,  redirect);

        }

        /**
         * 朋友圈
         */
        @JavascriptInterface
        public void share_pyq(String icon, String description, String title,  String redirect) {
            ShareWechatMom(icon, description, title, redirect);
        }
    }

    /**
     * Builds a web-page share with description as the text and redirect as the link; icon must be
     * a path relative to the h5.example app folder.
     */
    private void ShareWechat(String icon, String description, String title,  String redirect) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(description);
        sp.setUrl(redirect);
        sp.setTitle(title);
        sp.setImageUrl("https://h5.example/app/" + icon);
        Platform weixin = ShareSDK.getPlatform(Wechat.NAME);
        weixin.share(sp);
    }
    private void ShareWechatMom(String icon, String description, String title,  String redirect) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(description);
        sp.setUrl(redirect);
        sp.setTitle(title);
        sp.setImageUrl("https://h5.example/app/" + icon);
        Platform weixin = ShareSDK.getPlatform(WechatMoments.NAME);
        weixin.share(sp);
    }

    private void ShareQQ(String icon, String description, String title,  String redirect) {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_WEBPAGE);
        sp.setText(description);
        // QQ takes the link through setTitleUrl instead of setUrl, unlike the two WeChat methods.
        sp.setTitleUrl(redirect);
        sp.setTitle(title);
        sp.setImageUrl("https://h5.example/app/" + icon);
        Platform weixin = ShareSDK.getPlatform(QQ.NAME);
        weixin.share(sp);
    }

    @Override
    protected void onDestroy() {
        // The WebView is stopped, cleared and destroyed before super.onDestroy, and the field is
        // nulled so nothing uses it afterwards.
        if (webview != null) {
            webview.stopLoading();
            webview.clearView();
            webview.destroy();
        }
        webview = null;
        super.onDestroy();
    }


    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only back_iv is wired to this method, so the switch has one case.
        switch (view.getId()){
            case R.id.back_iv:
                finish();
                break;
        }

    }
}

/*
 * Displays chart data in a web view. onCreateView binds the view and requests data using a
 * kpi_type argument and the stored module id. setValue loads a local HTML page and passes the data
 * into it once loading finishes.
 */
package com.quavovo;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.bririlin.R;

public class RankingListOutFragment extends Fragment {

    @Bind(R.id.webview)
    WebView webview;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_no_title_webview, null, false);
        ButterKnife.bind(this, view);
        interfaceRequest();
        return view;
    }

    public void interfaceRequest() {
        // Stays empty when the fragment has no arguments; if arguments exist without the key,
        // Bundle.getString returns null instead.
        String kpi_type = "";
        Bundle bundle = getArguments();
        if (bundle != null) {
            kpi_type = bundle.getString("kpi_type");
        }

        PresenterModel.getInstance().getBarPm(true, getActivity(), kpi_type, SPFUtile.getSharePreferensFinals("module_id", getActivity()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    public void setValue(final String data) {
        webview.setBackgroundColor(Color.TRANSPARENT);
        webview.loadUrl("file:///android_asset/yjbxpie.html");
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                webview.setVisibility(View.VISIBLE);
                // data is pasted unquoted into the script call, so it must already be valid
                // JavaScript such as JSON text; the view becomes visible only here, after the page
                // has loaded.
                webview.loadUrl("javascript:getappdata(" + data + ")");
                super.onPageFinished(view, url);
            }
        });
    }

}

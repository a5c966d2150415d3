/*
 * Binds the single web view field of RankingListOutFragment from the layout id webview when
 * ButterKnife.bind runs, failing if it is absent, and sets it back to null on unbind.
 */
package com.quavovo;

import android.view.View;

import butterknife.ButterKnife;

import com.bririlin.R;

public class RankingListOutFragment$$ViewBinder<T extends RankingListOutFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  @Override public void unbind(T target) {
    target.webview = null;
  }
}

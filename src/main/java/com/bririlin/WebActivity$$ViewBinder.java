/*
 * Each view is looked up with findRequiredView, which fails with the quoted description when the
 * id is absent, then cast into the activity's field; the back listener ignores rapid repeat taps.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds back_iv (to onViewClicked), title_tv and webview of activity_webview.
 */
public class WebActivity$$ViewBinder<T extends com.bririlin.WebActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
  }

  /**
   * Drops the three references so the unbound activity no longer holds its views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.webview = null;
  }
}

/*
 * Binds ScanActivity's scanner view, gallery button, back button and title to its fields by view
 * id. The gallery button and the back button both call the shared onViewClicked, and each click
 * goes through a debouncing listener. unbind clears the same fields that bind set.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * 扫一扫，扫描二维码
 */
public class ScanActivity$$ViewBinder<T extends ScanActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.zxingview, "field 'zxingview'");
    target.zxingview = finder.castView(view, R.id.zxingview, "field 'zxingview'");
    // The right_logo_tv view is stored as chooseQrcdeFromGallery. The activity tells it apart from
    // the back button by view id inside onViewClicked.
    view = finder.findRequiredView(source, R.id.right_logo_tv, "field 'chooseQrcdeFromGallery' and method 'onViewClicked'");
    target.chooseQrcdeFromGallery = finder.castView(view, R.id.right_logo_tv, "field 'chooseQrcdeFromGallery'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
  }

  /**
   * Clears all four fields bound above.
   */
  @Override public void unbind(T target) {
    target.zxingview = null;
    target.chooseQrcdeFromGallery = null;
    target.backIv = null;
    target.titleTv = null;
  }
}

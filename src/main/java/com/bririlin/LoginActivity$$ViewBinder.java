/*
 * Binds LoginActivity's nine @Bind fields to views from its layout and attaches a click listener
 * to the login button, the code button and the agreement text, each forwarding to onViewClicked.
 * unbind nulls the fields again. Every lookup is required, so a missing id or a view of another
 * class fails during bind.
 */
package com.bririlin;

import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    target.bottomPic = finder.castView(finder.findRequiredView(source, R.id.bottom_pic, "field 'bottomPic'"), R.id.bottom_pic, "field 'bottomPic'");
    target.phoneEt = finder.castView(finder.findRequiredView(source, R.id.phone_et, "field 'phoneEt'"), R.id.phone_et, "field 'phoneEt'");
    target.codeEt = finder.castView(finder.findRequiredView(source, R.id.code_et, "field 'codeEt'"), R.id.code_et, "field 'codeEt'");
    // The three clickable views share one handler, so onViewClicked must tell them apart by view
    // id.
    view = finder.findRequiredView(source, R.id.login_tv, "field 'loginTv' and method 'onViewClicked'");
    target.loginTv = finder.castView(view, R.id.login_tv, "field 'loginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.scrollView = finder.castView(finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'"), R.id.scrollView, "field 'scrollView'");
    target.contentLinear = finder.castView(finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear'"), R.id.content_linear, "field 'contentLinear'");
    target.logoIv = finder.castView(finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'"), R.id.logo_iv, "field 'logoIv'");
    // code_tv is cast to the Chronometer field, so the layout must declare a Chronometer under
    // that id.
    view = finder.findRequiredView(source, R.id.code_tv, "field 'codeTv' and method 'onViewClicked'");
    target.codeTv = finder.castView(view, R.id.code_tv, "field 'codeTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.xy_tv, "field 'xyTv' and method 'onViewClicked'");
    target.xyTv = finder.castView(view, R.id.xy_tv, "field 'xyTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.bottomPic = null;
    target.phoneEt = null;
    target.codeEt = null;
    target.loginTv = null;
    target.scrollView = null;
    target.contentLinear = null;
    target.logoIv = null;
    target.codeTv = null;
    target.xyTv = null;
  }
}

/*
 * Binds the settings screen's views to SettingActivity. bind looks up each view in the source by
 * resource ID and casts it into the matching target field. It also gives the seven clickable views
 * a listener that sends every click to the one target.onViewClicked method. unbind clears all
 * eleven fields. Every lookup is required, so bind fails if any ID is missing from the layout.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.CircleImageView;

/**
 * T is bounded to SettingActivity, so bind and unbind can write that activity's package-visible
 * view fields directly.
 */
public class SettingActivity$$ViewBinder<T extends com.bririlin.SettingActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view has this ID, and the quoted text names the field and
    // method in that error; castView uses the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.top_iv, "field 'topIv'");
    target.topIv = finder.castView(view, R.id.top_iv, "field 'topIv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, so a
    // quick double tap is handled once. Each listener passes the clicked view, which lets
    // onViewClicked switch on its ID.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    // The avatar, name, header layout and top image are bound as fields only and get no click
    // listener.
    view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv'");
    target.userLogoIv = finder.castView(view, R.id.user_logo_iv, "field 'userLogoIv'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    view = finder.findRequiredView(source, R.id.enter_iv, "field 'enterIv' and method 'onViewClicked'");
    target.enterIv = finder.castView(view, R.id.enter_iv, "field 'enterIv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.top_relative, "field 'topRelative'");
    target.topRelative = finder.castView(view, R.id.top_relative, "field 'topRelative'");
    view = finder.findRequiredView(source, R.id.share_app_linear, "field 'shareAppLinear' and method 'onViewClicked'");
    target.shareAppLinear = finder.castView(view, R.id.share_app_linear, "field 'shareAppLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.feedback_linear, "field 'feedbackLinear' and method 'onViewClicked'");
    target.feedbackLinear = finder.castView(view, R.id.feedback_linear, "field 'feedbackLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.updata_linear, "field 'updataLinear' and method 'onViewClicked'");
    target.updataLinear = finder.castView(view, R.id.updata_linear, "field 'updataLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.about_linear, "field 'aboutLinear' and method 'onViewClicked'");
    target.aboutLinear = finder.castView(view, R.id.about_linear, "field 'aboutLinear'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.outlogin_tv, "field 'outloginTv' and method 'onViewClicked'");
    target.outloginTv = finder.castView(view, R.id.outlogin_tv, "field 'outloginTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onViewClicked(p0);
        }
      });
  }

  /**
   * Nulls every field bound above so the activity stops holding view references; the click
   * listeners stay attached to the views themselves.
   */
  @Override public void unbind(T target) {
    target.topIv = null;
    target.backIv = null;
    target.userLogoIv = null;
    target.userNameTv = null;
    target.enterIv = null;
    target.topRelative = null;
    target.shareAppLinear = null;
    target.feedbackLinear = null;
    target.updataLinear = null;
    target.aboutLinear = null;
    target.outloginTv = null;
  }
}

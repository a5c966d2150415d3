/*
 * Generated view binding for MainActivity: bind looks up each annotated view in the source by id,
 * casts it into the matching field of the activity, and attaches click listeners that all forward
 * to the single onViewClicked method. unbind reverses only the field assignments by nulling them,
 * so it must run after bind for the same target.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.CircleImageView;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup uses findRequiredView, which throws with the quoted description instead of
   * returning null, so a layout missing any of these ids fails here rather than later in the
   * activity.
   */
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bottomPic, relative and dfdjIv are only assigned; they get no click listener because
    // onViewClicked does not list their ids.
    view = finder.findRequiredView(source, R.id.bottom_pic, "field 'bottomPic'");
    target.bottomPic = finder.castView(view, R.id.bottom_pic, "field 'bottomPic'");
    view = finder.findRequiredView(source, R.id.user_name_tv, "field 'userNameTv' and method 'onViewClicked'");
    target.userNameTv = finder.castView(view, R.id.user_name_tv, "field 'userNameTv'");
    // DebouncingOnClickListener drops clicks that arrive before the previous one has finished
    // being handled, so quick double taps on any bound view reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.setting_iv, "field 'settingIv' and method 'onViewClicked'");
    target.settingIv = finder.castView(view, R.id.setting_iv, "field 'settingIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.scanning_iv, "field 'scanningIv' and method 'onViewClicked'");
    target.scanningIv = finder.castView(view, R.id.scanning_iv, "field 'scanningIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.video_iv, "field 'videoIv' and method 'onViewClicked'");
    target.videoIv = finder.castView(view, R.id.video_iv, "field 'videoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.begin_tv, "field 'beginTv' and method 'onViewClicked'");
    target.beginTv = finder.castView(view, R.id.begin_tv, "field 'beginTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // relative is looked up by its id before userLogoIv, but the order between lookups does not
    // matter since each one only reads from the same source.
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv' and method 'onViewClicked'");
    target.userLogoIv = finder.castView(view, R.id.user_logo_iv, "field 'userLogoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.dfdj_iv, "field 'dfdjIv'");
    target.dfdjIv = finder.castView(view, R.id.dfdj_iv, "field 'dfdjIv'");
  }

  /**
   * Only the fields are cleared; the click listeners stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.bottomPic = null;
    target.userNameTv = null;
    target.settingIv = null;
    target.scanningIv = null;
    target.videoIv = null;
    target.beginTv = null;
    target.relative = null;
    target.userLogoIv = null;
    target.dfdjIv = null;
  }
}

/*
 * Connects UserInforActivity's eight view fields to the views in its layout and routes clicks on
 * the back, logo and save views to its onViewClicked. bind must run before any of these fields is
 * used, and unbind clears the same eight fields so the activity no longer holds its views.
 */
package com.bririlin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.CircleImageView;

public class UserInforActivity$$ViewBinder<T extends UserInforActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this field when the id is missing from the
    // layout, so a layout change that drops a bound view shows up at bind time rather than as a
    // later null.
    view = finder.findRequiredView(source, R.id.top_iv, "field 'topIv'");
    target.topIv = finder.castView(view, R.id.top_iv, "field 'topIv'");
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener ignores further clicks until the main thread runs the re-enable it
    // posts, so rapid repeated taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv' and method 'onViewClicked'");
    target.userLogoIv = finder.castView(view, R.id.user_logo_iv, "field 'userLogoIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.top_relative, "field 'topRelative'");
    target.topRelative = finder.castView(view, R.id.top_relative, "field 'topRelative'");
    view = finder.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = finder.castView(view, R.id.save_tv, "field 'saveTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.name_et, "field 'nameEt'");
    target.nameEt = finder.castView(view, R.id.name_et, "field 'nameEt'");
    view = finder.findRequiredView(source, R.id.infor_linear, "field 'inforLinear'");
    target.inforLinear = finder.castView(view, R.id.infor_linear, "field 'inforLinear'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the set of fields that bind filled; after this the activity's handlers must
    // not touch these views.
    target.topIv = null;
    target.backIv = null;
    target.userLogoIv = null;
    target.topRelative = null;
    target.saveTv = null;
    target.nameEt = null;
    target.inforLinear = null;
    target.scrollView = null;
  }
}

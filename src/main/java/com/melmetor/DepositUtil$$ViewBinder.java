/*
 * Binds the views of the DepositUtil layout to that class's fields and routes taps on the save and
 * submit images to its onViewClicked method. bind runs once from DepositUtil's constructor, before
 * any other DepositUtil method touches these fields, and unbind clears them again.
 */
package com.melmetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;

public class DepositUtil$$ViewBinder<T extends DepositUtil> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView throws an exception naming the quoted field when its id is missing from
   * the inflated view, so every id listed here must exist in the layout. castView then casts the
   * view to the field's declared type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.lableLinear = finder.castView(finder.findRequiredView(source, R.id.lable_linear, "field 'lableLinear'"), R.id.lable_linear, "field 'lableLinear'");
    target.listLinear = finder.castView(finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'"), R.id.list_linear, "field 'listLinear'");
    target.centerLinear = finder.castView(finder.findRequiredView(source, R.id.center_linear, "field 'centerLinear'"), R.id.center_linear, "field 'centerLinear'");
    target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    target.leftCountTv = finder.castView(finder.findRequiredView(source, R.id.left_count_tv, "field 'leftCountTv'"), R.id.left_count_tv, "field 'leftCountTv'");
    target.rightCountTv = finder.castView(finder.findRequiredView(source, R.id.right_count_tv, "field 'rightCountTv'"), R.id.right_count_tv, "field 'rightCountTv'");
    View view;
    // The raw View is kept here, unlike the plain fields, so that one lookup both fills saveIv and
    // receives the click listener.
    view = finder.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onViewClicked'");
    target.saveIv = finder.castView(view, R.id.save_iv, "field 'saveIv'");
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap opens only one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submitIv' and method 'onViewClicked'");
    target.submitIv = finder.castView(view, R.id.submit_iv, "field 'submitIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
    target.bottomLinear = finder.castView(finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
    target.rootView = finder.castView(finder.findRequiredView(source, R.id.root_view, "field 'rootView'"), R.id.root_view, "field 'rootView'");
  }

  /**
   * Nulls the same eleven fields that bind fills; the click listeners set on the save and submit
   * views are not removed.
   */
  @Override public void unbind(T target) {
    target.lableLinear = null;
    target.listLinear = null;
    target.centerLinear = null;
    target.scrollview = null;
    target.leftCountTv = null;
    target.rightCountTv = null;
    target.saveIv = null;
    target.submitIv = null;
    target.rl = null;
    target.bottomLinear = null;
    target.rootView = null;
  }
}

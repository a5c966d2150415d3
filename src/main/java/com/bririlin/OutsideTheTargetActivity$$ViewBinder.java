/*
 * Connects OutsideTheTargetActivity's view fields to its layout through ButterKnife's ViewBinder
 * contract. bind looks up each field's view by id in the source, casts it to the field's type and
 * stores it on the target. unbind nulls the same twelve fields again. The back, save and submit
 * image views also get click listeners that all forward to the single target.onViewClicked, which
 * tells them apart by view id. bind has to run after the layout is set, because every lookup is
 * required.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OutsideTheTargetActivity$$ViewBinder<T extends OutsideTheTargetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws an exception naming this description when the id is not in the
    // layout, so a missing back_iv stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.topLinear = finder.castView(finder.findRequiredView(source, R.id.top_linear, "field 'topLinear'"), R.id.top_linear, "field 'topLinear'");
    target.centerLinear = finder.castView(finder.findRequiredView(source, R.id.center_linear, "field 'centerLinear'"), R.id.center_linear, "field 'centerLinear'");
    view = finder.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onViewClicked'");
    target.saveIv = finder.castView(view, R.id.save_iv, "field 'saveIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submitIv' and method 'onViewClicked'");
    target.submitIv = finder.castView(view, R.id.submit_iv, "field 'submitIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.bottomLinear = finder.castView(finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
    target.listLinear = finder.castView(finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'"), R.id.list_linear, "field 'listLinear'");
    target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    target.noPic = finder.castView(finder.findRequiredView(source, R.id.no_pic, "field 'noPic'"), R.id.no_pic, "field 'noPic'");
    target.countTv = finder.castView(finder.findRequiredView(source, R.id.count_tv, "field 'countTv'"), R.id.count_tv, "field 'countTv'");
    target.lableLinear = finder.castView(finder.findRequiredView(source, R.id.lable_linear, "field 'lableLinear'"), R.id.lable_linear, "field 'lableLinear'");
  }

  /**
   * Clears only the field references; the click listeners attached in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.topLinear = null;
    target.centerLinear = null;
    target.saveIv = null;
    target.submitIv = null;
    target.bottomLinear = null;
    target.listLinear = null;
    target.scrollview = null;
    target.noPic = null;
    target.countTv = null;
    target.lableLinear = null;
  }
}

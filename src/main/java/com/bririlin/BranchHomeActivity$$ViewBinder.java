/*
 * Binds BranchHomeActivity's six view fields by id through ButterKnife's finder and sends clicks
 * on the back icon and the right logo text to onViewClicked; unbind clears the same six fields.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class BranchHomeActivity$$ViewBinder<T extends BranchHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming this description string if the layout lacks the
    // id, so every one of these ids must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // ButterKnife's DebouncingOnClickListener ignores a further click until the main thread has
    // handled the first, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.right_logo_tv, "field 'branchinformationTv' and method 'onViewClicked'");
    target.branchinformationTv = finder.castView(view, R.id.right_logo_tv, "field 'branchinformationTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.notice_linear, "field 'noticeLinear'");
    target.noticeLinear = finder.castView(view, R.id.notice_linear, "field 'noticeLinear'");
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.infor_linear, "field 'inforLinear'");
    target.inforLinear = finder.castView(view, R.id.infor_linear, "field 'inforLinear'");
  }

  /**
   * Only the field references are cleared; the click listeners stay attached to the views
   * themselves.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.branchinformationTv = null;
    target.noticeLinear = null;
    target.bottomLinear = null;
    target.inforLinear = null;
  }
}

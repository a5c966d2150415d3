/*
 * Connects the form's fixed views to the activity's fields: each id is looked up with
 * findRequiredView, cast into the matching field, and back, save and submit share one click
 * listener that calls onViewClicked. unbind nulls the same ten fields again.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

/**
 * Binds the form's fixed views; back, save and submit go to onViewClicked. Rows are built in code.
 */
public class FillInTheTrainingValueFormActivity$$ViewBinder<T extends com.bririlin.FillInTheTrainingValueFormActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // One listener instance serves all three buttons; onViewClicked tells them apart by view id,
    // and the debouncing base class drops rapid repeat clicks.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    // findRequiredView fails with the quoted description when the layout lacks the id, so every id
    // here must exist in activity_manage_staff_energy_distribution_table_write.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.top_linear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.top_linear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onViewClicked'");
    target.saveIv = finder.castView(view, R.id.save_iv, "field 'saveIv'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submitIv' and method 'onViewClicked'");
    target.submitIv = finder.castView(view, R.id.submit_iv, "field 'submitIv'");
    view.setOnClickListener(click);
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'");
    target.listLinear = finder.castView(view, R.id.list_linear, "field 'listLinear'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.no_pic, "field 'noPic'");
    target.noPic = finder.castView(view, R.id.no_pic, "field 'noPic'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
  }

  /**
   * Clears exactly the fields bind set, so the activity no longer holds those views after
   * unbinding.
   */
  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.topLinear = null;
    target.saveIv = null;
    target.submitIv = null;
    target.bottomLinear = null;
    target.listLinear = null;
    target.scrollview = null;
    target.noPic = null;
    target.countTv = null;
  }
}

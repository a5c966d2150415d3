/*
 * Attaches the activity's layout views to its fields and sends taps on the back, save and submit
 * images to its onViewClicked method. bind looks up each id in the source view tree, casts it to
 * the field's type and stores it on the target. The three clickable views get a
 * DebouncingOnClickListener, which guards against rapid repeated taps. unbind clears the same
 * fields, so the activity stops holding references to the views once they are released.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExpansionCorporateLendingProgramsActivity$$ViewBinder<T extends ExpansionCorporateLendingProgramsActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails bind at once if the id is absent, and the description string names
    // the field and method in that error, so a layout missing this view never leaves a null field
    // behind.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The listener has to be attached here, before the local variable view is reassigned to the
    // next lookup. It forwards to the same onViewClicked used by save and submit, which tells the
    // three buttons apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.top_linear, "field 'topLinear'");
    target.topLinear = finder.castView(view, R.id.top_linear, "field 'topLinear'");
    view = finder.findRequiredView(source, R.id.center_linear, "field 'centerLinear'");
    target.centerLinear = finder.castView(view, R.id.center_linear, "field 'centerLinear'");
    view = finder.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onViewClicked'");
    target.saveIv = finder.castView(view, R.id.save_iv, "field 'saveIv'");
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
    view = finder.findRequiredView(source, R.id.lable_linear, "field 'lableLinear'");
    target.lableLinear = finder.castView(view, R.id.lable_linear, "field 'lableLinear'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped here; the click listeners stay attached to the views
    // themselves.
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

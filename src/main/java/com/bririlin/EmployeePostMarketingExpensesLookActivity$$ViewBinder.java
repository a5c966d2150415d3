/*
 * Connects an EmployeePostMarketingExpensesLookActivity to its layout: bind finds each required
 * view in source by id, casts it and stores it in the matching field, and unbind sets the same
 * seven fields back to null so the views can be released once the screen is gone.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EmployeePostMarketingExpensesLookActivity$$ViewBinder<T extends com.bririlin.EmployeePostMarketingExpensesLookActivity>
        implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // backIv is looked up once, and that same view both fills the field and receives the click
    // listener; the description text names both uses in the error that a required-view lookup
    // raises when the id is absent.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.listLinear = finder.castView(finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'"), R.id.list_linear, "field 'listLinear'");
    target.scrollview = finder.castView(finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'"), R.id.scrollview, "field 'scrollview'");
    target.countTv = finder.castView(finder.findRequiredView(source, R.id.count_tv, "field 'countTv'"), R.id.count_tv, "field 'countTv'");
    target.totalTv = finder.castView(finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'"), R.id.total_tv, "field 'totalTv'");
    target.rl = finder.castView(finder.findRequiredView(source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.listLinear = null;
    target.scrollview = null;
    target.countTv = null;
    target.totalTv = null;
    target.rl = null;
  }
}

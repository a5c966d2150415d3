/*
 * Connects the form activity's layout to its fields. bind looks up each required view by resource
 * id in the source and casts it into the matching field of the target. It hooks the back, save and
 * submit views to target.onViewClicked through debouncing click listeners. unbind later nulls the
 * same ten fields so the activity stops holding the views, but it leaves the click listeners
 * attached.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FillInTheFormForTheManagerEnergyValueActivity$$ViewBinder<T extends com.bririlin.FillInTheFormForTheManagerEnergyValueActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so every view
    // listed here must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // Each of the three click handlers forwards the clicked view, so onViewClicked can tell back,
    // save and submit apart by id. The debouncing base class drops a quick repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    // Views bound without a listener only fill the field; the description string appears only in
    // the failure message.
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
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.submit_iv, "field 'submitIv' and method 'onViewClicked'");
    target.submitIv = finder.castView(view, R.id.submit_iv, "field 'submitIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clicked
      ) {
        target.onViewClicked(clicked);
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
  }

  @Override
  public void unbind(T target) {
    // Mirrors the fields set in bind: a field added there needs its null here too, or the activity
    // keeps a reference to the view after unbinding.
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
  }
}

/*
 * Connects the four view fields of PresidentTookOfficeActivity to views found by id. Clicks on
 * back_iv, assign_jobs_tv and text_tv all go to the same onViewClicked, which tells them apart by
 * view id. unbind nulls all four fields.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PresidentTookOfficeActivity$$ViewBinder<T extends PresidentTookOfficeActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // titleTv is the only bound view here that gets no click listener.
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.assign_jobs_tv, "field 'assignJobsTv' and method 'onViewClicked'");
    target.assignJobsTv = finder.castView(view, R.id.assign_jobs_tv, "field 'assignJobsTv'");
    // Each clickable view gets its own debouncing listener instance, and each one forwards the
    // tapped view unchanged to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.text_tv, "field 'textTv' and method 'onViewClicked'");
    target.textTv = finder.castView(view, R.id.text_tv, "field 'textTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.assignJobsTv = null;
    target.textTv = null;
  }
}

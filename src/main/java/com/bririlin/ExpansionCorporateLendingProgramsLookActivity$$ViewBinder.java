/*
 * Wires ExpansionCorporateLendingProgramsLookActivity's views. bind finds each view by id in
 * source and casts it into the matching field on target. It also gives the back image a click
 * listener that forwards to onViewClicked. unbind clears the same seven fields, so bind must run
 * before any of them is read.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ExpansionCorporateLendingProgramsLookActivity$$ViewBinder<T extends ExpansionCorporateLendingProgramsLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field and method that need this id, and ButterKnife uses it
    // in the error it raises when the view is missing from the layout.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so a quick double tap on back doesn't call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'");
    target.listLinear = finder.castView(view, R.id.list_linear, "field 'listLinear'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.count_tv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.count_tv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
    target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  /**
   * Clears the seven fields bind set; the click listener on the back image is left on the view.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.listLinear = null;
    target.scrollview = null;
    target.countTv = null;
    target.totalTv = null;
    target.rl = null;
  }
}

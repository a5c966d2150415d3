/*
 * Connects the views of the work-schedule screen to the activity's fields and routes four of them
 * to its one click handler. `bind` looks up each id in `source` through the Finder, casts the view
 * to the field's type and stores it on `target`. The back, preview, save and submit views also get
 * a listener that calls `onViewClicked`, which then tells them apart by view id. `unbind` clears
 * the same fifteen fields that `bind` filled.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FillInTheWorkScheduleActivity$$ViewBinder<T extends FillInTheWorkScheduleActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // `findRequiredView` fails with an error built from the quoted field text if the id is not in
    // `source`, and `castView` checks the view against the field's declared type.
    target.topLinear = finder.castView(finder.findRequiredView(source, R.id.top_linear, "field 'topLinear'"), R.id.top_linear, "field 'topLinear'");
    View view;
    // The local `view` is kept for the clickable ids because the same view needs both the field
    // assignment and the click listener.
    view = finder.findRequiredView(source, R.id.save_iv, "field 'saveIv' and method 'onViewClicked'");
    target.saveIv = finder.castView(view, R.id.save_iv, "field 'saveIv'");
    // `DebouncingOnClickListener` drops repeat taps that arrive before the earlier tap has been
    // handled, so `onViewClicked` runs once per burst.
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
    target.bottomLinear = finder.castView(finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
    target.listLinear = finder.castView(finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'"), R.id.list_linear, "field 'listLinear'");
    target.lineIv = finder.castView(finder.findRequiredView(source, R.id.line_iv, "field 'lineIv'"), R.id.line_iv, "field 'lineIv'");
    target.centerLeftLinear = finder.castView(finder.findRequiredView(source, R.id.center_left_linear, "field 'centerLeftLinear'"), R.id.center_left_linear, "field 'centerLeftLinear'");
    view = finder.findRequiredView(source, R.id.right_logo_tv, "field 'rightLogoTv' and method 'onViewClicked'");
    target.rightLogoTv = finder.castView(view, R.id.right_logo_tv, "field 'rightLogoTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.topRl = finder.castView(finder.findRequiredView(source, R.id.top_rl, "field 'topRl'"), R.id.top_rl, "field 'topRl'");
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.centerLinear = finder.castView(finder.findRequiredView(source, R.id.center_linear, "field 'centerLinear'"), R.id.center_linear, "field 'centerLinear'");
    target.noPic = finder.castView(finder.findRequiredView(source, R.id.no_pic, "field 'noPic'"), R.id.no_pic, "field 'noPic'");
    // The field `linears` is bound to `R.id.linear`, so here the field name and the id name
    // differ.
    target.linears = finder.castView(finder.findRequiredView(source, R.id.linear, "field 'linears'"), R.id.linear, "field 'linears'");
    target.scroll_content = finder.castView(finder.findRequiredView(source, R.id.scroll_content, "field 'scroll_content'"), R.id.scroll_content, "field 'scroll_content'");
  }

  @Override
  public void unbind(T target) {
    // Only the field references are dropped; the click listeners set in `bind` stay attached to
    // the views themselves.
    target.topLinear = null;
    target.saveIv = null;
    target.submitIv = null;
    target.bottomLinear = null;
    target.listLinear = null;
    target.lineIv = null;
    target.centerLeftLinear = null;
    target.rightLogoTv = null;
    target.backIv = null;
    target.topRl = null;
    target.titleTv = null;
    target.centerLinear = null;
    target.noPic = null;
    target.linears = null;
    target.scroll_content = null;
  }
}

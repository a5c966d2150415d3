/*
 * Connects the views of an inflated layout to the fields of a BranchInformationUtil and sends
 * clicks on two of them to its click handler. bind looks up each view by id in source, casts it
 * and stores it on target. unbind clears the same five fields so the target no longer holds them.
 */
package com.melmetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;
import com.viewutil.NoScrollGridView;
import com.viewutil.NoScrollListView;

public class BranchInformationUtil$$ViewBinder<T extends BranchInformationUtil> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.blackboard_linear, "field 'blackboardLinear' and method 'onViewClicked'");
    target.blackboardLinear = finder.castView(view, R.id.blackboard_linear, "field 'blackboardLinear'");
    // The listener is attached to the blackboard view here, before view is reused for the next
    // lookup. Moving this call lower would attach the listener to a different view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.icon_iv, "field 'iconIv' and method 'onViewClicked'");
    target.iconIv = finder.castView(view, R.id.icon_iv, "field 'iconIv'");
    // The icon gets its own listener, but both forward to the same onViewClicked, which tells them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared here. The click listeners set in bind stay on the views.
    target.titleTv = null;
    target.gridView = null;
    target.blackboardLinear = null;
    target.listview = null;
    target.iconIv = null;
  }
}

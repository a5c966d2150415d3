/*
 * Connects the ten view fields of OutsideTheTargetLookActivity to views looked up by id, and sends
 * taps on the back button to the activity's onViewClicked. bind finds each id, casts the view to
 * the field's declared type and stores it on the target. unbind sets the same ten fields back to
 * null. bind has to run before the activity reads any of these fields, and the activity calls
 * ButterKnife.bind in onCreate right after setContentView.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class OutsideTheTargetLookActivity$$ViewBinder<T extends OutsideTheTargetLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView raises an error that quotes the description string when the id is absent. A
    // layout without back_iv therefore stops binding here instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled. A quick double tap on back therefore reaches onViewClicked once.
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
    view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
    target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
    view = finder.findRequiredView(source, R.id.list_linear, "field 'listLinear'");
    target.listLinear = finder.castView(view, R.id.list_linear, "field 'listLinear'");
    view = finder.findRequiredView(source, R.id.scrollview, "field 'scrollview'");
    target.scrollview = finder.castView(view, R.id.scrollview, "field 'scrollview'");
    view = finder.findRequiredView(source, R.id.lable_linear, "field 'lableLinear'");
    target.lableLinear = finder.castView(view, R.id.lable_linear, "field 'lableLinear'");
    view = finder.findRequiredView(source, R.id.no_linear, "field 'noLinear'");
    target.noLinear = finder.castView(view, R.id.no_linear, "field 'noLinear'");
    view = finder.findRequiredView(source, R.id.top_rl, "field 'topRl'");
    target.topRl = finder.castView(view, R.id.top_rl, "field 'topRl'");
  }

  @Override
  public void unbind(T target) {
    // Clearing every field drops the activity's references to its views. Any use of them after
    // unbind meets null.
    target.backIv = null;
    target.titleTv = null;
    target.topLinear = null;
    target.centerLinear = null;
    target.bottomLinear = null;
    target.listLinear = null;
    target.scrollview = null;
    target.lableLinear = null;
    target.noLinear = null;
    target.topRl = null;
  }
}

/*
 * ButterKnife binder for ClassChangeActivity. bind finds the back button, the title and the paged
 * list view by id and stores them in the target's fields, and only the back button gets a
 * debouncing listener that forwards to onViewClicked. unbind nulls all three fields.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.MorePageListView;

public class ClassChangeActivity$$ViewBinder<T extends com.bririlin.ClassChangeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    // The list view's item clicks are wired by the activity in initView, not here.
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.listview = null;
  }
}

/*
 * Binds the activity's five view fields by id from the source and connects the back image's click
 * to the activity's click handler. bind fills the fields, and unbind clears the same fields.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FirstRoundHomeActivity$$ViewBinder<T extends com.bririlin.FirstRoundHomeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup is required, and the quoted text names the field or method that needs the view.
    // back_iv is looked up once and is used both for the field and for the click listener.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // The debouncing listener forwards the clicked view to onViewClicked, so that handler decides
    // what the click does by reading the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.noticeLinear = finder.castView(finder.findRequiredView(source, R.id.notice_linear, "field 'noticeLinear'"), R.id.notice_linear, "field 'noticeLinear'");
    target.bottomLinear = finder.castView(finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'"), R.id.bottom_linear, "field 'bottomLinear'");
    target.inforLinear = finder.castView(finder.findRequiredView(source, R.id.infor_linear, "field 'inforLinear'"), R.id.infor_linear, "field 'inforLinear'");
  }

  @Override public void unbind(T target) {
    // Nulling every bound field drops the activity's references to the views; any later use of
    // these fields must handle null.
    target.backIv = null;
    target.titleTv = null;
    target.noticeLinear = null;
    target.bottomLinear = null;
    target.inforLinear = null;
  }
}

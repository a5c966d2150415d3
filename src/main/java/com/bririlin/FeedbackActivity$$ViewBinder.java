/*
 * Wires FeedbackActivity's back image, title, input field and submit label by id. Back and submit
 * each get a debouncing click listener that calls the same onViewClicked, which tells them apart
 * by view id. unbind clears all four fields.
 */
package com.bririlin;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class FeedbackActivity$$ViewBinder<T extends FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.yijian_et, "field 'yijianEt'");
    target.yijianEt = finder.castView(view, R.id.yijian_et, "field 'yijianEt'");
    // Submit shares the back image's handler, so a new case in onViewClicked is all that is needed
    // to act on its clicks.
    view = finder.findRequiredView(source, R.id.submit_tv, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = finder.castView(view, R.id.submit_tv, "field 'submitTv'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears the four bound fields; the listeners on back and submit stay on their views.
   */
  @Override public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.yijianEt = null;
    target.submitTv = null;
  }
}

/*
 * Connects the thirteen view fields of PostAllocationTableActivity to views found by id, including
 * the CircleImageView and NoScrollGridView fields. It also sends clicks on back_iv to the
 * activity's onViewClicked. bind finds each id in the source, casts the view to the field's type
 * and assigns it, and unbind nulls the same thirteen fields. The activity calls ButterKnife.bind
 * right after setContentView, so every id listed here has to exist in the layout it sets.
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

import com.viewutil.CircleImageView;
import com.viewutil.NoScrollGridView;

public class PostAllocationTableActivity$$ViewBinder<T extends PostAllocationTableActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description names both the field and the method because this one view serves both. That
    // text appears in the error raised if the id cannot be found.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // Only back_iv gets a listener, and the other twelve views are bound as fields only. The
    // debouncing wrapper ignores a repeat click that arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
    view = finder.findRequiredView(source, R.id.ditu_iv, "field 'dituIv'");
    target.dituIv = finder.castView(view, R.id.ditu_iv, "field 'dituIv'");
    view = finder.findRequiredView(source, R.id.gridView, "field 'gridView'");
    // If the view with this id is not a NoScrollGridView, the assignment fails with a
    // ClassCastException instead of storing the wrong type.
    target.gridView = finder.castView(view, R.id.gridView, "field 'gridView'");
    view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv'");
    target.userLogoIv = finder.castView(view, R.id.user_logo_iv, "field 'userLogoIv'");
    view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
    target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    view = finder.findRequiredView(source, R.id.name_tv, "field 'nameTv'");
    target.nameTv = finder.castView(view, R.id.name_tv, "field 'nameTv'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.user_iv, "field 'userIv'");
    target.userIv = finder.castView(view, R.id.user_iv, "field 'userIv'");
    view = finder.findRequiredView(source, R.id.top_relative, "field 'topRelative'");
    target.topRelative = finder.castView(view, R.id.top_relative, "field 'topRelative'");
    view = finder.findRequiredView(source, R.id.lable_tv, "field 'lableTv'");
    target.lableTv = finder.castView(view, R.id.lable_tv, "field 'lableTv'");
    view = finder.findRequiredView(source, R.id.lable_rl, "field 'lableRl'");
    target.lableRl = finder.castView(view, R.id.lable_rl, "field 'lableRl'");
    view = finder.findRequiredView(source, R.id.content_linear, "field 'contentLinear'");
    target.contentLinear = finder.castView(view, R.id.content_linear, "field 'contentLinear'");
  }

  @Override
  public void unbind(T target) {
    // Every field set in bind is cleared here. A field added to bind needs a matching line in this
    // method, or the activity keeps holding that view.
    target.backIv = null;
    target.titleTv = null;
    target.dituIv = null;
    target.gridView = null;
    target.userLogoIv = null;
    target.relative = null;
    target.nameTv = null;
    target.scrollView = null;
    target.userIv = null;
    target.topRelative = null;
    target.lableTv = null;
    target.lableRl = null;
    target.contentLinear = null;
  }
}

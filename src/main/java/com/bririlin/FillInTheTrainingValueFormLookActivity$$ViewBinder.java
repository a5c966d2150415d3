/*
 * Binds the views of FillInTheTrainingValueFormLookActivity by resource id onto its
 * package-private fields and wires the back arrow to onViewClicked. unbind clears the same six
 * fields.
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

public class FillInTheTrainingValueFormLookActivity$$ViewBinder<T extends com.bririlin.FillInTheTrainingValueFormLookActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error. The same view is then cast into backIv and given
    // the click listener, so the field and the handler share one lookup.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener guards against repeated rapid clicks before it forwards a click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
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
    view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
    target.rl = finder.castView(view, R.id.rl, "field 'rl'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the fields bind set, so the activity stops holding the views. Any use of these
    // fields after unbind sees null.
    target.backIv = null;
    target.titleTv = null;
    target.listLinear = null;
    target.scrollview = null;
    target.countTv = null;
    target.rl = null;
  }
}

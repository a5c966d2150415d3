/*
 * Wires the views of LSCEDActivity's layout into its @Bind fields, routes clicks on the back image
 * to onViewClicked, and clears those fields again on unbind. bind looks up each id through the
 * ButterKnife Finder against the given source and casts the result to the field's declared type,
 * so the layout must contain every id listed here. unbind must mirror bind field for field, so a
 * field added to one needs adding to the other.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.viewutil.NoScrollListView;

/**
 * Typed on T extends LSCEDActivity so the same binder also serves subclasses. It writes the
 * activity's package-private fields directly, which is why it sits in the same package.
 */
public class LSCEDActivity$$ViewBinder<T extends LSCEDActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Kept as a separate variable only for views that need both a field and a listener, so the
    // found view can be cast and also given a click handler.
    View view;
    // findRequiredView fails with the quoted description when the id is absent, rather than
    // leaving the field null. The text names both the field and the method because this view feeds
    // both.
    view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
    // DebouncingOnClickListener filters out rapid repeat clicks before doClick forwards the view
    // to the activity, so onViewClicked receives back_iv and can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining line is a find-then-cast for a view with no listener. castView converts to
    // the field's type, so a layout element of a different class than the field fails here at bind
    // time.
    target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
    target.twoTopIv = finder.castView(finder.findRequiredView(source, R.id.two_top_iv, "field 'twoTopIv'"), R.id.two_top_iv, "field 'twoTopIv'");
    target.twoCountTv = finder.castView(finder.findRequiredView(source, R.id.two_count_tv, "field 'twoCountTv'"), R.id.two_count_tv, "field 'twoCountTv'");
    target.twoRl = finder.castView(finder.findRequiredView(source, R.id.two_rl, "field 'twoRl'"), R.id.two_rl, "field 'twoRl'");
    target.twoBottomIv = finder.castView(finder.findRequiredView(source, R.id.two_bottom_iv, "field 'twoBottomIv'"), R.id.two_bottom_iv, "field 'twoBottomIv'");
    target.twoNameTv = finder.castView(finder.findRequiredView(source, R.id.two_name_tv, "field 'twoNameTv'"), R.id.two_name_tv, "field 'twoNameTv'");
    target.oneTopIv = finder.castView(finder.findRequiredView(source, R.id.one_top_iv, "field 'oneTopIv'"), R.id.one_top_iv, "field 'oneTopIv'");
    target.oneCountTv = finder.castView(finder.findRequiredView(source, R.id.one_count_tv, "field 'oneCountTv'"), R.id.one_count_tv, "field 'oneCountTv'");
    target.oneRl = finder.castView(finder.findRequiredView(source, R.id.one_rl, "field 'oneRl'"), R.id.one_rl, "field 'oneRl'");
    target.oneBottomIv = finder.castView(finder.findRequiredView(source, R.id.one_bottom_iv, "field 'oneBottomIv'"), R.id.one_bottom_iv, "field 'oneBottomIv'");
    target.oneNameTv = finder.castView(finder.findRequiredView(source, R.id.one_name_tv, "field 'oneNameTv'"), R.id.one_name_tv, "field 'oneNameTv'");
    target.threeTopIv = finder.castView(finder.findRequiredView(source, R.id.three_top_iv, "field 'threeTopIv'"), R.id.three_top_iv, "field 'threeTopIv'");
    target.threeCountTv = finder.castView(finder.findRequiredView(source, R.id.three_count_tv, "field 'threeCountTv'"), R.id.three_count_tv, "field 'threeCountTv'");
    target.threeRl = finder.castView(finder.findRequiredView(source, R.id.three_rl, "field 'threeRl'"), R.id.three_rl, "field 'threeRl'");
    target.threeBottomIv = finder.castView(finder.findRequiredView(source, R.id.three_bottom_iv, "field 'threeBottomIv'"), R.id.three_bottom_iv, "field 'threeBottomIv'");
    target.threeNameTv = finder.castView(finder.findRequiredView(source, R.id.three_name_tv, "field 'threeNameTv'"), R.id.three_name_tv, "field 'threeNameTv'");
    target.linear = finder.castView(finder.findRequiredView(source, R.id.linear, "field 'linear'"), R.id.linear, "field 'linear'");
    // Both list fields are NoScrollListView, so the layout elements under listview and
    // listview_two must be of that class for the cast to succeed.
    target.listview = finder.castView(finder.findRequiredView(source, R.id.listview, "field 'listview'"), R.id.listview, "field 'listview'");
    target.listviewTwo = finder.castView(finder.findRequiredView(source, R.id.listview_two, "field 'listviewTwo'"), R.id.listview_two, "field 'listviewTwo'");
    target.tsTv = finder.castView(finder.findRequiredView(source, R.id.ts_tv, "field 'tsTv'"), R.id.ts_tv, "field 'tsTv'");
  }

  @Override
  public void unbind(T target) {
    target.backIv = null;
    target.titleTv = null;
    target.twoTopIv = null;
    target.twoCountTv = null;
    target.twoRl = null;
    target.twoBottomIv = null;
    target.twoNameTv = null;
    target.oneTopIv = null;
    target.oneCountTv = null;
    target.oneRl = null;
    target.oneBottomIv = null;
    target.oneNameTv = null;
    target.threeTopIv = null;
    target.threeCountTv = null;
    target.threeRl = null;
    target.threeBottomIv = null;
    target.threeNameTv = null;
    target.linear = null;
    target.listview = null;
    target.listviewTwo = null;
    target.tsTv = null;
  }
}

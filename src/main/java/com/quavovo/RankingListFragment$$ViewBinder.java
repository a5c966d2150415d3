/*
 * Copies view references from an inflated RankingListFragment layout into the fragment's fields,
 * and clears them again. bind looks up each of seventeen ids through the ButterKnife Finder, which
 * fails when a view is missing, and casts each view to its field's declared type. unbind sets
 * every one of those fields to null. The fragment runs these through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so the fields are usable only between
 * those two calls.
 */
package com.quavovo;

import android.view.View;

import butterknife.ButterKnife;

import com.bririlin.R;

public class RankingListFragment$$ViewBinder<T extends RankingListFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the inflated root view passed to ButterKnife.bind; the quoted field description is
   * only used in the error message when a lookup or cast fails.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair reuses the local view: a required lookup that stops binding with an error if the
    // id is absent from the layout, then a cast checked against the target field's type, so
    // changing a field's widget class requires the layout to match.
    view = finder.findRequiredView(source, R.id.two_top_iv, "field 'twoTopIv'");
    target.twoTopIv = finder.castView(view, R.id.two_top_iv, "field 'twoTopIv'");
    view = finder.findRequiredView(source, R.id.two_count_tv, "field 'twoCountTv'");
    target.twoCountTv = finder.castView(view, R.id.two_count_tv, "field 'twoCountTv'");
    view = finder.findRequiredView(source, R.id.two_rl, "field 'twoRl'");
    target.twoRl = finder.castView(view, R.id.two_rl, "field 'twoRl'");
    view = finder.findRequiredView(source, R.id.two_bottom_iv, "field 'twoBottomIv'");
    target.twoBottomIv = finder.castView(view, R.id.two_bottom_iv, "field 'twoBottomIv'");
    view = finder.findRequiredView(source, R.id.two_name_tv, "field 'twoNameTv'");
    target.twoNameTv = finder.castView(view, R.id.two_name_tv, "field 'twoNameTv'");
    view = finder.findRequiredView(source, R.id.one_top_iv, "field 'oneTopIv'");
    target.oneTopIv = finder.castView(view, R.id.one_top_iv, "field 'oneTopIv'");
    view = finder.findRequiredView(source, R.id.one_count_tv, "field 'oneCountTv'");
    target.oneCountTv = finder.castView(view, R.id.one_count_tv, "field 'oneCountTv'");
    view = finder.findRequiredView(source, R.id.one_rl, "field 'oneRl'");
    target.oneRl = finder.castView(view, R.id.one_rl, "field 'oneRl'");
    view = finder.findRequiredView(source, R.id.one_bottom_iv, "field 'oneBottomIv'");
    target.oneBottomIv = finder.castView(view, R.id.one_bottom_iv, "field 'oneBottomIv'");
    view = finder.findRequiredView(source, R.id.one_name_tv, "field 'oneNameTv'");
    target.oneNameTv = finder.castView(view, R.id.one_name_tv, "field 'oneNameTv'");
    view = finder.findRequiredView(source, R.id.three_top_iv, "field 'threeTopIv'");
    target.threeTopIv = finder.castView(view, R.id.three_top_iv, "field 'threeTopIv'");
    view = finder.findRequiredView(source, R.id.three_count_tv, "field 'threeCountTv'");
    target.threeCountTv = finder.castView(view, R.id.three_count_tv, "field 'threeCountTv'");
    view = finder.findRequiredView(source, R.id.three_rl, "field 'threeRl'");
    target.threeRl = finder.castView(view, R.id.three_rl, "field 'threeRl'");
    view = finder.findRequiredView(source, R.id.three_bottom_iv, "field 'threeBottomIv'");
    target.threeBottomIv = finder.castView(view, R.id.three_bottom_iv, "field 'threeBottomIv'");
    view = finder.findRequiredView(source, R.id.three_name_tv, "field 'threeNameTv'");
    target.threeNameTv = finder.castView(view, R.id.three_name_tv, "field 'threeNameTv'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
    view = finder.findRequiredView(source, R.id.linear, "field 'linear'");
    target.linear = finder.castView(view, R.id.linear, "field 'linear'");
  }

  /**
   * Nulls exactly the fields bind set, releasing the view hierarchy; code that touches them
   * afterwards gets a NullPointerException.
   */
  @Override public void unbind(T target) {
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
    target.listview = null;
    target.linear = null;
  }
}

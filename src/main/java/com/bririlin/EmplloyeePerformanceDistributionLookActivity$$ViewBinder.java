/*
 * Connects the activity's annotated view fields to the views with matching ids, and later releases
 * them. bind finds each required view in source, casts it to the field's type and stores it on the
 * target. It also routes clicks on the back image to the activity's onViewClicked. unbind nulls
 * the same seven fields, so it only makes sense after bind, and the fields read as null
 * afterwards.
 */
package com.bririlin;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class EmplloyeePerformanceDistributionLookActivity$$ViewBinder<T extends EmplloyeePerformanceDistributionLookActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is only used in the error ButterKnife raises when this id is
        // missing from the layout, so a layout without back_iv fails at bind time rather than
        // later.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        // DebouncingOnClickListener ignores clicks that arrive right after one it has just
        // handled, so a quick double tap on back calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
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
        view = finder.findRequiredView(source, R.id.total_tv, "field 'totalTv'");
        target.totalTv = finder.castView(view, R.id.total_tv, "field 'totalTv'");
        view = finder.findRequiredView(source, R.id.rl, "field 'rl'");
        target.rl = finder.castView(view, R.id.rl, "field 'rl'");
    }

    @Override
    public void unbind(T target) {
        // Clearing every bound field drops the references to the layout's views; any later access
        // to these fields sees null.
        target.backIv = null;
        target.titleTv = null;
        target.listLinear = null;
        target.scrollview = null;
        target.countTv = null;
        target.totalTv = null;
        target.rl = null;
    }
}

/*
 * Looks up each view of a ClassHomePageActivity by id, casts it into the matching field, and
 * routes clicks on the back and project-switch views to the activity's onViewClicked through
 * debouncing listeners; unbind clears the same fields to null so the activity no longer holds the
 * views.
 */
package com.bririlin;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ClassHomePageActivity$$ViewBinder<T extends ClassHomePageActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with the given description if the id is absent from the source,
        // so every id bound here must exist in the activity's layout; the description names both
        // the field and the click method tied to it.
        view = finder.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = finder.castView(view, R.id.back_iv, "field 'backIv'");
        // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick, so a
        // quick double tap on back does not run onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
        target.titleTv = finder.castView(view, R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.right_logo_tv, "field 'rightLogoTv' and method 'onViewClicked'");
        target.rightLogoTv = finder.castView(view, R.id.right_logo_tv, "field 'rightLogoTv'");
        // The switch button shares the same handler as back; onViewClicked tells them apart by
        // view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.bottom_linear, "field 'bottomLinear'");
        target.bottomLinear = finder.castView(view, R.id.bottom_linear, "field 'bottomLinear'");
        view = finder.findRequiredView(source, R.id.notice_linear, "field 'noticeLinear'");
        target.noticeLinear = finder.castView(view, R.id.notice_linear, "field 'noticeLinear'");
        view = finder.findRequiredView(source, R.id.infor_linear, "field 'inforLinear'");
        target.inforLinear = finder.castView(view, R.id.infor_linear, "field 'inforLinear'");
        view = finder.findRequiredView(source, R.id.relative, "field 'relative'");
        target.relative = finder.castView(view, R.id.relative, "field 'relative'");
    }

    @Override
    public void unbind(T target) {
        // Only the fields are cleared; the click listeners stay attached to the views themselves.
        target.backIv = null;
        target.titleTv = null;
        target.rightLogoTv = null;
        target.bottomLinear = null;
        target.noticeLinear = null;
        target.inforLinear = null;
        target.relative = null;
    }
}

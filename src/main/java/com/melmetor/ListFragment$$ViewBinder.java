/*
 * Wires ListFragment's view fields to views inside an inflated layout and hooks the two work-type
 * buttons to its click handler. bind looks up each view by resource id through the Finder, casts
 * it to the field's type, stores it on the target, and attaches listeners where needed; unbind
 * later clears the same fields. ListFragment reaches both methods through ButterKnife.bind in
 * onCreateView and ButterKnife.unbind in onDestroyView, so bind must run before any code that
 * reads these fields.
 */
package com.melmetor;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;

public class ListFragment$$ViewBinder<T extends ListFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required. findRequiredView throws if the layout lacks the id, and castView
     * throws if the found view is not the field's type, with the quoted field name in the message.
     * So the first missing or mistyped view aborts binding and leaves later fields unset.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        // One local is reused for every lookup, which is why each listener is attached right after
        // its own lookup, while the local still holds that view.
        View view;
        view = finder.findRequiredView(source, R.id.logo_iv, "field 'logoIv'");
        target.logoIv = finder.castView(view, R.id.logo_iv, "field 'logoIv'");
        view = finder.findRequiredView(source, R.id.user_logo_iv, "field 'userLogoIv'");
        target.userLogoIv = finder.castView(view, R.id.user_logo_iv, "field 'userLogoIv'");
        view = finder.findRequiredView(source, R.id.lable_tv, "field 'lableTv'");
        target.lableTv = finder.castView(view, R.id.lable_tv, "field 'lableTv'");
        view = finder.findRequiredView(source, R.id.lable_rl, "field 'lableRl'");
        target.lableRl = finder.castView(view, R.id.lable_rl, "field 'lableRl'");
        view = finder.findRequiredView(source, R.id.logo_relative, "field 'logoRelative'");
        target.logoRelative = finder.castView(view, R.id.logo_relative, "field 'logoRelative'");
        // The description names both the field and onViewClicked because this view serves as both.
        view = finder.findRequiredView(source, R.id.full_time_iv, "field 'fullTimeIv' and method 'onViewClicked'");
        target.fullTimeIv = finder.castView(view, R.id.full_time_iv, "field 'fullTimeIv'");
        // DebouncingOnClickListener drops clicks that arrive before its re-enable step runs, so a
        // quick double tap calls onViewClicked once. Both buttons share this handler, which tells
        // them apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.part_time_iv, "field 'partTimeIv' and method 'onViewClicked'");
        target.partTimeIv = finder.castView(view, R.id.part_time_iv, "field 'partTimeIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = finder.findRequiredView(source, R.id.part_time_job_linear, "field 'partTimeJobLinear'");
        target.partTimeJobLinear = finder.castView(view, R.id.part_time_job_linear, "field 'partTimeJobLinear'");
        view = finder.findRequiredView(source, R.id.part_time_list_linear, "field 'partTimeListLinear'");
        target.partTimeListLinear = finder.castView(view, R.id.part_time_list_linear, "field 'partTimeListLinear'");
        view = finder.findRequiredView(source, R.id.left_gone_iv, "field 'leftGoneIv'");
        target.leftGoneIv = finder.castView(view, R.id.left_gone_iv, "field 'leftGoneIv'");
        view = finder.findRequiredView(source, R.id.percentage_tv, "field 'percentageTv'");
        target.percentageTv = finder.castView(view, R.id.percentage_tv, "field 'percentageTv'");
        view = finder.findRequiredView(source, R.id.right_no_pic, "field 'rightNoPic'");
        target.rightNoPic = finder.castView(view, R.id.right_no_pic, "field 'rightNoPic'");
        view = finder.findRequiredView(source, R.id.left_one_iv, "field 'leftOneIv'");
        target.leftOneIv = finder.castView(view, R.id.left_one_iv, "field 'leftOneIv'");
        view = finder.findRequiredView(source, R.id.right_one_iv, "field 'rightOneIv'");
        target.rightOneIv = finder.castView(view, R.id.right_one_iv, "field 'rightOneIv'");
        view = finder.findRequiredView(source, R.id.linear_one, "field 'linearOne'");
        target.linearOne = finder.castView(view, R.id.linear_one, "field 'linearOne'");
        view = finder.findRequiredView(source, R.id.left_two_iv, "field 'leftTwoIv'");
        target.leftTwoIv = finder.castView(view, R.id.left_two_iv, "field 'leftTwoIv'");
        view = finder.findRequiredView(source, R.id.right_two_iv, "field 'rightTwoIv'");
        target.rightTwoIv = finder.castView(view, R.id.right_two_iv, "field 'rightTwoIv'");
    }
    
    /**
     * Clears exactly the fields bind set, in the same order; the click listeners stay on the views
     * and are not removed.
     */
    @Override
    public void unbind(T target) {
        target.logoIv = null;
        target.userLogoIv = null;
        target.lableTv = null;
        target.lableRl = null;
        target.logoRelative = null;
        target.fullTimeIv = null;
        target.partTimeIv = null;
        target.partTimeJobLinear = null;
        target.partTimeListLinear = null;
        target.leftGoneIv = null;
        target.percentageTv = null;
        target.rightNoPic = null;
        target.leftOneIv = null;
        target.rightOneIv = null;
        target.linearOne = null;
        target.leftTwoIv = null;
        target.rightTwoIv = null;
    }
}

/*
 * Wires TableInstructionsTopUtil's views from a source object. It looks up title_tv and count_iv
 * as required views, stores them in the target's fields, and sends debounced clicks on count_iv to
 * onViewClicked. unbind sets both fields back to null.
 */
package com.melmetor;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;

public class TableInstructionsTopUtil$$ViewBinder<T extends TableInstructionsTopUtil> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        target.titleTv = finder.castView(finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'"), R.id.title_tv, "field 'titleTv'");
        view = finder.findRequiredView(source, R.id.count_iv, "field 'countIv' and method 'onViewClicked'");
        target.countIv = finder.castView(view, R.id.count_iv, "field 'countIv'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind(T target) {
        target.titleTv = null;
        target.countIv = null;
    }
}

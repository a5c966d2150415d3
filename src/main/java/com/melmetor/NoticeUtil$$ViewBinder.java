/*
 * Wires NoticeUtil's views from a source object. It looks up notice_enter_iv and tv_marquee as
 * required views, casts them into the target's fields, and sends clicks on the enter icon to
 * onViewClicked. unbind sets both fields back to null.
 */
package com.melmetor;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bririlin.R;
import com.util.MarqueeView;

public class NoticeUtil$$ViewBinder<T extends NoticeUtil> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.notice_enter_iv, "field 'noticeEnterIv' and method 'onViewClicked'");
        target.noticeEnterIv = finder.castView(view, R.id.notice_enter_iv, "field 'noticeEnterIv'");
        // The debouncing listener drops a click that arrives while a previous click is still being
        // handled, so rapid taps do not open the list twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.tvMarquee = finder.castView(finder.findRequiredView(source, R.id.tv_marquee, "field 'tvMarquee'"), R.id.tv_marquee, "field 'tvMarquee'");
    }

    @Override
    public void unbind(T target) {
        target.noticeEnterIv = null;
        target.tvMarquee = null;
    }
}

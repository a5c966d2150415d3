/*
 * Inflates a notice bar that holds a marquee and an enter icon, then binds both views with
 * ButterKnife. setValues pushes text into the marquee. Tapping the icon starts
 * AnnouncementListActivity using the stored context. getView returns the root, which is inflated
 * with no parent, for the caller to add.
 */
package com.melmetor;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bririlin.AnnouncementListActivity;
import com.bririlin.R;
import com.util.MarqueeView;

public class NoticeUtil {
    View view;
    Context context;

    @Bind(R.id.notice_enter_iv)
    ImageView noticeEnterIv;
    @Bind(R.id.tv_marquee)
    MarqueeView tvMarquee;

    public NoticeUtil(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_notice_util, null);
        // Fills noticeEnterIv and tvMarquee and wires the icon's click listener; setValues depends
        // on this having run.
        ButterKnife.bind(this, view);

    }


    public View getView() {
        return view;
    }

    public void setValues(String content) {
        tvMarquee.setContent(content);
        tvMarquee.setClickStop(false);

    }

    @OnClick(R.id.notice_enter_iv)
    public void onViewClicked() {
        Intent intent = new Intent(context, AnnouncementListActivity.class);
        context.startActivity(intent);
    }
}

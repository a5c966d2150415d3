/*
 * Floating icon that treats a short press as a click. On each click it asks PresenterModel for the
 * apply list of the current BaseApplication group_id, using the activity stored in context.
 */
package com.valledor;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.bririlin.R;

/**
 * 悬浮框显示，点击时获取申请列表
 */
public class EnFloatingView extends FloatingMagnetView {

    private final ImageView mIcon;

    private static final int TOUCH_TIME_THRESHOLD = 150;
    private long mLastTouchDownTime;


    public EnFloatingView(@NonNull Activity context) {
        super(context, null);
        inflate(context, R.layout.en_floating_view, this);
        mIcon = (ImageView) findViewById(R.id.icon);

        this.context=context;

    }


    Activity context;

    /**
     * Replaces the activity that the apply-list request is made with.
     */
    public void setContext(Activity context) {

        this.context = context;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastTouchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    // A release within 150 ms of the press counts as a click. The apply list is
                    // requested after dealClickEvent, and only when group_id is non-empty.
                    if (isOnClickEvent()) {
                        dealClickEvent();
                        if (!TextUtils.isEmpty(BaseApplication.getInstance().group_id)) {
                            PresenterModel.getInstance().getApplyList(false, context, BaseApplication.getInstance().group_id, "2");
                        }
                    }
                    break;
            }
        }
        // Returning true keeps the down, move and up events of every gesture coming to this view.
        return true;
    }


    @Override
    protected boolean isOnClickEvent() {
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }


}

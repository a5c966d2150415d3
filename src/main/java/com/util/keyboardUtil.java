/*
 * Detects the soft keyboard opening or closing by watching how far inputView's bottom edge jumps
 * between layouts, then slides contentView up or back and hides or shows a bottom view.
 * initListener must be called once the views exist; it sets the jump threshold and attaches both
 * listeners to inputView.
 */
package com.util;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

public class keyboardUtil {
    Context context;
    /**
     * Threshold in pixels, one third of the screen height; stays 0 until initListener runs.
     */
    int keyHeight = 0;

    public keyboardUtil(Context context) {
        this.context = context;
    }

    public void initListener(final View contentView, View inputView, final View bottom) {
        keyHeight = DensityUtil.getScreenHeight(context) / 3;
        // Returning true consumes every touch, so inputView's own touch handling never runs.
        inputView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }

        });
        inputView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View view, int left, int top, int right, int bottom1, int oldLeft, int oldTop, int oldRight, int oldBottom1) {
                // Zero bottoms are skipped, for example on first layout. With a 1920-pixel screen
                // the threshold is 640; a bottom moving from 1800 to 1000 shrinks by 800, so the
                // keyboard counts as shown.
                if (bottom1 != 0 && oldBottom1 != 0 && oldBottom1 - bottom1 > keyHeight) {
                    // With contentView's bottom at 1800 and the new bottom at 1000, dis is 800 and
                    // contentView slides to -800.
                    int dis = contentView.getBottom() - bottom1;
                    if (dis > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(contentView, "translationY", 0.0F, -dis);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                    // Hidden even when no slide was needed.
                    bottom.setVisibility(View.INVISIBLE);
                } else if (oldBottom1 != 0 && bottom1 != 0 && bottom1 - oldBottom1 > keyHeight) {
                    if ((contentView.getBottom() - oldBottom1) > 0) {
                        ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(contentView, "translationY", contentView.getTranslationY(), 0);
                        mAnimatorTranslateY.setDuration(300);
                        mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                        mAnimatorTranslateY.start();
                    }
                    bottom.setVisibility(View.VISIBLE);
                }
            }

        });
    }
}

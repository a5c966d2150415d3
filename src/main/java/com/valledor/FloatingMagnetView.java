/*
 * Lets a bubble view be dragged with the finger and then snap back to a side. ACTION_DOWN stops
 * any slide in progress and records both the finger's screen position and the view's position.
 * Each move then sets the view to its start position plus the finger's travel, clamped inside the
 * parent. Release or cancel animates x to a margin from the nearer edge. Clicks are left to
 * subclasses through isOnClickEvent and dealClickEvent, which calls the listener if one is set.
 */
package com.valledor;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.util.DensityUtil;

/**
 * Floating bubble that follows the finger inside its parent and, on release, slides to the
 * nearest left or right edge. Subclasses decide what a click is.
 */
public abstract class FloatingMagnetView extends FrameLayout {

    private static final int MOVE_DURATION = 300;
    /**
     * This is a 10dp gap kept from the side the view snaps to.
     */
    private final int mMargin;
    private float mDownRawX, mDownRawY, mDownX, mDownY;
    private MagnetViewListener mMagnetViewListener;

    public FloatingMagnetView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mMargin = DensityUtil.dip2px(context, 10);
        setClickable(true);
    }

    public void setMagnetViewListener(MagnetViewListener magnetViewListener) {
        this.mMagnetViewListener = magnetViewListener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event == null) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This cancels a running edge slide, so the drag starts from where the view is
                // now.
                animate().cancel();
                // Raw screen coordinates are used, so moving the view itself does not shift the
                // reference point.
                mDownRawX = event.getRawX();
                mDownRawY = event.getRawY();
                mDownX = getX();
                mDownY = getY();
                break;
            case MotionEvent.ACTION_MOVE:
                View parent = (View) getParent();
                if (parent == null) break;
                // Follow the finger, kept inside the parent frame.
                setX(clamp(mDownX + event.getRawX() - mDownRawX, parent.getWidth() - getWidth()));
                setY(clamp(mDownY + event.getRawY() - mDownRawY, parent.getHeight() - getHeight()));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveToEdge();
                break;
        }
        // Every event is consumed, so the later move and up events of the same gesture keep
        // arriving here.
        return true;
    }

    private static float clamp(float value, float max) {
        // This keeps value within 0..max. A view wider than its parent gives a negative max, which
        // is treated as 0. With max 500, -20 becomes 0 and 620 becomes 500.
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }

    /**
     * Slides to the left or right edge, whichever the view's centre is closer to.
     */
    private void moveToEdge() {
        View parent = (View) getParent();
        if (parent == null) return;
        // Example: in a 1080 px parent, a 200 px view at x 400 has its centre at 500, which is
        // less than 540, so it goes left to mMargin.
        boolean left = getX() + getWidth() / 2f < parent.getWidth() / 2f;
        float x = left ? mMargin : parent.getWidth() - getWidth() - mMargin;
        // Only x is animated; y stays where the drag left it.
        animate().x(x).setDuration(MOVE_DURATION).start();
    }

    protected abstract boolean isOnClickEvent();

    protected void dealClickEvent() {
        if (mMagnetViewListener != null) {
            mMagnetViewListener.onClick(this);
        }
    }
}

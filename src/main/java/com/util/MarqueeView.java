package com.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * One-line notice ticker: the text scrolls from right to left and loops, whatever its length.
 * With click-stop on, a tap pauses or resumes it.
 */
public class MarqueeView extends TextView implements Runnable {
    private static final int FRAME_DELAY = 30;
    private final float mStep;
    private float mOffset;
    private boolean mClickStop;
    private boolean mPaused;

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        // One dp per frame, in pixels. At density 2 this is 2 px every 30 ms, about 67 px a
        // second.
        mStep = context.getResources().getDisplayMetrics().density;
    }

    /**
     * Shows new text, starting again from the left edge.
     */
    public void setContent(String content) {
        setText(content == null ? "" : content);
        mOffset = 0;
        mPaused = false;
        invalidate();
    }

    public void setClickStop(boolean clickStop) {
        this.mClickStop = clickStop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mClickStop && event.getAction() == MotionEvent.ACTION_UP) {
            mPaused = !mPaused;
            // The tap is consumed without calling super, so it only toggles the pause.
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void run() {
        if (!mPaused) {
            mOffset -= mStep;
            // Once the text has left on the left, it comes back in from the right edge.
            if (mOffset < -getPaint().measureText(getText().toString())) {
                // Drawn at left padding plus offset, this puts the text's start exactly at the
                // view's right edge.
                mOffset = getWidth() - getPaddingLeft();
            }
            invalidate();
        }
        // Reposts even while paused, so resuming needs no new post. The loop runs only between
        // attach and detach.
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Removes any pending post first, so attaching again never runs two loops at once.
        removeCallbacks(this);
        postDelayed(this, FRAME_DELAY);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Ascent is negative, so this centres the glyphs vertically rather than the baseline.
        float baseline = getHeight() / 2f - (fm.ascent + fm.descent) / 2f;
        canvas.save();
        // Clips to the padding box, so text scrolling in or out never draws over the padding.
        canvas.clipRect(getPaddingLeft(), 0, getWidth() - getPaddingRight(), getHeight());
        canvas.drawText(getText().toString(), getPaddingLeft() + mOffset, baseline, paint);
        canvas.restore();
    }
}

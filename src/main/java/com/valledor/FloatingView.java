/*
 * Keeps at most one EnFloatingView and the FrameLayout it currently sits in. add creates the view
 * when there is none; when one exists, it only points it at the new activity. attach moves the
 * view into a given frame and takes it out of the previous one, while detach removes it and
 * forgets that frame. A container passed to attach before the view exists is remembered, so add
 * then places the view there. remove drops the view at once but takes it off screen on the main
 * thread.
 */
package com.valledor;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewCompat;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.util.DensityUtil;

/**
 * Process-wide singleton that owns the one application-list bubble (EnFloatingView) and moves it
 * between activity content frames, like FloatingTimeView does for the countdown.
 */
public class FloatingView implements IFloatingView {
    /**
     * This field is volatile so that the double-checked creation in get hands a fully built
     * instance to other threads.
     */
    private static volatile FloatingView mInstance;
    private EnFloatingView mEnFloatingView;
    private FrameLayout mContainer;

    private FloatingView() {
    }

    public static FloatingView get() {
        if (mInstance == null) {
            synchronized (FloatingView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingView remove() {
        // The field is cleared at once so later calls see no view, while the actual removal is
        // posted to the main thread, where view changes happen.
        final EnFloatingView view = mEnFloatingView;
        mEnFloatingView = null;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (view == null) return;
                if (ViewCompat.isAttachedToWindow(view) && mContainer != null) {
                    mContainer.removeView(view);
                }
            }
        });
        return this;
    }

    private void ensureFloatingView(Activity activity) {
        synchronized (this) {
            if (mEnFloatingView != null) {
                // An existing view is reused and is only given the new activity.
                mEnFloatingView.setContext(activity);
            } else {
                mEnFloatingView = new EnFloatingView(activity);
                mEnFloatingView.setLayoutParams(getParams(activity));
                addViewToWindow(mEnFloatingView);
            }
        }
    }

    @Override
    public FloatingView add(Activity activity) {
        ensureFloatingView(activity);
        return this;
    }

    @Override
    public FloatingView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView attach(FrameLayout container) {
        if (container == null || mEnFloatingView == null) {
            this.mContainer = container;
            return this;
        }
        // If the view is already in this frame, there is nothing to do.
        if (mEnFloatingView.getParent() == container) return this;
        // The view leaves its old frame first, because a view that has a parent cannot be added to
        // another one.
        if (mContainer != null && mEnFloatingView.getParent() == mContainer) {
            mContainer.removeView(mEnFloatingView);
        }
        this.mContainer = container;
        mContainer.addView(mEnFloatingView);
        return this;
    }

    @Override
    public FloatingView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // mContainer is forgotten only when the frame being detached is the one it refers to;
        // detaching any other frame keeps it.
        if (mContainer == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingView layoutParams(ViewGroup.LayoutParams params) {
        if (mEnFloatingView != null) mEnFloatingView.setLayoutParams(params);
        return this;
    }

    @Override
    public FloatingView visibility(boolean isVisible) {
        if (mEnFloatingView != null) {
            mEnFloatingView.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
        return this;
    }

    private void addViewToWindow(EnFloatingView view) {
        // With no container yet, the view stays unattached until attach supplies one.
        if (mContainer == null) return;
        mContainer.addView(view);
    }

    private FrameLayout.LayoutParams getParams(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // Below the countdown bubble (45dp), so the two never overlap at start.
        params.setMargins(0, DensityUtil.dip2px(context, 110), params.rightMargin, 0);
        return params;
    }

    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        try {
            // android.R.id.content is the frame that holds the activity's layout; if the lookup
            // fails, this returns null instead of throwing.
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}

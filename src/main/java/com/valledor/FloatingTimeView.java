/*
 * Process-wide holder for one floating time view. The view lives in an activity's content
 * FrameLayout, pinned top right below a 45 dp margin. get returns the lazily created singleton.
 * attach records the container and moves the view into it, add creates the view or points an
 * existing one at a new activity, and detach and remove take it out. Order matters: add before any
 * attach creates the view but leaves it without a parent until attach is given a container.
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

public class FloatingTimeView implements IFloatingTimeView {
    /**
     * volatile lets the double-checked locking in get hand a fully constructed instance to other
     * threads.
     */
    private static volatile FloatingTimeView mInstance;
    private EnFloatingTimeView mEnFloatingView;
    private FrameLayout mContainer;

    private FloatingTimeView() {
    }

    public static FloatingTimeView get() {
        if (mInstance == null) {
            synchronized (FloatingTimeView.class) {
                if (mInstance == null) {
                    mInstance = new FloatingTimeView();
                }
            }
        }
        return mInstance;
    }

    @Override
    public FloatingTimeView remove() {
        // Removal is posted to the main looper, so the view leaves its parent on the UI thread
        // only after this call returns. getView() returns null at once, so an add() before the
        // post runs builds a new view that the post leaves alone.
        final EnFloatingTimeView view = mEnFloatingView;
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


    /**
     * Synchronized on the singleton so two threads cannot both create a view. An existing view
     * only gets the new activity as its context and keeps its parent and layout params.
     */
    private void ensureMiniPlayer(Activity activity) {
        synchronized (this) {
            if (mEnFloatingView != null) {
                mEnFloatingView.setContext(activity);
            } else {
                mEnFloatingView = new EnFloatingTimeView(activity);
                mEnFloatingView.setLayoutParams(getParams(activity));
                addViewToWindow(mEnFloatingView);
            }
        }
    }

    @Override
    public FloatingTimeView add(Activity activity) {
        ensureMiniPlayer(activity);
        return this;
    }

    @Override
    public FloatingTimeView attach(Activity activity) {
        attach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingTimeView attach(FrameLayout container) {
        // With no view yet, or a null container, only the container is recorded (null clears it),
        // so a later add places the view there.
        if (container == null || mEnFloatingView == null) {
            this.mContainer = container;
            return this;
        }
        // Reattaching to the same container does nothing. Calling addView on a view that already
        // has a parent would throw IllegalStateException.
        if (mEnFloatingView.getParent() == container) return this;
        // Removes the view from the old container first, for the same reason.
        if (mContainer != null && mEnFloatingView.getParent() == mContainer) {
            mContainer.removeView(mEnFloatingView);
        }
        this.mContainer = container;
        mContainer.addView(mEnFloatingView);
        return  this;
    }

    @Override
    public FloatingTimeView detach(Activity activity) {
        detach(getActivityRoot(activity));
        return this;
    }

    @Override
    public FloatingTimeView detach(FrameLayout container) {
        if (mEnFloatingView != null && container != null && ViewCompat.isAttachedToWindow(mEnFloatingView)) {
            container.removeView(mEnFloatingView);
        }
        // Clears mContainer only when it is the container passed in, so detaching an old activity
        // after attaching a new one keeps the new container.
        if (mContainer == container) {
            mContainer = null;
        }
        return this;
    }

    @Override
    public EnFloatingTimeView getView() {
        return mEnFloatingView;
    }

    @Override
    public FloatingTimeView layoutParams(ViewGroup.LayoutParams params) {
        if (mEnFloatingView != null) mEnFloatingView.setLayoutParams(params);
        return this;
    }

    @Override
    public FloatingTimeView visibility(boolean isVisible) {
        if (mEnFloatingView != null) {
            if (isVisible) {
                mEnFloatingView.setVisibility(View.VISIBLE);
            } else {
                mEnFloatingView.setVisibility(View.GONE);
            }
        }
        return this;
    }

    /**
     * Does nothing until a view exists; EnFloatingTimeView.settime does the update.
     */
    public void setTime(){
       if (mEnFloatingView!=null) {
           mEnFloatingView.settime();
       }
    }


    private void addViewToWindow(EnFloatingTimeView view) {
        // Without a recorded container the new view stays without a parent until attach adds it.
        if (mContainer == null) return;
        mContainer.addView(view);
    }

    private FrameLayout.LayoutParams getParams(Context context) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.TOP | Gravity.RIGHT;
        // rightMargin keeps its default of 0. The 45 dp top margin is converted to pixels through
        // dip2px.
        params.setMargins(0, DensityUtil.dip2px(context, 45), params.rightMargin, 0);
        return params;
    }



    /**
     * Returns null for a null activity, or when the content view cannot be found or cast.
     * attach(null) then clears the recorded container.
     */
    private FrameLayout getActivityRoot(Activity activity) {
        if (activity == null) return null;
        try {
            return (FrameLayout) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


}

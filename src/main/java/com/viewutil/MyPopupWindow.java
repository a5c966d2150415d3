/*
 * Shows a focusable popup over a parent view. When dimming is on, it lowers the host activity
 * window's alpha to 0.6 while the popup is open and restores it to 1 on dismiss. setParentView
 * must be called before showAsLocation, because that view anchors showAtLocation.
 */
package com.viewutil;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A PopupWindow shown over a parent view that can dim the activity behind it while it is open.
 * Outside taps and Back dismiss it.
 */
public class MyPopupWindow extends PopupWindow {

    private final Activity mActivity;
    private View mParentView;
    private boolean mDim;

    public MyPopupWindow(Activity activity) {
        super(activity);
        mActivity = activity;
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setParentView(View parentView) {
        mParentView = parentView;
    }

    public void setDimBackGroud(boolean dim) {
        mDim = dim;
    }

    public void setWindowSize(int width, int height) {
        setWidth(width);
        setHeight(height);
    }

    public void showAsLocation(int gravity, int x, int y) {
        if (mDim) {
            // The alpha applies to the whole activity window, so everything behind the popup
            // fades.
            setWindowAlpha(0.6f);
        }
        showAtLocation(mParentView, gravity, x, y);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Restores opacity under the same flag that dimmed it, so mDim has to stay unchanged while
        // the popup is open.
        if (mDim) {
            setWindowAlpha(1f);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
        params.alpha = alpha;
        mActivity.getWindow().setAttributes(params);
    }
}

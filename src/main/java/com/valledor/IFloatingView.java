/*
 * Same contract as IFloatingTimeView, for the FloatingView holder and its EnFloatingView. Every
 * mutator returns FloatingView for chaining.
 */
package com.valledor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingView {
    FloatingView remove();

    FloatingView add(Activity activity);

    FloatingView attach(Activity activity);

    FloatingView attach(FrameLayout container);

    FloatingView detach(Activity activity);

    FloatingView detach(FrameLayout container);

    EnFloatingView getView();

    FloatingView layoutParams(ViewGroup.LayoutParams params);

    FloatingView visibility(boolean isVisible);
}

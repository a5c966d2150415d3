/*
 * Operations of the floating time view holder. Every method except getView returns
 * FloatingTimeView so calls can chain, and getView exposes the current view.
 */
package com.valledor;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public interface IFloatingTimeView {
    FloatingTimeView remove();

    FloatingTimeView add(Activity activity);

    FloatingTimeView attach(Activity activity);

    FloatingTimeView attach(FrameLayout container);

    FloatingTimeView detach(Activity activity);

    FloatingTimeView detach(FrameLayout container);

    EnFloatingTimeView getView();

    FloatingTimeView layoutParams(ViewGroup.LayoutParams params);

    FloatingTimeView visibility(boolean isVisible);
}

package com.keyutil;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's layout and reports when the soft keyboard opens or closes.
 */
public final class KeyboardVisibilityEvent {

    // The keyboard counts as open when it hides more than this share of the window.
    private static final float KEYBOARD_MIN_RATIO = 0.15f;

    private KeyboardVisibilityEvent() {
    }

    /**
     * The listener hears only changes, never the state at registration.
     */
    public static Unregistrar registerEventListener(Activity activity, final KeyboardVisibilityEventListener listener) {
        // The window's root view, so the height covers the whole window.
        final View root = activity.findViewById(android.R.id.content).getRootView();
        final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            private final Rect mRect = new Rect();
            private boolean mWasOpen;

            @Override
            public void onGlobalLayout() {
                root.getWindowVisibleDisplayFrame(mRect);
                int height = root.getHeight();
                // Example: height 2000 and visible frame 1600 hide 400 > 300, so open. Height 0
                // before the first layout counts as closed.
                boolean isOpen = height > 0 && height - mRect.height() > height * KEYBOARD_MIN_RATIO;
                if (isOpen != mWasOpen) {
                    mWasOpen = isOpen;
                    listener.onVisibilityChanged(isOpen);
                }
            }
        };
        root.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        return new Unregistrar() {
            @Override
            public void unregister() {
                // Removed from the same root's observer it was added to.
                root.getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
            }
        };
    }
}

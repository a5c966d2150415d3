/*
 * Builds frame-by-frame animations for an ImageView from an array resource of drawables. The
 * shared instance holds the array id and the per-frame delay. createProgressDialogAnim reads the
 * array's resource ids and hands them to a FramesSequenceAnimation. That animation reposts itself
 * on a main-thread handler and swaps one drawable per tick until it is stopped or its view is
 * gone.
 */
package com.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Frame animation from an array resource of drawables, shown one frame at a time on an ImageView
 * at the given frame rate, so only the current frame is held.
 */
public class AnimationsContainer {
    /**
     * There is one shared instance, and every getInstance call overwrites its resource id and
     * delay, so createProgressDialogAnim uses whatever the latest call set.
     */
    private static AnimationsContainer mInstance;
    private int mResId;
    private int mDelay;

    private AnimationsContainer() {
    }

    public static AnimationsContainer getInstance(int resId, int fps) {
        if (mInstance == null) {
            mInstance = new AnimationsContainer();
        }
        mInstance.mResId = resId;
        // This is integer milliseconds per frame, so fps must be positive; at 24 fps, 1000 / 24
        // gives 41 ms.
        mInstance.mDelay = 1000 / fps;
        return mInstance;
    }

    public FramesSequenceAnimation createProgressDialogAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getFrames(imageView.getContext()), mDelay);
    }

    private int[] getFrames(Context context) {
        TypedArray array = context.getResources().obtainTypedArray(mResId);
        int[] frames = new int[array.length()];
        for (int i = 0; i < frames.length; i++) {
            // An entry that is not a resource reference yields the default 0 given here.
            frames[i] = array.getResourceId(i, 0);
        }
        // The TypedArray is released once the ids have been copied into the plain int array.
        array.recycle();
        return frames;
    }

    public static class FramesSequenceAnimation implements Runnable {
        /**
         * The reference is weak, so a pending callback does not keep the view alive, and run ends
         * the loop once the view has been collected.
         */
        private final WeakReference<ImageView> mImageView;
        private final int[] mFrames;
        private final int mDelay;
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mIndex;
        private boolean mRunning;

        FramesSequenceAnimation(ImageView imageView, int[] frames, int delay) {
            mImageView = new WeakReference<ImageView>(imageView);
            mFrames = frames;
            mDelay = delay;
            if (frames.length > 0) {
                // The first frame shows right away, even before start is called.
                imageView.setImageResource(frames[0]);
            }
        }

        /**
         * Does nothing while already running; after stop it goes on from the current frame.
         */
        public void start() {
            if (mRunning) return;
            mRunning = true;
            // This is posted with no delay, so the frame at mIndex shows at once; on the first
            // start that is frame 0 again.
            mHandler.post(this);
        }

        public void stop() {
            mRunning = false;
            mHandler.removeCallbacks(this);
        }

        @Override
        public void run() {
            ImageView imageView = mImageView.get();
            // Clearing mRunning here lets a later start post again after the loop has ended on its
            // own.
            if (!mRunning || imageView == null || mFrames.length == 0) {
                mRunning = false;
                return;
            }
            imageView.setImageResource(mFrames[mIndex]);
            // The index wraps around, so with 3 frames it goes 0, 1, 2, 0.
            mIndex = (mIndex + 1) % mFrames.length;
            mHandler.postDelayed(this, mDelay);
        }
    }
}

/*
 * Plays a scale animation on an image in a content-sized window, then closes itself after a fixed
 * delay. The back key is swallowed, so the timed finish is the normal way the screen closes.
 */
package com.bririlin;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

/**
 * 狀態對話框
 */
public class DialogTimeActivity extends Activity {

    ImageView iv;
    /**
     * Created while the activity is constructed on the main thread, so posted runnables run on the
     * UI thread.
     */
    private Handler mUiHandler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_time);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        iv = (ImageView) findViewById(R.id.iv);
        // The listener is attached after startAnimation and has empty callbacks, so the
        // animation's end does not drive the close.
        Animation scale = AnimationUtils.loadAnimation(this, R.anim.anim_scale);
        iv.startAnimation(scale);
        scale.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Finishes 3000 ms after initView, however long the animation runs.
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }         // 返回
        }, 3000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed without calling super, so the dialog stays until the delayed finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

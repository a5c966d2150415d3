/*
 * A full-screen splash shown before the round screen. initView picks a background image from
 * base_module_id. After 1500 ms it starts FirstRoundHomeActivity with the three ids as extras,
 * then dismisses itself. Back-key presses are consumed in the meantime, so back cannot close it
 * early.
 */
package com.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bririlin.FirstRoundHomeActivity;
import com.bririlin.R;

public class AlertDialogLunBase extends Dialog {

    private View view;
    Context context;
    ImageView iv;

    public AlertDialogLunBase(Context context) {
        super(context, R.style.easy_dialog_style1);
        view = LayoutInflater.from(context).inflate(R.layout.activity_dialog_lun, null);
        setContentView(view);
        this.context = context;
        iv = (ImageView) findViewById(R.id.iv);
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        l.width = defaultDisplay.getWidth();
        l.height = defaultDisplay.getHeight();
        this.getWindow().setAttributes(l);
    }


    /**
     * base_module_id must not be null, because a switch on a String throws NullPointerException
     * for null. Values other than "1" to "6" leave the image as the layout set it.
     */
    public void initView(String group_id, String base_module_id, String module_id) {
        show();
        switch (base_module_id) {
            case "1":
                iv.setBackgroundResource(R.mipmap.lbjh_pic);
                break;
            case "2":
                iv.setBackgroundResource(R.mipmap.sxpm_pic);
                break;
            case "3":
                iv.setBackgroundResource(R.mipmap.gwrx_pic);
                break;
            case "4":
                iv.setBackgroundResource(R.mipmap.jsql_pic);
                break;
            case "5":
                iv.setBackgroundResource(R.mipmap.hjbh_pic);
                break;
            case "6":
                iv.setBackgroundResource(R.mipmap.hsgl);
                break;
        }
        // Open the round screen after a short splash delay
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(context, FirstRoundHomeActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("base_module_id", base_module_id);
                intent.putExtra("module_id", module_id);
                context.startActivity(intent);
                // Dismisses only after startActivity, so the splash stays on screen until the
                // launch has been requested.
                dismiss();
            }
        }, 1500);

        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Created during construction, so it binds to the looper of the constructing thread, and the
     * delayed launch runs there.
     */
    private Handler mUiHandler = new Handler();

}

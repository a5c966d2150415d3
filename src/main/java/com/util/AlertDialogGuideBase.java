/*
 * A full-screen, four-step guide overlay. The constructor inflates the layout, sizes the top image
 * and stretches the window to the display size; initView then shows the dialog and wires the
 * steps. Each panel tap hides the earlier panels and reveals the next one. A tap on the fourth
 * panel stores a home_guide flag in shared preferences before dismissing. Back-key presses are
 * consumed, so the last panel is the step that closes it.
 */
package com.util;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.app.httputil.SPFUtile;
import com.bririlin.R;

import java.util.HashMap;

public class AlertDialogGuideBase extends Dialog {
    
    private View view;
    Context context;
    ImageView one_pic_iv;
    RelativeLayout one_rl, two_rl, three_rl, four_rl;

    public AlertDialogGuideBase(Context context) {
        super(context, R.style.easy_dialog_style1);
        view = LayoutInflater.from(context).inflate(R.layout.activity_dialog_guide, null);
        setContentView(view);
        this.context = context;
        one_pic_iv = (ImageView) findViewById(R.id.one_pic_iv);
        // Runs after setContentView, so findViewById can locate the image before its height is set
        // through DensityUtil.
        DensityUtil.setLayoutParamsHeight(context, one_pic_iv, 122.0, 100, DensityUtil.dip2px(context, 80), 3);
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        // Width and height both take the full display size, so the overlay covers the whole
        // screen.
        l.width = defaultDisplay.getWidth();
        l.height = defaultDisplay.getHeight();
        this.getWindow().setAttributes(l);
        one_rl = (RelativeLayout) findViewById(R.id.one_rl);
        two_rl = (RelativeLayout) findViewById(R.id.two_rl);
        three_rl = (RelativeLayout) findViewById(R.id.three_rl);
        four_rl = (RelativeLayout) findViewById(R.id.four_rl);
    }

    /**
     * Call this after construction. It shows the dialog first and then attaches the listeners, so
     * the panels respond only once it runs. Calling it again replaces the listeners instead of
     * adding more.
     */
    public void initView() {
        show();
        one_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                one_rl.setVisibility(View.GONE);
                two_rl.setVisibility(View.VISIBLE);
            }
        });
        two_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides every earlier panel again, not just the current one, so the right panel
                // shows even if more than one was visible.
                one_rl.setVisibility(View.GONE);
                two_rl.setVisibility(View.GONE);
                three_rl.setVisibility(View.VISIBLE);
            }
        });
        three_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                one_rl.setVisibility(View.GONE);
                two_rl.setVisibility(View.GONE);
                three_rl.setVisibility(View.GONE);
                four_rl.setVisibility(View.VISIBLE);
            }
        });
        four_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores home_guide as the string "true" through SPFUtile before the guide is
                // closed.
                HashMap<String, String> spStrings = new HashMap<>();
                spStrings.put("home_guide", "true");
                SPFUtile.saveSharePreferensFinals(spStrings, context);
                dismiss();
            }
        });
        setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallow the back key so the guide cannot be skipped
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    // The down and up events of a single press both have a repeat count of 0, so
                    // both are consumed.
                    return true;
                }
                return false;
            }
        });
    }
}

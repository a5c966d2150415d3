/*
 * A reusable confirm dialog. The constructor inflates the layout, sizes the window to 80% of the
 * display width and routes both buttons to this class's onClick, which calls the ok or cancel
 * listener the caller set. Callers set the title, message and button labels before showing it.
 * setVisible swaps the message for the input row, and getEditTitle returns that row's trimmed
 * text.
 */
package com.util;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bririlin.R;

import java.util.EventListener;

public class AlertDialogBase extends Dialog implements View.OnClickListener {
    private OnBtnClickListener okListner;
    private OnBtnClickListener cancleListner;

    private View view;
    private TextView titleTV;
    private TextView messageTV;
    private EditText name_et;
    private Button btn_ok;
    private Button btn_cancel;
    private LinearLayout linear;


    public AlertDialogBase(Context context) {
        super(context, R.style.easy_dialog_style1);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_default_layout, null);
        setContentView(view);
        Display defaultDisplay = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams l = this.getWindow().getAttributes();
        // Width is 80% of the display width, truncated to int. For example, a 1080 px display
        // gives 864 px. The attributes object is edited and then passed back to setAttributes, so
        // the window applies the new width.
        l.width = (int) (defaultDisplay.getWidth() * 0.8);
        this.getWindow().setAttributes(l);
        titleTV = (TextView) view.findViewById(R.id.title);
        messageTV = (TextView) view.findViewById(R.id.dlg_message);
        // Lets a long message scroll inside the TextView instead of being cut off.
        messageTV.setMovementMethod(ScrollingMovementMethod.getInstance());
        btn_cancel = (Button) view.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(this);
        btn_ok = (Button) view.findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(this);
        name_et = (EditText) view.findViewById(R.id.name_et);
        // Gives the input field a drawn background built from two colour resources and two sizes
        // (5 dp and 1 dp) converted to pixels.
        DensityUtil.setBackgroundDrawable(name_et,ContextCompat.getColor(context,R.color.app_color),DensityUtil.dip2px(context,5),
                DensityUtil.dip2px(context,1),ContextCompat.getColor(context,R.color.hui_color));
        linear = (LinearLayout) view.findViewById(R.id.linear);
    }



    /**
     * A null text leaves the current message as it is rather than clearing it.
     */
    public void setMessage(String text) {
        if (text != null) {
            if (messageTV != null) {
                messageTV.setText(text);
            }
        }
    }


    public void setTitle(String text) {
        if (text != null) {
            if (titleTV != null) {
                titleTV.setText(text);
            }
        }
    }

    /**
     * Switches the body from message mode to input mode. Nothing here switches it back.
     */
    public void setVisible() {
        if (messageTV != null && messageTV != null) {
            messageTV.setVisibility(View.GONE);
        }
        if (linear != null && linear != null) {
            linear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns the trimmed input, or an empty string if the field was not found. Input of only
     * whitespace also gives an empty string.
     */
    public String getEditTitle() {
        String title = "";
        if (name_et != null && name_et != null) {
            title = name_et.getText().toString().trim();
        }
        return title;
    }


    /**
     * Makes the ok button visible and sets its label. A null text changes neither.
     */
    public void setOK(String text) {
        if (text != null) {
            if (btn_ok != null) {
                btn_ok.setVisibility(View.VISIBLE);
            }
            btn_ok.setText(text);
        }
    }

    /**
     * Same as setOK, for the cancel button.
     */
    public void setCancle(String text) {
        if (text != null) {
            if (btn_cancel != null) {
                btn_cancel.setVisibility(View.VISIBLE);
            }
            btn_cancel.setText(text);
        }
    }

    /**
     * Replaces any earlier listener. The ok tap never dismisses the dialog, so this listener must
     * call dismiss if the dialog should close.
     */
    public void setOkListner(OnBtnClickListener l) {
        okListner = l;
    }

    public void setCancleListner(OnBtnClickListener l) {
        cancleListner = l;
    }

    /**
     * Callback with no arguments, fired from onClick for the button it was registered on.
     */
    public interface OnBtnClickListener extends EventListener {


        public void onBtnClicked();

    }

    @Override
    public void onClick(View v) {

        // Ok only notifies its listener and leaves the dialog open. Cancel notifies its listener
        // and then always dismisses, even when no listener is set.
        switch (v.getId()) {
            case R.id.btn_ok:
                if (okListner != null)
                    okListner.onBtnClicked();
                break;
            case R.id.btn_cancel:
                if (cancleListner != null)
                    cancleListner.onBtnClicked();
                dismiss();
                break;
        }
    }
}

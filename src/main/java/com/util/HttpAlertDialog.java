/*
 * A full-screen dialog that shows a message with a text target and an image target; tapping either
 * runs the registered listener and then closes the dialog. A back icon closes the dialog and
 * finishes the owning activity. Callers set the message with setTitle and the listener with
 * onListner before showing it.
 */
package com.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririlin.R;

public class HttpAlertDialog extends Dialog implements View.OnClickListener {
    Activity context;
    private View view;
    private TextView text;
    private ImageView image;
    private ImageView back_iv;
    /**
     * Optional; while it is null, taps on the text or image only dismiss the dialog.
     */
    private AlertDialogBase.OnBtnClickListener onListner;        //回调监听
    public HttpAlertDialog(Activity context) {
        super(context, R.style.dialog);
        this.view = LayoutInflater.from(context).inflate(R.layout.activity_http_dialog, null);
        setContentView(view);
        this.context = context;

        final double width = DensityUtil.getScreenWidth(context);
        final double height = DensityUtil.getScreenHeight(context);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置显示属性
        lp.width = (int) (width);
        // Sized to the full screen pixel dimensions.
        lp.height = (int) (height);
        getWindow().setAttributes(lp);


        text = (TextView) view.findViewById(R.id.text);
        text.setOnClickListener(this);
        image = (ImageView)view. findViewById(R.id.image);
        image.setOnClickListener(this);
        back_iv=view.findViewById(R.id.back_iv);
        back_iv.setOnClickListener(this);
        // The image is scaled from a 218 x 130 design size on a 750-wide layout, so on a 1080
        // screen it is 313 x 186 px.
        DensityUtil.setXML(context, 218, image, 130);

    }


    public void onListner(AlertDialogBase.OnBtnClickListener listner) {
        this.onListner = listner;
    }


    /**
     * A null text leaves the current message unchanged.
     */
    public void setTitle(String text){
        if (text != null) {
            if (this.text != null) {
                this.text.setText(text);
            }
        }
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.text:
                if (onListner != null) {
                    onListner.onBtnClicked();
                }
                dismiss();
                break;
            case R.id.image:
                if (onListner != null) {
                    onListner.onBtnClicked();
                }
                dismiss();
                break;
            case R.id.back_iv:
                dismiss();
                // Finishing the activity means the back icon leaves the whole screen, not just the
                // dialog.
                context.finish();
                break;
        }
    }
}

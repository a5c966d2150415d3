/*
 * Shows an HttpAlertDialog for a failed request, and when the user taps its retry targets, posts
 * the same url, parameters and handler again through NetworkUtil. A single shared instance comes
 * from getInstance. The back key closes the dialog and finishes the activity, and outside touches
 * are ignored, so the user must either retry or leave.
 */
package com.util;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.KeyEvent;

import com.app.httputil.NetworkUtil;

import java.util.HashMap;

public class HttpGetValueErrorDialog {

    private static HttpGetValueErrorDialog instance;
    public static HttpGetValueErrorDialog getInstance() {
        if (instance == null) {
            // Locks on NetworkUtil's class object; the second null check stops two threads that
            // both saw null from each creating an instance.
            synchronized (NetworkUtil.class) {
                if (instance == null) {
                    instance = new HttpGetValueErrorDialog();
                }
            }
        }
        return instance;
    }

    public void showDialog(final Activity context, final String url, final HashMap<String, String> parames, String str, final Handler handler){
        final HttpAlertDialog alertDialog=new HttpAlertDialog(context);
        alertDialog.setTitle(str);
        alertDialog.onListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // The original handler receives the retried reply, just as it would have received
                // the first one.
                NetworkUtil.getInstance().post(true,context,url,parames,handler);
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // A repeat count of 0 skips the auto-repeat events sent while the back key is held
                // down.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0){
                    alertDialog.dismiss();
                    context.finish();
                    return true;
                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }





}

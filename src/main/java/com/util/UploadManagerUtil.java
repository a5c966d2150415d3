/*
 * Uploads one local file to a Tencent COS bucket on the Shanghai endpoint over HTTPS, then reports
 * the outcome to the rest of the app through broadcast intents. The caller supplies the remote
 * file name, a request signature, the local source path, a type selector and a progress dialog.
 * The upload listener stops the dialog on success or failure, then broadcasts either a notice
 * action or a user action, attaching the remote path on success and, for type "1", the caller's
 * number.
 */
package com.util;

import android.app.Activity;
import android.content.Intent;

import com.app.httputil.ProgressAnimAlert;
import com.tencent.cos.COSClient;
import com.tencent.cos.COSClientConfig;
import com.tencent.cos.common.COSEndPoint;
import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;

public class UploadManagerUtil {

    /**
     * Serves both as the Context handed to COSClient and as the sender of the result broadcasts,
     * so it must stay usable until the upload finishes.
     */
    Activity activity;

    public UploadManagerUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * A type of "1" selects the notice actions, which carry number; any other value selects the
     * user actions. For example, cosfilepath "a.jpg" is stored at "/data/upload/report/a.jpg", and
     * that same string is broadcast as geturl.
     */
    public void doUploadFile(final String type, final ProgressAnimAlert progressAnimAlert, String cosfilepath,
                             String sign, String photositem, final int number) {
        COSClientConfig config = new COSClientConfig();
        config.setHttpProtocol("https://");
        config.setEndPoint(COSEndPoint.COS_SH);
        COSClient cosClient = new COSClient(activity, "YOUR_COS_APP_ID", config, "null");
        // Kept final so the listener can capture it; receivers get this relative COS path, not a
        // full URL.
        final String coscaluploadfile = "/data/upload/report/" + cosfilepath;
        PutObjectRequest request = new PutObjectRequest();
        request.setBucket("sand");
        request.setCosPath(coscaluploadfile);
        request.setSrcPath(photositem);
        request.setSign(sign);
        // Callbacks run after putObject returns, so the caller learns the result only through the
        // broadcasts.
        request.setListener(new IUploadTaskListener() {

            @Override
            public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                PutObjectResult result = (PutObjectResult) cosResult;
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();
                // The dialog is stopped before this check, so a null result still closes it but
                // sends no broadcast.
                if (result != null) {
                    // A null type would throw here, inside the callback.
                    if (type.equals("1")) {
                        Intent intent = new Intent("notice_pic");
                        intent.putExtra("number", number);
                        intent.putExtra("geturl", coscaluploadfile);
                        activity.sendBroadcast(intent);
                    } else {
                        Intent intent = new Intent("user_pic");
                        intent.putExtra("geturl", coscaluploadfile);
                        activity.sendBroadcast(intent);
                    }
                }
            }

            @Override
            public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {
            }

            @Override
            public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                progressAnimAlert.dismiss();
                progressAnimAlert.onStop();

                // The failure broadcast carries no path, only the number for type "1".
                if (type.equals("1")) {
                    Intent intent = new Intent("notice_pic_error");
                    intent.putExtra("number", number);
                    activity.sendBroadcast(intent);
                } else {
                    Intent intent = new Intent("user_pic_error");
                    activity.sendBroadcast(intent);
                }
            }

            @Override
            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
            }
        });
        cosClient.putObject(request);
    }
}

// Stand-in for the Tencent COS object store SDK: putObject copies the file into a local store
// directory (system property sand.cos) under its cos path and reports on a background thread.
package com.tencent.cos;

import android.content.Context;
import android.util.Log;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.model.PutObjectResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class COSClient {

    public COSClient(Context context, String appid, COSClientConfig config, String persistenceId) {
    }

    public static File storeDir() {
        return new File(System.getProperty("sand.cos", "target/cos"));
    }

    public void putObject(final PutObjectRequest request) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                PutObjectResult result = new PutObjectResult();
                result.resource_path = request.getCosPath();
                File dest = new File(storeDir(), request.getCosPath());
                try {
                    dest.getParentFile().mkdirs();
                    Files.copy(new File(request.getSrcPath()).toPath(), dest.toPath(),
                            StandardCopyOption.REPLACE_EXISTING);
                } catch (IOException | RuntimeException e) {
                    result.code = -1;
                    result.msg = String.valueOf(e);
                    Log.w("COSClient", "upload failed: " + e);
                    request.getListener().onFailed(request, result);
                    return;
                }
                result.access_url = dest.toURI().toString();
                Log.i("COSClient", "stored " + dest);
                request.getListener().onProgress(request, dest.length(), dest.length());
                request.getListener().onSuccess(request, result);
            }
        }).start();
    }
}

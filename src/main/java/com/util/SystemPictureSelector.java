/*
 * Gets a picture from the camera or a gallery app, optionally crops it, and reports either a file
 * or a message to the listener. Each public entry starts an activity with its own request code,
 * and bindingActivityForResult routes the result by that code. Camera and gallery results go on to
 * crop or straight to the listener, while a crop result reports cropFile. cameraFile and cropFile
 * are kept between starting an activity and receiving its result, so results must come back to the
 * same instance. When no crop activity resolves, save centre-crops and scales the picture locally
 * instead.
 */
package com.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Takes a photo with the camera or picks one from the gallery, optionally crops it to the given
 * size, and hands the resulting file to the listener. The host forwards onActivityResult to
 * bindingActivityForResult.
 */
public class SystemPictureSelector {
    /**
     * Results are routed by request code alone, so these codes must not clash with the host
     * activity's own codes.
     */
    private static final int REQUEST_CAMERA = 301;
    private static final int REQUEST_GALLERY = 302;
    private static final int REQUEST_CROP = 303;

    private final Activity activity;
    private final boolean cropped;
    private final int cropWidth;
    private final int cropHeight;
    private final OnSystemPictureSelectListener listener;
    /**
     * This is set before the camera starts and read when its result arrives; the camera app writes
     * the photo here through EXTRA_OUTPUT.
     */
    private File cameraFile;
    private File cropFile;

    private SystemPictureSelector(Builder builder) {
        activity = builder.activity;
        cropped = builder.cropped;
        cropWidth = builder.cropWidth;
        cropHeight = builder.cropHeight;
        listener = builder.listener;
    }

    public void getSystemPhotoByCamera() {
        cameraFile = newFile();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
        start(intent, REQUEST_CAMERA);
    }

    public void getSystemPhotoByGallery() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    /**
     * Ignores results that are not its own request codes.
     */
    public void bindingActivityForResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY && requestCode != REQUEST_CROP) return;
        // Any result other than OK, including the user backing out, only sends a message, and the
        // pending file is left as it is.
        if (resultCode != Activity.RESULT_OK) {
            listener.onSelectedMessage("已取消");
            return;
        }
        switch (requestCode) {
            case REQUEST_CAMERA:
                // A missing or empty file means the camera wrote nothing, even if it returned OK.
                if (cameraFile == null || cameraFile.length() == 0) {
                    listener.onSelectedMessage("拍照失败");
                } else if (cropped) {
                    crop(Uri.fromFile(cameraFile));
                } else {
                    listener.onSelectedSuccess(cameraFile);
                }
                break;
            case REQUEST_GALLERY:
                // The gallery returns the picked content URI in the result data, and both null
                // data and a missing URI count as failure.
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    listener.onSelectedMessage("获取图片失败");
                } else if (cropped) {
                    crop(uri);
                } else {
                    // Without cropping, the gallery picture is still copied into a local file, so
                    // the listener always receives a File.
                    save(uri, false);
                }
                break;
            case REQUEST_CROP:
                // The crop app writes into cropFile instead of returning data (return-data is
                // false), so success is judged only by the file having bytes.
                if (cropFile != null && cropFile.length() > 0) {
                    listener.onSelectedSuccess(cropFile);
                } else {
                    listener.onSelectedMessage("裁剪图片失败");
                }
                break;
        }
    }

    /**
     * Uses the system crop screen; without one the picture is scaled here instead.
     */
    private void crop(Uri uri) {
        cropFile = newFile();
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        // Both the aspect ratio and the output size use the crop size; for example, 300 x 200 asks
        // for a 3:2 frame written at 300 x 200 pixels.
        intent.putExtra("aspectX", cropWidth);
        intent.putExtra("aspectY", cropHeight);
        intent.putExtra("outputX", cropWidth);
        intent.putExtra("outputY", cropHeight);
        intent.putExtra("scale", true);
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cropFile));
        // This checks for a crop activity before starting one; when none is found, save(uri, true)
        // does a centre crop in this class.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            start(intent, REQUEST_CROP);
        } else {
            save(uri, true);
        }
    }

    /**
     * Writes the picture to a new cache file, centre-cropped and scaled to the crop size
     * when scale is set, otherwise copied as it is.
     */
    private void save(Uri uri, boolean scale) {
        // The file is created before reading, so the catch block can delete a partly written file.
        File file = newFile();
        try {
            InputStream in = activity.getContentResolver().openInputStream(uri);
            // A null stream is turned into an IOException so that it takes the same failure path
            // as a read error.
            if (in == null) throw new IOException("no stream: " + uri);
            OutputStream out = new FileOutputStream(file);
            try {
                if (scale) {
                    Bitmap source = BitmapFactory.decodeStream(in);
                    if (source == null) throw new IOException("not an image: " + uri);
                    Bitmap target = Bitmap.createBitmap(cropWidth, cropHeight, Bitmap.Config.ARGB_8888);
                    // Largest centred area of the source with the crop size's aspect ratio.
                    int w = Math.min(source.getWidth(), source.getHeight() * cropWidth / cropHeight);
                    // This needs a non-zero crop size. For a 4000 x 3000 source and a 300 x 200
                    // crop: w = min(4000, 3000*300/200 = 4500) = 4000 and h = min(3000,
                    // 4000*200/300 = 2666) = 2666. That gives left = 0 and top = 167.
                    int h = Math.min(source.getHeight(), source.getWidth() * cropHeight / cropWidth);
                    int left = (source.getWidth() - w) / 2;
                    int top = (source.getHeight() - h) / 2;
                    new Canvas(target).drawBitmap(source, new Rect(left, top, left + w, top + h),
                            new Rect(0, 0, cropWidth, cropHeight), null);
                    // The image is written as JPEG at quality 90, and both bitmaps are recycled
                    // only after the output has been written.
                    target.compress(Bitmap.CompressFormat.JPEG, 90, out);
                    source.recycle();
                    target.recycle();
                } else {
                    // The copy runs in 8 KB chunks until read returns -1 at the end of the stream.
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                }
            } finally {
                // Both streams are closed even when processing fails, and an error while closing
                // also ends in the catch block.
                in.close();
                out.close();
            }
            listener.onSelectedSuccess(file);
        } catch (IOException e) {
            e.printStackTrace();
            // The partly written file is removed before the failure message is sent.
            file.delete();
            listener.onSelectedMessage("图片处理失败");
        }
    }

    /**
     * A new file on external storage (readable and writable by the camera and crop apps), or in
     * the internal cache when there is none.
     */
    private File newFile() {
        File dir = activity.getExternalCacheDir();
        if (dir == null) dir = activity.getCacheDir();
        return new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // When no app can handle the intent, the listener gets a message and the exception
            // does not reach the caller.
            listener.onSelectedMessage("没有找到可用的应用");
        }
    }

    /**
     * Every handled request ends in one of these two calls: a file on success, otherwise a message
     * string.
     */
    public interface OnSystemPictureSelectListener {
        void onSelectedSuccess(File file);

        void onSelectedMessage(String msg);
    }

    /**
     * create checks nothing. The listener must be set, and with cropping the crop size must be
     * non-zero, because later steps call the listener and divide by that size.
     */
    public static class Builder {
        private final Activity activity;
        private boolean cropped;
        private int cropWidth;
        private int cropHeight;
        private OnSystemPictureSelectListener listener;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder isCropped(boolean cropped) {
            this.cropped = cropped;
            return this;
        }

        public Builder setCropSize(int width, int height) {
            this.cropWidth = width;
            this.cropHeight = height;
            return this;
        }

        public Builder setOnSelectListener(OnSystemPictureSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public SystemPictureSelector create() {
            return new SystemPictureSelector(this);
        }
    }
}

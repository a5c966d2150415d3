/*
 * Offers an app update when the server's version code is higher than the installed one. UpdateApp
 * stores the server details in static fields, which the dialog, download and failure steps read
 * later. Accepting the dialog leads to startUpdate, which asks for storage permission if needed.
 * It then installs an APK already on disk for that code, or downloads it first. A failure shows a
 * toast and, for a forced update, the dialog again.
 */
package com.util;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * App update check: compares the server's version code with the installed one, offers the update
 * (forced or not), downloads the APK and opens the installer. A fragment, when given, owns the
 * permission and settings requests instead of the activity.
 */
public class UpdateAppUtils {
    /**
     * This is the request code for the storage permission; the host forwards permission results so
     * that onActRequestPermissionsResult can match it.
     */
    private static final int REQUEST_STORAGE = 1024;
    /** The host re-runs UpdateApp when this code comes back from the install-permission screen. */
    private static final int REQUEST_INSTALL = 87;

    /**
     * These hold the state of the last UpdateApp call. Later steps, including those run after a
     * permission result, read these fields rather than parameters, so a newer call replaces them.
     */
    private static int sServerCode;
    private static String sNotice;
    private static String sUrl;
    private static boolean sForce;

    public static void UpdateApp(Activity activity, Fragment fragment, int serverCode, String notice,
                                 String url, boolean force, boolean showLatest) {
        // Equal codes count as up to date. If the package lookup fails, the installed code reads
        // as 0, so any positive server code offers the update.
        if (serverCode <= getVersionCode(activity)) {
            if (showLatest) {
                Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
            }
            return;
        }
        sServerCode = serverCode;
        sNotice = notice;
        sUrl = url;
        sForce = force;
        showDialog(activity, fragment);
    }

    public static void onActRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults,
                                                     Activity activity, Fragment fragment) {
        if (requestCode != REQUEST_STORAGE) return;
        // An empty grant array counts as denied.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startUpdate(activity, fragment);
        } else {
            fail(activity, fragment, "未获得存储权限，无法下载更新");
        }
    }

    private static int getVersionCode(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * A forced update has no cancel button and cannot be dismissed by back or an outside tap.
     */
    private static void showDialog(final Activity activity, final Fragment fragment) {
        final AlertDialogBase dialog = new AlertDialogBase(activity);
        dialog.setTitle("发现新版本");
        dialog.setMessage(sNotice);
        dialog.setOK("立即更新");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // The dialog is dismissed before startUpdate, which may open a progress dialog or
                // another screen.
                dialog.dismiss();
                startUpdate(activity, fragment);
            }
        });
        if (sForce) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        } else {
            dialog.setCancle("以后再说");
        }
        dialog.show();
    }

    /**
     * Storage permission is asked only before Android 10, where it still governs external storage.
     */
    private static void startUpdate(Activity activity, Fragment fragment) {
        String permission = Manifest.permission.WRITE_EXTERNAL_STORAGE;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
            if (fragment != null) {
                fragment.requestPermissions(new String[]{permission}, REQUEST_STORAGE);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{permission}, REQUEST_STORAGE);
            }
            // The method returns here and waits; the update resumes in
            // onActRequestPermissionsResult once the host forwards the result.
            return;
        }
        File apk = getApkFile(activity);
        // An APK for this server code that is already on disk is installed without downloading
        // again. Because the file name holds the code, a newer version never reuses an older file.
        if (apk.exists()) {
            install(activity, fragment, apk);
        } else {
            download(activity, fragment, apk);
        }
    }

    private static File getApkFile(Activity activity) {
        File dir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) dir = activity.getCacheDir();
        // For code 42 the file is update_42.apk in the app's external Downloads folder, or in the
        // internal cache when no external folder is available.
        return new File(dir, "update_" + sServerCode + ".apk");
    }

    /**
     * Downloads on a background thread into a temporary file, renamed to the APK name only when
     * complete, so an existing APK file is always a whole one.
     */
    private static void download(final Activity activity, final Fragment fragment, final File apk) {
        // The URL is copied before the thread starts, so a later UpdateApp call cannot change it
        // in the middle of a download.
        final String url = sUrl;
        final ProgressDialog progress = new ProgressDialog(activity);
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progress.setTitle("正在下载新版本");
        progress.setMax(100);
        // The dialog cannot be cancelled and stays up until the download ends.
        progress.setCancelable(false);
        progress.show();
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean ok = false;
                File tmp = new File(apk.getPath() + ".tmp");
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                    conn.setConnectTimeout(15000);
                    conn.setReadTimeout(15000);
                    // Any final status other than 200 fails the download.
                    if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                        throw new IOException("HTTP " + conn.getResponseCode());
                    }
                    // This is -1 when the server sends no length; percent then stays 0 and the bar
                    // does not move.
                    long total = conn.getContentLength();
                    InputStream in = conn.getInputStream();
                    OutputStream out = new FileOutputStream(tmp);
                    try {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        int last = 0;
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            // The arithmetic is done in long, so 5,000,000 of 20,000,000 bytes
                            // gives 25. Because a post happens only when the percent changes, the
                            // main thread gets at most about 100 updates.
                            final int percent = total > 0 ? (int) (done * 100 / total) : 0;
                            if (percent != last) {
                                last = percent;
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        progress.setProgress(percent);
                                    }
                                });
                            }
                        }
                    } finally {
                        in.close();
                        out.close();
                        conn.disconnect();
                    }
                    // The rename happens only after the streams close, so the APK name appears
                    // only for a complete file, and a failed rename counts as failure.
                    ok = tmp.renameTo(apk);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Any failure removes the partial temporary file.
                if (!ok) tmp.delete();
                final boolean done = ok;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // If the activity is finishing, nothing more happens, and the progress
                        // dialog is not even dismissed.
                        if (activity.isFinishing()) return;
                        progress.dismiss();
                        if (done) {
                            install(activity, fragment, apk);
                        } else {
                            fail(activity, fragment, "下载失败，请稍后重试");
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * From Android 8 the user must first allow this app to install packages; the settings screen
     * is opened with request code 87, and the host checks again when it returns.
     */
    private static void install(Activity activity, Fragment fragment, File apk) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !activity.getPackageManager().canRequestPackageInstalls()) {
            // The package: URI opens this app's own entry on that settings screen.
            Intent intent = new Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, Uri.parse("package:" + activity.getPackageName()));
            if (fragment != null) {
                fragment.startActivityForResult(intent, REQUEST_INSTALL);
            } else {
                activity.startActivityForResult(intent, REQUEST_INSTALL);
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(apk), "application/vnd.android.package-archive");
        // NEW_TASK lets the installer run in a task of its own.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    /**
     * A forced update offers itself again, since the app must not be used without it.
     */
    private static void fail(Activity activity, Fragment fragment, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
        if (sForce) {
            showDialog(activity, fragment);
        }
    }
}

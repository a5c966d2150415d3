/*
 * Shows a bottom popup offering camera capture, a pick from the gallery, or cancel, and hands the
 * chosen action to a SystemPictureSelector. The popup appears only when the camera and external
 * storage read and write permissions are all granted. Otherwise the call only requests them with
 * request code 0 and shows nothing, so the caller has to call showDialog again after the grant.
 * Both picture choices close the popup first and then need mounted external storage, showing a
 * toast when it is missing.
 */
package com.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.ActivityCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.bririlin.R;
import com.viewutil.MyPopupWindow;

import pub.devrel.easypermissions.EasyPermissions;

//选择上传图片路径
@SuppressLint("InflateParams")
public class DialogPhotoUtil {

    Activity context;

    public DialogPhotoUtil(Activity context) {
        this.context = context;
    }

    public void showDialog(View parentView, final SystemPictureSelector pictureSelector) {
        String[] PERMISSIONS = {
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // hasPermissions is true only if every listed permission is already granted.
        boolean flag = EasyPermissions
                .hasPermissions(context,
                        PERMISSIONS
                );

        if (flag) {
            // A new popup is built on each call, and every button closes this instance.
            final MyPopupWindow m_picDownPop = new MyPopupWindow(context);

            View menuView = LayoutInflater.from(context).inflate(R.layout.popwnd_photo_layout, null);
            TextView btnCaptureImage = menuView.findViewById(R.id.popwnd_buttonCaptureImage);
            TextView btnChooseFromLocal = menuView.findViewById(R.id.popwnd_buttonChooseFromLocal);
            TextView btnCancel = menuView.findViewById(R.id.popwnd_cancelBtn);

            btnCaptureImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_picDownPop.dismiss();
                    if (DensityUtil.hasSdcard()) {
                        pictureSelector.getSystemPhotoByCamera();
                    } else {
                        Toast.makeText(context, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnChooseFromLocal.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_picDownPop.dismiss();
                    if (DensityUtil.hasSdcard()) {
                        pictureSelector.getSystemPhotoByGallery();
                    } else {
                        Toast.makeText(context, "设备没有SD卡！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    m_picDownPop.dismiss();
                }
            });
            m_picDownPop.setParentView(parentView);
            m_picDownPop.setDimBackGroud(true);
            m_picDownPop.setContentView(menuView);
            // The popup is the full screen width and 120 dp tall.
            m_picDownPop.setWindowSize(DensityUtil.getScreenWidth(context), DensityUtil.dip2px(context, 120));
            m_picDownPop.setAnimationStyle(R.style.AnimationBottomUp);
            m_picDownPop.showAsLocation(Gravity.BOTTOM, 0, 0);
        } else {
            // The result goes to the activity's onRequestPermissionsResult with request code 0;
            // this method does not wait for it.
            ActivityCompat.requestPermissions(context, new String[]{
                            Manifest.permission.CAMERA
                            , Manifest.permission.READ_EXTERNAL_STORAGE
                            , Manifest.permission.WRITE_EXTERNAL_STORAGE}
                    , 0);

        }
    }
}

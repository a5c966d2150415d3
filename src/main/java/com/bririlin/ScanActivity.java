/*
 * Scans QR codes with the camera or from a gallery picture, then acts on the server's reply.
 * Camera scanning starts in onStart and stops in onStop, and each decoded text is kept in result
 * and sent with PresenterModel.scanQrCode. The reply handlers dismiss the last dialog and then, by
 * reply type, ask to confirm a login, open ClassHomePageActivity, or show a notice dialog. The
 * dialogs block the back key and outside touches, so the user must press a button, and that press
 * either resumes scanning or repeats the request with the stored text.
 */
package com.bririlin;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.ScanQrCodeModel;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.util.HashMap;

import zxing.ZXingView;

public class ScanActivity extends BaseActivity implements QRCodeView.Delegate {
    @Bind(R.id.zxingview)
    ZXingView zxingview;
    @Bind(R.id.right_logo_tv)
    TextView chooseQrcdeFromGallery;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;

    /**
     * Ties the gallery chooser launch to the check in onActivityResult.
     */
    private final static int REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY = 666;

    /**
     * The last decoded text. Retries and the login confirmation resend it.
     */
    String result="";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        ButterKnife.bind(this);
        chooseQrcdeFromGallery.setBackgroundResource(R.mipmap.xiangce_pic);
        chooseQrcdeFromGallery.setVisibility(View.VISIBLE);
        DensityUtil.setPicLayoutParams(chooseQrcdeFromGallery,DensityUtil.dip2px(this,40), DensityUtil.dip2px(this,24));
        zxingview.setDelegate(this);
        titleTv.setText(getIntent().getStringExtra("title"));
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scanning starts with the camera, and onStop releases the camera whenever the screen is
        // no longer visible.
        zxingview.startCamera();
        zxingview.startSpotAndShowRect();
    }

    @Override
    protected void onStop() {
        zxingview.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        zxingview.onDestroy();
        super.onDestroy();
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        // Vibrates for 200 milliseconds to signal that a reply has arrived.
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // Saved before the check so the dialogs can resend the same text later.
        this.result=result;
        // A null or empty result opens a notice of type "0", whose only button resumes scanning.
        if (result != null && !TextUtils.isEmpty(result)) {
            //异步请求
            PresenterModel.getInstance().scanQrCode(true,ScanActivity.this,result,"0");
        }else{
            showNoticeDialog("未扫描到任何信息","0");
        }
    }

    @Override
    public void onCameraAmbientBrightnessChanged(boolean isDark) {
        // 这里是通过修改提示文案来展示环境是否过暗的状态
        String tipText = zxingview.getScanBoxView().getTipText();
        String ambientBrightnessTip = "\n环境过暗，请打开闪光灯";
        // The dark-scene hint is appended only once. When light returns, the tip is cut at the
        // hint's first index, so "A" + hint goes back to "A".
        if (isDark) {
            if (!tipText.contains(ambientBrightnessTip)) {
                zxingview.getScanBoxView().setTipText(tipText + ambientBrightnessTip);
            }
        } else {
            if (tipText.contains(ambientBrightnessTip)) {
                tipText = tipText.substring(0, tipText.indexOf(ambientBrightnessTip));
                zxingview.getScanBoxView().setTipText(tipText);
            }
        }
    }

    @Override
    public void onScanQRCodeOpenCameraError() {

    }

    public void choosePictureFromLocal(){
        // The background step returns true at once. The toast shows first, and the chooser then
        // opens on the UI thread in onPostExecute.
        new AsyncTask<String, Integer, Boolean>() {
            @Override
            protected void onPreExecute() {
                Toast.makeText(ScanActivity.this,"正在打开相册，请稍候...",Toast.LENGTH_SHORT).show();
            }
            @Override
            protected Boolean doInBackground(String... params) {
                return true;
            }
            @Override
            protected void onPostExecute(Boolean compressed) {
                Intent innerIntent = new Intent(Intent.ACTION_GET_CONTENT); // "android.intent.action.GET_CONTENT"
                innerIntent.setType("image/*");
                Intent wrapperIntent = Intent.createChooser(innerIntent, null);
                try {
                    // If no app can pick images, a toast reports it and nothing else happens.
                    startActivityForResult(wrapperIntent, REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY);
                }catch (ActivityNotFoundException e){
                    Toast.makeText(ScanActivity.this,"您的手机没有图库程序",Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful pick from this activity's own gallery request is handled, and a
        // missing Intent ends it.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CHOOSE_QRCODE_FROM_GALLERY) {
            String picturePath = "";
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            if (uri != null) {
                // Asks the provider for the file path in the DATA column.
                Cursor cursor = this.getContentResolver().query(uri, new String[] { MediaStore.Images.Media.DATA }, null, null, null);
                if (cursor != null) {
                    // 4.4以上版本的文档 Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                            && DocumentsContract.isDocumentUri(this, uri)) {
                        // Document Uris carry a document id in "type:id" form. The part after the
                        // colon is matched against MediaStore's _ID to find the file path. An id
                        // without a colon (the downloads provider) names no MediaStore row: the
                        // path stays empty.
                        String wholeID = DocumentsContract.getDocumentId(uri);

                        String[] split = wholeID.split(":");
                        String id = split.length > 1 ? split[1] : "";

                        String[] column = { MediaStore.Images.Media.DATA };

                        // where id is equal to
                        String sel = MediaStore.Images.Media._ID + "=?";

                        cursor.close();
                        cursor = this.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, column, sel, new String[] { id }, null);
                        int columnIndex = cursor.getColumnIndex(column[0]);
                        if (cursor.moveToFirst()) {
                            picturePath = cursor.getString(columnIndex);
                        }
                        cursor.close();
                    } else {
                        // For other URIs the path is read from the first row of the same query.
                        int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                        cursor.moveToFirst();
                        picturePath = cursor.getString(columnIndex);
                        cursor.close();
                    }
                    // Scanning restarts before the chosen picture is decoded from its path.
                    zxingview.startSpotAndShowRect();

                    zxingview.decodeQRCode(picturePath);
                } else {
                    // With no cursor from the provider, the URI's own path is decoded instead.
                    picturePath = uri.getPath();
                    zxingview.startSpotAndShowRect();

                    zxingview.decodeQRCode(picturePath);
                }
            }
        }
    }

    @OnClick({R.id.back_iv,R.id.right_logo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.right_logo_tv:
                choosePictureFromLocal();
                break;
        }
    }
    /**
     * Handles a ScanQrCodeModel reply. getType must not be null, since it is compared with equals.
     */
    public void getScanQrCode(ScanQrCodeModel scanQrCodeModel){
        vibrate();
        // Closes a notice still open from an earlier scan, such as a type "1" notice whose OK
        // retried the request.
        if (alertDialog!=null){
            alertDialog.dismiss();
        }
        // Type "3" asks the user to confirm a login with the server's message. Types other than
        // "1", "2" and "3" do nothing after the vibration and the dismiss.
        if (scanQrCodeModel.getType().equals("3")){
            showLoginDialog(scanQrCodeModel.getMsg());
        }else if (scanQrCodeModel.getType().equals("1")||scanQrCodeModel.getType().equals("2")){
            // Types "1" and "2" save class_id to shared preferences for later screens.
            HashMap<String,String> maps=new HashMap<>();
            maps.put("class_id",scanQrCodeModel.getClass_id());
            SPFUtile.saveSharePreferensFinals(maps,ScanActivity.this);
            // Hides both floating views and resets the application's timers to -1 before moving
            // on.
            application.suspension_isFlag=false;
            FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
            application.time = -1;
            application.ys_time=-1;
            application.time_isFlag=false;
            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
            ScanActivity.this.sendBroadcast(new Intent("notice_main"));// 主页面刷新状态
            Intent intent=new Intent(ScanActivity.this,ClassHomePageActivity.class);
            // The reply type travels as "isgroup", so the next screen can tell type "1" from type
            // "2".
            intent.putExtra("isgroup",scanQrCodeModel.getType());
            intent.putExtra("msg",scanQrCodeModel.getMsg());
            startActivity(intent);
            // Finishing here keeps the back button from returning to the scanner.
            finish();
        }
    }

    AlertDialogBase alertDialog;
    private void showLoginDialog(String message) {
        // Held in a local final variable so both button listeners can dismiss this dialog.
        final AlertDialogBase alertDialog=new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(message);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // OK sends the stored scan text to confirmLogin, resumes scanning and closes the
                // dialog.
                PresenterModel.getInstance().confirmLogin(true,ScanActivity.this,result);
                zxingview.startSpot();
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancle("取消");
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                zxingview .startSpot();
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Swallows a first back-key press, so the dialog closes only through its buttons.
                if( keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount()==0){
                    return true;
                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }
    /**
     * A reply that calls for a retry is shown as a type "1" notice, which offers both retry and
     * cancel.
     */
    public void getScanQrCodeOne(ScanQrCodeModel scanQrCodeModel){
        vibrate();
        showNoticeDialog(scanQrCodeModel.getMsg(),"1");
    }

    private void showNoticeDialog(String message,final String type) {
        // The dialog is stored in the field so getScanQrCode, or the next notice, can dismiss it
        // when the next reply arrives.
        if (alertDialog!=null){
            alertDialog.dismiss();
        }
        // This dialog's OK handler reads the field, so it acts on whichever dialog the field holds
        // at that moment.
        alertDialog=new AlertDialogBase(this);
        alertDialog.setTitle("扫码结果");
        alertDialog.setMessage(message);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                // For type "1", OK resends the stored text and leaves the dialog open until the
                // next reply's handler dismisses it.
                if (type.equals("1")){
                    //异步请求
                    PresenterModel.getInstance().scanQrCode(true,ScanActivity.this,result,"0");
                }else{
                    zxingview.startSpot();
                    alertDialog.dismiss();
                }
            }
        });
        // Only type "1" gets a cancel button. Cancel resumes scanning without resending.
        if (type.equals("1")){
            alertDialog.setCancle("取消");
            alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
                @Override
                public void onBtnClicked() {
                    zxingview .startSpot();
                    alertDialog.dismiss();
                }
            });
        }
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if( keyCode==KeyEvent.KEYCODE_BACK&& event.getRepeatCount()==0){
                    return true;
                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * An error message is shown as a type "0" notice, whose OK resumes scanning.
     */
    public void getScanQrCodeError(String msg){
        vibrate();
        showNoticeDialog(msg,"0");
    }
    public void confirmLogin(){
        // Closes the scanner once the login confirmation is complete.
        finish();
    }
}

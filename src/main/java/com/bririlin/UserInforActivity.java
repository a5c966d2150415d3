/*
 * Shows and edits the member's profile, which is a name field and a round avatar. onCreate binds
 * the views, builds the photo picker and upload helper, asks PresenterModel for the member info
 * and listens for the "user_pic" broadcast. getMemberInfo fills the form and stores sign and
 * pic_url. Tapping the avatar lets the user pick and crop a photo, which upPic uploads, and a
 * "user_pic" broadcast replaces pic_url. Saving sends the trimmed name with the current pic_url,
 * and modifyMemberInfo then caches both, sends a "main_infor" broadcast and closes the page.
 */
package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.ProgressAnimAlert;
import com.app.httputil.SPFUtile;
import com.app.model.MemberInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.util.DialogPhotoUtil;
import com.util.SystemPictureSelector;
import com.util.UploadManagerUtil;
import com.util.keyboardUtil;
import com.viewutil.CircleImageView;

import java.io.File;
import java.util.HashMap;

/**
 * 主要功能：个人资料页面
 */
public class UserInforActivity extends BaseOtherActivity {

    @Bind(R.id.top_iv)
    ImageView topIv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.user_logo_iv)
    CircleImageView userLogoIv;
    @Bind(R.id.top_relative)
    RelativeLayout topRelative;
    @Bind(R.id.save_tv)
    TextView saveTv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.infor_linear)
    LinearLayout inforLinear;
    @Bind(R.id.scrollView)
    ScrollView scrollView;

    private SystemPictureSelector pictureSelector;

    DialogPhotoUtil dialogPhotoUtil;

    UploadManagerUtil uploadManagerUtil;


    MyBroadcastReceiver myBroadcastReceiver;

    keyboardUtil keyboardUtil;

    /**
     * sign is passed to every upload and pic_url is the value that save submits; both start empty
     * and are overwritten by getMemberInfo, and each "user_pic" broadcast replaces pic_url again.
     */
    String sign="",pic_url="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfor);
        ButterKnife.bind(this);

        // These helpers must exist before initView and loadGlideImage run, because initView uses
        // keyboardUtil and onViewClicked later hands dialogPhotoUtil the pictureSelector built in
        // loadGlideImage.
        keyboardUtil=new keyboardUtil(this);

        dialogPhotoUtil=new DialogPhotoUtil(this);

        uploadManagerUtil=new UploadManagerUtil(this);

        initView();
        loadGlideImage();
        interfaceRequest();

        myBroadcastReceiver=new MyBroadcastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("user_pic");      //只有持有相同的action的接受者才能接收此广播
        registerAppReceiver(myBroadcastReceiver, myIntentFilter);

    }


    /**
     * 个人资料信息获取
     */
    public void interfaceRequest() {

        PresenterModel.getInstance().getMemberInfo(true,this);
    }


    public void initView() {
        DensityUtil.relativeLayoutParams(this, topIv, 1125, 675, 0);

        keyboardUtil.initListener(inforLinear, scrollView, saveTv);

    }

    /**
     * 上传图片
     */
    public void upPic(File file,int number){

        // Back presses and outside touches cannot dismiss this dialog, and it goes to doUploadFile
        // along with the file name, absolute path and sign, so nothing in this activity closes it.
        ProgressAnimAlert progressAnimAlert=new ProgressAnimAlert(this);
        progressAnimAlert.setCancelable(false);
        progressAnimAlert.setCanceledOnTouchOutside(false);
        progressAnimAlert.show();
        progressAnimAlert.onStart();
        uploadManagerUtil.doUploadFile("2",progressAnimAlert,file.getName(),sign,file.getAbsolutePath(),number);
    }

    /**
     * 初始化图片选择功能
     */
    private void loadGlideImage(){

        SystemPictureSelector.Builder builder = new SystemPictureSelector.Builder(UserInforActivity.this);
        // The selector crops each chosen picture before calling back. A successful selection goes
        // straight to upPic, and any message the selector reports is shown as a long toast.
        builder.isCropped(true)
                .setCropSize(100, 101)
                .setOnSelectListener(new SystemPictureSelector.OnSystemPictureSelectListener() {
                    @Override
                    public void onSelectedSuccess(File file) {

                        upPic(file,1);
                    }

                    @Override
                    public void onSelectedMessage(String msg) {

                        Toast.makeText(UserInforActivity.this, msg, Toast.LENGTH_LONG).show();

                    }
                });

        pictureSelector = builder.create();

    }

     @Override
     protected void onActivityResult(int requestCode, int resultCode, Intent data) {
         // Every activity result is passed to the selector whatever its request code, so
         // pictureSelector must already be built in onCreate before any result can arrive.
         this.pictureSelector.bindingActivityForResult(requestCode, resultCode, data);
     }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before onCreate reached the receiver setup.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    @OnClick({R.id.back_iv, R.id.user_logo_iv,R.id.save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:

                finish();
                break;
            case R.id.user_logo_iv:

                dialogPhotoUtil.showDialog(userLogoIv,pictureSelector);
                break;

            case R.id.save_tv:

                // The name is trimmed before the check, so a name made only of spaces is rejected
                // with a toast and no request is sent; the same trimmed text is what gets
                // submitted.
                if(TextUtils.isEmpty(nameEt.getText().toString().trim())){

                    Toast.makeText(this,"请输入您的姓名",Toast.LENGTH_SHORT).show();

                    return;
                }

                PresenterModel.getInstance().modifyMemberInfo(true,this,nameEt.getText().toString().trim(),pic_url);

                break;
        }
    }

    /**
     * 个人信息修改
     */
    public void modifyMemberInfo(){

        // After a successful save, the name is read from the field again and stored together with
        // pic_url under the memname and photo keys. A "main_infor" broadcast is then sent and
        // result code 1 is set before the activity finishes.
        Toast.makeText(UserInforActivity.this,"修改成功",Toast.LENGTH_SHORT).show();

        HashMap<String,String> sharehash = new HashMap<String, String>();

        sharehash.put("memname", nameEt.getText().toString().trim());
        sharehash.put("photo", pic_url);

        SPFUtile.saveSharePreferensFinals(sharehash, this);

        sendBroadcast(new Intent("main_infor"));
        setResult(1);
        finish();

    }

    /**
     * 个人信息获取
     * @param memberInfoModel
     */
    public void getMemberInfo(MemberInfoModel memberInfoModel){

        // The avatar URL is a fixed host prefix plus the relative pic_url from the model; sign and
        // pic_url are kept here for the next upload and save.
        nameEt.setText(memberInfoModel.getMemname());
        sign=memberInfoModel.getSign();
        pic_url=memberInfoModel.getPic_url();
        ImageLoader.getInstance().displayImage("https://cos.example"+memberInfoModel.getPic_url(), userLogoIv, BaseApplication.getInstance().getOptionsLogo());

    }

    /**
     * 自定义广播用于在回调函数里接收
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {

            // Only the "user_pic" action changes state. Its "geturl" extra becomes the new
            // pic_url, so the next save submits it, and the avatar reloads using the same host
            // prefix as getMemberInfo.
            if ((intent.getAction().equals("user_pic"))&&intent!=null){

                pic_url=intent.getStringExtra("geturl");

                ImageLoader.getInstance().displayImage("https://cos.example"+intent.getStringExtra("geturl"), userLogoIv, BaseApplication.getInstance().getOptionsLogo());

            }
        }

    }

}

/*
 * Lets a user edit a group's name, slogan and up to three wall pictures, then submit them.
 * onCreate binds the views, requests the group's data using the group_id extra, and registers a
 * receiver; getGroupInfo then fills the form and creates the picture selector. Tapping a picture
 * slot records that slot in count and opens the photo dialog, and the chosen file goes through
 * upPic to UploadManagerUtil. A "notice_pic" or "notice_pic_error" broadcast carries the slot
 * number back to getSuccessPic or getErrorPic. The three slot URL fields are the shared state that
 * save joins into one comma-separated string.
 */
package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.ProgressAnimAlert;
import com.app.model.GroupInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DialogPhotoUtil;
import com.util.SystemPictureSelector;
import com.util.UploadManagerUtil;

import java.io.File;

/**
 * 企业文化墙
 */
public class CultureWallActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.slogan_et)
    EditText sloganEt;
    @Bind(R.id.pic_one_iv)
    ImageView picOneIv;
    @Bind(R.id.close_one_iv)
    ImageView closeOneIv;
    @Bind(R.id.pic_two_iv)
    ImageView picTwoIv;
    @Bind(R.id.close_two_iv)
    ImageView closeTwoIv;
    @Bind(R.id.pic_three_iv)
    ImageView picThreeIv;
    @Bind(R.id.close_three_iv)
    ImageView closeThreeIv;
    @Bind(R.id.save_tv)
    TextView saveTv;
    @Bind(R.id.linear)
    LinearLayout linear;
    private SystemPictureSelector pictureSelector;
    DialogPhotoUtil dialogPhotoUtil;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Stays 0 until a slot is tapped, and the selection callback uploads nothing for any value
     * other than 1 to 3.
     */
    int count = 0;  // 1=上传第一张图片，2=上传第二张图片，3=上传第三张图片
    /**
     * An empty string marks an empty slot; getPicUrl skips such slots, and the close buttons reset
     * a slot back to it.
     */
    String one_pic_url = "";
    String two_pic_url = "";
    String three_pic_url = "";
    /**
     * Replaced wholesale by getGroupInfo; upPic reads its sign, so uploads use whatever model that
     * method stored.
     */
    GroupInfoModel groupInfoModel = new GroupInfoModel();
    UploadManagerUtil uploadManagerUtil;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_culture_wall);
        ButterKnife.bind(this);
        dialogPhotoUtil = new DialogPhotoUtil(this);
        initView();
        interfaceRequest(true);
        uploadManagerUtil = new UploadManagerUtil(this);
        //广播 更新UI
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice_pic");
        intentFilter.addAction("notice_pic_error");
        // From API 33 a receiver registered at runtime must declare whether it is exported;
        // NOT_EXPORTED keeps "notice_pic" broadcasts from other apps out. Older versions have no
        // such flag: the app's own signature permission keeps them out there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(myBroadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(myBroadcastReceiver, intentFilter, BROADCAST_PERMISSION, null);
        }
    }

    public void interfaceRequest(boolean isProgress) {
        // The group id is read from the launching intent's group_id extra; the save path reads the
        // same extra, so both calls address the same group.
        PresenterModel.getInstance().getGroupInfo(isProgress, this, getIntent().getStringExtra("group_id"));
    }

    public void initView() {
        titleTv.setText("企业文化");
    }

    /**
     * The progress dialog cannot be cancelled, so the user cannot leave mid-upload. The slot
     * number is passed along to UploadManagerUtil for its result broadcast.
     */
    public void upPic(File file, int number) {
        ProgressAnimAlert progressDialog = new ProgressAnimAlert(this);
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        progressDialog.onStart();
        // This method does not dismiss the dialog, it hands it to the uploader. The sign comes
        // from groupInfoModel, so an upload relies on getGroupInfo having stored the loaded model.
        uploadManagerUtil.doUploadFile("1", progressDialog,
                file.getName(), groupInfoModel.getSign(), file.getAbsolutePath(), number);
    }

    /**
     * 加载系统相册
     */
    private void loadGlideImage() {
        // 构造选择器
        SystemPictureSelector.Builder builder = new SystemPictureSelector.Builder(this);
        // Each successful pick is routed by count. Because onViewClicked sets count just before
        // opening the dialog, the file lands in the slot the user tapped. A count of 0 falls
        // through the switch and nothing is uploaded.
        builder.isCropped(true).setCropSize(122, 100).setOnSelectListener(new SystemPictureSelector.OnSystemPictureSelectListener() {
            @Override
            public void onSelectedSuccess(File file) {
                switch (count) {
                    case 1:
                        upPic(file, 1);
                        break;
                    case 2:
                        upPic(file, 2);
                        break;
                    case 3:
                        upPic(file, 3);
                        break;
                }
            }

            @Override
            public void onSelectedMessage(String errorMessage) {
                Toast.makeText(CultureWallActivity.this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });

        // The selector is built only here, and this method runs only from getGroupInfo. Both the
        // photo dialog and onActivityResult therefore use the instance made after group data
        // arrives.
        pictureSelector = builder.create();
    }

    @OnClick({R.id.back_iv, R.id.pic_one_iv, R.id.close_one_iv, R.id.pic_two_iv, R.id.close_two_iv, R.id.pic_three_iv, R.id.close_three_iv, R.id.save_tv})
    public void onViewClicked(View view) {
        // Every bound clickable view lands here and is told apart by id. A picture tap sets count
        // and then opens the dialog anchored at saveTv. A close tap empties that slot's URL,
        // clears its image and hides its close button, so the slot no longer counts toward save.
        switch (view.getId()) {
            case R.id.back_iv://返回
                finish();
                break;
            case R.id.pic_one_iv:
                count = 1;
                dialogPhotoUtil.showDialog(saveTv, pictureSelector);
                break;
            case R.id.close_one_iv:
                one_pic_url = "";
                picOneIv.setImageBitmap(null);
                closeOneIv.setVisibility(View.GONE);
                break;
            case R.id.pic_two_iv:
                count = 2;
                dialogPhotoUtil.showDialog(saveTv, pictureSelector);
                break;
            case R.id.close_two_iv:
                two_pic_url = "";
                picTwoIv.setImageBitmap(null);
                closeTwoIv.setVisibility(View.GONE);
                break;
            case R.id.pic_three_iv:
                count = 3;
                dialogPhotoUtil.showDialog(saveTv, pictureSelector);
                break;
            case R.id.close_three_iv:
                three_pic_url = "";
                picThreeIv.setImageBitmap(null);
                closeThreeIv.setVisibility(View.GONE);
                break;
            case R.id.save_tv:
                // A blank or whitespace-only team name stops the save with a toast; the slogan and
                // pictures may be left empty.
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    Toast.makeText(this, "请设置您的队名", Toast.LENGTH_SHORT).show();
                    return;
                }
                String pic_url = "";
                // getPicUrl ends with a comma after every filled slot, so the last character is
                // cut off. For example, slot one "a.jpg", slot two empty and slot three "c.jpg"
                // give "a.jpg,c.jpg,", and "a.jpg,c.jpg" is sent. With no pictures at all, the
                // empty string is sent.
                if (TextUtils.isEmpty(getPicUrl())) {
                    pic_url = "";
                } else {
                    pic_url = getPicUrl().substring(0, getPicUrl().length() - 1);
                }
                PresenterModel.getInstance().modifyGroupMsgInfo(true, this, getIntent().getStringExtra("group_id"), nameEt.getText().toString().trim(),
                        sloganEt.getText().toString().trim(), pic_url);
                break;
        }
    }

    /**
     * Appends each non-empty slot URL followed by a comma, in slot order one to three. Empty slots
     * are skipped, so the result does not record which slot a URL came from.
     */
    public String getPicUrl() {
        StringBuilder pic_url = new StringBuilder();
        if (!TextUtils.isEmpty(one_pic_url)) {
            pic_url.append(one_pic_url + ",");
        }
        if (!TextUtils.isEmpty(two_pic_url)) {
            pic_url.append(two_pic_url + ",");
        }
        if (!TextUtils.isEmpty(three_pic_url)) {
            pic_url.append(three_pic_url + ",");
        }
        return pic_url.toString();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands every activity result to the selector, so that a pick it started can reach
        // onSelectedSuccess or onSelectedMessage.
        pictureSelector.bindingActivityForResult(requestCode, resultCode, data);
    }

    /**
     * After a save, reports result code 1 with an empty intent to the caller and closes the
     * screen.
     */
    public void getModifyGroupMsgInfo() {
        setResult(1, new Intent());
        finish();
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The number extra defaults to 0 when absent. That matches no slot in getSuccessPic or
            // getErrorPic, so such a broadcast changes no slot, although the error toast still
            // shows.
            if (intent.getAction().equals("notice_pic") && intent != null) {
                getSuccessPic(intent.getIntExtra("number", 0), intent.getStringExtra("geturl"));
            }
            if (intent.getAction().equals("notice_pic_error") && intent != null) {
                Toast.makeText(CultureWallActivity.this, "图片上传失败", Toast.LENGTH_SHORT).show();
                getErrorPic(intent.getIntExtra("number", 0));
            }
        }
    }

    /**
     * A slot is reset only while its close button is hidden, which means it showed no picture. A
     * slot that already held one keeps its previous URL and image after a failed replacement.
     */
    public void getErrorPic(int number) {
        if (number == 1) {
            if (closeOneIv.getVisibility() != View.VISIBLE) {
                one_pic_url = "";
                closeOneIv.setVisibility(View.GONE);
            }
        } else if (number == 2) {
            if (closeTwoIv.getVisibility() != View.VISIBLE) {
                two_pic_url = "";
                closeTwoIv.setVisibility(View.GONE);
            }
        } else if (number == 3) {
            if (closeThreeIv.getVisibility() != View.VISIBLE) {
                three_pic_url = "";
                closeThreeIv.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Stores the path returned by the upload and displays it with the image host prefixed. The
     * now-visible close button marks the slot as filled, which is what getErrorPic checks.
     */
    public void getSuccessPic(int number, String geturl) {
        if (number == 1) {
            one_pic_url = geturl;
            closeOneIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + geturl, picOneIv, BaseApplication.getInstance().getOptions());
        } else if (number == 2) {
            two_pic_url = geturl;
            closeTwoIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + geturl, picTwoIv, BaseApplication.getInstance().getOptions());
        } else if (number == 3) {
            three_pic_url = geturl;
            closeThreeIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + geturl, picThreeIv, BaseApplication.getInstance().getOptions());
        }
    }

    public void getGroupInfo(GroupInfoModel data) {
        // Revealing the form and building the selector here means that picture slots only become
        // usable once group data has been received.
        linear.setVisibility(View.VISIBLE);
        loadGlideImage();
        groupInfoModel = data;
        nameEt.setText(data.getGroup_name());
        sloganEt.setText(data.getGroup_decla());
        // Any other value leaves the name editable; the slogan and pictures stay editable either
        // way.
        if (data.getBegain().equals("1")) {  // 1是禁止编辑
            nameEt.setFocusable(false);
            nameEt.setEnabled(false);
        }

        // Wall pictures fill the slots from index 0 in order. Only sizes 1, 2 and 3 are handled,
        // so an empty list or one with more than three entries leaves every slot as it was. Each
        // branch clears the old bitmap before loading the new one.
        if (data.getGroup_wall().size() == 1) {
            one_pic_url = data.getGroup_wall().get(0).getPic_address();
            picOneIv.setImageBitmap(null);
            closeOneIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(0).getPic_address(), picOneIv, BaseApplication.getInstance().getOptions());
        }
        if (data.getGroup_wall().size() == 2) {
            one_pic_url = data.getGroup_wall().get(0).getPic_address();
            two_pic_url = data.getGroup_wall().get(1).getPic_address();
            picOneIv.setImageBitmap(null);
            closeOneIv.setVisibility(View.VISIBLE);
            picTwoIv.setImageBitmap(null);
            closeTwoIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(0).getPic_address(), picOneIv, BaseApplication.getInstance().getOptions());
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(1).getPic_address(), picTwoIv, BaseApplication.getInstance().getOptions());
        }
        if (data.getGroup_wall().size() == 3) {
            one_pic_url = data.getGroup_wall().get(0).getPic_address();
            two_pic_url = data.getGroup_wall().get(1).getPic_address();
            three_pic_url = data.getGroup_wall().get(2).getPic_address();
            picOneIv.setImageBitmap(null);
            closeOneIv.setVisibility(View.VISIBLE);
            picTwoIv.setImageBitmap(null);
            closeTwoIv.setVisibility(View.VISIBLE);
            picThreeIv.setImageBitmap(null);
            closeThreeIv.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(0).getPic_address(), picOneIv, BaseApplication.getInstance().getOptions());
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(1).getPic_address(), picTwoIv, BaseApplication.getInstance().getOptions());
            ImageLoader.getInstance().displayImage("https://images.example" + data.getGroup_wall().get(2).getPic_address(), picThreeIv, BaseApplication.getInstance().getOptions());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBroadcastReceiver != null) {
            // This pairs with the registration in onCreate, so the receiver stops getting upload
            // results once the activity is destroyed.
            unregisterReceiver(myBroadcastReceiver);
        }
    }
}

/*
 * Home screen: it binds its views, asks PresenterModel for startup info, and fills the header
 * (name, avatar, start button label) once getInitInfo hands back an InitInfoModel.
 * Shared-preference values are the state the methods share: getInitInfo writes token, class_id and
 * update fields, and sentActivity, the click handler, the receiver and onActivityResult read
 * token, class_id, memname and photo to choose screens and labels. Login, settings and scanning
 * hand control to other activities, whose result codes 1 and 2 update the header again. A frame
 * animation runs on dfdjIv; it is stopped before most navigation and restarted in onResume.
 */
package com.bririlin;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.application.BaseApplication;
import com.app.httputil.ConstGloble;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.InitInfoModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.AnimationsContainer;
import com.util.DensityUtil;
import com.util.ScoketUtil;
import com.util.UpdateAppUtils;
import com.viewutil.CircleImageView;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

public class MainActivity extends BaseActivity {
    /**
     * Null until getInitInfo runs; the request-code-87 result path checks it before re-running the
     * update check.
     */
    InitInfoModel initInfoModel;

    @Bind(R.id.bottom_pic)
    ImageView bottomPic;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.setting_iv)
    ImageView settingIv;
    @Bind(R.id.scanning_iv)
    ImageView scanningIv;
    @Bind(R.id.video_iv)
    ImageView videoIv;
    @Bind(R.id.begin_tv)
    TextView beginTv;
    @Bind(R.id.relative)
    RelativeLayout relative;
    @Bind(R.id.user_logo_iv)
    CircleImageView userLogoIv;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * Static, so the flag outlives this instance; it stays true for two seconds after the first
     * back press.
     */
    private static Boolean isExit = false;
    /**
     * Holds the name typed into the name dialog until getMemname copies it into userNameTv.
     */
    private String memname = "";
    private AlertDialogBase alertDialog;
    @Bind(R.id.dfdj_iv)
    ImageView dfdjIv;
    /**
     * Created in initView; null checks elsewhere guard calls made before it exists.
     */
    AnimationsContainer.FramesSequenceAnimation animation;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);
        // Binding must come before initView, which sizes and animates bottomPic and dfdjIv through
        // the bound fields.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice_main");
        intentFilter.addAction("main_infor");
        // The receiver listens for the two actions MyBroadcastReceiver handles and is unregistered
        // in onDestroy.
        registerAppReceiver(myBroadcastReceiver, intentFilter);
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (animation != null) {
            animation.start();
        }
    }

    public void initView() {
        DensityUtil.relativeLayoutParams(MainActivity.this, bottomPic, 1125, 476, 0);
        DensityUtil.setXML(MainActivity.this, 540, dfdjIv, 438);
        // The animation is built here but not started; onResume starts it, which runs after
        // onCreate.
        animation = AnimationsContainer.getInstance(R.array.loading_anim, 5).createProgressDialogAnim(dfdjIv);

    }

    public void interfaceRequest() {
        PresenterModel.getInstance().initInfo(true, MainActivity.this);
    }

    @OnClick({R.id.begin_tv, R.id.scanning_iv, R.id.setting_iv, R.id.user_name_tv, R.id.user_logo_iv, R.id.video_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_logo_iv:
            case R.id.user_name_tv:
                if (animation != null) {
                    animation.stop();
                }
                // The return value is ignored: these views only redirect to login when no token is
                // stored.
                sentActivity(true);
                break;
            case R.id.setting_iv:
                if (animation != null) {
                    animation.stop();
                }
                if (sentActivity(true)) {
                    // Request code 2 is not checked later; onActivityResult reacts to the settings
                    // screen only through its resultCode.
                    startActivityForResult(new Intent(MainActivity.this, SettingActivity.class), 2);

                }
                break;
            case R.id.scanning_iv:
                if (sentActivity(true)) {
                    // Both permissions must already be granted. Otherwise they are requested and
                    // the screen is not opened; the user must tap again after granting.
                    if (EasyPermissions.hasPermissions(
                            this, Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE))
                    {
                        if (animation != null) {
                            animation.stop();
                        }
                        Intent intent = new Intent(MainActivity.this, ScanActivity.class);
                        intent.putExtra("title", "扫码进组");
                        startActivity(intent);
                    } else {
                        // 要求用户授权
                        ActivityCompat.requestPermissions(
                                this,
                                new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE},
                                ConstGloble.REQUEST_CODE_QRCODE_PERMISSIONS
                        );
                    }

                }
                break;
            case R.id.begin_tv:
                if (animation != null) {
                    animation.stop();
                }
                // Passing false sends a user with no token to AdvertisingActivity instead of the
                // login screen.
                if (sentActivity(false)) {
                    // With no class_id stored the user sees the advertising screen; otherwise the
                    // class home page opens with isgroup "0".
                    if (TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("class_id", this))) {
                        startActivity(new Intent(MainActivity.this, AdvertisingActivity.class));
                    } else {

                        Intent intent = new Intent(MainActivity.this, ClassHomePageActivity.class);
                        intent.putExtra("isgroup", "0");
                        startActivity(intent);
                    }
                }
                break;

        }
    }

    /**
     * Returns true only when a non-empty token is stored. When it is missing, it opens a screen
     * and returns false: with isLogin true, LoginActivity for result with request code 1 and
     * logout "false"; with false, AdvertisingActivity. For example, an empty token and isLogin
     * false starts AdvertisingActivity and the caller skips its own navigation.
     */
    public boolean sentActivity(boolean isLogin) {
        if (TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("token", MainActivity.this))) {
            if (isLogin) {
                Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                intent.putExtra("logout", "false");
                startActivityForResult(intent, 1, null);
            } else {
                startActivity(new Intent(MainActivity.this, AdvertisingActivity.class));
            }
            return false;
        } else {
            return true;
        }

    }

    //点击返回键退出
    private void exitBy2Click() {
        // The first back press only arms the flag and shows a hint; a second press within two
        // seconds exits.
        if (!isExit) {
            isExit = true; // 准备退出
            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            Timer tExit = new Timer();
            // The timer thread clears the flag after 2000 ms, so a second press at 2.5 s arms
            // again rather than exiting.
            tExit.schedule(new TimerTask() {
                @Override
                public void run() {
                    isExit = false; // 取消退出
                }
            }, 2000); // 2秒后重置退出标志

        } else {
            // Closes the socket through ScoketUtil before System.exit ends the process.
            finish();
            ScoketUtil scoketUtil = new ScoketUtil(this);
            scoketUtil.desScoket();
            System.exit(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitBy2Click();
        }
        // Returns false for every key, so the back key's effect comes only from exitBy2Click.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 87 the stored InitInfoModel is passed to UpdateAppUtils again;
        // resultCode is not consulted on this path.
        if (requestCode == 87) {
            if (initInfoModel != null) {
                // An empty up_code is passed as 0, otherwise it is parsed as an integer, and
                // force_update "1" turns on forced update.
                UpdateAppUtils.UpdateApp(MainActivity.this, null, TextUtils.isEmpty(initInfoModel.getUp_code()) ? 0 : Integer.valueOf(initInfoModel.getUp_code()), initInfoModel.getVersion_notice(), initInfoModel.getUrl(), initInfoModel.getForce_update().equals("1"), false);

            }
        } else {
            // Other results are chosen by resultCode: 1 refreshes the header after login, 2 resets
            // it to the logged-out state.
            switch (resultCode) {
                case 1:
                    if (data != null) {
                        // With hasmemname "1" the stored name and the class-dependent button label
                        // are shown; otherwise the user is asked for a name first.
                        if (data.getStringExtra("hasmemname").equals("1")) {
                            userNameTv.setText(SPFUtile.getSharePreferensFinals("memname", MainActivity.this));
                            if (TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("class_id", this))) {
                                beginTv.setText("查看");
                            } else {
                                beginTv.setText("开始");
                            }
                        } else {
                            setNameDialog();
                        }
                        ImageLoader.getInstance().displayImage("https://images.example" + SPFUtile.getSharePreferensFinals("photo", MainActivity.this), userLogoIv, BaseApplication.getInstance().getOptionsLogo());


                    }

                    break;
                case 2:
                    beginTv.setText("查看");
                    userNameTv.setText("请登录");
                    ImageLoader.getInstance().displayImage("https://images.example", userLogoIv, BaseApplication.getInstance().getOptionsLogo());
                    break;

                default:
                    break;

            }
        }
    }

    /**
     * Saves the model, copies its update and class fields into shared preferences, then shows the
     * header. The token check below reads preferences after the save, so the saved values decide
     * the label.
     */
    public void getInitInfo(InitInfoModel initInfoModel) {
        this.initInfoModel = initInfoModel;
        HashMap<String, String> paMap = new HashMap<String, String>();
        // has_login "0" writes an empty token, which makes sentActivity and the check below treat
        // the user as logged out.
        if (initInfoModel.getHas_login().equals("0")) {
            paMap.put("token", "");
        }
        paMap.put("url", initInfoModel.getUrl());
        paMap.put("code", initInfoModel.getUp_code());
        paMap.put("version_notice", initInfoModel.getVersion_notice());
        paMap.put("force_update", initInfoModel.getForce_update());
        paMap.put("class_id", initInfoModel.getClass_id());
        SPFUtile.saveSharePreferensFinals(paMap, this);
        ImageLoader.getInstance().displayImage("https://images.example" + initInfoModel.getPic_url(), userLogoIv, BaseApplication.getInstance().getOptionsLogo());
        // The header layout becomes visible only once the init info has arrived.
        relative.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(initInfoModel.getClass_id())) {
            beginTv.setText("查看");
        } else {
            beginTv.setText("开始");
        }
        if (TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("token", this))) {

            userNameTv.setText("请登录");

        } else {
            // A logged-in user whose hasmemname is not "1" gets the name dialog, and the server
            // name is still shown behind it.
            if (!initInfoModel.getHasmemname().equals("1")) {
                setNameDialog();
            }
            userNameTv.setText(initInfoModel.getMemname());
        }
        // Same update check as the request-code-87 path in onActivityResult, using this model's
        // fields.
        UpdateAppUtils.UpdateApp(MainActivity.this, null, TextUtils.isEmpty(initInfoModel.getUp_code()) ? 0 : Integer.valueOf(initInfoModel.getUp_code()), initInfoModel.getVersion_notice(), initInfoModel.getUrl(), initInfoModel.getForce_update().equals("1"), false);

    }

    /**
     * An empty entry shows a toast and leaves the dialog open. A non-empty one is saved in memname
     * and sent through PresenterModel; the dialog stays up until getMemname dismisses it.
     */
    public void setNameDialog() {
        alertDialog = new AlertDialogBase(MainActivity.this);
        alertDialog.setTitle("姓名");
        alertDialog.setVisible();
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                if (TextUtils.isEmpty(alertDialog.getEditTitle())) {
                    Toast.makeText(MainActivity.this, "姓名不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    memname = alertDialog.getEditTitle();
                    PresenterModel.getInstance().setMemname(true, MainActivity.this, memname);

                }

            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Only the first back event of a press is consumed, which together with
                // setCanceledOnTouchOutside(false) keeps the user from closing the dialog without
                // a name.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Does nothing if setNameDialog never ran; otherwise closes the dialog and shows the name
     * saved from it.
     */
    public void getMemname() {
        if (alertDialog != null) {
            alertDialog.dismiss();
            userNameTv.setText(memname);
        }
    }

    /**
     * "notice_main" only switches the button label to start; "main_infor" reloads name and avatar
     * from shared preferences.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 接收到消息后执行的操作
            if (intent.getAction().equals("notice_main")) {
                beginTv.setText("开始");
            }else if(intent.getAction().equals("main_infor")){
                userNameTv.setText(SPFUtile.getSharePreferensFinals("memname", MainActivity.this));
                ImageLoader.getInstance().displayImage("https://images.example" + SPFUtile.getSharePreferensFinals("photo", MainActivity.this), userLogoIv, BaseApplication.getInstance().getOptionsLogo());

            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers onDestroy running without the receiver having been created.
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
        EventBus.getDefault().unregister(this);
    }

    //申请权限结果交给 UpdateAppUtils 处理
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Every permission result is forwarded, including the camera request from the scan button.
        UpdateAppUtils.onActRequestPermissionsResult(requestCode, permissions, grantResults, MainActivity.this, null);

    }
}

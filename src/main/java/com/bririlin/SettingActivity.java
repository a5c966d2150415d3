/*
 * Shows the settings screen, filling the avatar and user name from shared preferences and
 * reloading them when result code 1 comes back. onViewClicked sends each clickable view to one of
 * four things: closing, another screen, an update check built from stored version data, or a
 * logout confirmation. getLogout clears the floating views' flags and blanks the stored token and
 * class_id. It then returns result 2 and closes.
 */
package com.bririlin;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.util.UpdateAppUtils;
import com.viewutil.CircleImageView;

import java.util.HashMap;

public class SettingActivity extends BaseOtherActivity{

    @Bind(R.id.top_iv)
    ImageView topIv;
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.user_logo_iv)
    CircleImageView userLogoIv;
    @Bind(R.id.user_name_tv)
    TextView userNameTv;
    @Bind(R.id.enter_iv)
    ImageView enterIv;
    @Bind(R.id.top_relative)
    RelativeLayout topRelative;
    @Bind(R.id.share_app_linear)
    LinearLayout shareAppLinear;
    @Bind(R.id.feedback_linear)
    LinearLayout feedbackLinear;
    @Bind(R.id.updata_linear)
    LinearLayout updataLinear;
    @Bind(R.id.about_linear)
    LinearLayout aboutLinear;
    @Bind(R.id.outlogin_tv)
    TextView outloginTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout has to be set before binding, because binding looks up each annotated ID in
        // it; initView then relies on the bound views.
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        DensityUtil.relativeLayoutParams(this, topIv, 1125, 675, 0);
        // The stored photo value is appended to a fixed image host, so it must be a path relative
        // to that host; the application's logo options supply the loader's display settings.
        ImageLoader.getInstance().displayImage("https://img.example" + SPFUtile.getSharePreferensFinals("photo", SettingActivity.this),
                userLogoIv, BaseApplication.getInstance().getOptionsLogo());
        userNameTv.setText(SPFUtile.getSharePreferensFinals("memname", SettingActivity.this));
    }

    /**
     * 用户信息变更，返回刷新用户信息
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so a result of 1 from any activity started
        // for a result repeats the avatar and name reload done in initView.
        if (resultCode == 1) {
            ImageLoader.getInstance().displayImage("https://img.example" + SPFUtile.getSharePreferensFinals("photo", SettingActivity.this),
                    userLogoIv, BaseApplication.getInstance().getOptionsLogo());
            userNameTv.setText(SPFUtile.getSharePreferensFinals("memname", SettingActivity.this));
        }
    }

    @OnClick({R.id.back_iv,R.id.enter_iv,R.id.share_app_linear,R.id.feedback_linear,R.id.updata_linear,R.id.about_linear,
            R.id.outlogin_tv})
    public void onViewClicked(View view) {
        // Each case matches one ID from the @OnClick list, which the binder also wires here; there
        // is no default, so any other ID does nothing.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.enter_iv:
                Intent intent = new Intent(SettingActivity.this, UserInforActivity.class);
                // Started for a result so onActivityResult can reload the name and avatar after
                // the profile screen returns.
                startActivityForResult(intent, 1);
                break;
            case R.id.share_app_linear:
                startActivity(new Intent(SettingActivity.this, ShareAppActivity.class));
                break;
            case R.id.feedback_linear:
                startActivity(new Intent(SettingActivity.this, FeedbackActivity.class));
                break;
            case R.id.updata_linear:
                getData();
                break;
            case R.id.about_linear:
                startActivity(new Intent(SettingActivity.this, AboutActivity.class));
                break;
            case R.id.outlogin_tv://退出登录

                showNoticeDialog();
                break;
        }
    }

    private void getData() {
        // The update URL, notice text and version code all come from preferences saved elsewhere;
        // this method only reads them and passes them on.
        String url = SPFUtile.getSharePreferensFinals("url", SettingActivity.this);
        String notice = SPFUtile.getSharePreferensFinals("version_notice", SettingActivity.this);
        // An empty stored code becomes 0; otherwise the string must parse as an integer, for
        // example "12" gives 12.
        UpdateAppUtils.UpdateApp(this, null, TextUtils.isEmpty(SPFUtile.getSharePreferensFinals("code", SettingActivity.this)) ? 0 :
                Integer.valueOf(SPFUtile.getSharePreferensFinals("code", SettingActivity.this)), notice, url, false, true);
    }

    private void showNoticeDialog() {
        // The dialog closes only through its two buttons: touches outside are ignored and the key
        // listener below consumes the back press.
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage("是否确定退出登录?");
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().logout(true,SettingActivity.this);
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancle("取消");
        alertDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true consumes the first back press (repeat count 0) so the dialog
                // stays open; held-key repeats return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false;
                }
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }


    /**
     * 退出登录
     */
    public void getLogout() {
        // Each flag is cleared before its floating view's visibility is set, because the
        // visibility call reads the flag back from the application.
        application.suspension_isFlag = false;
        FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
        application.time=-1;
        application.ys_time=-1;
        application.time_isFlag = false;
        FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
        //退出登录
        HashMap<String, String> mapflag = new HashMap<String, String>();
        // Empty strings overwrite the stored token and class_id instead of removing those keys.
        mapflag.put("token", "");
        mapflag.put("class_id", "");
        SPFUtile.saveSharePreferensFinals(mapflag, SettingActivity.this);
        //作为返回值，tag=“2”
        setResult(2);
        finish();
    }
}

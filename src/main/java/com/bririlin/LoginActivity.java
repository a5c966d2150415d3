/*
 * Runs the phone-and-code login screen. onCreate binds the views, creates the keyboard helper and
 * styles the inputs. Clicking the code button checks the phone field and asks PresenterModel to
 * send an SMS, and clicking login checks both fields before asking PresenterModel to log in.
 * getSendSms starts a 60 second Chronometer countdown that disables the code button. getLogin
 * stores the returned session values and then either reports back to the caller or opens
 * MainActivity. The agreement text opens WebActivity with a fixed page and title.
 */
package com.bririlin;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.LoginModel;
import com.util.DensityUtil;
import com.util.keyboardUtil;

import java.util.HashMap;

public class LoginActivity extends BaseActivity {

    @Bind(R.id.bottom_pic)
    ImageView bottomPic;
    @Bind(R.id.phone_et)
    EditText phoneEt;
    @Bind(R.id.code_et)
    EditText codeEt;
    @Bind(R.id.login_tv)
    TextView loginTv;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.content_linear)
    LinearLayout contentLinear;
    @Bind(R.id.logo_iv)
    ImageView logoIv;
    /**
     * Not bound by ButterKnife; it is created in onCreate and used by initView.
     */
    keyboardUtil keyboardUtil;
    @Bind(R.id.code_tv)
    Chronometer codeTv;
    @Bind(R.id.xy_tv)
    TextView xyTv;
    /**
     * Seconds left shown on the code button; getSendSms sets it to 60 and each tick lowers it.
     */
    private  int times=0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        // Must be created before initView, which calls keyboardUtil.initListener and would
        // otherwise dereference null.
        keyboardUtil = new keyboardUtil(this);
        initView();

    }

    public void initView() {
        DensityUtil.relativeLayoutParams(this, bottomPic, 1125.0, 476, 0);
        DensityUtil.setBackgroundDrawable(phoneEt, ContextCompat.getColor(this, R.color.app_color), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.orange));
        DensityUtil.setBackgroundDrawable(codeEt, ContextCompat.getColor(this, R.color.app_color), DensityUtil.dip2px(this, 5), DensityUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.orange));
        keyboardUtil.initListener(contentLinear, scrollView, bottomPic);
        codeTv.setText("发送验证码");
        // A Chronometer ticks about once per second, and this listener replaces its default
        // elapsed-time text with the remaining seconds.
        codeTv.setOnChronometerTickListener(new Chronometer.OnChronometerTickListener() {
            @Override
            public void onChronometerTick(Chronometer chronometer) {
                // Time is measured from the base that getSendSms sets, not from times, so the
                // countdown stops once 60000 ms have elapsed, whatever count is displayed.
                if ((SystemClock.elapsedRealtime() - chronometer.getBase()) > 60 * 1000) {
                    //时间到了
                    codeTv.stop();
                    codeTv.setText("发送验证码");
                    //恢复发送按钮
                    codeTv.setClickable(true);
                } else {
                    // Post-decrement shows the current value and then lowers it: the first tick
                    // reads 60, the next 59.
                    codeTv.setText("剩余 " + (times--) + " 秒");
                }
            }
        });
    }

    @OnClick({R.id.login_tv, R.id.code_tv,R.id.xy_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_tv:
                // Because of trim, input of only spaces counts as empty and shows the prompt
                // without sending a request.
                if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (TextUtils.isEmpty(codeEt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您的验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                PresenterModel.getInstance().login(true, this, phoneEt.getText().toString().trim(), codeEt.getText().toString().trim());
                break;
            case R.id.code_tv:
                if (TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您的手机号", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The countdown is not started here; getSendSms starts it.
                PresenterModel.getInstance().sendSms(true, this, phoneEt.getText().toString().trim());
                break;
            case R.id.xy_tv:
                Intent webIntent = new Intent(this,WebActivity.class);
                webIntent.putExtra("url","https://www.appsite.example/sand-app//static/protocol.htm");
                webIntent.putExtra("title","平台使用协议");
                startActivity(webIntent);
                break;
        }
    }

    public void getSendSms() {
        // Resetting to 60 and taking a fresh base restarts the countdown each time, even if an
        // earlier countdown is still running.
        times=60;
        //倒计时期间禁止重复点击
        codeTv.setClickable(false);
        codeTv.setBase(SystemClock.elapsedRealtime());
        codeTv.start();
    }

    /**
     * Saves token, memname, photo and class_id as one map through SPFUtile before leaving. Unless
     * the launching intent carries logout equal to "true", the activity returns result code 1 with
     * hasmemname to its caller. With logout true it starts MainActivity instead. A missing extra
     * is null, which equals() treats as not true.
     */
    public void getLogin(LoginModel loginModel) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("token", loginModel.getToken());
        hashMap.put("memname", loginModel.getMemname());
        hashMap.put("photo", loginModel.getPic_url());
        hashMap.put("class_id", loginModel.getClass_id());
        SPFUtile.saveSharePreferensFinals(hashMap, this);
        String logout = getIntent().getStringExtra("logout");
        if (!"true".equals(logout)) {
            Intent intent = new Intent();
            intent.putExtra("hasmemname", loginModel.getHasmemname());
            setResult(1, intent);
            finish();
        } else {
            startActivity(new Intent(LoginActivity.this, MainActivity.class));
            finish();
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the activity directly and returns false, so the key is not reported as
        // handled. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}

/*
 * Shows a blocking prompt with the "msg" extra as its text. On opening, it resets the
 * application's timer fields and passes the now-false timer flag to the floating time view. Only
 * the exit button is made visible. It clears the tracked activities and relaunches the app's
 * launch activity. The back key cannot dismiss the dialog.
 */
package com.bririlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.valledor.FloatingTimeView;

/**
 * 狀態對話框
 */
public class DialogActivity extends Activity {

    private TextView txt_title;
    private TextView txt_content;
    private Button btn_cancle;
    private Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_default_layout);
        // Sizes the window to its content so the activity shows as a small dialog, not full
        // screen.
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        // Sets the timer flag to false and both times to -1 before the view is told the flag, so
        // the floating view receives false.
        BaseApplication.getInstance().time_isFlag = false;
        BaseApplication.getInstance().ys_time = -1;
        BaseApplication.getInstance().time = -1;
        FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
        txt_title = (TextView) findViewById(R.id.title);
        txt_content = (TextView) findViewById(R.id.dlg_message);
        btn_cancle = (Button) findViewById(R.id.btn_cancel);
        btn_cancle.setVisibility(View.VISIBLE);
        btn_sure = (Button) findViewById(R.id.btn_ok);
        // The OK button is hidden, so its listener below, which goes to LoginActivity with
        // "logout" set to "true", cannot be reached from this screen.
        btn_sure.setVisibility(View.GONE);
        txt_content.setVisibility(View.VISIBLE);
        txt_title.setText("提示");
        txt_content.setText(getIntent().getStringExtra("msg"));
        btn_sure.setText("确定");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().clearActivity();
                Intent intent = new Intent(DialogActivity.this, LoginActivity.class);
                intent.putExtra("logout", "true");
                startActivity(intent);
                finish();
            }
        });
        btn_cancle.setText("退出");
        btn_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplication.getInstance().clearActivity();
                // Uses the package's launch intent. With CLEAR_TOP after clearActivity, the app
                // restarts from its entry screen.
                Intent intent = getBaseContext().getPackageManager()
                        .getLaunchIntentForPackage(getBaseContext().getPackageName());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns before super.onKeyDown, so the default back handling that would finish the
        // activity never starts.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

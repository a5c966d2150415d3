/*
 * Shows a one-button notice with the "msg" extra as its text, sized to its content. The OK button
 * only finishes this activity, and the back key is swallowed, so tapping OK is the only way out.
 */
package com.bririlin;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

/**
 * 狀態對話框
 */
public class DialogMsgActivity extends Activity {

    private TextView txt_title;
    private TextView txt_content;
    private Button btn_sure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_default_layout);
        this.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        initView();
    }

    private void initView() {
        txt_title = (TextView) findViewById(R.id.title);
        txt_content = (TextView) findViewById(R.id.dlg_message);
        btn_sure = (Button) findViewById(R.id.btn_ok);
        // Uses the same layout as DialogActivity. Here only the OK button is made visible, and the
        // cancel button keeps whatever state the layout gives it.
        btn_sure.setVisibility(View.VISIBLE);
        txt_content.setVisibility(View.VISIBLE);
        txt_title.setText("提示");
        txt_content.setText(getIntent().getStringExtra("msg"));
        btn_sure.setText("确定");
        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false before calling super keeps back presses from closing the notice.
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

/*
 * Feedback screen. The user types an opinion into yijianEt and taps submit. Text that is empty
 * after trimming only shows a toast. Otherwise the trimmed text goes to PresenterModel.addAdvice.
 * The no-argument addAdvice method closes the screen.
 */
package com.bririlin;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;
import com.util.DensityUtil;

public class FeedbackActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.yijian_et)
    EditText yijianEt;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        initView();
    }

    public void initView() {
        titleTv.setText("意见反馈");
        // The dp values are turned into pixels with dip2px before DensityUtil styles the input
        // field's background.
        DensityUtil.setBackgroundDrawable(yijianEt, ContextCompat.getColor(this, R.color.app_color), DensityUtil.dip2px(this, 0), DensityUtil.dip2px(this, 1), ContextCompat.getColor(this, R.color.login_sm));
    }

    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.submit_tv:
                // Trimming makes input made only of spaces count as empty, so no blank feedback
                // reaches PresenterModel.
                if (TextUtils.isEmpty(yijianEt.getText().toString().trim())) {
                    Toast.makeText(this, "请输入您的意见", Toast.LENGTH_SHORT).show();
                } else {
                    PresenterModel.getInstance().addAdvice(true, this, yijianEt.getText().toString().trim());
                }
                break;
        }
    }

    /**
     * Ends the activity without any message or clearing of the input field.
     */
    public void addAdvice() {
        finish();
    }
}

/*
 * Shows a titled screen with two actions besides back. One action opens JobAllocationActivity,
 * passing on the group_id and module_id extras, and closes this screen. The other action sends
 * PresenterModel.tchz with the same extras. tchz() sets result code 1 and closes the activity, so
 * a caller that started it for a result receives 1.
 */
package com.bririlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.httputil.PresenterModel;

public class PresidentTookOfficeActivity extends BaseActivity {

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.assign_jobs_tv)
    TextView assignJobsTv;
    @Bind(R.id.text_tv)
    TextView textTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_president_took_office);
        ButterKnife.bind(this);
        initView();
    }

    public void initView(){
        titleTv.setText("行长就职");
    }

    @OnClick({R.id.back_iv, R.id.assign_jobs_tv, R.id.text_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv: //行长返回
                finish();
                break;
            case R.id.assign_jobs_tv: //岗位分配
                Intent intent=new Intent(this,JobAllocationActivity.class);
                // Both extras are copied as they arrived, including null when the launching intent
                // lacked them.
                intent.putExtra("group_id",getIntent().getStringExtra("group_id"));
                intent.putExtra("module_id",getIntent().getStringExtra("module_id"));
                startActivity(intent);
                // Calling finish after startActivity takes this screen off the back stack, so
                // going back from the allocation screen does not return here.
                finish();
                break;
            case R.id.text_tv:
                // This branch leaves the screen open. The tchz() method below is the path that
                // sets the result and closes it.
                PresenterModel.getInstance().tchz(true,this,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
                break;
        }
    }

    public void tchz(){
        setResult(1);
        finish();
    }
}

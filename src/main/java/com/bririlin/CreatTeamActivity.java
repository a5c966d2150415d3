/*
 * Lets the user name and create a new branch. Submit checks the trimmed name and passes it to
 * PresenterModel.addGroup. getAddGroup takes the resulting AddGroupModel, stores its group id on
 * the application and broadcasts btnstate so an open ClassHomePageActivity can update its team
 * panel. It then opens BranchHomeActivity for that group and closes this page.
 */
package com.bririlin;

import android.content.Intent;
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
import com.app.model.AddGroupModel;
import com.util.DensityUtil;

/*
* 创建自己的支行
* */
public class CreatTeamActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.name_et)
    EditText nameEt;
    @Bind(R.id.submit_tv)
    TextView submitTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creat_team);
        ButterKnife.bind(this);
        initView();
    }
    public void initView(){
        titleTv.setText("创建我的支行");
        DensityUtil.setBackgroundDrawable(nameEt,ContextCompat.getColor(this,R.color.app_color),
                DensityUtil.dip2px(this,5), DensityUtil.dip2px(this,1),
                ContextCompat.getColor(this,R.color.login_sm));
    }
    @OnClick({R.id.back_iv, R.id.submit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.submit_tv:
                // Whitespace-only input counts as empty, and the same trimmed text is what gets
                // sent.
                if(TextUtils.isEmpty(nameEt.getText().toString().trim())){
                    Toast.makeText(CreatTeamActivity.this,"请输入支行名称", Toast.LENGTH_SHORT).show();
                }else{
                    PresenterModel.getInstance().addGroup(true,this,nameEt.getText().toString().trim());
                }
                break;
        }
    }
    public void getAddGroup(AddGroupModel addGroupModel){
        application.group_id=addGroupModel.getGroup_id();
        // The extras use the names that ClassHomePageActivity's btnstate handler reads: ztms,
        // showbtn and group_id.
        Intent intent =new Intent("btnstate");
        intent.putExtra("ztms",addGroupModel.getZtms());
        intent.putExtra("showbtn",addGroupModel.getShowbtn());
        intent.putExtra("group_id",addGroupModel.getGroup_id());
        this.sendBroadcast(intent);
       Intent branchIntent=new Intent(CreatTeamActivity.this,BranchHomeActivity.class);//支行首页
        branchIntent.putExtra("group_id",addGroupModel.getGroup_id());
        startActivity(branchIntent);
        // Finishing after starting the branch page means back from there skips this form.
        this.finish();

    }
}

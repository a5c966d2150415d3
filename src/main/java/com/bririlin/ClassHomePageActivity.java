/*
 * Shows the home page of the current project. onCreate binds the views, adds the notice and bottom
 * explanation panels once, registers a receiver for nine actions and requests the index for the
 * class_id kept in shared preferences. getIndex takes an IndexModel and fills the title, notice
 * and explanations, then rebuilds the middle area as either a carousel header or a team panel.
 * Broadcasts, a project switch through ClassChangeActivity and the tczh dialog each request the
 * index again, so getIndex runs many times and must replace the middle content rather than append
 * to it.
 */
package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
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

import com.melmetor.HeaderView;
import com.melmetor.JoinTeamBottomUtil;
import com.melmetor.JoinTeamUtil;
import com.melmetor.NoticeUtil;
import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.IndexModel;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.util.List;

/*
* 项目首页 里面随着项目的变化页面变化
* */
public class ClassHomePageActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;//返回键
    @Bind(R.id.title_tv)
    TextView titleTv;//项目名称文本
    @Bind(R.id.right_logo_tv)
    TextView rightLogoTv;//切换项目按钮
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;//底部说明布局
    @Bind(R.id.notice_linear)
    LinearLayout noticeLinear;//项目公告
    @Bind(R.id.infor_linear)
    LinearLayout inforLinear;//中间动态布局 0显示未加入页面 其他显示组队页面
    @Bind(R.id.relative)
    RelativeLayout relative;
    /**
     * Compared numerically with the id in each notice broadcast, so only a newer notice replaces
     * the text shown.
     */
    String message_id="0";//最新公告id，无公告时为0
    /**
     * The ksjz broadcast only reloads while this is "0", the not-joined layout.
     */
    String showbtn="";
    NoticeUtil noticeUtil;
    /**
     * Built only on the joined branch of getIndex; most broadcasts below treat it being non-null
     * as the sign that the page has loaded.
     */
    JoinTeamUtil joinTeamUtil;
    JoinTeamBottomUtil joinTeamBottomUtil;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_home_page);
        ButterKnife.bind(this);
        // Both calls touch bound views, so they must follow ButterKnife.bind.
        initView();
        setValues();
        // Read before the index request below because getIndex checks it; "2" makes the first
        // getIndex show the msg extra in a dialog, after which it is set to "0" so later reloads
        // do not repeat it.
        isgroup=getIntent().getStringExtra("isgroup");//2时弹出提示
        myBroadcastReceiver=new MyBroadcastReceiver();
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction("notice");
        myIntentFilter.addAction("ksjz");
        myIntentFilter.addAction("cjzh");
        myIntentFilter.addAction("btnstate");
        myIntentFilter.addAction("jrlkxg");
        myIntentFilter.addAction("bljswc");
        myIntentFilter.addAction("tyrz");
        myIntentFilter.addAction("tczh");
        myIntentFilter.addAction("connect");
        // Unregistered in onDestroy, so the actions are handled only while this activity exists.
        registerAppReceiver(myBroadcastReceiver, myIntentFilter);
        // The first load passes true; reloads from broadcasts and project switches pass false.
        interfaceRequest(true, SPFUtile.getSharePreferensFinals("class_id",this));

    }

    public void initView(){
        rightLogoTv.setBackgroundResource(R.mipmap.team_change_pic);
        rightLogoTv.setVisibility(View.VISIBLE);
    }
    public void interfaceRequest(boolean flag,String class_id){
        PresenterModel.getInstance().index(flag,this,class_id);
    }
    public void setValues(){
        // The null checks mean the panels are added to their containers only once, even if
        // setValues is called again.
        if(noticeUtil==null){
            noticeUtil=new NoticeUtil(this);
            noticeLinear.addView(noticeUtil.getView());
        }
        if(joinTeamBottomUtil==null){
            joinTeamBottomUtil=new JoinTeamBottomUtil(this);
            bottomLinear.addView(joinTeamBottomUtil.getView());
        }

    }
    public void getIndex(IndexModel indexModel){
        relative.setVisibility(View.VISIBLE);
        showbtn=indexModel.getShowbtn();
        // An empty message list keeps the previous id, "0" on first load, so any positive incoming
        // notice id then counts as newer.
        if(indexModel.getMessageList().size()>0){
            message_id=indexModel.getMessageList().get(0).getMessage_id();//记录最新公告id
        }
        titleTv.setText(indexModel.getClass_name());
    if(noticeUtil!=null){
        if(indexModel.getMessageList().size()>0){
            noticeUtil.setValues(indexModel.getMessageList().get(0).getContent());
        }
    }
        if(joinTeamBottomUtil!=null){
            joinTeamBottomUtil.setValues(indexModel.getExplainList());
        }


        // "0" selects the carousel; any other value selects the team panel. Both branches clear
        // inforLinear first, so repeated calls swap its content instead of stacking it.
        if(indexModel.getShowbtn().equals("0")){//显示未加入的界面
            inforLinear.removeAllViews();//removeView只能移除一个
            headerView=new HeaderView(ClassHomePageActivity.this,
                    DensityUtil.widthOrhighNoView(ClassHomePageActivity.this,892,1185,DensityUtil.dip2px(ClassHomePageActivity.this,90)));
            inforLinear.addView(headerView.getView());
            List<IndexModel.GonglueList> imageList=indexModel.getGonglueList();
            headerView.openPagers(imageList,indexModel.getZtms());
        }else{

            inforLinear.removeAllViews();
            // A new JoinTeamUtil replaces the previous one on each such call, so joinTeamUtil
            // refers to the panel built last.
            joinTeamUtil=new JoinTeamUtil(ClassHomePageActivity.this);
            inforLinear.addView(joinTeamUtil.getView());
          joinTeamUtil.setValues(indexModel);

        }

        if(isgroup.equals("2")){
            isgroup="0";
            showMsgDialog(getIntent().getStringExtra("msg"));

        }
    }
    @OnClick({R.id.back_iv, R.id.right_logo_tv})
    public void onViewClicked(View view) {
        // Back closes the page; the switch button opens ClassChangeActivity with request code 1
        // and a title extra.
        switch (view.getId()) {
            case R.id.back_iv:
                this.finish();
                break;
            case R.id.right_logo_tv:
                Intent classIntent=new Intent(ClassHomePageActivity.this,ClassChangeActivity.class);
                classIntent.putExtra("title","我的项目");
                startActivityForResult(classIntent,1);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 1 counts as a project switch; the request code is not checked. The
        // content is hidden, both floating views are turned off and both timers set to -1 before
        // reloading for the class_id now in preferences.
        if (resultCode == 1) {
            relative.setVisibility(View.GONE);//切换项目后隐藏
            application.suspension_isFlag=false;
            FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
            application.time=-1;//重置辅助时间
            application.ys_time=-1;//重置沙盘时间
            application.time_isFlag=false;
            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
            interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",this));
        }

    }
    MyBroadcastReceiver myBroadcastReceiver;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }
    String isgroup="";
    HeaderView headerView;//轮播工具类
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // btnstate updates the existing team panel in place from its ztms, showbtn and
            // group_id extras instead of reloading.
            if(intent.getAction().equals("btnstate")){
                if(joinTeamUtil!=null){
                    joinTeamUtil.setShowBtn(
                    intent.getStringExtra("ztms"),
                   intent.getStringExtra("showbtn"),intent.getStringExtra("group_id"));
                }

            }else if(intent.getAction().equals("notice")){//公告有消息
             // The notice is taken only if the content, the current id and the incoming id are all
             // non-empty and the incoming id is larger; for example current "3" with incoming "5"
             // shows the new content and stores "5", while incoming "3" or "2" is ignored.
             if(!TextUtils.isEmpty(intent.getStringExtra("content"))){//不为null
                 if(!TextUtils.isEmpty(message_id)){//不为null
                     if(!TextUtils.isEmpty(intent.getStringExtra("messageId"))){//不为null
                         if(Integer.valueOf(message_id)<Integer.valueOf(intent.getStringExtra("messageId"))){
                             // Before setValues has run there is no notice panel, so the stored id
                             // is not advanced either.
                             if (noticeUtil!=null) {//初始化页面完成后
                                 noticeUtil.setValues(
                                         intent.getStringExtra("content"));
                                 message_id=intent.getStringExtra("messageId");
                             }
                         }
                     }
                 }

             }



            }else if(intent.getAction().equals("ksjz")){//开始记账
                if(showbtn.equals("0")){//未加入的时候那个界面的时候刷新
                    interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                }
            }else if(intent.getAction().equals("cjzh")){//创建组合和审批通过
                // cjzh, jrlkxg, bljswc, tyrz and connect all reload the index, but only once a
                // team panel exists.
                if (joinTeamUtil!=null) {//初始化页面
                    interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                }
            }else if(intent.getAction().equals("jrlkxg")){//拒绝离开项目和审批通过
                if (joinTeamUtil!=null) {//初始化页面
                    interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                }
            }else if(intent.getAction().equals("bljswc")){
                if (joinTeamUtil!=null) {//初始化页面
                    interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                }
            }else if(intent.getAction().equals("tyrz")||intent.getAction().equals("connect")){//点击申请加入项目的时候或者退出项目
                if (joinTeamUtil!=null) {//初始化页面
                    interfaceRequest(false, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                }
            }else if(intent.getAction().equals("tczh")){//退出组合弹出提示 重新拉一个组合
                if (joinTeamUtil!=null) {//初始化页面
                   // The message to show comes from an extra that has the same name as the action.
                   showBtnDialog(intent.getStringExtra("tczh"));
                }
            }
        }
    }

    /**
     * Back presses are consumed and outside touches ignored, so the OK button is the only way to
     * close the dialog; OK reloads the index with flag true, then dismisses.
     */
    private void showBtnDialog(String  msg) {
        AlertDialogBase dialog=new AlertDialogBase(ClassHomePageActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setOK("确定");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                interfaceRequest(true, SPFUtile.getSharePreferensFinals("class_id",ClassHomePageActivity.this));
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // Returning true for the first back key event consumes it, so back does not cancel
                // the dialog.
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);//设置点击弹框之外按钮不消失
        dialog.show();
    }
    /**
     * Built the same way as showBtnDialog and blocked the same way, but OK only dismisses it
     * without reloading.
     */
    private void showMsgDialog(String  msg) {
        AlertDialogBase dialog=new AlertDialogBase(ClassHomePageActivity.this);
        dialog.setTitle("提示");
        dialog.setMessage(msg);
        dialog.setOK("确定");
        dialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                dialog.dismiss();
            }
        });
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;
                } else {
                    return false; // 默认返回 false
                }
            }
        });
        dialog.setCanceledOnTouchOutside(false);//设置点击弹框之外按钮不消失
        dialog.show();
    }
}

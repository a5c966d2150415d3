/*
 * Shows a home screen for one group and module, made of three helper views placed in three layout
 * containers. onCreate binds the views and requests the screen data. first_index receives the
 * result, lazily builds the helpers through setValues, and fills them. A broadcast receiver and
 * onActivityResult later push updates into the helpers or request the data again. Until the first
 * result arrives, all three helpers are null, so every update path checks for null and does
 * nothing in that state. message_id is shared between first_index and the receiver so that only
 * newer notices replace the one shown.
 */
package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.FirstRoundHomeUtil;
import com.melmetor.JoinTeamBottomUtil;
import com.melmetor.NoticeUtil;
import com.app.httputil.PresenterModel;
import com.app.model.FirstIndexModel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 第一助手主页
 */
public class FirstRoundHomeActivity extends BaseActivity {
    /**
     * These fields are filled by ButterKnife.bind in onCreate, through the generated binder, and
     * are cleared again by its unbind.
     */
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.notice_linear)
    LinearLayout noticeLinear;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.infor_linear)
    LinearLayout inforLinear;
    /**
     * The three helpers stay null until setValues creates them on the first data result.
     */
    NoticeUtil noticeUtil;
    JoinTeamBottomUtil joinTeamBottomUtil;
    FirstRoundHomeUtil firstRoundHomeUtil;
    MyBroadcastReceiver myBroadcastReceiver;
    /**
     * This holds the decimal id of the notice shown now. Example: with "5", a pushed id "7" is
     * shown and stored, but a pushed id "3" is ignored.
     */
    String message_id="0";//公告id，无公告时为0

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before bind, because bind looks up the views in it.
        setContentView(R.layout.activity_branch_home);
        ButterKnife.bind(this);
        // The first request passes true. Later refreshes from the receiver pass false.
        interfaceRequest(true);
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice_round_list");
        intentFilter.addAction("notice");
        intentFilter.addAction("hzjz");
        intentFilter.addAction("bljs");
        intentFilter.addAction("bljswc");
        intentFilter.addAction("tjzt");
        intentFilter.addAction("connect");
        registerAppReceiver(myBroadcastReceiver, intentFilter);

    }

    //请求首页数据
    public void interfaceRequest(boolean isFirst) {
        // group_id and module_id come from the launching intent, and the same extras are used
        // again in first_index.
        PresenterModel.getInstance().first_index(isFirst, this,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
    }

    @OnClick(R.id.back_iv)
    public void onViewClicked(View view) {
        // Only back_iv is wired to this handler, and it closes the screen.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
        }
    }

    //回调CallBack
    public void first_index(FirstIndexModel firstIndexModel) {
        // The helpers must exist before they are filled. Because setValues checks for null, a
        // repeated result does not add their views a second time.
        setValues();
        // An empty message list keeps the earlier message_id, which starts as "0".
        if (firstIndexModel.getMessageList().size() > 0) {
            //消息id
            message_id = firstIndexModel.getMessageList().get(0).getMessage_id();
        }


        titleTv.setText(firstIndexModel.getGroup_name());
        //第一助手通知
        if (firstIndexModel.getMessageList().size() > 0 && noticeUtil != null) {
            noticeUtil.setValues(firstIndexModel.getMessageList().get(0).getContent());
        }

        //第一助手底部入口
        if (joinTeamBottomUtil != null) {
            joinTeamBottomUtil.setRoundValues(firstIndexModel.getExplainList());
        }

        //第一助手信息维护
        if (firstRoundHomeUtil != null) {
            // The helper gets the whole model plus the same group and module ids used in the
            // request.
            firstRoundHomeUtil.setValue(firstIndexModel,getIntent().getStringExtra("group_id"),getIntent().getStringExtra("module_id"));
        }
    }

    /**
     * Each helper is created at most once, and its view is appended to its own container: notice,
     * info and bottom.
     */
    public void setValues() {
        if (noticeUtil == null) {
            //第一助手通知
            noticeUtil = new NoticeUtil(this);
            noticeLinear.addView(noticeUtil.getView());
        }

        if (firstRoundHomeUtil == null) {
            //第一助手信息维护
            firstRoundHomeUtil = new FirstRoundHomeUtil(this,getIntent().getStringExtra("base_module_id"));
            inforLinear.addView(firstRoundHomeUtil.getView());
        }

        if (joinTeamBottomUtil == null) {
            //第一助手底部入口
            joinTeamBottomUtil = new JoinTeamBottomUtil(this);
            bottomLinear.addView(joinTeamBottomUtil.getView());
        }
    }

    //核准通知
    public void hzjz(String table_type,String table_obj_desc,String is_hzw) {
        if(firstRoundHomeUtil!=null){
            firstRoundHomeUtil.setState( table_type, table_obj_desc, is_hzw);
        }
    }
    //退回核准
    public void tchz(){
        if(firstRoundHomeUtil!=null){
            firstRoundHomeUtil.setHZ( );
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch reads resultCode, not requestCode. Codes 1 and 3 to 12 each call one helper
        // setter, and any other code does nothing. Example: a finished screen that returns result
        // 5 leads to setYGJLZ.
        switch (resultCode) {
            case 1:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setHZ();
                }
                break;
            case 3:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setGLRYJLZ();
                }
                break;
            case 4:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setGLRYPXZ();
                }
                break;
            case 5:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGJLZ();
                }
                break;
            case 6:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGGZAP();
                }
                break;
            case 7:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGPXZ();
                }
                break;
            case 8:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGYXRWFP();
                }
                break;
            case 9:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGJXPX();
                }
                break;
            case 10:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setYGGWFYFP();
                }
                break;
            case 11:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setWTMBJLFP();
                }
                break;
            case 12:
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setWTQYFDJH();
                }
                break;
        }
    }


    /**
     * An inner class, so it reads and updates the activity's helpers and message_id directly.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("notice_round_list")) {
                if (firstRoundHomeUtil != null) {
                    firstRoundHomeUtil.setGWPZ();
                }
            } else if (intent.getAction().equals("notice")) {
                //只显示比当前更新的通知
                if (!TextUtils.isEmpty(intent.getStringExtra("content")) ) {
                    if(!TextUtils.isEmpty(message_id)&&!TextUtils.isEmpty(intent.getStringExtra("messageId"))){
                        if(Integer.valueOf(message_id)<Integer.valueOf(intent.getStringExtra("messageId"))){
                            if (noticeUtil != null) {
                                noticeUtil.setValues(intent.getStringExtra("content"));
                                message_id = intent.getStringExtra("messageId");
                            }
                        }
                    }

                }
            }else if(intent.getAction().equals("hzjz")||intent.getAction().equals("bljswc")||intent.getAction().equals("bljs")) {
                try {
                    JSONObject jsonObject = new JSONObject(intent.getStringExtra("hzjz"));
                    if(getIntent().getStringExtra("module_id").equals(jsonObject.getString("moduleId"))){
                        if (firstRoundHomeUtil != null) {
                            interfaceRequest(false);
                        }
                    }

                } catch (JSONException e) {
                    // A payload that fails to parse is logged, and no refresh happens.
                    e.printStackTrace();
                }
            }else if(intent.getAction().equals("connect")) {
                // On the connect action the data is fetched again without any payload check, but
                // only after the first result has built the helpers.
                if (firstRoundHomeUtil != null) {
                    interfaceRequest(false);
                }
            }else if(intent.getAction().equals("tjzt")){
                if(firstRoundHomeUtil!=null){
                    try {
                        // The "tjzt" extra holds JSON with a top-level moduleId and flags under
                        // message.tableZt. tableZt is read before moduleId is compared, so a
                        // payload without it fails even for another module.
                        JSONObject pushObject = new JSONObject(intent.getStringExtra("tjzt"));
                        JSONObject jsonObject = pushObject.getJSONObject("message").getJSONObject("tableZt");
                        if(getIntent().getStringExtra("module_id").equals(pushObject.getString("moduleId"))){
                            // Each flag is checked on its own, so several setters can run for one
                            // push. A missing key throws, which skips the checks after it.
                            if(jsonObject.getString("glryjlz").equals("1")){
                                firstRoundHomeUtil.setGLRYJLZ();
                            }
                            if(jsonObject.getString("glrypxz").equals("1")){
                                firstRoundHomeUtil.setGLRYPXZ();
                            }
                            if(jsonObject.getString("ygjlz").equals("1")){
                                firstRoundHomeUtil.setYGJLZ();
                            }
                            if(jsonObject.getString("yggzap").equals("1")){
                                firstRoundHomeUtil.setYGGZAP();
                            }
                            if(jsonObject.getString("ygpxz").equals("1")){
                                firstRoundHomeUtil.setYGPXZ();
                            }
                            if(jsonObject.getString("ygyxrwfp").equals("1")){
                                firstRoundHomeUtil.setYGYXRWFP();
                            }
                            if(jsonObject.getString("ygjxfp").equals("1")){
                                firstRoundHomeUtil.setYGJXPX();
                            }
                            if(jsonObject.getString("yxgwfyfp").equals("1")){
                                firstRoundHomeUtil.setYGGWFYFP();
                            }
                            if(jsonObject.getString("wtmbjlfp").equals("1")){
                                firstRoundHomeUtil.setWTMBJLFP();
                            }
                            if(jsonObject.getString("wtqyfdjh").equals("1")){
                                firstRoundHomeUtil.setWTQYFDJH();
                            }
                        }
                    } catch (JSONException e) {
                        // Any JSON error stops the remaining flag checks, and only a stack trace
                        // is printed.
                        e.printStackTrace();
                    }

                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        // The receiver registered in onCreate is unregistered here, so broadcasts stop reaching
        // this closing activity.
        super.onDestroy();
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }
}

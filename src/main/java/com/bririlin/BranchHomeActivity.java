/*
 * Shows one team's home page: it binds the views, registers a receiver for several app broadcasts,
 * and requests the team index for the group id it was started with. When the index model arrives,
 * getGroupIndex fills the title, notice, explanation list and info panels. If the countdown flag
 * is "1", it compares the end and delay times with network time on a worker thread and broadcasts
 * "time". The receiver then copies those remaining times into app-wide timer state and the
 * floating timer view. Other broadcasts refresh the data, close the page or swap in a newer
 * notice. The fields groupIndexModel, message_id, diff and diys carry state from the data handler
 * to the receiver.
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

import com.melmetor.BranchInformationUtil;
import com.melmetor.JoinTeamBottomUtil;
import com.melmetor.NoticeUtil;
import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.model.GroupIndexModel;
import com.valledor.FloatingTimeView;
import com.util.DensityUtil;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 团队主页
 */
public class BranchHomeActivity extends BaseActivity {

    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.right_logo_tv)
    TextView branchinformationTv;
    @Bind(R.id.notice_linear)
    LinearLayout noticeLinear;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.infor_linear)
    LinearLayout inforLinear;

    /**
     * Helper views are created on the first getGroupIndex call; the receiver uses a non-null
     * branchInformationUtil as the sign that a load has completed.
     */
    NoticeUtil noticeUtil;
    JoinTeamBottomUtil joinTeamBottomUtil;
    BranchInformationUtil branchInformationUtil;
    MyBroadcastReceiver myBroadcastReceiver;

    /**
     * Compared numerically with pushed ids, so the default "0" lets any positive pushed id replace
     * the notice.
     */
    String message_id = "0";//公告id，无公告时为0
    /**
     * Each loaded model replaces this. Until the first load, the click handler and receiver read
     * this empty default instance.
     */
    GroupIndexModel groupIndexModel = new GroupIndexModel();//团队信息

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_home);
        // Must run before initView, which uses the bound branchinformationTv.
        ButterKnife.bind(this);

        initView();
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("notice");
        intentFilter.addAction("kqbl");//可去变量
        intentFilter.addAction("tczh");//离开该团队
        intentFilter.addAction("time");//倒计时
        intentFilter.addAction("connect");//申请加入团队
        intentFilter.addAction("bljs");//不来了

        intentFilter.addAction("bljswc");//不来了完成


        // Registered before the first request, so a "time" broadcast from the first load finds a
        // receiver.
        registerAppReceiver(myBroadcastReceiver, intentFilter);
        // true is passed through as the show flag; the later refreshes pass false.
        interfaceRequest(true);
    }

    /**
     * 初始化布局
     */
    public void initView() {
        branchinformationTv.setBackgroundResource(R.mipmap.branch_information_pic);
        // The 60 by 25 dp size is converted to pixels for the device density.
        DensityUtil.setPicLayoutParams(branchinformationTv, DensityUtil.dip2px(BranchHomeActivity.this, 60),
                DensityUtil.dip2px(BranchHomeActivity.this, 25));
    }

    /**
     * 获取网络时间，失败时返回空字符串
     */
    private String getNetTime() {
        URL url = null;//取得资源对象
        try {
            // The URL comes from a system property with a fallback default; only the response's
            // Date header is used, and the body is never read.
            url = new URL(System.getProperty("sand.time", "https://www.baidu.com"));
            URLConnection uc = url.openConnection();//生成连接对象
            uc.connect(); //发出连接
            long ld = uc.getDate(); //取得网站日期时间
            // Only HTTP connections have a disconnect method, hence the type check.
            if (uc instanceof HttpURLConnection) ((HttpURLConnection) uc).disconnect(); //断开连接
            // Formatted in the device's default zone; callers parse the string with the same
            // pattern, which restores the same instant.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(ld);
            return format.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 获取当前时间的时间戳（秒）
     */
    public String getTime() {
        String strTime = "0";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            // Each getNetTime call opens a new connection, so this makes up to two requests, and
            // the parsed value comes from the second one.
            if (!TextUtils.isEmpty(getNetTime())) {
                // Keeps the first ten digits of the millisecond value, which is seconds while it
                // has thirteen digits: 1234567890123 becomes "1234567890".
                strTime = String.valueOf(df.parse(getNetTime()).getTime()).substring(0, 10);
            } else {
                strTime = "0";
            }
        } catch (ParseException e) {
            e.printStackTrace();
            // So the caller gets null when parsing fails and "0" when no network time was
            // available.
            strTime = null;
        }
        return strTime;
    }

    /**
     * 接口请求
     */
    public void interfaceRequest(boolean isShow) {
        // The group id comes from the launching intent's "group_id" extra.
        PresenterModel.getInstance().group_index(isShow, BranchHomeActivity.this, getIntent().getStringExtra("group_id"));
    }


    @OnClick({R.id.back_iv, R.id.right_logo_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //返回
            case R.id.back_iv:
                finish();
                break;
            //团队资料
            case R.id.right_logo_tv:
                Intent intent = new Intent(BranchHomeActivity.this, BranchInformationActivity.class);
                intent.putExtra("group_id", groupIndexModel.group_id);
                intent.putExtra("type", "2");
                // The request code is not checked on return; onActivityResult acts on the result
                // code alone.
                startActivityForResult(intent, 2);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 1 reloads the team data without the show flag; result 2 closes this page as well.
        switch (resultCode) {
            case 1:
                interfaceRequest(false);
                break;
            case 2:
                finish();
                break;

        }
    }

    /**
     * 获取团队主页资料
     */
    public void getGroupIndex(final GroupIndexModel model) {
        // Stored for the info button and the receiver's countdown check.
        groupIndexModel = model;

        // With an empty message list, message_id keeps its earlier value, and so does the notice
        // text below.
        if (model.getMessageList().size() > 0) {
            message_id = model.getMessageList().get(0).getMessage_id();
        }

        branchinformationTv.setVisibility(View.VISIBLE);
        //标题
        titleTv.setText(model.getGroup_name());
        //公告
        if (noticeUtil == null) {
            // Created once and reused, so repeated refreshes update one child view instead of
            // adding another to the layout.
            noticeUtil = new NoticeUtil(BranchHomeActivity.this);
            noticeLinear.addView(noticeUtil.getView());

        }
        if (model.getMessageList().size() > 0) {
            noticeUtil.setValues(model.getMessageList().get(0).getContent());

        }

        //说明列表
        if (joinTeamBottomUtil == null) {
            joinTeamBottomUtil = new JoinTeamBottomUtil(BranchHomeActivity.this);
            bottomLinear.addView(joinTeamBottomUtil.getView());
        }
        joinTeamBottomUtil.setBranchValues(model.getExplainList());
        //团队信息
        if (branchInformationUtil == null) {
            branchInformationUtil = new BranchInformationUtil(BranchHomeActivity.this);
            inforLinear.addView(branchInformationUtil.getView());
        }
        branchInformationUtil.setValues(model);

        //倒计时处理
        if (model.getShowdjs().equals("1")) {
            //网络请求不能在主线程执行
            new Thread(new Runnable() {
                @Override
                public void run() {
                    // Runs on a worker thread because getNetTime does network I/O. The fields
                    // time, diff and diys are written here before the "time" broadcast, and the
                    // receiver reads them.
                    time = getNetTime();
                    try {
                        if (!TextUtils.isEmpty(time)) {
                            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            Date date1 = df.parse(time);
                            Date date2 = df.parse(model.getEndtime());
                            // Example: now 10:00:00 and end 10:05:00 give diff = 300000 ms.
                            diff = date2.getTime() - date1.getTime();
                            if (diff > 0) {
                                //判断是否有延时时间
                                if (TextUtils.isEmpty(model.getDelaytime())) {
                                    diys = 0;
                                } else {
                                    //表示有延时时间
                                    Date date3 = df.parse(model.getDelaytime());
                                    // While the end time is still ahead, the delay is measured
                                    // from the end: a delay time of 10:07:00 with end 10:05:00
                                    // gives diys = 120000.
                                    diys = date3.getTime() - date2.getTime();
                                }
                                //通知显示倒计时
                                Intent intent = new Intent("time");
                                sendBroadcast(intent);
                            } else {
                                // Clamped, so the receiver sees no main countdown once the end
                                // time has passed.
                                diff = 0;
                                //判断是否有延时时间
                                if (TextUtils.isEmpty(model.getDelaytime())) {
                                    diys = 0;
                                } else {
                                    //表示有延时时间
                                    Date date3 = df.parse(model.getDelaytime());
                                    // After the end, the delay is measured from now: now 10:06:00
                                    // with delay 10:07:00 gives 60000 and a broadcast; a past
                                    // delay sends nothing.
                                    diys = date3.getTime() - date1.getTime();
                                    if (diys > 0) {
                                        Intent intent = new Intent("time");
                                        sendBroadcast(intent);
                                    }

                                }
                            }
                        }
                    } catch (ParseException e) {
                        // A time string that fails to parse stops the calculation, so diff and
                        // diys keep whatever values they held before and no broadcast is sent.
                        e.printStackTrace();
                    }

                }
            }).start();
        } else {
            // With the countdown off, the shared timer state is reset to -1 and false, and the
            // floating timer is hidden.
            BaseApplication.getInstance().time_isFlag = false;
            BaseApplication.getInstance().ys_time = -1;
            BaseApplication.getInstance().time = -1;
            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
        }
    }


    /**
     * The -1 defaults mean not yet computed. Written on the worker thread and read in the receiver
     * on the main thread.
     */
    long diff = -1;//距结束时间的剩余毫秒数
    long diys = -1;//延时时间的剩余毫秒数
    String time = "0";//此时间为当前时间

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (myBroadcastReceiver != null) {
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    /**
     * Handles the seven actions registered in onCreate and reads state left by getGroupIndex and
     * its worker thread.
     */
    class MyBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            //推送的公告比当前公告新时，更新公告内容
            if (intent.getAction().equals("notice")) {
                //如果公告有内容并且公告ID也有内容
                if (!TextUtils.isEmpty(intent.getStringExtra("content")) && !TextUtils.isEmpty(message_id)) {
                    //推送公告id不能为空
                    if (!TextUtils.isEmpty(intent.getStringExtra("messageId"))
                            && Integer.valueOf(message_id) < Integer.valueOf(intent.getStringExtra("messageId"))) {
                        // Example: current id "5" and pushed "7" replace the text; a pushed "5" or
                        // "3" is ignored. The id advances only when the notice view exists.
                        if (noticeUtil != null) {
                            noticeUtil.setValues(intent.getStringExtra("content"));
                            message_id = intent.getStringExtra("messageId");
                        }
                    }
                }
            }
            //当操作完各项变量的时候，重新请求一次数据
            else if (intent.getAction().equals("bljswc") || intent.getAction().equals("bljs") ||
                    intent.getAction().equals("kqbl") || intent.getAction().equals("connect")) {
                // A refresh before the first load completes is skipped; after it, the reload
                // passes false for the show flag.
                if (branchInformationUtil != null) {
                    interfaceRequest(false);
                }
            } else if (intent.getAction().equals("tczh")) {//当用户点击退出团队之后
                if (branchInformationUtil != null) {
                    finish();
                }
            } else if (intent.getAction().equals("time")) {
                if (branchInformationUtil != null) {
                    //表示时间显示中
                    if (groupIndexModel.getShowdjs().equals("1")) {
                        // Either countdown still running publishes both values to the app-wide
                        // state and shows the floating timer; otherwise the state is reset and the
                        // timer hidden.
                        if (diff > 0 || diys > 0) {
                            BaseApplication.getInstance().time_isFlag = true;
                            BaseApplication.getInstance().ys_time = diys;
                            BaseApplication.getInstance().time = diff;
                            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
                            FloatingTimeView.get().setTime();
                        } else {
                            BaseApplication.getInstance().time_isFlag = false;
                            BaseApplication.getInstance().ys_time = -1;
                            BaseApplication.getInstance().time = -1;
                            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
                        }
                    }
                }
            }
        }
    }

}

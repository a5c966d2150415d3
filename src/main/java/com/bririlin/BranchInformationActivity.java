/*
 * Shows one branch group's details and lets the user join, leave, remove members or hand over
 * management. onCreate binds and sizes the views, requests the detail for the group_id extra and
 * registers a broadcast receiver. The public get* methods and setManager take returned data and
 * update groupDetailModel, the member list and view visibility. Confirmations go through
 * showBtnDialog, whose type code picks the PresenterModel request sent on OK. The right-logo label
 * and isOnItemClick together track a manager's member-selection mode, and isFlag holds off
 * broadcast handling until the first detail has been applied.
 */
package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.adapter.BranchInformationAdapter;
import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.model.ApplyListModel;
import com.app.model.GroupDetailModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valledor.FloatingView;
import com.util.AlertDialogBase;
import com.util.ApplyListDialogUtil;
import com.util.DensityUtil;
import com.viewutil.NoScrollGridView;

import java.util.ArrayList;
import java.util.List;

public class BranchInformationActivity extends BaseActivity {

    /**
     * Starts empty so the adapter can be built in initView before any data exists. getGroupDetail
     * then points it at the model's user list, so list and groupDetailModel.getGroup_users()
     * become the same list object.
     */
    List<GroupDetailModel.Group_users> list = new ArrayList<>();
    BranchInformationAdapter adapter;

    /**
     * Apply id of the member chosen by long-press; it is read when the type 3 dialog is confirmed,
     * because that dialog passes an empty ID.
     */
    String apply_id ="";

    /**
     * True only while a manager is in selection mode; short taps on members do nothing otherwise.
     */
    boolean isOnItemClick = false;
    MyBroadcastReceiver myBroadcastReceiver;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_branch_information);
        ButterKnife.bind(this);
        initView();
        // Shows progress on the first load; reloads triggered by broadcasts pass false.
        interfaceRequest(true);
        myBroadcastReceiver = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("tyrz");
        filter.addAction("jjrz");
        filter.addAction("tczh");
        filter.addAction("cygg");
        filter.addAction("jrlkxg");
        filter.addAction("connect");
        // Unregistered in onDestroy.
        registerAppReceiver(myBroadcastReceiver, filter);
    }

    public void interfaceRequest(boolean isShowProgress) {
        PresenterModel.getInstance().getGroupDetail(isShowProgress, this,getIntent().getStringExtra("group_id"));
    }

    public void initView() {

        // Sizes the join button, QR image and map image in code through DensityUtil, before any
        // data has loaded.
        DensityUtil.setXML(BranchInformationActivity.this,376,joinTv,94);
        DensityUtil.setXML(BranchInformationActivity.this,263,qrIv,1);
        DensityUtil.relativeLayoutParams(BranchInformationActivity.this,dituIv,1125.00,952,0);

        // Stops the grid from taking focus, so focus changes don't scroll the enclosing ScrollView
        // to it.
        gridView.setFocusable(false);
        adapter = new BranchInformationAdapter(list,BranchInformationActivity.this);
        gridView.setAdapter(adapter);
        adapter.notifyDataSetChanged();

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Acts only in selection mode and only on entries whose is_self is "0". It opens
                // the hand-over dialog (type 4) carrying that member's id.
                if(isOnItemClick&&list.get(position).getIs_self().equals("0")) {
                    showBtnDialog( "确定选择" + list.get(position).getMemname() + "为管理员,并退出本支行?", "4", list.get(position).getMemid() );
                }
            }
        });
        gridView.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
                // Removal is offered only when the user is manager and the entry's is_self is "0",
                // and it works whether or not selection mode is on. The method returns true in
                // every case, so a long-press never also fires the short-tap handler.
                if(groupDetailModel.getIs_manager().equals("1")&&list.get(position).getIs_self().equals("0")) {
                    apply_id = list.get(position).getApply_id();
                    showBtnDialog( "确定选择" + list.get(position).getMemname() + "移除本支行?", "3", "" );
                }
                return true;
            }
        });
    }

    @OnClick({R.id.back_iv, R.id.join_tv, R.id.entre_tv, R.id.right_logo_tv, R.id.dsh_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.entre_tv:
                Intent intent = new Intent(BranchInformationActivity.this,BranchHomeActivity.class);
                intent.putExtra("group_id", getIntent().getStringExtra("group_id"));
                startActivity(intent);
                break;
            case R.id.join_tv:
                // Sends the join request with "0" as the last argument. The type 1 confirmation in
                // showBtnDialog sends the same request again with "1".
                PresenterModel.getInstance().applyGroup(true, BranchInformationActivity.this,getIntent().getStringExtra("group_id"), "0");
                break;
            case R.id.right_logo_tv:
                // Every tap on the right label first leaves selection mode. It is turned back on
                // below only for a manager with more than one member.
                isOnItemClick = false;
                // The label doubles as mode state. It holds the text set on entering selection
                // mode only while that mode is on, so this branch exits the mode and puts the
                // adapter back in mode "0".
                if (rightLogoTv.getText().toString().equals("取消")) {
                    rightLogoTv.setText("退出");
                    if (adapter != null) {
                        adapter.setData(groupDetailModel.getGroup_users(), "0");
                    }
                } else {
                    // A non-manager, or the sole member, gets a plain leave confirmation.
                    if (groupDetailModel.getGroup_users().size() == 1||groupDetailModel.getIs_manager().equals("0")) {
                        showBtnDialog( "是否确定退出?", "2", "" );
                    }
                    // Example: a manager with 3 members skips the dialog above, switches the
                    // adapter to "1" and enables item taps. A manager who is the only member gets
                    // the leave dialog instead.
                    if (groupDetailModel.getGroup_users().size() >1&&groupDetailModel.getIs_manager().equals("1")) {
                        rightLogoTv.setText("取消");
                        if (adapter != null) {
                            adapter.setData(groupDetailModel.getGroup_users(), "1");
                        }
                        isOnItemClick = true;
                    }
                }

                break;
            case R.id.dsh_tv:
                PresenterModel.getInstance().getApplyList(true,BranchInformationActivity.this,getIntent().getStringExtra("group_id"),"1");
                break;
            default:

        }
    }

    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.join_tv)
    TextView joinTv;
    @Bind(R.id.ditu_iv)
    ImageView dituIv;
    @Bind(R.id.gridView)
    NoScrollGridView gridView;
    @Bind(R.id.qr_iv)
    ImageView qrIv;
    @Bind(R.id.content_linear)
    LinearLayout contentLinear;
    @Bind(R.id.scrollView)
    ScrollView scrollView;
    @Bind(R.id.right_logo_tv)
    TextView rightLogoTv;
    @Bind(R.id.dsh_tv)
    TextView dshTv;
    @Bind(R.id.dsh_rl)
    RelativeLayout dshRl;
    @Bind(R.id.entre_tv)
    TextView entreTv;


    /**
     * Set once the first group detail has been applied; the broadcast receiver ignores all actions
     * until then.
     */
    boolean isFlag = false;
    /**
     * Empty default until getGroupDetail replaces it; the click and long-press handlers read its
     * manager flag and user list.
     */
    GroupDetailModel groupDetailModel = new GroupDetailModel();

    /**
     * Replaces the model and list and resets the adapter to mode "0". It then sets visibility by
     * has_group: "0" shows only the join button, and "1" shows the QR code and hides the join
     * button.
     */
    public void getGroupDetail(GroupDetailModel detailModel) {
        this.groupDetailModel = detailModel;
        isFlag = true;
        list = detailModel.getGroup_users();
        if(adapter!=null) {
            adapter.setData(detailModel.getGroup_users(), "0");
        }
        // Only managers get the pending-review row made visible; no branch here hides it.
        if(detailModel.getIs_manager().equals("1")){
            dshRl.setVisibility(View.VISIBLE);
        }
        titleTv.setText(detailModel.getGroup_name());
        if(detailModel.getHas_group().equals("0")) {

            entreTv.setVisibility(View.GONE);
            qrIv.setVisibility(View.GONE);
            joinTv.setVisibility(View.VISIBLE);
            rightLogoTv.setVisibility(View.GONE);

            // Join button states: apply_zt "1" gives a disabled pending button. Otherwise
            // show_join "1" enables the button, and any other value shows the same text with the
            // button disabled.
            if(detailModel.getApply_zt().equals("1")){
                joinTv.setFocusable(false);
                joinTv.setEnabled(false);
                joinTv.setText("审核中");
                joinTv.setBackgroundResource(R.mipmap.wyjr_h_pic);
            }else{
                if(detailModel.getShow_join().equals("1")) {
                    joinTv.setFocusable(true);
                    joinTv.setEnabled(true);
                    joinTv.setText("我要加入");
                    joinTv.setBackgroundResource(R.mipmap.woyapjiaru_pic);
                }else{
                    joinTv.setFocusable(false);
                    joinTv.setEnabled(false);
                    joinTv.setText("我要加入");
                    joinTv.setBackgroundResource(R.mipmap.wyjr_h_pic);
                }
            }


        }else if(detailModel.getHas_group().equals("1")) {
            qrIv.setVisibility(View.VISIBLE);
            joinTv.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage("https://media.sample.example" + detailModel.getQr_img(), qrIv,application.getOptions());

            // The leave label is made visible only when begain is "0", but its text, background
            // and size are set either way.
            if (detailModel.getBegain().equals("0")) {
                rightLogoTv.setVisibility(View.VISIBLE);
            }
            // The caller must pass a type extra here; entreTv is shown only when it is "1".
            if(getIntent().getStringExtra("type").equals("1")){
                entreTv.setVisibility(View.VISIBLE);
            }
            rightLogoTv.setBackgroundResource(R.mipmap.out_pic);
            rightLogoTv.setText("退出");
            // Sets the label to 40 by 24 dp, converted to pixels.
            DensityUtil.setPicLayoutParams(rightLogoTv, DensityUtil.dip2px(BranchInformationActivity.this, 40),  DensityUtil.dip2px(BranchInformationActivity.this, 24));
        }
    }

    /**
     * After a join request succeeds, puts the join button in the same disabled pending state that
     * getGroupDetail uses for apply_zt "1".
     */
    public void getApplyGroup(String mess) {
        showNoticeDialog(mess);
        joinTv.setFocusable(false);
        joinTv.setEnabled(false);
        joinTv.setText("审核中");
        joinTv.setBackgroundResource(R.mipmap.wyjr_h_pic);
    }

    public void getApplyGroupError(String mess) {
        showNoticeDialog(mess);
    }

    /**
     * A dialog with one button. The first back-key event (repeat count 0) is consumed and outside
     * taps are ignored, so the close button is the way to dismiss it.
     */
    private void showNoticeDialog(String msg) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("关闭");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    /**
     * Asks for confirmation; on OK, type 1 sends the join request again with "1".
     */
    public void getApplyGroupOne(String mess) {
        showBtnDialog(mess,"1","");
    }

    // type: "1" apply to join, "2" leave, "3" remove a member, "4" hand over manager to ID
    private void showBtnDialog(String msg,String type,String ID) {
        // Only type 4 uses ID; type 3 reads the apply_id field instead.
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            public void onBtnClicked() {
                if(type.equals("1")) {
                    PresenterModel.getInstance().applyGroup(true, BranchInformationActivity.this, getIntent().getStringExtra("group_id"), "1");
                } else if (type.equals("2")) {
                    PresenterModel.getInstance().leaveGroup(true, BranchInformationActivity.this, getIntent().getStringExtra("group_id"));
                } else if (type.equals("3")) {
                    PresenterModel.getInstance().getOutGroup(true,BranchInformationActivity.this,getIntent().getStringExtra("group_id"),apply_id);
                } else if (type.equals("4")) {
                    PresenterModel.getInstance().setManager(true,BranchInformationActivity.this,getIntent().getStringExtra("group_id"),ID);
                }
                // Dismissed after the request is issued, whatever the type; an unrecognised type
                // just closes the dialog.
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
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    return true;
                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    /**
     * For a manager, clears application.suspension_isFlag and sets FloatingView's visibility from
     * BaseApplication's flag. In every case it returns result code 2 and closes.
     */
    public void getLeaveGroup() {
        if(groupDetailModel.getIs_manager().equals("1")){
            application.suspension_isFlag = false;
            FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
        }
        setResult(2);
        finish();
    }

    /**
     * Removes the entry whose apply id matches from groupDetailModel's user list and redraws the
     * adapter in mode "1". After getGroupDetail this is the same list object the grid's tap
     * handlers read.
     */
    public void getOutGroup(String applyId) {
        for(int i = 0;i<groupDetailModel.getGroup_users().size();i++){
            if(applyId.equals(groupDetailModel.getGroup_users().get(i).getApply_id())){
                groupDetailModel.getGroup_users().remove(i);
                if(adapter!=null) {
                    adapter.setData(groupDetailModel.getGroup_users(), "1");
                }
            }
        }
    }

    /**
     * A non-empty list opens ApplyListDialogUtil with the whole model; an empty one shows a plain
     * notice.
     */
    public void getApplyList(ApplyListModel applyListModel) {
        if(applyListModel.getApplyList().size()>0) {
            ApplyListDialogUtil dialogUtil = new ApplyListDialogUtil(BranchInformationActivity.this);
            dialogUtil.setValue(applyListModel);
        }else{
            showListDialog("暂无待审核成员");
        }
    }

    /**
     * Unlike the other dialogs, this one does not intercept the back key.
     */
    private void showListDialog(String msg) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(myBroadcastReceiver!=null){
            unregisterReceiver(myBroadcastReceiver);
        }
    }

    class MyBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // For four of the registered actions, reloads the detail without a progress indicator.
            // It does this only after the first detail has arrived.
            if(intent.getAction().equals("connect")||intent.getAction().equals("tyrz")||intent.getAction().equals("jjrz")||intent.getAction().equals("cygg")){
                if(isFlag) {
                    interfaceRequest(false);
                }
            }
            // Closes the screen on this action, again only once isFlag is set.
            if(intent.getAction().equals("tczh")){
                if(isFlag) {
                    finish();
                }
            }

        }
    }

    /**
     * Returns result code 2, as getLeaveGroup does, and closes the screen.
     */
    public void setManager() {
        setResult(2);
        finish();
    }
}

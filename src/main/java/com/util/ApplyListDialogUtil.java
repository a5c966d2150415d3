/*
 * Shows a dialog listing pending applications, where each row has two image buttons that send a
 * check request with ispass "0" (left) or "1" (right) and remove the row once the server answers.
 * Callers build the dialog and then call setValue with the fetched model; an empty list hides the
 * floating button instead of showing anything. A button tap stores the row index in pos and calls
 * checkApply, whose reply handler finds that row again and calls setSuccessValue to drop it.
 * setErrorValue swaps the list for a text message, and the dialog closes when the last row is
 * removed.
 */
package com.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.adapter.ApplyListAdapter;
import com.app.application.BaseApplication;
import com.app.httputil.ConstGloble;
import com.app.httputil.NetworkUtil;
import com.app.model.ApplyListModel;
import com.bririlin.R;
import com.valledor.FloatingView;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ApplyListDialogUtil extends Dialog {
    Activity context;
    private View view;
    //列表
    private ListView listview;
    //错误信息
    private TextView text;
    //列表
    ApplyListAdapter adapter;
    //position
    int pos = 0;
    //获取数据
    ApplyListModel applyListModels = new ApplyListModel();


    public ApplyListDialogUtil(Activity context) {
        super(context, R.style.easy_dialog_style1);
        this.view = LayoutInflater.from(context).inflate(R.layout.activity_applylist, null);
        setContentView(view);
        this.context = context;
        listview = (ListView) view.findViewById(R.id.listview);
        text = (TextView) view.findViewById(R.id.text);

        final double width = DensityUtil.getScreenWidth(context);
        final double height = DensityUtil.getScreenHeight(context);
        android.view.WindowManager.LayoutParams lp = getWindow().getAttributes();
        // 设置显示属性
        lp.width = (int) (width / 1.203852327447833);
        lp.height = (int) (height / 3.335);
        getWindow().setAttributes(lp);

    }

    public void setValue(ApplyListModel models) {
        this.applyListModels = models;
        // Only a non-empty list builds an adapter and shows the dialog; with zero rows the dialog
        // is never shown and adapter keeps whatever value it had before.
        if (models.getApplyList().size() > 0) {
            listview.setVisibility(View.VISIBLE);
            text.setVisibility(View.GONE);
            adapter = new ApplyListAdapter(models.getApplyList(), context,
                    new ApplyListAdapter.OnLeftImageviewClick() {
                        @Override
                        public void setOnLeftImageviewClick(int position, ImageView image) {
                            // pos marks the clicked row; checkApply keeps that row and points pos
                            // back at it when its own reply arrives.
                            pos = position;
                            checkApply(context, applyListModels.getApplyList().get(position).apply_id, "0");
                        }
                    }, new ApplyListAdapter.OnRightImageviewClick() {
                @Override
                public void setOnRightImageviewClick(int position, ImageView image) {
                    pos = position;
                    // Same flow as the left button, but sends ispass "1".
                    checkApply(context, applyListModels.getApplyList().get(position).apply_id, "1");
                }
            });
            listview.setAdapter(adapter);
            adapter.notifyDataSetChanged();
            // Touching outside closes the dialog without sending any request.
            setCanceledOnTouchOutside(true);
            show();
        } else {
            //这里隐藏悬浮按钮
            BaseApplication.getInstance().suspension_isFlag = false;
            FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
        }
    }


    public void checkApply(final Activity context, String apply_id, String ispass) {
        HashMap<String, String> map = new HashMap<>();
        map.put("apply_id", apply_id);
        map.put("ispass", ispass);
        // The row is captured now because pos changes if another row is tapped before this reply
        // arrives; the handler locates the row again with indexOf.
        final ApplyListModel.ApplyList row = applyListModels.getApplyList().get(pos);
        // Built with no looper argument, so it is bound to the calling thread's looper and
        // handleMessage runs on that thread; a caller on the UI thread gets its reply there.
        @SuppressLint("HandlerLeak") Handler handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only a success message is handled; any other what value is ignored and the row
                // stays in the list.
                if (msg.what == ConstGloble.SUCCESS_HTTP) {
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        pos = applyListModels.getApplyList().indexOf(row);
                        // apply_count is passed on as a string and compared in setSuccessValue
                        // with the number of rows left.
                        setSuccessValue(json.getString("apply_count"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // The base address comes from the sand.app system property, with a fixed default when it
        // is unset; the handler above receives the reply.
        NetworkUtil.getInstance().post(true, context, System.getProperty("sand.app", "https://app.example") + "/sand-app/group/checkApply.php", map, handler);
    }

    /**
     * Hides the list and shows the message in its place; it neither shows nor dismisses the
     * dialog.
     */
    public void setErrorValue(String str) {
        listview.setVisibility(View.GONE);
        text.setVisibility(View.VISIBLE);
        text.setText(str);
    }

    public void setSuccessValue(String apply_count) {
        // Does nothing until setValue has built an adapter.
        if (adapter != null) {

            // Removes by index, so pos must already point at the answered row.
            applyListModels.getApplyList().remove(pos);
            if (applyListModels.getApplyList().size() <= 0) {
                adapter.setData(applyListModels.getApplyList());

                // The list is empty here, so this compares apply_count with "0": a reply of "0"
                // hides the floating button, while "2" leaves it shown.
                if (apply_count.equals(applyListModels.getApplyList().size()+"")){
                    //这里隐藏悬浮按钮
                    BaseApplication.getInstance().suspension_isFlag = false;
                    FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
                }
                // The dialog closes whenever the last row goes, whatever apply_count said.
                dismiss();
            } else {
                // Rows remain, so the adapter gets the shortened list and the dialog stays open.
                adapter.setData(applyListModels.getApplyList());
            }


        }
    }
}

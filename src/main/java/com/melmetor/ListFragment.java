/*
 * Shows one member's work arrangement from a shared HumanArrangeValueModel, offering a full-time
 * mode and a part-time mode with one numeric entry per job, and turns the entries back into
 * strings for the caller. The entry at index id in the model's arrangement list drives everything:
 * initView sets the mode and header from it, values inflates one row per job into parallel arrays,
 * and getValue or getLookValue read those rows later. A keyboard listener registered after the
 * views are built recomputes the percentage total whenever the keyboard closes. Clicking a mode
 * button writes is_qz back into the model, so getValue reflects the choice.
 */
package com.melmetor;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.application.BaseApplication;
import com.app.model.HumanArrangeValueModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.math.BigDecimal;

public class ListFragment extends Fragment {
    /**
     * Shared with the activity that creates the fragment; onViewClicked writes into it, and every
     * read goes through getHuman_arrange().get(id).
     */
    HumanArrangeValueModel humanArrangeValueModel;
    /**
     * Index of this fragment's entry in the model's arrangement list, not a view id.
     */
    int id;
    Activity activity;
    @Bind(R.id.logo_iv)
    ImageView logoIv;
    @Bind(R.id.user_logo_iv)
    CircleImageView userLogoIv;
    @Bind(R.id.lable_tv)
    TextView lableTv;
    @Bind(R.id.lable_rl)
    RelativeLayout lableRl;
    @Bind(R.id.logo_relative)
    RelativeLayout logoRelative;
    @Bind(R.id.full_time_iv)
    ImageView fullTimeIv;
    @Bind(R.id.part_time_iv)
    ImageView partTimeIv;
    @Bind(R.id.part_time_job_linear)
    LinearLayout partTimeJobLinear;
    @Bind(R.id.part_time_list_linear)
    LinearLayout partTimeListLinear;
    @Bind(R.id.left_gone_iv)
    ImageView leftGoneIv;
    @Bind(R.id.percentage_tv)
    TextView percentageTv;
    @Bind(R.id.right_no_pic)
    ImageView rightNoPic;
    @Bind(R.id.left_one_iv)
    ImageView leftOneIv;
    @Bind(R.id.right_one_iv)
    ImageView rightOneIv;
    @Bind(R.id.linear_one)
    LinearLayout linearOne;
    @Bind(R.id.left_two_iv)
    ImageView leftTwoIv;
    @Bind(R.id.right_two_iv)
    ImageView rightTwoIv;
    /**
     * Parallel arrays with one slot per job in the selected entry, filled together by values; slot
     * i of each array belongs to the same inflated row. ButterKnife.unbind does not clear them.
     */
    LinearLayout[] part_time_list;
    /**
     * Supplied by the activity; hidden while the keyboard is open and shown again when it closes.
     */
    LinearLayout bottomLinear;
    RelativeLayout[] edit_rl;
    TextView[] name_iv;
    EditText[] one_et;
    ImageView[] one_bac_iv;
    RelativeLayout[] left_rl;
    Unregistrar mUnregistrar;
    /**
     * Created with the no-argument constructor, so it posts to the looper of the thread that
     * builds the fragment.
     */
    private Handler mUiHandler = new Handler();

    /**
     * The lint is suppressed because the fragment depends on constructor arguments. The no-arg
     * constructor below leaves activity, the model and bottomLinear null, so a fragment the system
     * recreates shows no view until the activity loads the data again and replaces it.
     */
    @SuppressLint("ValidFragment")
    public ListFragment(Activity activity, HumanArrangeValueModel humanArrangeValueModel, int id, LinearLayout bottomLinear) {
        this.activity = activity;
        this.humanArrangeValueModel = humanArrangeValueModel;
        this.id = id;
        this.bottomLinear = bottomLinear;
    }
    public ListFragment() {
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fragment built with the no-argument constructor has no model, so it returns no view
        // and registers no keyboard listener.
        if (humanArrangeValueModel == null) {
            return null;
        }
        View view = inflater.inflate(R.layout.activity_gzap_center_linear, null);
        // Binding must come before initView, which reads the bound fields; the listener is
        // registered last so it cannot fire before one_et exists.
        ButterKnife.bind(this, view);
        initView();
        initOtherData();
        return view;
    }

    private void initOtherData() {
        // The listener is registered against getActivity() and released in onDestroyView, before
        // ButterKnife.unbind nulls the views it touches.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(
                getActivity(), new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        changeListener(isOpen);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the listener when the fragment itself ends, if it is still held at that point.
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    /**
     * 软键盘显示状态变化监听
     */
    public void changeListener(boolean isOpen) {
        if (isOpen) {
            // INVISIBLE rather than GONE keeps the bar's space in the layout while the keyboard is
            // up.
            bottomLinear.setVisibility(View.INVISIBLE);
        } else {
            // A zero delay still defers the work to a later pass of the handler's looper instead
            // of running it inside the visibility callback.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                    double tatolValue = 0.00;
                    // Sums the entries of all job rows, treating a blank as 0; a non-numeric entry
                    // makes Double.valueOf throw NumberFormatException.
                    for (int j = 0; j < humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size(); j++) {
                        tatolValue += TextUtils.isEmpty(one_et[j].getText().toString().trim()) ? 0 : Double.valueOf(one_et[j].getText().toString().trim());
                    }
                    // Rounds the sum half-up to two places for display: entries 12.5 and 0.125 sum
                    // to 12.625, which a double holds exactly, so the label reads 合计:12.63%.
                    BigDecimal b = new BigDecimal(tatolValue);
                    double f1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                    percentageTv.setText("合计:" + f1 + "%");
                }
            }, 0);
        }
    }

    /**
     * 初始化view
     */
    public void initView() {
        // An is_qz of "1" selects full-time mode, which hides the part-time rows and the total;
        // any other value shows them. onViewClicked applies the same two layouts.
        if (humanArrangeValueModel.getHuman_arrange().get(id).getIs_qz().equals("1")) {
            fullTimeIv.setBackgroundResource(R.mipmap.quanzhi_pic);
            partTimeIv.setBackgroundResource(R.mipmap.jianzhi_pro_pic);
            partTimeJobLinear.setVisibility(View.GONE);
            partTimeListLinear.setVisibility(View.GONE);
            percentageTv.setVisibility(View.GONE);
        } else {
            fullTimeIv.setBackgroundResource(R.mipmap.quanzhi_pro_pic);
            partTimeIv.setBackgroundResource(R.mipmap.jianzhi_pic);
            partTimeJobLinear.setVisibility(View.VISIBLE);
            partTimeListLinear.setVisibility(View.VISIBLE);
            percentageTv.setVisibility(View.VISIBLE);
        }
        DensityUtil.setXML(activity, 327, rightNoPic,  80);
        DensityUtil.setXML(activity, 190, leftGoneIv, 40);
        DensityUtil.setXML(activity, 160, lableRl, 42);
        DensityUtil.setXML(activity, 180, fullTimeIv,  60);
        DensityUtil.setXML(activity, 180, partTimeIv,  60);
        DensityUtil.setXML(activity, 118, lableTv, 35);
        // Uniform autosizing lets the job name shrink to fit. The range runs from 8 sp up to the
        // content_txt_smallest dimension converted from pixels to sp, in 1 sp steps.
        TextViewCompat.setAutoSizeTextTypeWithDefaults(this.lableTv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
        //设置自动调节TextView内容大小的范围值
        TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lableTv, 8,
                DensityUtil.px2sp(getActivity(), getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);
        DensityUtil.setXML(activity, 175, rightOneIv,  15);
        DensityUtil.setXML(activity, 175, leftOneIv,  15);
        DensityUtil.setXML(activity, 175, leftTwoIv,  15);
        DensityUtil.setXML(activity, 175, rightTwoIv,  15);
        DensityUtil.setXML(activity, 581, linearOne, -1);
        lableTv.setText(humanArrangeValueModel.getHuman_arrange().get(id).getJob_name());
        lableRl.setBackgroundResource(R.mipmap.gwgp_pic);
        // Starts with the model's stored total; changeListener replaces it with the live sum once
        // the keyboard closes.
        percentageTv.setText("合计:" + humanArrangeValueModel.getHuman_arrange().get(id).getTotal() + "%");
        // The picture path from the model is appended to a fixed prefix and loaded asynchronously
        // with the application's shared logo options.
        ImageLoader.getInstance().displayImage("https://images.example" + humanArrangeValueModel.getHuman_arrange().get(id).getPic_url(), userLogoIv, BaseApplication.getInstance().getOptionsLogo());
        // Rows are built last, after the mode has set partTimeListLinear's visibility. They are
        // added even in full-time mode and stay hidden until part-time is chosen.
        values();
    }

    /**
     * 创建人力组成列表
     */
    public void values() {
        // All arrays are sized from the job count here, so every later loop over getJobs().size()
        // relies on that count not changing after this call.
        part_time_list = new LinearLayout[humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size()];
        name_iv = new TextView[part_time_list.length];
        one_et = new EditText[part_time_list.length];
        one_bac_iv = new ImageView[part_time_list.length];
        edit_rl = new RelativeLayout[part_time_list.length];
        left_rl = new RelativeLayout[part_time_list.length];
        for (int i = 0; i < humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size(); i++) {
            part_time_list[i] = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activity_part_time_jobs_item, null);
            name_iv[i] = (TextView) part_time_list[i].findViewById(R.id.name_iv);
            edit_rl[i] = (RelativeLayout) part_time_list[i].findViewById(R.id.edit_rl);
            one_et[i] = (EditText) part_time_list[i].findViewById(R.id.one_et);
            one_bac_iv[i] = (ImageView) part_time_list[i].findViewById(R.id.one_bac_iv);
            left_rl[i] = (RelativeLayout) part_time_list[i].findViewById(R.id.left_rl);
            name_iv[i].setText(humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getJob_name());
            // A stored value of "0" leaves the entry blank, and getValue and the total then read
            // the blank as 0 again.
            if (!humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getEngery_value().equals("0")) {
                one_et[i].setText(humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getEngery_value());
            }
            // The row index becomes the view id so the focus listener can map a focused edit text
            // back to its row; the same small ids are reused for each row's three views.
            edit_rl[i].setId(i);
            name_iv[i].setId(i);
            one_et[i].setId(i);
            //已提交状态不能编辑
            if (humanArrangeValueModel.getCommmit().equals("1")) {
                one_et[i].setFocusable(false);
                one_et[i].setEnabled(false);
            }
            // Runs on every focus change, whether focus is gained or lost. It shows the backdrop
            // only for the row whose index equals v's id and hides all others.
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int j = 0; j < part_time_list.length; j++) {
                        if (v.getId() == j) {
                            one_bac_iv[j].setVisibility(View.VISIBLE);
                        } else {
                            one_bac_iv[j].setVisibility(View.GONE);
                        }
                    }
                }
            });
            // With no max_value the entry gets the arguments 1 and 0.00; otherwise it gets 3 and
            // the parsed maximum. A non-numeric maximum makes Double.valueOf throw.
            if (TextUtils.isEmpty(humanArrangeValueModel.getMax_value())) {
                DensityUtil.setPricePointValue(one_et[i], 1, 0.00);
            } else {
                DensityUtil.setPricePointValue(one_et[i], 3, Double.valueOf(humanArrangeValueModel.getMax_value()));
            }
            left_rl[i].setBackgroundResource(R.mipmap.gangweibiaoqian_pic);
            DensityUtil.setBackgroundDrawable(one_et[i], ContextCompat.getColor(getActivity(), R.color.transparent),
                    DensityUtil.dip2px(getActivity(), 0), DensityUtil.dip2px(getActivity(), 1), ContextCompat.getColor(getActivity(), R.color.login_sm));
            DensityUtil.setXML(getActivity(), 235, left_rl[i],  50);
            DensityUtil.setXML(getActivity(), 210, name_iv[i], 50);
            DensityUtil.setXML(getActivity(), 200, edit_rl[i], 50);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Rows are appended, so a second call on the same view would add a duplicate set;
            // onCreateView calls this once per fresh inflation.
            partTimeListLinear.addView(part_time_list[i], params);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
        // After unbind the bound fields are null, but the row arrays still hold the old edit
        // texts, so getValue and getLookValue keep reading the last entries.
        ButterKnife.unbind(this);
    }

    /**
     * 获取人力组成值
     */
    public String getValue() {
        //全职
        if (humanArrangeValueModel.getHuman_arrange().get(id).getIs_qz().equals("1")) {
            // Full-time yields a single item, member_jobCjId_100, without reading any row.
            return humanArrangeValueModel.getHuman_arrange().get(id).getMember_id() + "_" + humanArrangeValueModel.getHuman_arrange().get(id).getJob_cj_id() + "_100";
        } else {
            // Part-time yields one member_cjId_value item per job, joined by commas with no
            // trailing comma: member 7 with jobs 3 and 4 holding "60" and a blank gives
            // 7_3_60,7_4_0.
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size(); i++) {
                // Where no edit text exists for a row, the model's stored value is used, with an
                // empty value read as 0.
                if (one_et[i] == null) {
                    String value1 = TextUtils.isEmpty(humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getEngery_value()) ? "0" : humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getEngery_value();
                    if (i == humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size() - 1) {
                        sb.append(humanArrangeValueModel.getHuman_arrange().get(id).getMember_id() + "_" + humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getCj_id() + "_" + value1);
                    } else {
                        sb.append(humanArrangeValueModel.getHuman_arrange().get(id).getMember_id() + "_" + humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getCj_id() + "_" + value1 + ",");
                    }
                } else {
                    String value = one_et[i].getText().toString().trim();
                    if (TextUtils.isEmpty(value)) {
                        value = "0";
                    }
                    if (i == humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size() - 1) {
                        sb.append(humanArrangeValueModel.getHuman_arrange().get(id).getMember_id() + "_" + humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getCj_id() + "_" + value);
                    } else {
                        sb.append(humanArrangeValueModel.getHuman_arrange().get(id).getMember_id() + "_" + humanArrangeValueModel.getHuman_arrange().get(id).getJobs().get(i).getCj_id() + "_" + value + ",");
                    }
                }
            }
            return sb.toString();
        }
    }

    /**
     * 获取各岗位填写的值
     */
    public String getLookValue() {
        // Returns only the entered values in job order, with blanks as 0, whatever the mode: "60"
        // and a blank give 60,0.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size(); i++) {
            String value = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(value)) {
                value = "0";
            }
            if (i == humanArrangeValueModel.getHuman_arrange().get(id).getJobs().size() - 1) {
                sb.append(value);
            } else {
                sb.append(value + ",");
            }
        }
        return sb.toString();
    }

    /**
     * Reached through the binder's click listeners; writing is_qz into the model makes later
     * getValue calls use the chosen mode.
     */
    @OnClick({R.id.full_time_iv, R.id.part_time_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.full_time_iv:
                humanArrangeValueModel.getHuman_arrange().get(id).setIs_qz("1");
                fullTimeIv.setBackgroundResource(R.mipmap.quanzhi_pic);
                partTimeIv.setBackgroundResource(R.mipmap.jianzhi_pro_pic);
                partTimeJobLinear.setVisibility(View.GONE);
                partTimeListLinear.setVisibility(View.GONE);
                percentageTv.setVisibility(View.GONE);
                break;
            case R.id.part_time_iv:
                humanArrangeValueModel.getHuman_arrange().get(id).setIs_qz("0");
                fullTimeIv.setBackgroundResource(R.mipmap.quanzhi_pro_pic);
                partTimeIv.setBackgroundResource(R.mipmap.jianzhi_pic);
                partTimeJobLinear.setVisibility(View.VISIBLE);
                partTimeListLinear.setVisibility(View.VISIBLE);
                percentageTv.setVisibility(View.VISIBLE);
                break;
        }
    }
}

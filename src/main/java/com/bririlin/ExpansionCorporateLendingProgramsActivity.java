/*
 * Shows a lending plan form with one editable amount row per entry in the model's qylb list, and
 * sends the entered amounts back to be saved or submitted. onCreate binds the views, requests the
 * plan through PresenterModel using the group_id and module_id intent extras, and registers a
 * keyboard listener. getUserWTMBJLFP takes the loaded model and builds the rows, filling the
 * infor_et and right_relative arrays in the same index order as qylb. Closing the keyboard
 * recomputes the total from those fields. Save and submit serialize them with submitValue into a
 * confirmation dialog that calls saveCopLoanPlan, and the outcome comes back through
 * getSubmitGlryjlfpPage, saveGlrypxfpError or saveDialogError.
 */
package com.bririlin;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.TableInstructionsTopUtil;
import com.adapter.PupListviewTwoAdapter;
import com.app.httputil.PresenterModel;
import com.app.model.CopLoanPlanModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

import java.text.NumberFormat;
import java.util.List;

public class ExpansionCorporateLendingProgramsActivity extends BaseActivity {
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.center_linear)
    LinearLayout centerLinear;
    @Bind(R.id.save_iv)
    ImageView saveIv;
    @Bind(R.id.submit_iv)
    ImageView submitIv;
    @Bind(R.id.bottom_linear)
    LinearLayout bottomLinear;
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.no_pic)
    ImageView noPic;
    @Bind(R.id.count_tv)
    TextView countTv;
    @Bind(R.id.lable_linear)
    LinearLayout lableLinear;
    /**
     * Handle returned by the keyboard registration; onDestroy uses it to unregister.
     */
    Unregistrar mUnregistrar;
    /**
     * Created while the activity is constructed, so it posts to the thread that built the
     * activity, where views may be touched.
     */
    private Handler mUiHandler = new Handler();
    /**
     * A new instance is created and its view added to topLinear on every getUserWTMBJLFP call.
     */
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * One EditText per qylb entry, at the same index. Each id is set to its index so the focus
     * listener can match rows. The array stays null until getUserWTMBJLFP runs.
     */
    EditText[] infor_et;
    /**
     * Per-row right-hand containers, used as anchors for the info popup. Their ids are also set to
     * the row index.
     */
    RelativeLayout[] right_relative;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ygjxfp);
        // Binding must come before initView, because initView writes to titleTv.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
        initOtherData();
    }

    /**
     * Default instance until getUserWTMBJLFP replaces it with the loaded plan. Every row-count
     * loop reads qylb from this field.
     */
    CopLoanPlanModel copLoanPlanModel = new CopLoanPlanModel();

    private void initOtherData() {
        // The callback receives whether the keyboard is open and hands it to changeListener.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                ExpansionCorporateLendingProgramsActivity.this.changeListener(isOpen);
            }
        });
    }

    public void changeListener(boolean isShow) {
        // INVISIBLE rather than GONE keeps the space of the bottom bar and total in the layout
        // while the keyboard is open.
        if (isShow) {
            bottomLinear.setVisibility(View.INVISIBLE);
            countTv.setVisibility(View.INVISIBLE);
        } else {
            // Keyboard hidden: restore the bottom bar and recompute the total
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                    countTv.setVisibility(View.VISIBLE);
                    // Sums each row's trimmed text, counting an empty field as 0. For example,
                    // rows "12", "" and "3.5" give 15.5. The label is only written on the last
                    // iteration, so with no rows it keeps its previous text.
                    double qy_total = 0;
                    for (int i = 0; i < copLoanPlanModel.getQylb().size(); i++) {
                        qy_total += (TextUtils.isEmpty(infor_et[i].getText().toString().trim()) ? 0d : Double.valueOf(infor_et[i].getText().toString().trim()));
                        if (i == copLoanPlanModel.getQylb().size() - 1) {
                            // Grouping is turned off so 12345.5 prints as "12345.5" rather than
                            // "12,345.5". The default instance uses the device locale and keeps at
                            // most three fraction digits.
                            NumberFormat nf = NumberFormat.getInstance();
                            nf.setGroupingUsed(false);
                            String temp = nf.format(qy_total);
                            countTv.setText("合计:" + temp + "万元");
                        }
                    }
                }
            }, 0);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the keyboard listener registered in initOtherData.
        if (mUnregistrar != null)
            mUnregistrar.unregister();
    }

    public void interfaceRequest() {
        // The presenter receives this activity. The same two intent extras are sent again when
        // saving.
        PresenterModel.getInstance().getCopLoanPlan(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    public void initView() {
        titleTv.setText("外拓企业放贷计划");
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // Save passes type "0" and submit passes type "1", both with cover flag "0". submitValue
        // is read at tap time, so the dialog sends the values as they were when the button was
        // pressed.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                showNoticeDialog("是否确定保存?", "0", submitValue(),"0");
                break;
            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1", submitValue(),"0");
                break;
        }
    }

    /**
     * Builds comma-separated code_amount pairs, turning blank amounts into "0". For example, codes
     * A and B with "10" and "" give "A_10,B_0". The last entry gets no trailing comma.
     */
    public String submitValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < copLoanPlanModel.getQylb().size(); i++) {
            String temp = infor_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(temp))
                temp = "0";
            if(i==copLoanPlanModel.getQylb().size()-1){
                sb.append(copLoanPlanModel.getQylb().get(i).getExtension_code() + "_" + temp);
            }else{
                sb.append(copLoanPlanModel.getQylb().get(i).getExtension_code() + "_" + temp+ ",");
            }
        }
        return sb.toString();
    }

    private void showNoticeDialog(String msg, String type, String glryjlStr,String is_cover) {
        // OK sends saveCopLoanPlan with the given type, value string and cover flag, then
        // dismisses the dialog. Cancel only dismisses. Touching outside the dialog does not close
        // it.
        final AlertDialogBase updateNoticeDialog = new AlertDialogBase(this);
        updateNoticeDialog.setTitle("提示");
        updateNoticeDialog.setMessage(msg);
        updateNoticeDialog.setOK("确定");
        updateNoticeDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {

                PresenterModel.getInstance().saveCopLoanPlan(true, ExpansionCorporateLendingProgramsActivity.this,  getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type, glryjlStr,is_cover);

                updateNoticeDialog.dismiss();//关闭
            }
        });
        updateNoticeDialog.setCancle("取消");
        updateNoticeDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                updateNoticeDialog.dismiss();
            }
        });
        updateNoticeDialog.setCanceledOnTouchOutside(false);
        updateNoticeDialog.show();
    }


    public void getSubmitGlryjlfpPage(String type) {
        // A submit ("1") sets result code 12 for the caller and closes the activity. A save shows
        // a success toast and keeps the form open.
        if (type.equals("1")) {
            setResult(12);
            finish();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    public void saveGlrypxfpError(String msg) {
        // The message is shown in a dialog that has only an OK button, which just closes it.
        showNoticeErrorDialog(msg);
    }

    private void showNoticeErrorDialog(String msg) {
        final AlertDialogBase updateNoticeDialog = new AlertDialogBase(this);
        updateNoticeDialog.setTitle("提示");
        updateNoticeDialog.setMessage(msg);
        updateNoticeDialog.setOK("确定");
        updateNoticeDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                updateNoticeDialog.dismiss();
            }
        });
        updateNoticeDialog.setCanceledOnTouchOutside(false);
        updateNoticeDialog.show();
    }

    public void saveDialogError(String type, String message) {
        // Shows the confirmation again with cover flag "1". Confirming resends the same type with
        // freshly read values and the cover flag set.
        showNoticeDialog(message, type, submitValue(),"1");
    }

    public void getUserWTMBJLFP(CopLoanPlanModel copLoanPlanModel) {
        this.copLoanPlanModel = copLoanPlanModel;
        scrollview.setVisibility(View.VISIBLE);
        // Commmit "1" makes the plan read-only: the bottom bar is hidden, and each field is
        // disabled further down. Otherwise save is always shown, and submit only when issubmit is
        // "1".
        if (copLoanPlanModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (copLoanPlanModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }


        topLinear.setVisibility(View.VISIBLE);
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(copLoanPlanModel.getTips());


        countTv.setVisibility(View.VISIBLE);
        // This starting total comes from the model. It is replaced by the recomputed sum the first
        // time the keyboard closes.
        countTv.setText("合计:" + copLoanPlanModel.getTotal() + "万元");

        lableLinear.setVisibility(View.VISIBLE);

        // Header row for the amount column, added above the per-row list.
        LinearLayout lable_item = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_wtmb_title, null);
        TextView lable_title_tv = (TextView) lable_item.findViewById(R.id.lable_title_tv);
        TextView lable_value_tv = (TextView) lable_item.findViewById(R.id.lable_value_tv);
        lable_value_tv.setVisibility(View.VISIBLE);
        lable_title_tv.setText("放贷总额(万元)");
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lableLinear.addView(lable_item, lp1);


        // All arrays are sized to qylb. infor_et and right_relative are fields because other
        // methods read them later. bac_iv stays local but is captured by each row's focus
        // listener.
        LinearLayout[] qy_item = new LinearLayout[copLoanPlanModel.getQylb().size()];
        LinearLayout[] c_item = new LinearLayout[qy_item.length];
        right_relative = new RelativeLayout[c_item.length];
        RelativeLayout[] relatives = new RelativeLayout[c_item.length];

        TextView[] qymc = new TextView[qy_item.length];
        TextView[] qymc_label = new TextView[qy_item.length];

        infor_et = new EditText[qy_item.length];
        ImageView[] bac_iv = new ImageView[qy_item.length];

        for (int i = 0; i < copLoanPlanModel.getQylb().size(); i++) {
            qy_item[i] = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.activity_wtmb_linear, null);

            c_item[i] = (LinearLayout) qy_item[i].findViewById(R.id.center_linear);
            right_relative[i] = (RelativeLayout) qy_item[i].findViewById(R.id.right_relative);
            relatives[i] = (RelativeLayout) qy_item[i].findViewById(R.id.relative);
            // Reusing the view id as the row index lets the shared listeners find their row with
            // view.getId().
            right_relative[i].setId(i);
            relatives[i].setId(i);
            relatives[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Tapping a row opens its info list in a popup anchored under that row's
                    // right-hand container.
                    showDialog(right_relative[view.getId()], copLoanPlanModel.getQylb().get(view.getId()).getInfo());
                }
            });


            // Even rows use black_bac and odd rows use black_b, giving alternating stripes.
            if (i % 2 == 0) {
                c_item[i].setBackgroundResource(R.color.black_bac);
                right_relative[i].setBackgroundResource(R.color.black_bac);
            } else {
                c_item[i].setBackgroundResource(R.color.black_b);
                right_relative[i].setBackgroundResource(R.color.black_b);
            }

            qymc[i] = (TextView) qy_item[i].findViewById(R.id.title_tv);
            qymc[i].setText(copLoanPlanModel.getQylb().get(i).getExtension_name());
            // The title shrinks uniformly to fit, from 8sp up to the content_txt_small dimension
            // converted to sp, in 1sp steps.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(qymc[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(qymc[i], 8, DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)),1, TypedValue.COMPLEX_UNIT_SP);


            qymc_label[i] = (TextView) qy_item[i].findViewById(R.id.lable_tv);
            qymc_label[i].setText(copLoanPlanModel.getQylb().get(i).getExtension_type());

            // dif_type holds hex colour digits without the '#', used for the label's background
            // with a 3dp value. An empty dif_type leaves the label's background as it is.
            if(!TextUtils.isEmpty(copLoanPlanModel.getQylb().get(i).getDif_type()))
            DensityUtil.setBackgroundDrawable(qymc_label[i], Color.parseColor("#"+copLoanPlanModel.getQylb().get(i).getDif_type()), DensityUtil.dip2px(this, 3f));



            bac_iv[i] = (ImageView) qy_item[i].findViewById(R.id.bac_iv);
            infor_et[i] = (EditText) qy_item[i].findViewById(R.id.infor_et);
            infor_et[i].setId(i);

            // In a read-only plan the fields can neither take focus nor be edited.
            if (copLoanPlanModel.getCommmit().equals("1")) {
                infor_et[i].setFocusable(false);
                infor_et[i].setEnabled(false);
            }

            infor_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    for (int j = 0; j < copLoanPlanModel.getQylb().size(); j++) {
                        if (view.getId() == j) {
                            bac_iv[j].setVisibility(View.VISIBLE);
                        } else {
                            bac_iv[j].setVisibility(View.GONE);
                        }
                    }
                }
            });
            // Passes the number of integer digits in max_value along with its parsed value. For
            // example, "500.00" gives res "500", so length 3 and 500.0. With no max_value, 1 and
            // 0.0 are passed.
            if (!TextUtils.isEmpty(copLoanPlanModel.getMax_value())) {
                String res = "";
                if (copLoanPlanModel.getMax_value().contains(".")) {
                    int postion = copLoanPlanModel.getMax_value().indexOf(".");
                    res = copLoanPlanModel.getMax_value().substring(0, postion);
                } else {
                    res = copLoanPlanModel.getMax_value();
                }
                DensityUtil.setPricePointValue(infor_et[i], res.length(), Double.valueOf(copLoanPlanModel.getMax_value()));
            } else {
                DensityUtil.setPricePointValue(infor_et[i], 1, Double.valueOf("0"));
            }

            // A stored plan of "0" leaves the field blank, and submitValue turns a blank field
            // back into "0".
            if (!copLoanPlanModel.getQylb().get(i).getLoan_plan().equals("0"))
                infor_et[i].setText(copLoanPlanModel.getQylb().get(i).getLoan_plan());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listLinear.addView(qy_item[i], lp);

        }

        DensityUtil.setXML(this, 327, noPic, 80);
        DensityUtil.setLayoutParams(this, saveIv, 327, 80, DensityUtil.dip2px(this, 90f), 2);
        DensityUtil.setLayoutParams(this, submitIv, 327, 80, DensityUtil.dip2px(this, 90f), 2);
    }

    public void showDialog(View v, List<CopLoanPlanModel.Qylb.Info> list) {
        // An empty info list shows no popup.
        if (list.size() <= 0)
            return;
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.activity_pup_listview, null);
        ListView listView = (ListView) layout.findViewById(R.id.listview);
        PupListviewTwoAdapter adapter = new PupListviewTwoAdapter(list, this);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        // Width is the anchor width minus 2dp. Height is 40dp per item minus 2dp, so three items
        // give 118dp in pixels.
        PopupWindow window = new PopupWindow(layout,v.getWidth()- DensityUtil.dip2px(this, 2f),list.size()* DensityUtil.dip2px(this, 40f)- DensityUtil.dip2px(this, 2f) );

        // Being non-focusable, the popup leaves input with the activity, while outside touches
        // dismiss it.
        window.setFocusable(false);
        // 设置允许在外点击消失
        window.setOutsideTouchable(true);
        window.showAsDropDown(v);
    }
}

/*
 * Builds one round-home panel by inflating a layout chosen from base_module_id, binding its tiles
 * to this listener and sending each tile click to an editing screen or a read-only screen. The
 * constructor inflates the view and calls initView. setValue must then run before any click,
 * because onClick reads the firstIndexModel, group_id and module_id that setValue stores. For each
 * tile flag, "0" opens an editor through startActivityForResult and hides that tile's submit
 * marker, and "1" opens a Look screen and shows the marker. The set* methods and setState, setHZ
 * and setGWPZ change single flags or the hzjzzt stage in the stored model and in the widgets, so
 * the panel stays in step without a new setValue call.
 */
package com.melmetor;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.httputil.PresenterModel;
import com.app.httputil.SPFUtile;
import com.app.model.FirstIndexModel;
import com.bririlin.CurrentRecordActivity;
import com.bririlin.EmplloyeePerformanceDistributionLookActivity;
import com.bririlin.EmployeeEnergyValueFillInTheFormActivity;
import com.bririlin.EmployeeEnergyValueFillInTheFormLookActivity;
import com.bririlin.EmployeeMarketingTaskActivity;
import com.bririlin.EmployeePerformanceDistributionActivity;
import com.bririlin.EmployeePostMarketingExpensesActivity;
import com.bririlin.EmployeePostMarketingExpensesLookActivity;
import com.bririlin.ExpansionCorporateLendingProgramsActivity;
import com.bririlin.ExpansionCorporateLendingProgramsLookActivity;
import com.bririlin.FillInTheFormForTheManagerEnergyValueActivity;
import com.bririlin.FillInTheTrainingValueFormActivity;
import com.bririlin.FillInTheTrainingValueFormLookActivity;
import com.bririlin.FillInTheWorkScheduleActivity;
import com.bririlin.FillInTheWorkScheduleLookActivity;
import com.bririlin.JobAllocationActivity;
import com.bririlin.OutsideTheTargetActivity;
import com.bririlin.OutsideTheTargetLookActivity;
import com.bririlin.PostAllocationTableActivity;
import com.bririlin.PresidentTookOfficeActivity;
import com.bririlin.R;
import com.bririlin.StaffTrainingValueFillInTheFormActivity;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.util.ListDialogUtil;

import java.util.HashMap;

public class FirstRoundHomeUtil implements View.OnClickListener {
    ImageView dituIv;
    LinearLayout linear;
    ImageView imageIv;
    RelativeLayout oneRl, twoRl, threeRl, fourRl, fiveRl, sevenRl, sixRl;
    ImageView oneBacIv, twoBacIv, threeBacIv, fourBacIv, fiveBacIv, sixBacIv, sevenBacIv;
    ImageView currentRecordIv;
    /**
     * Chooses the layout and which extra tiles exist: "1" and "2" have none, "3" adds the eight
     * and nine tiles, and "4" to "6" also add ten.
     */
    String base_module_id = "";
    /**
     * Placeholder until setValue replaces it with the server model; every click and state method
     * reads and mutates this instance.
     */
    FirstIndexModel firstIndexModel = new FirstIndexModel();
    Activity context;
    View view;
    ImageView oneSubmitIv, twoSubmitIv, threeSubmitIv, fourSubmitIv, fiveSubmitIv, sixSubmitIv, sevenSubmitIv;
    TextView addTeamTv;
    /**
     * Empty until setValue; every screen launched from this panel receives them as intent extras,
     * except the current-record screen, which gets them through shared preferences.
     */
    String group_id = "", module_id = "";

    /**
     * Bound only when the constructor's base_module_id is "3" to "6", and ten_* only for "4" to
     * "6", so any code touching them must keep the same guard.
     */
    RelativeLayout eight_rl, nine_rl, ten_rl;
    ImageView eight_bac_iv, nine_bac_iv, ten_bac_iv;
    ImageView eight_submit_iv, nine_submit_iv, ten_submit_iv;

    /**
     * Inflates the layout for base_module_id before initView runs, because initView looks up every
     * widget in view; for example "5" inflates activity_four_round_home_util and binds eight, nine
     * and ten.
     */
    public FirstRoundHomeUtil(Activity context, String base_module_id) {
        this.context = context;
        this.base_module_id = base_module_id;
        switch (base_module_id) {
            case "1":
            case "2":
                view = LayoutInflater.from(context).inflate(R.layout.activity_first_round_home_util, null);
                break;
            case "3":
                view = LayoutInflater.from(context).inflate(R.layout.activity_three_round_home_util, null);
                eight_rl = view.findViewById(R.id.eight_rl);
                nine_rl = view.findViewById(R.id.nine_rl);
                eight_bac_iv = view.findViewById(R.id.eight_bac_iv);
                nine_bac_iv = view.findViewById(R.id.nine_bac_iv);
                eight_submit_iv = view.findViewById(R.id.eight_submit_iv);
                nine_submit_iv = view.findViewById(R.id.nine_submit_iv);
                break;
            case "4":
            case "5":
            case "6":
                view = LayoutInflater.from(context).inflate(R.layout.activity_four_round_home_util, null);
                eight_rl = view.findViewById(R.id.eight_rl);
                nine_rl = view.findViewById(R.id.nine_rl);
                eight_bac_iv = view.findViewById(R.id.eight_bac_iv);
                nine_bac_iv = view.findViewById(R.id.nine_bac_iv);
                eight_submit_iv = view.findViewById(R.id.eight_submit_iv);
                nine_submit_iv = view.findViewById(R.id.nine_submit_iv);

                ten_rl = view.findViewById(R.id.ten_rl);
                ten_bac_iv = view.findViewById(R.id.ten_bac_iv);
                ten_submit_iv = view.findViewById(R.id.ten_submit_iv);
                break;
            default:
                break;
        }

        initView();
    }

    public View getView() {
        return view;
    }

    /**
     * Binds the widgets that all three layouts share and makes this object the click listener for
     * them; it depends on the constructor having set view.
     */
    public void initView() {

        // Created eagerly here; onClick only rebuilds it if it is null.
        listDialogUtil = new ListDialogUtil(context);
        zhyj_iv = view.findViewById(R.id.zhyj_iv);
        zhyj_iv.setOnClickListener(this);

        sevenRl = view.findViewById(R.id.seven_rl);
        sevenSubmitIv = view.findViewById(R.id.seven_submit_iv);
        sevenBacIv = view.findViewById(R.id.seven_bac_iv);
        sixRl = view.findViewById(R.id.six_rl);
        sixSubmitIv = view.findViewById(R.id.six_submit_iv);
        sixBacIv = view.findViewById(R.id.six_bac_iv);
        textTv = view.findViewById(R.id.text_tv);
        textTv.setOnClickListener(this);
        dituIv = view.findViewById(R.id.ditu_iv);
        linear = view.findViewById(R.id.linear);
        imageIv = view.findViewById(R.id.image_iv);
        imageIv.setOnClickListener(this);
        oneRl = view.findViewById(R.id.one_rl);
        twoRl = view.findViewById(R.id.two_rl);
        threeRl = view.findViewById(R.id.three_rl);
        fourRl = view.findViewById(R.id.four_rl);
        fiveRl = view.findViewById(R.id.five_rl);
        currentRecordIv = view.findViewById(R.id.current_record_iv);
        oneSubmitIv = view.findViewById(R.id.one_submit_iv);
        twoSubmitIv = view.findViewById(R.id.two_submit_iv);
        threeSubmitIv = view.findViewById(R.id.three_submit_iv);
        fourSubmitIv = view.findViewById(R.id.four_submit_iv);
        fiveSubmitIv = view.findViewById(R.id.five_submit_iv);
        addTeamTv = view.findViewById(R.id.add_team_tv);
        lineIv = view.findViewById(R.id.line_iv);
        oneBacIv = view.findViewById(R.id.one_bac_iv);
        twoBacIv = view.findViewById(R.id.two_bac_iv);
        threeBacIv = view.findViewById(R.id.three_bac_iv);
        fourBacIv = view.findViewById(R.id.four_bac_iv);
        fiveBacIv = view.findViewById(R.id.five_bac_iv);

        oneRl.setOnClickListener(this);
        twoRl.setOnClickListener(this);
        threeRl.setOnClickListener(this);
        fourRl.setOnClickListener(this);
        fiveRl.setOnClickListener(this);
        sixRl.setOnClickListener(this);
        sevenRl.setOnClickListener(this);

        // Mirrors the constructor's switch so that listeners are attached only to the eight, nine
        // and ten tiles that were actually bound; for "3", ten_rl is skipped.
        if (base_module_id.equals("3") || base_module_id.equals("4") || base_module_id.equals("5") || base_module_id.equals("6")) {
            eight_rl.setOnClickListener(this);
            nine_rl.setOnClickListener(this);
            if (!base_module_id.equals("3")) {
                ten_rl.setOnClickListener(this);
            }
        }

        currentRecordIv.setOnClickListener(this);
        DensityUtil.relativeLayoutParams(context, dituIv, 1125.0, 952, 0);

    }


    @Override
    public void onClick(View view) {
        Intent intent;
        HashMap<String, String> map;
        switch (view.getId()) {

            case R.id.current_record_iv: //本轮战绩

                // Unlike the other branches, group_id and module_id are written to shared
                // preferences through SPFUtile, and only base_module_id travels as an extra.
                intent = new Intent(context, CurrentRecordActivity.class);
                map = new HashMap<>();
                map.put("group_id", group_id);
                map.put("module_id", module_id);
                SPFUtile.saveSharePreferensFinals(map, context);
                intent.putExtra("base_module_id", base_module_id);
                context.startActivity(intent);
                break;

            case R.id.eight_rl: //员工营效费用分配
                // Request code 10; the flag read here is the one that setYGGWFYFP flips to "1".
                if (firstIndexModel.getTableZt().getYxgwfyfp().equals("0")) {
                    intent = new Intent(context, EmployeePostMarketingExpensesActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 10);
                } else if (firstIndexModel.getTableZt().getYxgwfyfp().equals("1")) {
                    intent = new Intent(context, EmployeePostMarketingExpensesLookActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.five_rl: //员工培训值填写表单
                // Request code 7. The read-only screen is shared with three_rl, and the "type"
                // extra ("2" here, "1" there) plus the title tell the two apart.
                if (firstIndexModel.getTableZt().getYgpxz().equals("0")) {
                    intent = new Intent(context, StaffTrainingValueFillInTheFormActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 7);
                } else if (firstIndexModel.getTableZt().getYgpxz().equals("1")) {
                    intent = new Intent(context, EmployeeEnergyValueFillInTheFormLookActivity.class);
                    intent.putExtra("title", "员工培训值");
                    intent.putExtra("type", "2");
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.four_rl://员工工作安排表
                // Request code 6; setYGGZAP flips this flag.
                if (firstIndexModel.getTableZt().getYggzap().equals("0")) {
                    intent = new Intent(context, FillInTheWorkScheduleActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 6);
                } else if (firstIndexModel.getTableZt().getYggzap().equals("1")) {
                    intent = new Intent(context, FillInTheWorkScheduleLookActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.image_iv://岗位分配值
                // hzjzzt is a three-stage value. "1" hands off to the presenter's hzjz call, "2"
                // opens JobAllocationActivity only when showbshz is "1", and "3" opens the
                // read-only allocation table. Any other stage does nothing.
                if (firstIndexModel.hzjzzt.equals("1")) {//就职
                    PresenterModel.getInstance().hzjz(true, context, group_id, module_id);

                } else if (firstIndexModel.hzjzzt.equals("2")) {//分配值
                    if (firstIndexModel.getShowbshz().equals("1")) {
                        intent = new Intent(context, JobAllocationActivity.class);
                        intent.putExtra("group_id", group_id);
                        intent.putExtra("module_id", module_id);
                        context.startActivity(intent);
                    }
                } else if (firstIndexModel.hzjzzt.equals("3")) {//查看
                    intent = new Intent(context, PostAllocationTableActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.nine_rl: //未完成目标金额分配
                // Request code 11; setWTMBJLFP flips this flag.
                if (firstIndexModel.getTableZt().getWtmbjlfp().equals("0")) {
                    intent = new Intent(context, OutsideTheTargetActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 11);
                } else if (firstIndexModel.getTableZt().getWtmbjlfp().equals("1")) {

                    intent = new Intent(context, OutsideTheTargetLookActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);

                }
                break;
            case R.id.one_rl: //管理人员培训值填写表单
                // Request code 4. The read-only screen is shared with two_rl, which passes type
                // "2" instead of "1".
                if (firstIndexModel.getTableZt().getGlrypxz().equals("0")) {
                    intent = new Intent(context, FillInTheTrainingValueFormActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 4);
                } else if (firstIndexModel.getTableZt().getGlrypxz().equals("1")) {
                    intent = new Intent(context, FillInTheTrainingValueFormLookActivity.class);
                    intent.putExtra("title", "管理人员培训值");
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    intent.putExtra("type", "1");
                    context.startActivity(intent);
                }
                break;
            case R.id.seven_rl: //员工绩效分配
                // Request code 9; setYGJXPX flips this flag.
                if (firstIndexModel.getTableZt().getYgjxfp().equals("0")) {
                    intent = new Intent(context, EmployeePerformanceDistributionActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 9);
                } else if (firstIndexModel.getTableZt().getYgjxfp().equals("1")) {
                    intent = new Intent(context, EmplloyeePerformanceDistributionLookActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.six_rl://员工营销任务分配:
                // No flag check here, so this tile always opens the editor with request code 8,
                // even after setYGYXRWFP has marked it submitted; the flag only drives the marker.
                intent = new Intent(context, EmployeeMarketingTaskActivity.class);
                intent.putExtra("group_id", group_id);
                intent.putExtra("module_id", module_id);
                context.startActivityForResult(intent, 8);
                break;
            case R.id.ten_rl: //拓展企业放贷计划
                // Request code 12; this tile exists only for base ids "4" to "6".
                if (firstIndexModel.getTableZt().getWtqyfdjh().equals("0")) {
                    intent = new Intent(context, ExpansionCorporateLendingProgramsActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 12);
                } else if (firstIndexModel.getTableZt().getWtqyfdjh().equals("1")) {
                    intent = new Intent(context, ExpansionCorporateLendingProgramsLookActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.text_tv: //团长换人
                // Acts only when showbshz is "1"; setValue and setState also hide textTv whenever
                // showbshz is "0".
                if (firstIndexModel.getShowbshz().equals("1")) {
                    PresenterModel.getInstance().tchz(true, context, group_id, module_id);
                }
                break;
            case R.id.three_rl://员工精力值填写表单
                // Request code 5; its read-only screen is the one five_rl also uses, with type
                // "1".
                if (firstIndexModel.getTableZt().getYgjlz().equals("0")) {
                    intent = new Intent(context, EmployeeEnergyValueFillInTheFormActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 5);
                } else if (firstIndexModel.getTableZt().getYgjlz().equals("1")) {
                    intent = new Intent(context, EmployeeEnergyValueFillInTheFormLookActivity.class);
                    intent.putExtra("title", "员工精力值");
                    intent.putExtra("type", "1");
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivity(intent);
                }
                break;
            case R.id.two_rl: //管理人员精力值填写表单
                // Request code 3; setGLRYJLZ flips this flag.
                if (firstIndexModel.getTableZt().getGlryjlz().equals("0")) {
                    intent = new Intent(context, FillInTheFormForTheManagerEnergyValueActivity.class);
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    context.startActivityForResult(intent, 3);
                } else if (firstIndexModel.getTableZt().getGlryjlz().equals("1")) {
                    intent = new Intent(context, FillInTheTrainingValueFormLookActivity.class);
                    intent.putExtra("title", "管理人员精力值");
                    intent.putExtra("group_id", group_id);
                    intent.putExtra("module_id", module_id);
                    intent.putExtra("type", "2");
                    context.startActivity(intent);
                }
                break;

            case R.id.zhyj_iv:

                // Guards against a missing helper, then hands the whole current model to the list
                // dialog; setValue shows zhyj_iv only when getSjpm() is non-empty.
                if (listDialogUtil == null) {
                    listDialogUtil = new ListDialogUtil(context);
                }
                listDialogUtil.setValue(firstIndexModel);
                break;
            default:
                break;
        }
    }

    /**
     * Stores the model and ids and then rebuilds every widget state from them. It reads the
     * model's own base id, so that id must match the constructor's argument, or the guarded
     * branches would touch eight/nine/ten widgets that were never bound.
     */
    public void setValue(FirstIndexModel firstIndexModel, String group_id, String module_id) {
        this.firstIndexModel = firstIndexModel;
        this.group_id = group_id;
        this.module_id = module_id;
        addTeamTv.setText(firstIndexModel.getLun_name());
        // A list of size 0 hides the button, so the dialog is reachable only when there is data to
        // list.
        if (firstIndexModel.getSjpm().size() <= 0) {
            zhyj_iv.setVisibility(View.GONE);
        } else {
            zhyj_iv.setVisibility(View.VISIBLE);
        }
        // For base id "2", the six and seven tiles are made visible here and get their submit
        // markers. For "3" to "6" only the markers are set, and ten's marker is skipped for "3".
        // For "1" none of these are touched.
        if (firstIndexModel.getBase_module_id().equals("2")) {
            sixRl.setVisibility(View.VISIBLE);
            sevenRl.setVisibility(View.VISIBLE);
            if (firstIndexModel.getTableZt().getYgyxrwfp().equals("0")) {
                sixSubmitIv.setVisibility(View.GONE);
            } else {
                sixSubmitIv.setVisibility(View.VISIBLE);
            }
            if (firstIndexModel.getTableZt().getYgjxfp().equals("0")) {
                sevenSubmitIv.setVisibility(View.GONE);
            } else {
                sevenSubmitIv.setVisibility(View.VISIBLE);
            }
        } else if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {
            if (firstIndexModel.getTableZt().getYgyxrwfp().equals("0")) {
                sixSubmitIv.setVisibility(View.GONE);
            } else {
                sixSubmitIv.setVisibility(View.VISIBLE);
            }
            if (firstIndexModel.getTableZt().getYgjxfp().equals("0")) {
                sevenSubmitIv.setVisibility(View.GONE);
            } else {
                sevenSubmitIv.setVisibility(View.VISIBLE);
            }

            if (firstIndexModel.getTableZt().getYxgwfyfp().equals("0")) {
                eight_submit_iv.setVisibility(View.GONE);
            } else {
                eight_submit_iv.setVisibility(View.VISIBLE);
            }

            if (firstIndexModel.getTableZt().getWtmbjlfp().equals("0")) {
                nine_submit_iv.setVisibility(View.GONE);
            } else {
                nine_submit_iv.setVisibility(View.VISIBLE);
            }

            if (!firstIndexModel.getBase_module_id().equals("3")) {
                if (firstIndexModel.getTableZt().getWtqyfdjh().equals("0")) {
                    ten_submit_iv.setVisibility(View.GONE);
                } else {
                    ten_submit_iv.setVisibility(View.VISIBLE);
                }
            }

        }


        // Result status "0" disables the current-record button and swaps in the alternate image;
        // setStateClick later reverses both.
        if (firstIndexModel.getResult_status().equals("0")) {
            currentRecordIv.setEnabled(false);
            currentRecordIv.setBackgroundResource(R.mipmap.blzj_h_pic);
        } else {
            currentRecordIv.setEnabled(true);
            currentRecordIv.setBackgroundResource(R.mipmap.benlunzhanji_pic);

        }


        // Tiles accept clicks only at stage "3", which is also the only stage that assigns their
        // background images; every other stage disables them and leaves the images as they are.
        if (firstIndexModel.hzjzzt.equals("3")) {
            oneRl.setEnabled(true);
            twoRl.setEnabled(true);
            threeRl.setEnabled(true);
            fourRl.setEnabled(true);
            fiveRl.setEnabled(true);
            sixRl.setEnabled(true);
            sevenRl.setEnabled(true);
            if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {
                eight_rl.setEnabled(true);
                nine_rl.setEnabled(true);
                if (!firstIndexModel.getBase_module_id().equals("3")) {
                    ten_rl.setEnabled(true);
                }
            }

            oneBacIv.setBackgroundResource(R.mipmap.guanlirenyuanpeixunzhi_pic);
            twoBacIv.setBackgroundResource(R.mipmap.glryjlz_pic);
            threeBacIv.setBackgroundResource(R.mipmap.yuangongjinglizhi_pic);
            fourBacIv.setBackgroundResource(R.mipmap.yuangonggongzuoanpai_pic);
            fiveBacIv.setBackgroundResource(R.mipmap.yuangongpeixunzhi_pic);
            sixBacIv.setBackgroundResource(R.mipmap.ygyxrwfj_pic);
            sevenBacIv.setBackgroundResource(R.mipmap.ygjxfp_pic);
            if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {


                eight_bac_iv.setBackgroundResource(R.mipmap.ygyxfyfp_pic);
                nine_bac_iv.setBackgroundResource(R.mipmap.wtmbjlfp_pic);
                if (!firstIndexModel.getBase_module_id().equals("3")) {
                    ten_bac_iv.setBackgroundResource(R.mipmap.wtqyfdjh_pic);
                }

            }

        } else {
            oneRl.setEnabled(false);
            twoRl.setEnabled(false);
            threeRl.setEnabled(false);
            fourRl.setEnabled(false);
            fiveRl.setEnabled(false);
            sixRl.setEnabled(false);
            sevenRl.setEnabled(false);
            if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {
                eight_rl.setEnabled(false);
                nine_rl.setEnabled(false);
                if (!firstIndexModel.getBase_module_id().equals("3")) {
                    ten_rl.setEnabled(false);
                }
            }

        }

        // The image_iv picture follows the stage. For example, hzjzzt "2" with showbshz "0" gives
        // gwfpz_h_pic, the same stage with showbshz "1" gives renyuanguangweifenpei_pic, and a
        // stage outside "1" to "3" leaves the picture unchanged.
        if (firstIndexModel.hzjzzt.equals("1")) {
            imageIv.setBackgroundResource(R.mipmap.hangzhangjiuzhi_pic);

        } else if (firstIndexModel.hzjzzt.equals("2")) {
            if (firstIndexModel.getShowbshz().equals("0")) {
                imageIv.setBackgroundResource(R.mipmap.gwfpz_h_pic);
            } else {
                imageIv.setBackgroundResource(R.mipmap.renyuanguangweifenpei_pic);
            }
        } else if (firstIndexModel.hzjzzt.equals("3")) {
            imageIv.setBackgroundResource(R.mipmap.chakan_pic);
        }

        // Submit markers for tiles one to five apply to every base id, using the same rule: "0"
        // hides and anything else shows.
        if (firstIndexModel.getTableZt().getGlrypxz().equals("0")) {
            oneSubmitIv.setVisibility(View.GONE);
        } else {
            oneSubmitIv.setVisibility(View.VISIBLE);
        }
        if (firstIndexModel.getTableZt().getGlryjlz().equals("0")) {
            twoSubmitIv.setVisibility(View.GONE);
        } else {
            twoSubmitIv.setVisibility(View.VISIBLE);
        }
        if (firstIndexModel.getTableZt().getYgjlz().equals("0")) {
            threeSubmitIv.setVisibility(View.GONE);
        } else {
            threeSubmitIv.setVisibility(View.VISIBLE);
        }
        if (firstIndexModel.getTableZt().getYggzap().equals("0")) {
            fourSubmitIv.setVisibility(View.GONE);
        } else {
            fourSubmitIv.setVisibility(View.VISIBLE);
        }
        if (firstIndexModel.getTableZt().getYgpxz().equals("0")) {
            fiveSubmitIv.setVisibility(View.GONE);
        } else {
            fiveSubmitIv.setVisibility(View.VISIBLE);
        }


        // textTv and lineIv are always shown or hidden together, driven by showbshz.
        if (firstIndexModel.getShowbshz().equals("0")) {
            textTv.setVisibility(View.GONE);
            lineIv.setVisibility(View.GONE);
        } else {
            textTv.setVisibility(View.VISIBLE);
            lineIv.setVisibility(View.VISIBLE);
        }

    }

    ImageView zhyj_iv;
    ListDialogUtil listDialogUtil;

    TextView textTv;
    View lineIv;

    /**
     * Applies a new stage and showbshz value that the caller received, updating both the widgets
     * and the stored model so that later clicks follow them.
     */
    public void setState(String hzjzzt, String showbshz, String message) {
        if (hzjzzt.equals("1")) {
            imageIv.setBackgroundResource(R.mipmap.hangzhangjiuzhi_pic);
        } else if (hzjzzt.equals("2")) {
            imageIv.setBackgroundResource(R.mipmap.renyuanguangweifenpei_pic);
        } else if (hzjzzt.equals("3")) {
            // Stage "3" repeats the enable-and-image work of setValue's stage-"3" branch, under
            // the same base-id guards.
            imageIv.setBackgroundResource(R.mipmap.chakan_pic);

            oneRl.setEnabled(true);
            twoRl.setEnabled(true);
            threeRl.setEnabled(true);
            fourRl.setEnabled(true);
            fiveRl.setEnabled(true);
            sixRl.setEnabled(true);
            sevenRl.setEnabled(true);
            if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {
                eight_rl.setEnabled(true);
                nine_rl.setEnabled(true);
                eight_bac_iv.setBackgroundResource(R.mipmap.ygyxfyfp_pic);
                nine_bac_iv.setBackgroundResource(R.mipmap.wtmbjlfp_pic);
                if (!firstIndexModel.getBase_module_id().equals("3")) {
                    ten_bac_iv.setBackgroundResource(R.mipmap.wtqyfdjh_pic);
                    ten_rl.setEnabled(true);
                }

            }
            oneBacIv.setBackgroundResource(R.mipmap.guanlirenyuanpeixunzhi_pic);
            twoBacIv.setBackgroundResource(R.mipmap.glryjlz_pic);
            threeBacIv.setBackgroundResource(R.mipmap.yuangongjinglizhi_pic);
            fourBacIv.setBackgroundResource(R.mipmap.yuangonggongzuoanpai_pic);
            fiveBacIv.setBackgroundResource(R.mipmap.yuangongpeixunzhi_pic);
            sixBacIv.setBackgroundResource(R.mipmap.ygyxrwfj_pic);
            sevenBacIv.setBackgroundResource(R.mipmap.ygjxfp_pic);

        }
        // Stored before the showbshz branch, so image_iv's picture is decided last by showbshz.
        // For example, setState("3", "0", m) ends on gwfpz_h_pic, not chakan_pic.
        firstIndexModel.setHzjzzt(hzjzzt);
        // showbshz "1" shows textTv and opens PresidentTookOfficeActivity with request code 1.
        if (showbshz.equals("1")) {
            firstIndexModel.setShowbshz("1");
            textTv.setVisibility(View.VISIBLE);
            lineIv.setVisibility(View.VISIBLE);
            imageIv.setBackgroundResource(R.mipmap.renyuanguangweifenpei_pic);
            Intent intent = new Intent(context, PresidentTookOfficeActivity.class);
            intent.putExtra("group_id", group_id);
            intent.putExtra("module_id", module_id);
            context.startActivityForResult(intent, 1);
        } else {
            // Any other value hides textTv and records "0"; only "-1" additionally shows message
            // in a dialog.
            imageIv.setBackgroundResource(R.mipmap.gwfpz_h_pic);
            textTv.setVisibility(View.GONE);
            lineIv.setVisibility(View.GONE);
            firstIndexModel.setShowbshz("0");
            if (showbshz.equals("-1")) {
                showNoticeDialog(message);
            }
        }
    }

    /**
     * Shows a one-button dialog that closes only through its OK button, because touches outside it
     * are ignored.
     */
    private void showNoticeDialog(String message) {
        final AlertDialogBase alertDialog = new AlertDialogBase(context);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(message);
        alertDialog.setOK("确定");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    /**
     * Returns the panel to stage "1" with showbshz "0", so the next image_iv click goes back to
     * the presenter's hzjz call. Tile enabled states are left unchanged.
     */
    public void setHZ() {
        textTv.setVisibility(View.GONE);
        lineIv.setVisibility(View.GONE);
        firstIndexModel.setShowbshz("0");
        firstIndexModel.setHzjzzt("1");
        imageIv.setBackgroundResource(R.mipmap.hangzhangjiuzhi_pic);
    }

    /**
     * Moves to stage "3" and enables the tiles the same way as setState's stage-"3" branch,
     * without changing showbshz in the model.
     */
    public void setGWPZ() {
        textTv.setVisibility(View.GONE);
        lineIv.setVisibility(View.GONE);
        firstIndexModel.setHzjzzt("3");
        imageIv.setBackgroundResource(R.mipmap.chakan_pic);

        oneRl.setEnabled(true);
        twoRl.setEnabled(true);
        threeRl.setEnabled(true);
        fourRl.setEnabled(true);
        fiveRl.setEnabled(true);
        sixRl.setEnabled(true);
        sevenRl.setEnabled(true);
        if (firstIndexModel.getBase_module_id().equals("3") || firstIndexModel.getBase_module_id().equals("4") || firstIndexModel.getBase_module_id().equals("5") || firstIndexModel.getBase_module_id().equals("6")) {
            eight_rl.setEnabled(true);
            nine_rl.setEnabled(true);
            eight_bac_iv.setBackgroundResource(R.mipmap.ygyxfyfp_pic);
            nine_bac_iv.setBackgroundResource(R.mipmap.wtmbjlfp_pic);
            if (!firstIndexModel.getBase_module_id().equals("3")) {
                ten_bac_iv.setBackgroundResource(R.mipmap.wtqyfdjh_pic);
                ten_rl.setEnabled(true);
            }

        }
        oneBacIv.setBackgroundResource(R.mipmap.guanlirenyuanpeixunzhi_pic);
        twoBacIv.setBackgroundResource(R.mipmap.glryjlz_pic);
        threeBacIv.setBackgroundResource(R.mipmap.yuangongjinglizhi_pic);
        fourBacIv.setBackgroundResource(R.mipmap.yuangonggongzuoanpai_pic);
        fiveBacIv.setBackgroundResource(R.mipmap.yuangongpeixunzhi_pic);
        sixBacIv.setBackgroundResource(R.mipmap.ygyxrwfj_pic);
        sevenBacIv.setBackgroundResource(R.mipmap.ygjxfp_pic);
    }

    /**
     * Each of these setters marks one tile as submitted by flipping its flag to "1" and showing
     * its marker, so the tile's next click opens the read-only screen instead of the editor.
     */
    public void setGLRYJLZ() {
        firstIndexModel.getTableZt().setGlryjlz("1");
        twoSubmitIv.setVisibility(View.VISIBLE);
    }

    public void setGLRYPXZ() {
        firstIndexModel.getTableZt().setGlrypxz("1");
        oneSubmitIv.setVisibility(View.VISIBLE);
    }


    public void setYGJLZ() {//员工精力值
        firstIndexModel.getTableZt().setYgjlz("1");
        threeSubmitIv.setVisibility(View.VISIBLE);
    }

    public void setYGPXZ() {
        firstIndexModel.getTableZt().setYgpxz("1");
        fiveSubmitIv.setVisibility(View.VISIBLE);
    }

    public void setYGGZAP() {
        firstIndexModel.getTableZt().setYggzap("1");
        fourSubmitIv.setVisibility(View.VISIBLE);
    }

    public void setYGJXPX() {
        firstIndexModel.getTableZt().setYgjxfp("1");
        sevenSubmitIv.setVisibility(View.VISIBLE);
    }

    /**
     * Only the marker changes for this tile, since six_rl's click ignores the flag.
     */
    public void setYGYXRWFP() {
        firstIndexModel.getTableZt().setYgyxrwfp("1");
        sixSubmitIv.setVisibility(View.VISIBLE);
    }

    /**
     * Uses eight_submit_iv, which is bound only for base ids "3" to "6".
     */
    public void setYGGWFYFP() {
        firstIndexModel.getTableZt().setYxgwfyfp("1");
        eight_submit_iv.setVisibility(View.VISIBLE);
    }

    public void setWTMBJLFP() {
        firstIndexModel.getTableZt().setWtmbjlfp("1");
        nine_submit_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Uses ten_submit_iv, which is bound only for base ids "4" to "6".
     */
    public void setWTQYFDJH() {
        firstIndexModel.getTableZt().setWtqyfdjh("1");
        ten_submit_iv.setVisibility(View.VISIBLE);
    }

    /**
     * Sets result status to "1", matching setValue's non-"0" branch, and re-enables the
     * current-record button.
     */
    public void setStateClick() {
        firstIndexModel.setResult_status("1");
        currentRecordIv.setEnabled(true);
        currentRecordIv.setBackgroundResource(R.mipmap.benlunzhanji_pic);
    }
}

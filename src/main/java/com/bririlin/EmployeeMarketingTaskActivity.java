/*
 * Shows three tables on tabs, with the string field type set to "1", "2" or "3" to pick the
 * current tab. onCreate loads tab 1. A tab click switches type and requests that tab's data only
 * until the tab has a helper. getUserRWFJ builds the helper view from the response and caches its
 * tips text for the shared header. A keyboard-visibility listener marks the current tab as edited
 * through one_Flag, two_Flag and three_Flag, and the save and error callbacks clear those flags.
 * Leaving through the back key or the back icon goes through finishActivity, which asks for
 * confirmation while any flag is still set.
 */
package com.bririlin;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.DepositUtil;
import com.melmetor.MarketingPerformanceUtil;
import com.melmetor.TableInstructionsTopUtil;
import com.app.httputil.PresenterModel;
import com.app.model.UserRWFJModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.util.AlertDialogBase;
import com.util.DensityUtil;

public class EmployeeMarketingTaskActivity extends BaseActivity {
    /**
     * Compared with equals against "1", "2" and "3" throughout, and also sent as the request type.
     * It starts at "1" so that onCreate loads the first tab.
     */
    String type = "1";
    @Bind(R.id.back_iv)
    ImageView backIv;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.top_linear)
    LinearLayout topLinear;
    @Bind(R.id.right_logo_tv)
    TextView rightLogoTv;
    @Bind(R.id.one_bac_iv)
    ImageView oneBacIv;
    @Bind(R.id.one_tv)
    TextView oneTv;
    @Bind(R.id.one_line_iv)
    ImageView oneLineIv;
    @Bind(R.id.one_rl)
    RelativeLayout oneRl;
    @Bind(R.id.two_bac_iv)
    ImageView twoBacIv;
    @Bind(R.id.two_tv)
    TextView twoTv;
    @Bind(R.id.two_line_iv)
    ImageView twoLineIv;
    @Bind(R.id.two_rl)
    RelativeLayout twoRl;
    @Bind(R.id.three_bac_iv)
    ImageView threeBacIv;
    @Bind(R.id.three_tv)
    TextView threeTv;
    @Bind(R.id.three_line_iv)
    ImageView threeLineIv;
    @Bind(R.id.three_rl)
    RelativeLayout threeRl;
    @Bind(R.id.lable_linear)
    LinearLayout lableLinear;
    @Bind(R.id.add_linear)
    LinearLayout addLinear;
    @Bind(R.id.standard_linear)
    LinearLayout standardLinear;
    @Bind(R.id.closed_linear)
    LinearLayout closedLinear;
    @Bind(R.id.no_et)
    EditText noEt;

    /**
     * Header helper, created on the first response and reused for every tab afterwards.
     */
    TableInstructionsTopUtil tableInstructionsTopUtil;
    /**
     * depositUtil backs tab 1 and standardUtil backs tab 2, and both are DepositUtil instances.
     * Each stays null until its tab's first response arrives, and a null helper is what makes a
     * tab click send a request.
     */
    DepositUtil depositUtil;
    DepositUtil standardUtil;
    MarketingPerformanceUtil marketingPerformanceUtil;
    Unregistrar mUnregistrar;

    /**
     * Created along with the activity on the main thread, so the runnables posted to it run on the
     * UI thread.
     */
    private Handler mUiHandler = new Handler();

    /**
     * Each flag is set when the keyboard opens on its tab and is taken to mean unsaved edits. Only
     * the save and error callbacks at the end of the class clear them.
     */
    boolean one_Flag = false;
    boolean two_Flag = false;
    boolean three_Flag = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ygyxrwfp);
        // Must run before initView, because initView writes to bound views.
        ButterKnife.bind(this);
        initView();
        // Requests tab 1, since type still holds its initial "1".
        interfaceRequest(type);
        initOtherData();
        ((RelativeLayout) this.findViewById(R.id.llRoot)).getRootView().setBackgroundColor(getResources().getColor(R.color.app_color));

    }

    /**
     * Tips text from each tab's last response. A tab switch restores it into the header without
     * sending a new request.
     */
    String type_one = "";
    String type_two = "";
    String type_three = "";

    private void initOtherData() {
        // The returned Unregistrar is kept so that onDestroy can remove the listener.
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isKeyboardVisble) {
                EmployeeMarketingTaskActivity.this.changeListener(isKeyboardVisble);

            }
        });
    }

    /**
     * Affects only the current tab, and only once that tab's helper exists. If the keyboard opens
     * before the first response, no helper is told and no flag is set. When the keyboard hides,
     * setkeyFalse is called but the flag stays set.
     */
    public void changeListener(boolean isKeyboardVisble) {
        if (isKeyboardVisble) {
            if (type.equals("1")) {
                if (depositUtil != null) {
                    depositUtil.setkeyTrue();
                    one_Flag = true;
                }

            }
            if (type.equals("2")) {
                if (standardUtil != null) {
                    standardUtil.setkeyTrue();
                    two_Flag = true;
                }

            }
            if (type.equals("3")) {
                if (marketingPerformanceUtil != null) {
                    marketingPerformanceUtil.setkeyTrue();
                    three_Flag = true;
                }
            }
        } else {
            // Even with a zero delay the runnable runs after the current message, and it reads
            // type at that moment rather than when the event arrived.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (type.equals("1")) {
                        if (depositUtil != null) {
                            depositUtil.setkeyFalse();

                        }
                    }
                    if (type.equals("2")) {
                        if (standardUtil != null) {
                            standardUtil.setkeyFalse();
                        }
                    }
                    if (type.equals("3")) {
                        if (marketingPerformanceUtil != null) {
                            marketingPerformanceUtil.setkeyFalse();
                        }
                    }
                }
            }, 0);

        }
    }

    /**
     * The parameter shadows the field. The group and module ids are read again from the launching
     * intent's extras on every call.
     */
    public void interfaceRequest(String type) {
        PresenterModel.getInstance().getUserRWFJ(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type);
    }

    public void initView() {
        titleTv.setText("员工营销任务分解");
        // getUserRWFJ later makes this bar visible.
        DensityUtil.setXMLHeight(this, lableLinear, 70);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This is null only if onCreate did not reach initOtherData.
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    /**
     * Waits 10 ms and then hides the keyboard. noEt only supplies the window token, and any view
     * attached to the same window would give the same token.
     */
    public void hideSoftKeyboard() {
        mUiHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                //隐藏键盘
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(noEt.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }, 10);

    }

    /**
     * Applies a response to whichever tab type names when this runs, not to the type the request
     * was sent with. Each call for a tab builds a new helper and empties that tab's container
     * first, so the container only ever holds one helper view.
     */
    public void getUserRWFJ(UserRWFJModel userRWFJModel) {
        lableLinear.setVisibility(View.VISIBLE);
        // The header is built and attached only once, and later calls only update its text.
        if (tableInstructionsTopUtil == null) {
            tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
            topLinear.addView(tableInstructionsTopUtil.getView());
            topLinear.setVisibility(View.VISIBLE);
        }
        tableInstructionsTopUtil.setValue(userRWFJModel.getTips());
        if (type.equals("1")) {
            // Caching the tips here lets onViewClicked restore them when the user returns to this
            // tab.
            type_one = userRWFJModel.getTips();
            addLinear.removeAllViews();
            standardLinear.setVisibility(View.GONE);
            closedLinear.setVisibility(View.GONE);
            addLinear.setVisibility(View.VISIBLE);
            depositUtil = new DepositUtil(this);
            depositUtil.getValue(userRWFJModel, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type);
            addLinear.addView(depositUtil.getView());
        }
        if (type.equals("2")) {
            type_two = userRWFJModel.getTips();
            standardLinear.removeAllViews();
            standardLinear.setVisibility(View.VISIBLE);
            closedLinear.setVisibility(View.GONE);
            addLinear.setVisibility(View.GONE);
            // This is the same helper class as tab 1, given its own container and type "2".
            standardUtil = new DepositUtil(this);
            standardUtil.getValue(userRWFJModel, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type);
            standardLinear.addView(standardUtil.getView());
        }
        if (type.equals("3")) {
            type_three = userRWFJModel.getTips();
            closedLinear.removeAllViews();
            standardLinear.setVisibility(View.GONE);
            closedLinear.setVisibility(View.VISIBLE);
            addLinear.setVisibility(View.GONE);
            // Tab 3 uses a different helper class but is called through the same getValue and
            // getView sequence.
            marketingPerformanceUtil = new MarketingPerformanceUtil(this);
            marketingPerformanceUtil.getValue(userRWFJModel, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type);
            closedLinear.addView(marketingPerformanceUtil.getView());
        }
    }

    /**
     * OK dismisses the dialog and finishes the activity, while cancel only dismisses it. Touches
     * outside the dialog are ignored, and the key listener consumes a back-key event whose repeat
     * count is 0.
     */
    public void finishDialog(String content) {
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(content);
        // 确认按钮监听
        alertDialog.setOK("确认");
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {

            @Override
            public void onBtnClicked() {
                alertDialog.dismiss();
                finish();
            }

        });
        // 取消按钮监听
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
                if (keyCode == KeyEvent.KEYCODE_BACK
                        && event.getRepeatCount() == 0) {
                    return true;

                }
                return false;
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        //Dialog弹出 点击屏幕 或物理返回键 Dialog不消失
        alertDialog.show();
    }

    /**
     * Finishes at once when no flag is set. Otherwise each set flag appends a quoted table name
     * followed by a separator, and substring drops the last character, which is that trailing
     * separator. For example, with one_Flag and three_Flag set, two names are joined by one
     * separator with none at the end. The string is never empty at this point, so substring cannot
     * fail.
     */
    public void finishActivity() {
        if (!one_Flag && !two_Flag && !three_Flag) {
            finish();
            return;
        }
        String contentFormat = "";
        contentFormat += one_Flag ? "”存款“、" : "";
        contentFormat += two_Flag ? "”达标客户“、" : "";
        contentFormat += three_Flag ? "”收入“、" : "";
        finishDialog("您" + contentFormat.substring(0, contentFormat.length() - 1) + "表未保存，确认退出?");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK://返回操作
                finishActivity();
                break;
            default:
                break;
        }
        return false;
    }

    /**
     * Each tab click sets type, hides the keyboard and requests data only if that tab's helper is
     * still null. It then restores the cached tips, shows the tab's container with its highlight
     * and underline images, and hides the other two tabs' views. If a request goes out, the cached
     * tips stay empty until getUserRWFJ fills them. Switching tabs leaves every edit flag as it
     * was.
     */
    @OnClick({R.id.back_iv, R.id.one_rl, R.id.three_rl, R.id.two_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finishActivity();
                break;
            case R.id.two_rl:
                type = "2";
                hideSoftKeyboard();
                if (standardUtil == null) {
                    interfaceRequest(type);
                }
                if (tableInstructionsTopUtil != null) {
                    tableInstructionsTopUtil.setValue(type_two);
                }
                standardLinear.setVisibility(View.VISIBLE);
                addLinear.setVisibility(View.GONE);
                closedLinear.setVisibility(View.GONE);
                oneBacIv.setVisibility(View.GONE);
                oneLineIv.setVisibility(View.GONE);
                twoBacIv.setVisibility(View.VISIBLE);
                twoLineIv.setVisibility(View.VISIBLE);
                threeBacIv.setVisibility(View.GONE);
                threeLineIv.setVisibility(View.GONE);
                break;
            case R.id.three_rl:
                type = "3";
                hideSoftKeyboard();
                if (marketingPerformanceUtil == null) {
                    interfaceRequest(type);
                }
                if (tableInstructionsTopUtil != null) {
                    tableInstructionsTopUtil.setValue(type_three);
                }
                closedLinear.setVisibility(View.VISIBLE);
                addLinear.setVisibility(View.GONE);
                standardLinear.setVisibility(View.GONE);
                oneBacIv.setVisibility(View.GONE);
                oneLineIv.setVisibility(View.GONE);
                twoBacIv.setVisibility(View.GONE);
                twoLineIv.setVisibility(View.GONE);
                threeBacIv.setVisibility(View.VISIBLE);
                threeLineIv.setVisibility(View.VISIBLE);
                break;
            case R.id.one_rl:
                type = "1";
                hideSoftKeyboard();
                if (depositUtil == null) {
                    interfaceRequest(type);
                }
                if (tableInstructionsTopUtil != null) {
                    tableInstructionsTopUtil.setValue(type_one);
                }
                standardLinear.setVisibility(View.GONE);
                addLinear.setVisibility(View.VISIBLE);
                closedLinear.setVisibility(View.GONE);
                oneBacIv.setVisibility(View.VISIBLE);
                oneLineIv.setVisibility(View.VISIBLE);
                twoBacIv.setVisibility(View.GONE);
                twoLineIv.setVisibility(View.GONE);
                threeBacIv.setVisibility(View.GONE);
                threeLineIv.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * A type of "1" sets result code 8 and finishes without looking at the flags. Otherwise
     * dsfType picks the table. An isSave of "1" hands the submit to that table's helper and clears
     * its flag only if the helper exists. Any other isSave value clears the flag and shows a long
     * toast.
     */
    public void getSubmitGlryjlfpPage(String type, String isSave, String dsfType) {
        if (type.equals("1")) {
            setResult(8);
            finish();
        } else {
            if (dsfType.equals("1")) {
                if (isSave.equals("1")) {
                    if (depositUtil != null) {
                        depositUtil.getSubmitGlryjlfpPage();
                        one_Flag = false;
                    }
                } else {
                    one_Flag = false;
                    Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
                }
            }
            if (dsfType.equals("2")) {
                if (isSave.equals("1")) {
                    if (standardUtil != null) {
                        standardUtil.getSubmitGlryjlfpPage();
                        two_Flag = false;
                    }
                } else {
                    two_Flag = false;
                    Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
                }
            }
            if (dsfType.equals("3")) {
                if (isSave.equals("1")) {
                    if (marketingPerformanceUtil != null) {
                        marketingPerformanceUtil.getSubmitGlryjlfpPage();
                        three_Flag = false;
                    }
                } else {
                    three_Flag = false;
                    Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
                }
            }


        }
    }

    /**
     * Forwards the error to the helper of the table named by dsfType and clears that table's flag,
     * so finishActivity no longer asks about it. If the helper is null, the flag stays set.
     */
    public void saveDialogError(String isCommit, String msg, String dsfType) {
        if (dsfType.equals("1")) {
            if (depositUtil != null) {
                depositUtil.saveDialogError(isCommit, msg);
                one_Flag = false;
            }
        }
        if (dsfType.equals("2")) {
            if (standardUtil != null) {
                standardUtil.saveDialogError(isCommit, msg);
                two_Flag = false;
            }
        }
        if (dsfType.equals("3")) {
            if (marketingPerformanceUtil != null) {
                marketingPerformanceUtil.saveDialogError(isCommit, msg);
                three_Flag = false;
            }
        }
    }

    /**
     * Routes the same way as saveDialogError but passes only the error text. A dsfType other than
     * "1", "2" or "3" does nothing.
     */
    public void saveGlrypxfpError(String saveErrorText, String dsfType) {
        if (dsfType.equals("1")) {
            if (depositUtil != null) {
                depositUtil.saveGlrypxfpError(saveErrorText);
                one_Flag = false;
            }
        }
        if (dsfType.equals("2")) {
            if (standardUtil != null) {
                standardUtil.saveGlrypxfpError(saveErrorText);
                two_Flag = false;
            }
        }
        if (dsfType.equals("3")) {
            if (marketingPerformanceUtil != null) {
                marketingPerformanceUtil.saveGlrypxfpError(saveErrorText);
                three_Flag = false;
            }
        }
    }
}

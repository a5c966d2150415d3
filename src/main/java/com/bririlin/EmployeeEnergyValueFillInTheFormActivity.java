/*
 * Builds an editable table with one row per person from the server model, and lets the user split
 * a value of 100 between two inputs per row. When one input of a row changes, the other is set to
 * 100 minus it, rounded to two decimals, and this goes through the one text watcher attached to
 * the focused field. The focus listeners share view_id and view_ids with the watchers, and the
 * per-row view arrays are shared by index. Save and submit join every row into a comma-separated
 * string and send it after a confirmation dialog. The result handlers then finish the screen, show
 * a toast or reopen the dialog.
 */
package com.bririlin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melmetor.TableInstructionsTopUtil;
import com.app.httputil.PresenterModel;
import com.app.model.VigorValueModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.math.BigDecimal;

//员工精力值分配表填写
public class EmployeeEnergyValueFillInTheFormActivity extends BaseActivity {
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

    /**
     * Header view filled with the model's tips; it is created and added to topLinear when the
     * model arrives.
     */
    TableInstructionsTopUtil tableInstructionsTopUtil;//属性

    /**
     * Row counter for the building loop in getHumanVigorValue; the listeners never read it and
     * find their row through the view id instead.
     */
    int i;
    /**
     * The arrays from here down are allocated in getHumanVigorValue with one slot per person, and
     * index k in each of them belongs to the same row.
     */
    RelativeLayout[] relative;//父 整个
    RelativeLayout[] lable_rl;//父
    ImageView[] logo_iv;//头像
    ImageView[] line_iv;//线
    ImageView[] one_iv;//图标1
    ImageView[] two_iv;//图标2

    /**
     * Border images shown only behind the input that currently has focus; the focus listeners hide
     * all of them before showing one.
     */
    ImageView[] one_bac_iv;//边框背景
    ImageView[] two_bac_iv;//边框背景

    CircleImageView[] user_logo_iv;//真实头像
    TextView[] lable_tv;//岗位
    TextView[] name_tv;//名字
    /**
     * The two shares of a row; editing either one rewrites the other so that the pair adds up to
     * count_number.
     */
    EditText[] one_et;//输入框1
    EditText[] two_et;//输入框2
    LinearLayout[] below_linear;
    RelativeLayout[] et_one_rl, et_two_rl;
    @Bind(R.id.no_pic)
    ImageView noPic;

    /**
     * Total that the two inputs of a row are split from: typing 30 in one field puts 70.0 in the
     * other.
     */
    int count_number = 100;

    /**
     * Handle for the keyboard listener registered in initOtherData; onDestroy uses it to
     * unregister.
     */
    Unregistrar mUnregistrar;
    /**
     * Starts as an empty model and is replaced by the server data; submitValue reads its row
     * count, so it must match the arrays built from the same model.
     */
    VigorValueModel vigorValueModel = new VigorValueModel();

    /**
     * Binding has to come before initView because initView writes to titleTv; the data request
     * goes out next and the keyboard listener is registered last.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_write);
        ButterKnife.bind(this);

        initView();
        interfaceRequest();
        initOtherData();
    }

    /**
     * Registers a keyboard visibility listener that hides the bottom button bar while the soft
     * keyboard is open.
     */
    private void initOtherData() {
        //注册软键盘监听
        mUnregistrar =
                KeyboardVisibilityEvent.registerEventListener(
                        this,
                        new KeyboardVisibilityEventListener() {
                            @Override
                            public void onVisibilityChanged(boolean isOpen) {
                                // some code depending on keyboard visibility status
                                changeListener(isOpen);
                            }
                        });
    }

    /**
     * Invisible rather than gone keeps the bar's space in the layout while the keyboard is up.
     */
    public void changeListener(final boolean isOpen) {
        if (isOpen) {
            bottomLinear.setVisibility(View.INVISIBLE);

        } else {
            // A zero-delay post shows the bar on a later pass of the main message loop instead of
            // during the visibility callback.
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                }
            }, 0);
        }
    }

    /**
     * Unregistering stops the keyboard listener from calling changeListener after the activity is
     * gone; the null check covers the case where registration never happened.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mUnregistrar != null) {
            mUnregistrar.unregister();
        }
    }

    /**
     * Both intent extras used here, group_id and module_id, are read again from the intent when
     * the dialog sends save or submit.
     */
    public void interfaceRequest() {
        PresenterModel.getInstance().getHumanVigorValue(true, this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    /**
     * Created when the activity is constructed, so it posts to that thread's looper, which is the
     * one changeListener uses to touch bottomLinear.
     */
    private Handler mUiHandler = new Handler();

    public void initView() {
        titleTv.setText("员工精力值");
    }

    /**
     * Receives the loaded model and builds the whole form from it: button bar state, tips header,
     * then one inflated row per entry in getHuman_vigor, each added to listLinear.
     */
    public void getHumanVigorValue(VigorValueModel vigorValueModel) {
        //员工精力值
        this.vigorValueModel = vigorValueModel;

        scrollview.setVisibility(View.VISIBLE);
        // A Commmit value of "1" makes the form read-only: the button bar is removed here and the
        // loop below disables every input.
        if (vigorValueModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);

            // When the form is editable, the submit button appears only if Issubmit is "1"; save
            // is shown in every editable case.
            if (vigorValueModel.getIssubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }

        topLinear.setVisibility(View.VISIBLE);
        // A new header is added on each call, so a second call would append a second header to
        // topLinear.
        tableInstructionsTopUtil = new TableInstructionsTopUtil(this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(vigorValueModel.getTips());

        // The row count from the model sets the length of every per-row array, so after this each
        // index from 0 to size minus 1 is valid in all of them.
        final LinearLayout[] linear_list = new LinearLayout[vigorValueModel.getHuman_vigor().size()];

        relative = new RelativeLayout[linear_list.length];
        lable_rl = new RelativeLayout[linear_list.length];
        logo_iv = new ImageView[linear_list.length];
        line_iv = new ImageView[linear_list.length];
        one_iv = new ImageView[linear_list.length];
        two_iv = new ImageView[linear_list.length];

        one_bac_iv = new ImageView[linear_list.length];
        two_bac_iv = new ImageView[linear_list.length];

        user_logo_iv = new CircleImageView[linear_list.length];
        lable_tv = new TextView[linear_list.length];
        name_tv = new TextView[linear_list.length];
        one_et = new EditText[linear_list.length];
        two_et = new EditText[linear_list.length];
        below_linear = new LinearLayout[linear_list.length];
        et_one_rl = new RelativeLayout[linear_list.length];
        et_two_rl = new RelativeLayout[linear_list.length];

        for (i = 0; i < linear_list.length; i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(EmployeeEnergyValueFillInTheFormActivity.this).inflate(
                    R.layout.activity_glrypxz_item, null);

            relative[i] = (RelativeLayout) linear_list[i].findViewById(R.id.relative);
            logo_iv[i] = (ImageView) linear_list[i].findViewById(R.id.logo_iv);
            user_logo_iv[i] = (CircleImageView) linear_list[i].findViewById(R.id.user_logo_iv);

            below_linear[i] = (LinearLayout) linear_list[i].findViewById(R.id.below_linear);
            // The lower section of every row starts hidden, and nothing in this screen shows it
            // again.
            below_linear[i].setVisibility(View.GONE);

            et_one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_one_rl);
            et_two_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_two_rl);

            // The avatar address is a fixed prefix joined with the row's pic_url, and the image is
            // loaded into the circular image view with the application's logo display options.
            ImageLoader.getInstance().displayImage("https://img-bucket.example" + vigorValueModel.getHuman_vigor().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());

            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            lable_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.lable_rl);
            lable_rl[i].setBackgroundResource(R.mipmap.gwgp_pic);
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);

            //自适应
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Lets the name shrink uniformly from the content_txt_small size, converted to sp,
            // down to 8sp in steps of 1sp so that long names fit the row.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i],
                    8,
                    DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_small)),
                    1, TypedValue.COMPLEX_UNIT_SP);
            //自适应
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i],
                    8,
                    DensityUtil.px2sp(this, getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)),
                    1, TypedValue.COMPLEX_UNIT_SP);

            lable_tv[i].setText(vigorValueModel.getHuman_vigor().get(i).getJob_name());
            name_tv[i].setText(vigorValueModel.getHuman_vigor().get(i).getUser_name());

            line_iv[i] = (ImageView) linear_list[i].findViewById(R.id.line_iv);

            one_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_iv);
            one_iv[i].setBackgroundResource(R.mipmap.fuwu_pic);

            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);

            two_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_iv);
            two_iv[i].setBackgroundResource(R.mipmap.yingxiao_pic);

            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);

            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            two_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_bac_iv);

            // Both inputs of a row get the row index as their id, so in a focus callback v.getId()
            // is the row number; a value of 2 means row 2 whichever input fired.
            one_et[i].setId(i);
            two_et[i].setId(i);

            // Read-only mode disables the inputs and makes them unfocusable, so the focus
            // listeners never fire and no watcher is ever attached.
            if (vigorValueModel.getCommmit().equals("1")) {
                one_et[i].setEnabled(false);
                one_et[i].setFocusable(false);

                two_et[i].setEnabled(false);
                two_et[i].setFocusable(false);
            }

            // A stored "0" is left blank instead of being shown; submitValue turns a blank input
            // back into "0".
            if (!vigorValueModel.getHuman_vigor().get(i).getService().equals("0")) {
                one_et[i].setText(vigorValueModel.getHuman_vigor().get(i).getService());
            }
            if (!vigorValueModel.getHuman_vigor().get(i).getMarket().equals("0")) {
                two_et[i].setText(vigorValueModel.getHuman_vigor().get(i).getMarket());
            }

            // On any focus change, this strips both watchers and both borders from every row, then
            // re-adds the left watcher and border only to the row whose input just gained focus.
            // Because at most one watcher is attached at a time, writing into the partner field
            // does not trigger the other watcher.
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int k = 0; k < linear_list.length; k++) {
                        one_bac_iv[k].setVisibility(View.GONE);
                        one_et[k].removeTextChangedListener(left_textWatcher);
                        two_bac_iv[k].setVisibility(View.GONE);
                        two_et[k].removeTextChangedListener(right_textWatcher);

                        // The row index saved here is the only way the left watcher knows which
                        // row to update, since the watcher instance is shared by all rows.
                        if (hasFocus && v.getId() == k) {
                            view_id = k;
                            one_et[k].addTextChangedListener(left_textWatcher);
                            one_bac_iv[k].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            // Mirror of the left listener for the second input; it records its row in view_ids for
            // the right watcher.
            two_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    for (int k = 0; k < linear_list.length; k++) {
                        one_bac_iv[k].setVisibility(View.GONE);
                        one_et[k].removeTextChangedListener(left_textWatcher);
                        two_bac_iv[k].setVisibility(View.GONE);
                        two_et[k].removeTextChangedListener(right_textWatcher);

                        if (hasFocus && v.getId() == k) {
                            view_ids = k;
                            two_et[k].addTextChangedListener(right_textWatcher);
                            two_bac_iv[k].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // Reassigned on every pass of the loop; the focus listeners attach whichever instance
            // is stored when focus changes, and because the watcher reads only activity fields,
            // each instance behaves the same. Calling setText on the focused field here runs this
            // watcher again with the corrected text before the current call continues.
            left_textWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int id = view_id;
                    // Limits input to two decimals: "12.345" has three digits after the dot at
                    // index 2, so it is cut to "12.34", and the second field becomes 100 minus
                    // 12.34, which is "87.66".
                    if (s.toString().contains(".")) {
                        if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            one_et[id].setText(s);
                            one_et[id].setSelection(s.length());

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                two_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString()));//设置基数
                                    two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()); // 精确到小数点后两位 并且四舍五入
                                }
                            }
                        }
                    }

                    // A lone "." is turned into "0." with the cursor after the dot; Double.valueOf
                    // parses "0." as 0.0, so the partner field becomes "100.0".
                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        one_et[id].setText(s);
                        one_et[id].setSelection(2);

                        if (TextUtils.isEmpty(s.toString().trim())) {
                            two_et[id].setText("100");
                        } else {
                            if (!s.toString().equals(".")) {
                                BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString()));//设置基数
                                two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                            }
                        }
                    }

                    // A leading zero not followed by a dot is cut back to the single "0": typing
                    // "05" leaves "0", and the partner becomes "100.0", which ends this call.
                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            one_et[id].setText(s.subSequence(0, 1));
                            one_et[id].setSelection(1);

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                two_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(one_et[id].getText().toString().trim()));//设置基数
                                    two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        }
                    }

                    // Four or more characters with no dot are cut to the first three. For "1234"
                    // the cut gives "123", whose re-entry cuts it again to "12", so the partner
                    // computed afterwards from the field's text is "88.0".
                    if ((s.toString().trim().length() > 3)) {
                        if (!s.toString().contains(".")) {
                            one_et[id].setText(s.subSequence(0, 3));

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                two_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(one_et[id].getText().toString().trim()));//设置基数
                                    two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        } else {
                            // With a dot and a value over 100, the text is cut to three
                            // characters: "150.5" gives "150", which its re-entry reduces to "15",
                            // and the partner becomes "85.0".
                            if (Double.valueOf(s.toString()) > 100) {
                                one_et[id].setText(s.subSequence(0, 3));

                                if (TextUtils.isEmpty(s.toString().trim())) {
                                    two_et[id].setText("100");
                                } else {
                                    if (!s.toString().equals(".")) {
                                        BigDecimal bd = new BigDecimal(count_number - Double.valueOf(one_et[id].getText().toString().trim()));//设置基数
                                        two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                    }
                                }
                                return;
                            }
                        }
                    } else if ((s.toString().trim().length() == 3)) {
                        // A three-digit whole number above 100 loses its last digit, so "101"
                        // becomes "10" and the partner "90.0"; a value up to 100, such as "100",
                        // is kept, and the partner becomes "0.0".
                        if (!s.toString().contains(".")) {
                            if (Double.valueOf(s.toString()) > 100) {
                                one_et[id].setText(s.subSequence(0, 2));

                                if (TextUtils.isEmpty(s.toString().trim())) {
                                    two_et[id].setText("100");
                                } else {
                                    if (!s.toString().equals(".")) {
                                        BigDecimal bd = new BigDecimal(count_number - Double.valueOf(one_et[id].getText().toString().trim()));//设置基数
                                        two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                    }
                                }
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(one_et[id].getText().toString().trim()));//设置基数
                                    two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        }
                    }

                    // This is the path for ordinary input. An empty field gives the partner "100",
                    // and otherwise the partner is 100 minus the value, rounded half-up to two
                    // places; doubleValue drops trailing zeros, so 30 gives "70.0", not "70.00".
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        two_et[id].setText("100");
                    } else {
                        if (!s.toString().equals(".")) {
                            BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString().trim()));//设置基数
                            two_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                        }
                    }
                }

                // Only onTextChanged does any work; the before and after callbacks are required by
                // the interface and stay empty.
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            // Same rules as the left watcher with the roles swapped: it trims the second input at
            // view_ids and writes the complement into the first input of that row.
            right_textWatcher = new TextWatcher() {

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    int id = view_ids;
                    // Two-decimal cut, as on the left: "40.125" becomes "40.12" and the first
                    // field becomes "59.88".
                    if (s.toString().contains(".")) {
                        if ((s.length() - 1 - s.toString().indexOf(".")) > 2) {
                            s = s.toString().subSequence(0,
                                    s.toString().indexOf(".") + 3);
                            two_et[id].setText(s);
                            two_et[id].setSelection(s.length());

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                one_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString()));//设置基数
                                    one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()); // 精确到小数点后两位 并且四舍五入
                                }
                            }
                        }
                    }

                    if (s.toString().trim().substring(0).equals(".")) {
                        s = "0" + s;
                        two_et[id].setText(s);
                        two_et[id].setSelection(2);

                        if (TextUtils.isEmpty(s.toString().trim())) {
                            one_et[id].setText("100");
                        } else {
                            if (!s.toString().equals(".")) {
                                BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString()));//设置基数
                                one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                            }
                        }
                    }

                    if (s.toString().startsWith("0")
                            && s.toString().trim().length() > 1) {
                        if (!s.toString().substring(1, 2).equals(".")) {
                            two_et[id].setText(s.subSequence(0, 1));
                            two_et[id].setSelection(1);

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                one_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(two_et[id].getText().toString().trim()));//设置基数
                                    one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        }
                    }

                    if ((s.toString().trim().length() > 3)) {
                        if (!s.toString().contains(".")) {
                            two_et[id].setText(s.subSequence(0, 3));

                            if (TextUtils.isEmpty(s.toString().trim())) {
                                one_et[id].setText("100");
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(two_et[id].getText().toString().trim()));//设置基数
                                    one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        } else {
                            if (Double.valueOf(s.toString()) > 100) {
                                two_et[id].setText(s.subSequence(0, 3));

                                if (TextUtils.isEmpty(s.toString().trim())) {
                                    one_et[id].setText("100");
                                } else {
                                    if (!s.toString().equals(".")) {
                                        BigDecimal bd = new BigDecimal(count_number - Double.valueOf(two_et[id].getText().toString().trim()));//设置基数
                                        one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                    }
                                }
                                return;
                            }
                        }
                    } else if ((s.toString().trim().length() == 3)) {
                        if (!s.toString().contains(".")) {
                            if (Double.valueOf(s.toString()) > 100) {
                                two_et[id].setText(s.subSequence(0, 2));

                                if (TextUtils.isEmpty(s.toString().trim())) {
                                    one_et[id].setText("100");
                                } else {
                                    if (!s.toString().equals(".")) {
                                        BigDecimal bd = new BigDecimal(count_number - Double.valueOf(two_et[id].getText().toString().trim()));//设置基数
                                        one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                    }
                                }
                            } else {
                                if (!s.toString().equals(".")) {
                                    BigDecimal bd = new BigDecimal(count_number - Double.valueOf(two_et[id].getText().toString().trim()));//设置基数
                                    one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());  // 保留小数点后两位 并且四舍五入
                                }
                            }
                            return;
                        }
                    }

                    // Ordinary input on the right: an empty field puts "100" in the first input,
                    // and "25" puts "75.0" there.
                    if (TextUtils.isEmpty(s.toString().trim())) {
                        one_et[id].setText("100");
                    } else {
                        if (!s.toString().equals(".")) {
                            BigDecimal bd = new BigDecimal(count_number - Double.valueOf(s.toString().trim()));//设置基数
                            one_et[id].setText("" + bd.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());   // 保留小数点后两位 并且四舍五入
                        }
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };

            // Gives both inputs a transparent fill with square corners and a 1dp border in the
            // kuang colour.
            DensityUtil.setBackgroundDrawable(one_et[i],
                    ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(this, 0),
                    DensityUtil.dip2px(this, 1),
                    ContextCompat.getColor(this, R.color.kuang));
            DensityUtil.setBackgroundDrawable(two_et[i],
                    ContextCompat.getColor(this, R.color.transparent), DensityUtil.dip2px(this, 0),
                    DensityUtil.dip2px(this, 1),
                    ContextCompat.getColor(this, R.color.kuang));

            // The row's parts are sized through DensityUtil with fixed layout numbers that scale
            // them to the screen.
            DensityUtil.setXML(this, 140, relative[i], 145);//父
            DensityUtil.setXML(this, 140, logo_iv[i], 1);
            DensityUtil.setXML(this, 125, user_logo_iv[i], 1);

            DensityUtil.setXML(this, 125, lable_tv[i], 37);
            DensityUtil.setXML(this, 140, lable_rl[i], 37);
            DensityUtil.setXML(this, 140, name_tv[i], -1);//父
            DensityUtil.setXMLLINE(this, 130, line_iv[i]);

            DensityUtil.setXML(this, 138, one_iv[i], 50);
            DensityUtil.setXML(this, 120, one_et[i], 50);//父

            DensityUtil.setXML(this, 138, two_iv[i], 50);
            DensityUtil.setXML(this, 120, two_et[i], 50);//父

            DensityUtil.setXML(this, 120, et_one_rl[i], 50);
            DensityUtil.setXML(this, 120, et_two_rl[i], 50);

            DensityUtil.setRelativeLayoutMargin(this, line_iv[i], 15);

            // Each row fills the list's width and takes the height of its content, and rows are
            // appended in model order, which matches the array index.
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], mLayoutParams);
        }

        // The bottom image and both buttons are sized once after all rows are built.
        DensityUtil.setXML(this, 327, noPic, 80);

        DensityUtil.setLayoutParams(this, saveIv, 327, 80,
                DensityUtil.dip2px(this, 90), 2);

        DensityUtil.setLayoutParams(this, submitIv, 327, 80,
                DensityUtil.dip2px(this, 90), 2);
    }

    /**
     * Shared by every row; the focus listeners keep these attached only to the focused input.
     */
    TextWatcher left_textWatcher;//输入框监听器
    TextWatcher right_textWatcher;//输入框监听器
    /**
     * Row of the first input that last gained focus, used by left_textWatcher; view_ids plays the
     * same part for the second input and right_textWatcher.
     */
    int view_id;//获焦输入框的下标
    int view_ids;//获焦输入框的下标

    /**
     * Save and submit differ only in the type passed on, "0" for save and "1" for submit; both
     * start with an isCover of "0".
     */
    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                // submitValue runs here, when the button is tapped, so edits made while the dialog
                // is open are not included.
                showNoticeDialog("是否确定保存?", "0",
                        submitValue(), "0");
                break;
            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1",
                        submitValue(), "0");
                break;
        }
    }

    /**
     * Joins the rows in model order as memberId_first_second, separated by commas with none after
     * the last row, and writes blank inputs as "0": two rows might give "a_30_70.0,b_0_0". It
     * indexes one_et and two_et by the model size, so it needs the form to have been built from
     * the same model.
     */
    public String submitValue() {
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < vigorValueModel.getHuman_vigor().size(); i++) {
            String one = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(one)) {
                one = "0";
            }
            String two = two_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(two)) {
                two = "0";
            }
            if (i == vigorValueModel.getHuman_vigor().size() - 1) {
                json.append(vigorValueModel.getHuman_vigor().get(i).getMember_id() + "_" + one + "_" + two);
            } else {
                json.append(vigorValueModel.getHuman_vigor().get(i).getMember_id() + "_" + one + "_" + two + ",");
            }
        }
        return json.toString();
    }

    /**
     * msg is the dialog message. The request is sent only on OK; Cancel just
     * closes the dialog.
     */
    private void showNoticeDialog(String msg, final String type, final String glryjlStr, final String isCover) {
        // The dialog cannot be dismissed by touching outside it, so the user must pick OK or
        // Cancel.
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
        alertDialog.setOK("确定");
        // On OK, the request carries the group and module extras from the intent, together with
        // the type, the joined row string and the isCover flag captured when the dialog was built.
        alertDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().modifyHumanVigorValue(true, EmployeeEnergyValueFillInTheFormActivity.this,
                        getIntent().getStringExtra("group_id"),
                        getIntent().getStringExtra("module_id"), type, glryjlStr, isCover);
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
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    //提交
    public void getSubmitGlryjlfpPage(String type) {
        // A type of "1" sets result code 5 for the opener and closes the screen; any other type
        // keeps the screen open and only shows a toast.
        if (type.equals("1")) {
            setResult(5);
            finish();
        } else {
            Toast.makeText(this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows msg in a dialog with only an OK button, which simply closes it.
     */
    public void saveGlrypxfpError(final String msg) {
        showNoticeErrorDialog(msg);
    }

    private void showNoticeErrorDialog(String msg) {
        // Same dialog setup as showNoticeDialog, but with no request and no cancel button.
        final AlertDialogBase alertDialog = new AlertDialogBase(this);
        alertDialog.setTitle("提示");
        alertDialog.setMessage(msg);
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
     * Reopens the confirmation dialog with msg and the given type, rebuilds the row string from
     * the current inputs, and sends isCover as "1" instead of "0" when OK is pressed.
     */
    public void saveDialogError(String type, String msg) {
        showNoticeDialog(msg, type, submitValue(), "1");
    }
}

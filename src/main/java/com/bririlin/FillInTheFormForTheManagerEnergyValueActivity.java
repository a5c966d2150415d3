/*
 * Shows a form where a manager enters four numeric values for each member of a group, then saves
 * or submits them. onCreate binds the views, sets the title, asks PresenterModel for the page
 * using the intent's group_id and module_id, and registers a keyboard listener. getGlryjlfpPage
 * takes a page model and inflates one row per member into listLinear, filling parallel arrays of
 * row views that share the member's index; setEditViewVisi and submitValue read those arrays
 * later. Save and submit both go through a confirmation dialog that passes the joined row values
 * to PresenterModel.saveGlryjlfp. getSubmitGlryjlfpPage, saveGlryjlfpError and saveDialogError
 * react to a type or message by finishing with result 3, showing a toast or an error dialog, or
 * asking again with iscover set to "1".
 */
package com.bririlin;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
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
import com.app.model.GlryjlfpPageModel;
import com.keyutil.KeyboardVisibilityEvent;
import com.keyutil.KeyboardVisibilityEventListener;
import com.keyutil.Unregistrar;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogBase;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

/**
 * 管理人员填写精力值表格
 */
public class FillInTheFormForTheManagerEnergyValueActivity extends BaseActivity {

    /**
     * The bound fields are set by the generated ViewBinder during ButterKnife.bind in onCreate and
     * are nulled by its unbind.
     */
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
    /**
     * Starts as an empty model so the field is never null; getGlryjlfpPage replaces it with the
     * received page, and submitValue walks its member list.
     */
    GlryjlfpPageModel glryjlfpPageModel = new GlryjlfpPageModel();
    @Bind(R.id.list_linear)
    LinearLayout listLinear;
    @Bind(R.id.scrollview)
    ScrollView scrollview;
    @Bind(R.id.no_pic)
    ImageView noPic;
    /**
     * Parallel arrays with one slot per member in list order: index i of every array belongs to
     * row i. Each EditText's id is set to that same i so the focus listeners can find its row. All
     * of them are sized and filled in getGlryjlfpPage.
     */
    RelativeLayout[] relative;
    ImageView[] logo_iv;
    CircleImageView[] user_logo_iv;
    RelativeLayout[] lable_rl;
    TextView[] lable_tv;
    TextView[] name_tv;
    ImageView[] line_iv;
    ImageView[] one_iv;
    ImageView[] two_iv;
    ImageView[] three_iv;
    ImageView[] four_iv;
    EditText[] one_et;
    EditText[] two_et;
    EditText[] three_et;
    EditText[] four_et;
    RelativeLayout[] et_one_rl;
    RelativeLayout[] et_two_rl;
    RelativeLayout[] et_three_rl;
    RelativeLayout[] et_four_rl;
    ImageView[] one_bac_iv;
    ImageView[] two_bac_iv;
    ImageView[] three_bac_iv;
    ImageView[] four_bac_iv;


    // 键盘显示监听
    Unregistrar mUnregistrar;

    /**
     * Created afresh on each getGlryjlfpPage call; its view is added to topLinear above the rows
     * and shows the page's tips.
     */
    TableInstructionsTopUtil tableInstructionsTopUtil;

    /**
     * Created when the activity is constructed on the main thread, so the runnable that
     * changeListener posts runs there and may touch views.
     */
    private Handler mUiHandler = new Handler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manage_staff_energy_distribution_table_write);
        // Binding must come after setContentView so the views exist, and before initView, which
        // writes to titleTv.
        ButterKnife.bind(this);
        initView();
        interfaceRequest();
        initOtherData();
    }

    /**
     * 接口请求
     */
    public void interfaceRequest() {
        // Passes this activity and the launching intent's group_id and module_id; showNoticeDialog
        // reads the same two extras again when saving.
        PresenterModel.getInstance().getGlryjlfpPage(true, FillInTheFormForTheManagerEnergyValueActivity.this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"));
    }

    /**
     * 界面
     */
    public void initView() {
        titleTv.setText("管理人员精力值");
    }

    /**
     * 获取填写管理人员分配表数据
     */
    public void getGlryjlfpPage(GlryjlfpPageModel glryjlfpPageModel) {
        // Stores the model so submitValue later walks the same member list the rows are built
        // from.
        this.glryjlfpPageModel = glryjlfpPageModel;
        scrollview.setVisibility(View.VISIBLE);
        // A commmit value of "1" makes the form read-only: the save/submit bar is hidden and the
        // inputs are disabled further down. Otherwise save always shows and submit shows only when
        // submit is "1". getCommmit must not return null, or equals throws a NullPointerException.
        if (glryjlfpPageModel.getCommmit().equals("1")) {
            bottomLinear.setVisibility(View.GONE);
        } else {
            bottomLinear.setVisibility(View.VISIBLE);
            if (glryjlfpPageModel.getSubmit().equals("1")) {
                submitIv.setVisibility(View.VISIBLE);
            } else {
                submitIv.setVisibility(View.GONE);
            }
            saveIv.setVisibility(View.VISIBLE);
        }
        topLinear.setVisibility(View.VISIBLE);
        // Each call adds a new header view here, and new rows below, without removing the earlier
        // ones.
        tableInstructionsTopUtil = new TableInstructionsTopUtil(FillInTheFormForTheManagerEnergyValueActivity.this);
        topLinear.addView(tableInstructionsTopUtil.getView());
        tableInstructionsTopUtil.setValue(glryjlfpPageModel.getTips());
        // Every per-row array gets the member count as its length; with an empty list no rows are
        // added and later loops over these arrays do nothing.
        LinearLayout[] linear_list = new LinearLayout[glryjlfpPageModel.getMemberList().size()];
        relative = new RelativeLayout[linear_list.length];
        lable_rl = new RelativeLayout[linear_list.length];
        et_one_rl = new RelativeLayout[linear_list.length];
        et_two_rl = new RelativeLayout[linear_list.length];
        et_three_rl = new RelativeLayout[linear_list.length];
        et_four_rl = new RelativeLayout[linear_list.length];
        logo_iv = new ImageView[linear_list.length];
        line_iv = new ImageView[linear_list.length];
        one_iv = new ImageView[linear_list.length];
        two_iv = new ImageView[linear_list.length];
        three_iv = new ImageView[linear_list.length];
        four_iv = new ImageView[linear_list.length];
        one_bac_iv = new ImageView[linear_list.length];
        two_bac_iv = new ImageView[linear_list.length];
        three_bac_iv = new ImageView[linear_list.length];
        four_bac_iv = new ImageView[linear_list.length];
        user_logo_iv = new CircleImageView[linear_list.length];
        lable_tv = new TextView[linear_list.length];
        name_tv = new TextView[linear_list.length];
        one_et = new EditText[linear_list.length];
        two_et = new EditText[linear_list.length];
        three_et = new EditText[linear_list.length];
        four_et = new EditText[linear_list.length];
        // Builds row i: inflate the item layout, set the avatar, job badge, name and four input
        // cells, then size the views and append the row to listLinear.
        for (int i = 0; i < linear_list.length; i++) {
            linear_list[i] = (LinearLayout) LayoutInflater.from(FillInTheFormForTheManagerEnergyValueActivity.this).inflate(R.layout.activity_glrypxz_item, null);
            relative[i] = (RelativeLayout) linear_list[i].findViewById(R.id.relative);
            logo_iv[i] = (ImageView) linear_list[i].findViewById(R.id.logo_iv);
            user_logo_iv[i] = (CircleImageView) linear_list[i].findViewById(R.id.user_logo_iv);
            // Loads the avatar asynchronously from a fixed base address plus the member's pic_url,
            // using the application's logo display options.
            ImageLoader.getInstance().displayImage("https://images.example" + glryjlfpPageModel.getMemberList().get(i).getPic_url(), user_logo_iv[i], application.getOptionsLogo());
            lable_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.lable_rl);
            // Job labels "1" and "2" each pick their own badge, "3" and "4" share one, and any
            // other label keeps the layout's default background.
            if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("1")) {
                lable_rl[i].setBackgroundResource(R.mipmap.zhihangzhang_pic);
            } else if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("2")) {
                lable_rl[i].setBackgroundResource(R.mipmap.yyzg_pic);
            } else if (glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("3") || glryjlfpPageModel.getMemberList().get(i).getJob_label().equals("4")) {
                lable_rl[i].setBackgroundResource(R.mipmap.vice_president_pic);
            }
            // The badge text is then auto-sized uniformly from 8sp up to the content_txt_smallest
            // dimension converted to sp, in 1sp steps.
            lable_tv[i] = (TextView) linear_list[i].findViewById(R.id.lable_tv);
            lable_tv[i].setText(glryjlfpPageModel.getMemberList().get(i).getJob_name());
            //开启自动调整字号
            TextViewCompat.setAutoSizeTextTypeWithDefaults(lable_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            //设置自动调整最大/最小值
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(lable_tv[i],
                    8, DensityUtil.px2sp(FillInTheFormForTheManagerEnergyValueActivity.this, FillInTheFormForTheManagerEnergyValueActivity.this.getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)),
                    1, TypedValue.COMPLEX_UNIT_SP);
            // The name text gets the same auto-size range, capped at content_txt_small instead.
            name_tv[i] = (TextView) linear_list[i].findViewById(R.id.name_tv);
            //开启自动调整字号
            TextViewCompat.setAutoSizeTextTypeWithDefaults(name_tv[i], TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            //设置自动调整最大/最小值
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(name_tv[i],
                    8, DensityUtil.px2sp(FillInTheFormForTheManagerEnergyValueActivity.this, FillInTheFormForTheManagerEnergyValueActivity.this.getResources().getDimensionPixelSize(R.dimen.content_txt_small)),
                    1, TypedValue.COMPLEX_UNIT_SP);
            name_tv[i].setText(glryjlfpPageModel.getMemberList().get(i).getMemname());
            line_iv[i] = (ImageView) linear_list[i].findViewById(R.id.line_iv);
            one_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_iv);
            one_iv[i].setBackgroundResource(R.mipmap.gthy_pic);
            one_et[i] = (EditText) linear_list[i].findViewById(R.id.one_et);

            // A stored "0" leaves the cell blank instead of showing 0, and submitValue turns a
            // blank cell back into "0", so an untouched value round-trips unchanged. The other
            // three cells follow the same rule.
            if (!glryjlfpPageModel.getMemberList().get(i).getSuper_com_meet().equals("0")) {
                one_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getSuper_com_meet());
            }

            two_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_iv);
            two_iv[i].setBackgroundResource(R.mipmap.nbgl_pic);
            two_et[i] = (EditText) linear_list[i].findViewById(R.id.two_et);
            if (!glryjlfpPageModel.getMemberList().get(i).getInternal_manage().equals("0")) {
                two_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getInternal_manage());
            }

            three_iv[i] = (ImageView) linear_list[i].findViewById(R.id.three_iv);
            three_iv[i].setBackgroundResource(R.mipmap.jxgl_pic);
            three_et[i] = (EditText) linear_list[i].findViewById(R.id.three_et);
            if (!glryjlfpPageModel.getMemberList().get(i).getPerform_super().equals("0")) {
                three_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getPerform_super());

            }
            four_iv[i] = (ImageView) linear_list[i].findViewById(R.id.four_iv);
            four_iv[i].setBackgroundResource(R.mipmap.wtyx_pic);
            four_et[i] = (EditText) linear_list[i].findViewById(R.id.four_et);
            if (!glryjlfpPageModel.getMemberList().get(i).getExtent_market().equals("0")) {
                four_et[i].setText(glryjlfpPageModel.getMemberList().get(i).getExtent_market());

            }
            // The cell containers are kept for sizing below, and the four highlight images for
            // focus feedback in the listeners and setEditViewVisi.
            et_one_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_one_rl);
            et_two_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_two_rl);
            et_three_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_three_rl);
            et_four_rl[i] = (RelativeLayout) linear_list[i].findViewById(R.id.et_four_rl);

            one_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.one_bac_iv);
            two_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.two_bac_iv);
            three_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.three_bac_iv);
            four_bac_iv[i] = (ImageView) linear_list[i].findViewById(R.id.four_bac_iv);

            // Ids 0 to n-1 are shared by the four cells of a row. They serve only the focus
            // listeners, which compare view.getId() with the row index. Example: focusing three_et
            // of row 2 hides every row's highlights and then shows three_bac_iv[2].
            one_et[i].setId(i);
            two_et[i].setId(i);
            three_et[i].setId(i);
            four_et[i].setId(i);

            // Read-only pages turn off both focus and enabled state on all four inputs, so they
            // can be neither focused nor edited.
            if (glryjlfpPageModel.getCommmit().equals("1")) {
                one_et[i].setFocusable(false);
                two_et[i].setFocusable(false);
                three_et[i].setFocusable(false);
                four_et[i].setFocusable(false);
                one_et[i].setEnabled(false);
                two_et[i].setEnabled(false);
                three_et[i].setEnabled(false);
                four_et[i].setEnabled(false);
            }
            // hasFocus is not read, so this runs the same way when a cell gains or loses focus. It
            // clears every row through setEditViewVisi and shows this column's highlight on the
            // row whose index equals the view id. linear_list is captured from this call, so the
            // loop length is the member count of the page that built the row.
            one_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (view.getId() == j) {
                            one_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            two_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (view.getId() == j) {
                            two_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            three_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (view.getId() == j) {
                            three_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            four_et[i].setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View view, boolean hasFocus) {
                    for (int j = 0; j < linear_list.length; j++) {
                        setEditViewVisi(j);
                        if (view.getId() == j) {
                            four_bac_iv[j].setVisibility(View.VISIBLE);
                        }
                    }
                }
            });

            // With no max_value, each input gets setPricePointValue with 1 and 0; otherwise it
            // gets 3 and the parsed maximum. Double.valueOf throws NumberFormatException if
            // max_value is not numeric, which stops the row build.
            if (TextUtils.isEmpty(glryjlfpPageModel.getMax_value())) {
                DensityUtil.setPricePointValue(one_et[i], 1, 0);
                DensityUtil.setPricePointValue(two_et[i], 1, 0);
                DensityUtil.setPricePointValue(three_et[i], 1, 0);
                DensityUtil.setPricePointValue(four_et[i], 1, 0);
            } else {
                DensityUtil.setPricePointValue(one_et[i], 3, Double.valueOf(glryjlfpPageModel.getMax_value()));
                DensityUtil.setPricePointValue(two_et[i], 3, Double.valueOf(glryjlfpPageModel.getMax_value()));
                DensityUtil.setPricePointValue(three_et[i], 3, Double.valueOf(glryjlfpPageModel.getMax_value()));
                DensityUtil.setPricePointValue(four_et[i], 3, Double.valueOf(glryjlfpPageModel.getMax_value()));
            }

            // All four inputs get the same background from DensityUtil, built from the transparent
            // color, 0dp and 1dp converted to pixels, and the kuang color.
            DensityUtil.setBackgroundDrawable(one_et[i], ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.transparent), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 0), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 1), ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.kuang));
            DensityUtil.setBackgroundDrawable(two_et[i], ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.transparent), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 0), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 1), ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.kuang));
            DensityUtil.setBackgroundDrawable(three_et[i], ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.transparent), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 0), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 1), ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.kuang));
            DensityUtil.setBackgroundDrawable(four_et[i], ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.transparent), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 0), DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 1), ContextCompat.getColor(FillInTheFormForTheManagerEnergyValueActivity.this, R.color.kuang));

            // Sizing runs after the content is set; each row view goes through DensityUtil with
            // its own pair of numbers, and the four inputs and their containers all use 120 and
            // 50.
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 140, relative[i], 145);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 140, logo_iv[i], 1);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 125, user_logo_iv[i], 1);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 125, lable_tv[i], 37);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 140, lable_rl[i], 37);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 140, name_tv[i], -1);
            DensityUtil.setXMLLINE(FillInTheFormForTheManagerEnergyValueActivity.this, 130, line_iv[i]);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 138, one_iv[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, one_et[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, et_one_rl[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, et_two_rl[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, et_three_rl[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, et_four_rl[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 138, two_iv[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, two_et[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 138, three_iv[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, three_et[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 138, four_iv[i], 50);
            DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 120, four_et[i], 50);
            DensityUtil.setRelativeLayoutMargin(FillInTheFormForTheManagerEnergyValueActivity.this, line_iv[i], 15);
            // Rows stretch to the list width and wrap their height; appending them in member order
            // keeps view position equal to array index.
            LinearLayout.LayoutParams matchParentParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            listLinear.addView(linear_list[i], matchParentParams);
        }
        // After the loop, the save and submit buttons and noPic are sized once, however many rows
        // were added.
        DensityUtil.setLayoutParams(FillInTheFormForTheManagerEnergyValueActivity.this, saveIv, 327f, 80, DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 90f), 2);
        DensityUtil.setLayoutParams(FillInTheFormForTheManagerEnergyValueActivity.this, submitIv, 327f, 80, DensityUtil.dip2px(FillInTheFormForTheManagerEnergyValueActivity.this, 90f), 2);
        DensityUtil.setXML(FillInTheFormForTheManagerEnergyValueActivity.this, 327, noPic, 80);
    }

    /**
     * 初始化其他数据
     */
    private void initOtherData() {
        // 监听键盘显示
        mUnregistrar = KeyboardVisibilityEvent.registerEventListener(
                this, new KeyboardVisibilityEventListener() {
                    // Each keyboard show or hide calls changeListener; the Unregistrar returned by
                    // registration is kept so onDestroy can detach this listener.
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {
                        // 监听回调
                        changeListener(isOpen);
                    }
                }
        );
    }

    /**
     * While the keyboard is open the save/submit bar is INVISIBLE, which keeps its space in the
     * layout. On close it is shown through the main-thread handler with zero delay, so the change
     * runs on a later pass of the message loop instead of inside the callback.
     */
    public void changeListener(boolean isOpen) {
        if (isOpen) {
            bottomLinear.setVisibility(View.INVISIBLE);
        } else {
            mUiHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bottomLinear.setVisibility(View.VISIBLE);
                }
            }, 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // 注销键盘监听
        if (mUnregistrar != null) {
            // Detaches the keyboard listener; the null check covers a destroy that happens before
            // registration.
            mUnregistrar.unregister();
        }
    }

    /**
     * Hides the four focus highlights of one row; position must be a valid index into arrays that
     * getGlryjlfpPage has already filled.
     */
    public void setEditViewVisi(int position) {
        one_bac_iv[position].setVisibility(View.GONE);
        two_bac_iv[position].setVisibility(View.GONE);
        three_bac_iv[position].setVisibility(View.GONE);
        four_bac_iv[position].setVisibility(View.GONE);
    }

    /**
     * A type of "1", the value onViewClicked uses for submit, sets result code 3 and closes the
     * screen. Any other type shows the saved toast and keeps the form open.
     */
    public void getSubmitGlryjlfpPage(String type) {
        if (type.equals("1")) {
            setResult(3);
            finish();
        } else {
            Toast.makeText(FillInTheFormForTheManagerEnergyValueActivity.this, "保存成功", Toast.LENGTH_LONG).show();
        }
    }

    @OnClick({R.id.back_iv, R.id.save_iv, R.id.submit_iv})
    public void onViewClicked(View view) {
        // Save sends type "0" and submit sends type "1", both with iscover "0". The values string
        // is built when the dialog opens, not when it is confirmed.
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.save_iv:
                showNoticeDialog("是否确定保存?", "0", submitValue(), "0");
                break;
            case R.id.submit_iv:
                showNoticeDialog("是否确定提交?", "1", submitValue(), "0");
                break;
        }
    }

    /**
     * Joins the rows in list order as member_id_a_b_c_d, each entry including the last followed by
     * a comma. Values are trimmed first, so a whitespace-only cell counts as blank and becomes
     * "0". Example: members 7 (cells 2, blank, 1.5, blank) and 9 (all blank) give
     * "7_2_0_1.5_0,9_0_0_0_0,". Must run after getGlryjlfpPage so the four EditText arrays cover
     * every member.
     */
    public String submitValue() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < glryjlfpPageModel.getMemberList().size(); i++) {
            String superComMeet = one_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(superComMeet)) {
                superComMeet = "0";
            }
            String internalManage = two_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(internalManage)) {
                internalManage = "0";
            }
            String performSuper = three_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(performSuper)) {
                performSuper = "0";
            }
            String extentMarket = four_et[i].getText().toString().trim();
            if (TextUtils.isEmpty(extentMarket)) {
                extentMarket = "0";
            }

            if (i == glryjlfpPageModel.getMemberList().size() - 1) {
                sb.append(glryjlfpPageModel.getMemberList().get(i).getMember_id()+"_" + superComMeet + "_" + internalManage + "_" + performSuper + "_" + extentMarket + ",");
            } else {
                sb.append(glryjlfpPageModel.getMemberList().get(i).getMember_id()+"_" + superComMeet + "_" + internalManage + "_" + performSuper + "_" + extentMarket + ",");
            }
        }
        return sb.toString();
    }

    /**
     * OK sends the captured type, values and iscover, together with the intent's group_id and
     * module_id, to PresenterModel.saveGlryjlfp and then closes the dialog; cancel only closes it.
     * Touching outside does not dismiss the dialog.
     */
    private void showNoticeDialog(String msg, String type, String peaid_all, String iscover) {
        final AlertDialogBase myDialog = new AlertDialogBase(this);
        myDialog.setTitle("提示");
        myDialog.setMessage(msg);
        myDialog.setOK("确定");
        myDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                PresenterModel.getInstance().saveGlryjlfp(true, FillInTheFormForTheManagerEnergyValueActivity.this, getIntent().getStringExtra("group_id"), getIntent().getStringExtra("module_id"), type, peaid_all,iscover);
                myDialog.dismiss();
            }
        });
        myDialog.setCancle("取消");
        myDialog.setCancleListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                myDialog.dismiss();
            }
        });
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    /**
     * Shows msg in a one-button dialog whose button only closes it.
     */
    public void saveGlryjlfpError(String msg) {
        showNoticeErrorDialog(msg);
    }

    private void showNoticeErrorDialog(String msg) {
        final AlertDialogBase myDialog = new AlertDialogBase(this);
        myDialog.setTitle("提示");
        myDialog.setMessage(msg);
        myDialog.setOK("确定");
        myDialog.setOkListner(new AlertDialogBase.OnBtnClickListener() {
            @Override
            public void onBtnClicked() {
                myDialog.dismiss();
            }
        });
        myDialog.setCanceledOnTouchOutside(false);
        myDialog.show();
    }

    /**
     * Asks again with the same type but with iscover "1", rebuilding the values from the current
     * inputs, so a confirmed retry sends "1" where the first attempt sent "0".
     */
    public void saveDialogError(String type,String msg) {
        showNoticeDialog(msg, type, submitValue(),"1");
    }
}

/*
 * Static helpers for screen sizing and view setup: converting between dp, px and sp, reading
 * screen and status bar sizes, and resizing or re-margining views in proportion to the screen
 * width. Several sizing methods take a value measured on a 750-wide or 1334-tall design and scale
 * it to the real screen. They write the result into the view's existing layout params, so the view
 * must already have params from its parent. The rest check storage and network state, hide a view
 * while its layout shrinks, and limit price input in an EditText.
 */
package com.util;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.LinearInterpolator;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DensityUtil {
    /**
     * 判断是否有SD卡
     */
    public static boolean hasSdcard() {
        String state = Environment.getExternalStorageState();
        // True only for the mounted state; a read-only mount reports a different state and returns
        // false.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * dip convert to px
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 gives
        // 27.5 + 0.5, cast to 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px convert to dip
     */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // The same rounding in reverse: 100 px at density 2.75 gives 36.36 + 0.5, cast to 36 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * px convert to sp
     */
    public static int px2sp(Context context, float pxValue) {
        // Uses scaledDensity, which includes the user's font scale, so the same px gives fewer sp
        // when the font size is enlarged.
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 获得屏幕宽度
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 获得屏幕高度
     */
    public static int getScreenHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 得到顶部状态的高度
     */
    public static int getTopBarHeight(Activity activity) {
        // Top of the content view inside the window; before layout has run this is 0.
        int top = activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT).getTop();
        return top;
    }

    /**
     * 得到顶部状态的高度
     */
    public static int getOnlyTopBarHeight(Context context) {
        int sbar = 0;
        // Looks up the system status_bar_height dimen by name; when it is not found (id 0), 20 dp
        // is used instead.
        int Id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (Id > 0) {
            sbar = context.getResources().getDimensionPixelSize(Id);
        } else {
            sbar = dip2px(context, 20);
        }
        return sbar;
    }

    /**
     * 修改相对布局布局下控件大小
     */

    public static void relativeLayoutParams(Context context, View v, double let, int mul, int marginX) {
        // 取得当前视图控件的布局参数
        ViewGroup.LayoutParams linearParams = v.getLayoutParams();
        // Width fills the screen minus marginX and height keeps the ratio mul / let: a 1080
        // screen, marginX 40, mul 9 and let 16 give 1040 x 585.
        linearParams.height = (int) ((getScreenWidth(context) - marginX) * mul
                / let);
        linearParams.width = getScreenWidth(context) - marginX;
        v.setLayoutParams(linearParams);
    }

    /**
     * 没有控件操作 修改线性布局 按照width为比例
     */
    public static int widthOrhighNoView(Context context, int mul, int lett, int size) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                getScreenWidth(context) - size, (getScreenWidth(context) - size) * lett / mul);
        // The returned height is (screen width - size) * lett / mul in integer math, e.g. 1080 * 9
        // / 16 = 607, with 607.5 truncated.
        return (getScreenWidth(context) - size) * lett / mul;
    }


    /**
     * 没有控件操作 修改线性布局 按照width为比例
     */
    public static int getViewHeight(Context context, int mul, int lett, int size, int column) {
        LinearLayout.LayoutParams linearParams = new LinearLayout.LayoutParams(
                (getScreenWidth(context) - size) / column, (getScreenWidth(context) - size) / column * lett / mul);
        // Splits the free width into column equal cells and then scales one cell by lett / mul;
        // dividing by column first truncates, so (1080 - 30) / 3 = 350, and 350 * 4 / 3 = 466.
        return (getScreenWidth(context) - size) / column * lett / mul;
    }


    /**
     * 修改线性布局 按照width为比例
     */

    public static void setLayoutParams(Context context, View v, double let, int mul, int size, int column) {
        // 取得当前视图控件的布局参数
        ViewGroup.LayoutParams linearParams = v.getLayoutParams();
        // Width is one of column cells and height is that cell times mul / let; the int division
        // by column happens before the double division by let.
        linearParams.height = (int) ((getScreenWidth(context) - size) / column * mul
                / let);
        linearParams.width = (getScreenWidth(context) - size) / column;
        v.setLayoutParams(linearParams);
    }

    /**
     * 修改线性布局高度 按照width为比例
     */

    public static void setLayoutParamsHeight(Context context, View v,
                                             double let, int mul, int size, int column) {
        // 取得当前视图控件的布局参数
        ViewGroup.LayoutParams linearParams = v.getLayoutParams();
        // Same height formula as setLayoutParams, with the width left untouched.
        linearParams.height = (int) ((getScreenWidth(context) - size) / column * mul
                / let);
        v.setLayoutParams(linearParams);
    }

    /**
     * 修改图片比例
     */
    public static void setPicLayoutParams(View v, int width, int height) {
        // 取得当前视图控件的布局参数
        ViewGroup.LayoutParams linearParams = v.getLayoutParams();
        linearParams.height = height;
        linearParams.width = width;
        v.setLayoutParams(linearParams);
    }

    /**
     * 设置背景
     */
    public static void setBackgroundDrawable(View v, int mColor, float mRadius, int borderWidth, int borderColor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mColor); //背景填充色
        // The stroke draws a border of the given width and color around the fill, and the single
        // radius rounds all four corners.
        gd.setStroke(borderWidth, borderColor);
        gd.setCornerRadius(mRadius);
        v.setBackground(gd);
    }

    /**
     * 设置背景
     */
    public static void setBackgroundDrawable(View v, int mColor, float mRadius) {
        GradientDrawable gd = new GradientDrawable();
        gd.setColor(mColor); //背景填充色
        gd.setCornerRadius(mRadius);
        v.setBackground(gd);
    }

    /**
     * 传递网页样式
     */
    @SuppressWarnings("deprecation")

    public static void setHtmlString(TextView v, String string) {
        // From Android N the call takes a flags argument; FROM_HTML_MODE_LEGACY matches the
        // one-argument form used on older versions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            v.setText(Html.fromHtml(string, Html.FROM_HTML_MODE_LEGACY));
        } else {
            v.setText(Html.fromHtml(string));
        }

    }


    /**
     * 线性的高宽1
     */
    public static void setXMLLINE(Context context, int width, View view) {
        double rates = width;
        // Scales a 750-wide design size to this screen as screen width / (750 / width): width 218
        // on a 1080 screen gives a height of 313 px, while the width is fixed at 2 px.
        double rate = 750 / rates;
        double widths = getScreenWidth(context);
        double meiduoshao = rate;
        ViewGroup.LayoutParams linearParams = view
                .getLayoutParams();
        linearParams.width = 2;
        int wi = (int) (widths / meiduoshao);
        linearParams.height = wi;
        view.setLayoutParams(linearParams);
    }

    /**
     * 线性的高宽
     */
    public static void setXML(Context context, int width, View view, int set) {
        double rates = width;
        double rate = 750 / rates;
        double widths = getScreenWidth(context);
        double meiduoshao = rate;
        // wi is the design size scaled to the screen, e.g. 218 on a 1080-wide screen gives 313.
        int wi = (int) (widths / meiduoshao);
        ViewGroup.LayoutParams linearParams = view
                .getLayoutParams();
        // set chooses the height: 1 makes the view square, -1 keeps the current height, and any
        // other value is a design height scaled by the same factor.
        if (set == 1) {
            linearParams.height = wi;
        } else if (set == -1) {
        } else {
            // set * wi / width is done in int math before it becomes a double: set 130, wi 313 and
            // width 218 give 40690 / 218 = 186.
            double hi = set * wi / width;
            linearParams.height = (int) hi;
        }
        linearParams.width = wi;
        view.setLayoutParams(linearParams);
    }

    /**
     * 线性的高宽_高
     */
    public static void setXMLH(Context context, int width, View view, int set) {
        double rates = width;
        double rate = 750 / rates;
        double widths = getScreenWidth(context);
        double meiduoshao = rate;
        int wi = (int) (widths / meiduoshao);

        ViewGroup.LayoutParams linearParams = view
                .getLayoutParams();
        if (set == 1) {
            linearParams.height = wi;
        } else if (set == -1) {
        } else {
            // Same height rule as setXML, but the width keeps its old value.
            linearParams.height = wi * set / width;
        }

        view.setLayoutParams(linearParams);
    }

    public static void setXMLHeight(Context context, View view, int height) {
        double rates = height;
        // Measured against a 1334-tall design: height 100 on a 1920-tall screen gives 1920 / 13.34
        // = 143 px.
        double rate = 1334 / rates;
        double heights = getScreenHeight(context);
        double meiduoshao = rate;
        ViewGroup.LayoutParams linearParams = view
                .getLayoutParams();
        linearParams.height = (int) (heights / meiduoshao);
        view.setLayoutParams(linearParams);
    }


    /**
     * 修改左边距
     */
    public static void setRelativeLayoutMargin(Context context, View v, int width) {
        double rates = width;
        // Scaled as in setXML, so a design margin of 30 on a 1080-wide screen becomes a 43 px left
        // margin; the top, right and bottom margins are reset to 0.
        double rate = 750 / rates;
        double widths = getScreenWidth(context);
        double meiduoshao = rate;
        // Margin params, so a view inside a RelativeLayout or a LinearLayout both work.
        ViewGroup.MarginLayoutParams linearParams = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
        linearParams.setMargins((int) (widths / meiduoshao), 0, 0, 0);
        v.setLayoutParams(linearParams);
    }


    /**
     * 修改线性布局边距
     */
    public static void setLinearLayoutMargin(Context context, View v, int width) {
        double rates = width;
        double rate = 750 / rates;
        double widths = getScreenWidth(context);
        double meiduoshao = rate;
        // The cast needs LinearLayout params, so the view's parent must be a LinearLayout; the
        // left margin is scaled as in setRelativeLayoutMargin and the other three are set to 0.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) v.getLayoutParams();
        linearParams.setMargins((int) (widths / meiduoshao), 0, 0, 0);
        v.setLayoutParams(linearParams);
    }

    /**
     * 监听键盘
     */
    public static void changeListener(final View view) {
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right,
                                       int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A bottom that moved up means the view's area shrank, so the view is hidden; any
                // other layout change, including its first layout, shows it again.
                if (oldBottom - bottom > 0) {//键盘打开
                    ObjectAnimator animator = ObjectAnimator
                            .ofFloat(view, "translationY", 0, 1);
                    animator.setDuration(300);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    view.setVisibility(View.INVISIBLE);
                } else {//键盘关闭
                    ObjectAnimator animator = ObjectAnimator
                            .ofFloat(view, "translationY", view.getTranslationY(),
                                    0);
                    animator.setDuration(300);
                    animator.setInterpolator(new LinearInterpolator());
                    animator.start();
                    view.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 网络
     */
    public static boolean isHasNetWork(Context context) {
        boolean flag = false;
        try {
            ConnectivityManager manager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            if (manager != null) {
                NetworkInfo networkInfo = manager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    flag = true;
                }
            }
        } catch (Exception e) {

        }
        return flag;
    }


    /**
     * 设置价格输入限制，小数点后最多2位小数
     */
    public static void setPricePointValue(final EditText editText, final int length, final double maxvalue) {
        // The rules run in onTextChanged, and each setText inside it fires this method again, so
        // the corrected text is checked once more.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().contains(".")) {
                    //限制小数点后 最多2位数字
                    if (s.length() - 1 - s.toString().indexOf(".") > 2) {

                        s = s.toString()
                                .subSequence(0,
                                        s.toString().indexOf(".") + 3);
                        editText.setText(s);
                        editText.setSelection(s.length());
                    }
                }
                // A lone "." becomes "0." with the cursor placed after the dot.
                if (s.toString().trim().substring(0).equals(".")) {
                    s = "0" + s;
                    editText.setText(s);
                    editText.setSelection(2);
                }

                if (s.toString().startsWith("0")
                        && s.toString().trim().length() > 1) {
                    // A leading zero may only be followed by a dot: "05" is cut back to "0", and
                    // return skips the length checks.
                    if (!s.toString().substring(1, 2).equals(".")) {
                        editText.setText(s.subSequence(0, 1));
                        editText.setSelection(1);
                        return;
                    }
                }


                // Text longer than length is cut to length when it has no dot; with a dot it is
                // cut only when its value is above maxvalue.
                if (s.toString().trim().length() > length) {
                    if (!s.toString().contains(".")) {
                        editText.setText(s.subSequence(0, length));
                        editText.setSelection(length);
                    } else {
                        if (Double.valueOf(s.toString()) > maxvalue) {
                            editText.setText(s.subSequence(0, length));
                            editText.setSelection(length);
                        }
                    }
                } else if (s.toString().trim().length() == length) {
                    // Exactly length digits with no dot: a value above maxvalue loses its last
                    // digit, e.g. length 5 and maxvalue 9999 turn "12345" into "1234".
                    if (!s.toString().contains(".")) {
                        if (Double.valueOf(s.toString()) > maxvalue) {
                            editText.setText(s.subSequence(0, length - 1));
                            editText.setSelection(length - 1);
                        }
                    }
                }


            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

}

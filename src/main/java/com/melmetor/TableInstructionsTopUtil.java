/*
 * Shows a block of instruction text that folds down to a single line. After the first layout, a
 * one-time listener counts the text's lines; if there is more than one, it collapses the text and
 * shows the toggle icon. Each tap on the icon switches between the folded state and an expanded
 * view of up to 20 lines. The text can also scroll inside the view.
 */
package com.melmetor;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bririlin.R;

public class TableInstructionsTopUtil {
    View view;
    Context context;
    @Bind(R.id.title_tv)
    TextView titleTv;
    @Bind(R.id.count_iv)
    ImageView countIv;
    /**
     * Line count captured at the first layout pass; it stays 0 until then.
     */
    int lineCount = 0;
    /**
     * true while the text is folded to one line.
     */
    boolean isFlag = true;

    public TableInstructionsTopUtil(Context context) {
        this.context = context;
        view = LayoutInflater.from(context).inflate(R.layout.activity_table_instructions_top, null);
        ButterKnife.bind(this, view);
        initView();
    }

    public View getView() {
        return view;
    }


    public void initView() {
        //滚动
        titleTv.setMovementMethod(ScrollingMovementMethod.getInstance());
        //判断是否超过一行，多行数据折叠起来
        titleTv.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                lineCount = titleTv.getLineCount();
                if (lineCount <= 1) {
                    countIv.setVisibility(View.INVISIBLE);

                } else {
                    // Folds the text to one line only after lineCount has been read, so the count
                    // reflects the full text.
                    titleTv.setMaxLines(1);//先设置成一行
                    countIv.setVisibility(View.VISIBLE);
                }

                titleTv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }

    public void setValue(String values) {
        titleTv.setText(values);
    }

    @OnClick(R.id.count_iv)
    public void onViewClicked() {
        // Expanding shows min(lineCount, 20) lines; for example, 35 lines show 20 and the rest
        // scrolls, while 5 lines show all 5. Collapsing goes back to one line, and the icon image
        // changes to match.
        if (isFlag) {
            isFlag = false;
            if (lineCount > 20) { //如果行数大于20行，多余部分滚动显示，
                titleTv.setMaxLines(20);
            } else {
                titleTv.setMaxLines(lineCount);//行数不超过20行让其显示完全
            }

            countIv.setBackgroundResource(R.mipmap.shang_sj_pic);
        } else {
            isFlag = true;
            titleTv.setMaxLines(1);
            countIv.setBackgroundResource(R.mipmap.xia_sj_pic);
        }
    }
}

/*
 * Renders one row of an editable table. For the member at row index i, it adds one input box per
 * entry in that member's perform list, sizes each box from width_list, and alternates the row
 * background by index parity. The boxes are read-only when the model's commit flag is "1";
 * otherwise each box gets a numeric limit from max_value. The hosting code can then lock the boxes
 * with setClick, copy their text back into the model with setValue(), or collect them as one
 * string with getValue, and all three need onCreateView to have filled the editText array.
 */
package com.quavovo;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.model.UserRWFJModel;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

/**
 * Lint is suppressed because the constructor takes arguments; after a system recreate those fields
 * are null and the fragment shows no view, as the activity loads the table again.
 */
@SuppressLint("ValidFragment")
public class ItemFragment extends Fragment {

    LinearLayout linear;
    LinearLayout[] right_list_title_linear;
    EditText[] editText;
    /**
     * Index into the model's valuelist that chooses which member this row shows; it also picks the
     * background colour.
     */
    int i;
    UserRWFJModel userRWFJModel;//解析
    List<Integer> width_list;//表头宽度
    private StringBuilder sb;
    ImageView[] imageViews;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }
    public ItemFragment() {
    }
    public ItemFragment(UserRWFJModel userRWFJModel, List<Integer> width_list, int i) {
        this.userRWFJModel = userRWFJModel;
        this.width_list = width_list;
        this.i = i;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (userRWFJModel == null) {
            return null;
        }
        View contentView = inflater.inflate(R.layout.activity_item_fragment, container, false);
        setView(contentView);
        setValue(contentView);
        return contentView;
    }

    private void setValue(View view) {
        //动态添加多个edtext
        editText = new EditText[userRWFJModel.getValuelist().get(i).getPerformlist().size()];
        imageViews = new ImageView[userRWFJModel.getValuelist().get(i).getPerformlist().size()];

        right_list_title_linear = new LinearLayout[userRWFJModel.getValuelist().get(i).getPerformlist().size()];
        // width_list must hold at least as many widths as the perform list has entries, since
        // entry j uses width j.
        for (int j = 0; j < userRWFJModel.getValuelist().get(i).getPerformlist().size(); j++) {
            right_list_title_linear[j] = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.activity_right_writh_list_item, null);
            editText[j] = (EditText) right_list_title_linear[j].findViewById(R.id.lable_et);
            if (userRWFJModel.getCommmit().equals("1")) {
                editText[j].setFocusable(false);
                editText[j].setEnabled(false);
            } else {
                editText[j].setFocusable(true);
                editText[j].setEnabled(true);
                //输入框限制
                if (!TextUtils.isEmpty(userRWFJModel.getMax_value())) {
                    String maxValue = userRWFJModel.getMax_value();
                    // The length counts only the integer part: a max_value of "99.5" becomes "99",
                    // so setPricePointValue receives length 2 and limit 99.5. max_value must parse
                    // as a number.
                    if (maxValue.contains(".")) {
                        //去掉小数部分
                        maxValue = maxValue.substring(0, maxValue.indexOf("."));
                    }
                    DensityUtil.setPricePointValue(editText[j], maxValue.length(), Double.valueOf(userRWFJModel.getMax_value()));
                } else {
                    // With no max_value, the box is given length 1 and limit 0.
                    DensityUtil.setPricePointValue(editText[j], 1, Double.valueOf("0"));
                }
            }
            // A stored value of "0" leaves the box empty rather than showing 0; getValue turns an
            // empty box back into 0.
            if (!userRWFJModel.getValuelist().get(i).getPerformlist().get(j).getValue().equals("0")) {
                editText[j].setText(userRWFJModel.getValuelist().get(i).getPerformlist().get(j).getValue());
            }
            // Each box is 40dp wider than its header width and 50dp high.
            LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(width_list.get(j) + DensityUtil.dip2px(getActivity(), 40), DensityUtil.dip2px(getActivity(), 50));
            linear.addView(right_list_title_linear[j], lps);
            // Even rows use black_bac and odd rows use black_b; for example, row 3 gets black_b.
            if (i % 2 == 0) {
                linear.setBackgroundResource(R.color.black_bac);
            } else {
                linear.setBackgroundResource(R.color.black_b);
            }
        }
    }

    private void setView(View view) {
        linear = (LinearLayout) view.findViewById(R.id.linear);
    }

    /**
     * 返回各输入框的值，以逗号拼接
     */
    public String getValue(){
        sb= new StringBuilder();
        // The loop variable shadows the field, so the row index is read as this.i.
        for(int i=0;i<userRWFJModel.getValuelist().get(this.i).getPerformlist().size();i++){
            String edit_value;
            // Blank or whitespace-only input is sent as 0.
            if (TextUtils.isEmpty(editText[i].getText().toString().trim())) {
                edit_value = "0";
            } else {
                edit_value = editText[i].getText().toString().trim();
            }

            // Entries are joined as member_product_value, with commas only between them: member 7
            // with products 3 and 5 and inputs "12" and "" gives "7_3_12,7_5_0".
            if(i==userRWFJModel.getValuelist().get(this.i).getPerformlist().size()-1){
                sb.append(userRWFJModel.getValuelist().get(this.i).getMember_id()+"_"+userRWFJModel.getValuelist().get(this.i).getPerformlist().get(i).getProduct_id()+"_"+edit_value);
            }else {
                sb.append(userRWFJModel.getValuelist().get(this.i).getMember_id()+"_"+userRWFJModel.getValuelist().get(this.i).getPerformlist().get(i).getProduct_id()+"_"+edit_value+",");
            }
        }
        return sb.toString();
    }

    //设置不可编辑
    public void setClick() {
        // Locks every box but leaves the model's commit flag unchanged.
        for (int j = 0; j < userRWFJModel.getValuelist().get(this.i).getPerformlist().size(); j++) {
            editText[j].setFocusable(false);
            editText[j].setEnabled(false);
        }

    }

    //把输入框的值设置在model上
    public void setValue() {
        for (int j = 0; j < userRWFJModel.getValuelist().get(this.i).getPerformlist().size(); j++) {
            // Unlike getValue, this stores an empty box as an empty string, not 0.
            userRWFJModel.getValuelist().get(this.i).getPerformlist().get(j).setValue(editText[j].getText().toString().trim());
        }
    }
}

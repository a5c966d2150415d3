/*
 * Feeds a plain list of strings into a single column, with one auto-sized name per row and a row
 * colour chosen by position. Rows are inflated only when not recycled, and sizing and auto-size
 * setup happen once per inflated row. The list is set only by the constructor.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

/**
 * Frozen name column of the work-schedule preview. Row 0 is the empty header cell; rows match the
 * right-hand table's height (160:70) and colours (header app_color, then black_b / black_bac).
 */
public class LeftLinearAdapter extends BaseAdapter {

    private List<String> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it only refers to the row being bound.
     */
    ViewHolder holder;

    public LeftLinearAdapter(List<String> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_item_left_linear, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            // The height uses the same DensityUtil figures as the right-hand table, so changing
            // one side alone would misalign the rows.
            DensityUtil.setXMLH(context, 160, holder.name_tv, 70);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.name_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // Text shrinks in 1sp steps from content_txt_small (via DensityUtil.px2sp) down to
            // 8sp. The maximum must be at least 8sp, or the call throws IllegalArgumentException.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.name_tv, 8,
                    DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The background is set on every bind because a recycled view keeps the colour of its last
        // position. Positions 1, 2 and 3 get black_bac, black_b and black_bac.
        if (position == 0) {
            convertView.setBackgroundResource(R.color.app_color);
        } else if (position % 2 == 0) {
            convertView.setBackgroundResource(R.color.black_b);
        } else {
            convertView.setBackgroundResource(R.color.black_bac);
        }
        holder.name_tv.setText(list.get(position));
        return convertView;
    }

    class ViewHolder {
        TextView name_tv;
    }
}

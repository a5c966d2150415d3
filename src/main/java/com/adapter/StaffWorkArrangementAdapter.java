/*
 * Lists HumanArrangeValueModel.Human_arrange.Jobs entries in a ListView, one row per job. Each row
 * shows the job name on a fixed badge and its energy value as a percentage. Rows are inflated
 * once, their views cached in a ViewHolder stored in the tag, and refilled from the entry at each
 * position on every getView call. The list is fixed at construction; nothing here replaces it.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.HumanArrangeValueModel;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

public class StaffWorkArrangementAdapter extends BaseAdapter {

    private List<HumanArrangeValueModel.Human_arrange.Jobs> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Holder for the row being bound, reassigned on each getView call.
     */
    ViewHolder holder;

    public StaffWorkArrangementAdapter(List<HumanArrangeValueModel.Human_arrange.Jobs> list,
                              Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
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
        // Lookups, sizing and auto-size setup run only when a row is first inflated; recycled rows
        // reuse them through the tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_staff_work_arrangement_item, null);
            holder = new ViewHolder();

            holder.text_tv=(TextView)convertView.findViewById(R.id.text_tv);

            holder.lable_rl=(RelativeLayout)convertView.findViewById(R.id.lable_rl);
            holder.lable_tv=(TextView)convertView.findViewById(R.id.lable_tv);

            DensityUtil.setXML(context, 140, holder.lable_rl,37);
            DensityUtil.setXML(context, 125, holder.lable_tv,37);

            // lable_tv shrinks uniformly in 1 sp steps, from the content_txt_smallest dimen
            // converted to sp down to 8 sp, so the job name fits the badge.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.lable_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.lable_tv, 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_smallest)), 1, TypedValue.COMPLEX_UNIT_SP);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Every row uses the same gwgp_pic badge, set again on each bind.
        holder.lable_rl.setBackgroundResource(R.mipmap.gwgp_pic);

        holder.lable_tv.setText(list.get(position).getJob_name());
        // The energy value is shown with a percent sign appended; for example, 75 becomes "75%".
        holder.text_tv.setText(list.get(position).getEngery_value()+"%");
        return convertView;
    }

    class ViewHolder {

        TextView text_tv;
        RelativeLayout lable_rl;
        TextView lable_tv;
    }

}

/*
 * Binds ModuleResultModel.Result entries to result cards. All formatting lives in ViewHolder.bind,
 * so this adapter only picks which fields to pass. For each row, param_name and param_value win
 * over name and value when non-empty. The holder is static and package-visible, so
 * CustomerStructureAdapter builds the same holder on the same layout and shares this one bind
 * routine.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.model.ModuleResultModel;
import com.bririlin.R;

import java.util.List;

/**
 * Result cards of the round (结果) and income structure (收入结构) tabs: item name, value with unit,
 * a ratio bar when a ratio is given, and a remark when there is one.
 */
public class CurrentResultAdapter extends BaseAdapter {

    private List<ModuleResultModel.Result> list;
    Context context;
    private LayoutInflater inflater;
    ViewHolder holder;

    public CurrentResultAdapter(Context context, List<ModuleResultModel.Result> list) {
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
            convertView = inflater.inflate(R.layout.new_item_current_result, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ModuleResultModel.Result item = list.get(position);
        // Example: param_name "" and name "Income" show "Income"; a non-empty param_value replaces
        // value the same way.
        holder.bind(TextUtils.isEmpty(item.getParam_name()) ? item.getName() : item.getParam_name(),
                TextUtils.isEmpty(item.getParam_value()) ? item.getValue() : item.getParam_value(),
                item.getUnit(), item.getRatio(), item.getRemark());
        return convertView;
    }

    public void setData(List<ModuleResultModel.Result> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Row views of new_item_current_result, shared with CustomerStructureAdapter.
     */
    static class ViewHolder {
        TextView name_tv;
        TextView value_tv;
        TextView ratio_tv;
        ProgressBar progressbar;
        TextView remark_tv;

        ViewHolder(View view) {
            name_tv = (TextView) view.findViewById(R.id.name_tv);
            value_tv = (TextView) view.findViewById(R.id.value_tv);
            ratio_tv = (TextView) view.findViewById(R.id.ratio_tv);
            progressbar = (ProgressBar) view.findViewById(R.id.progressbar);
            remark_tv = (TextView) view.findViewById(R.id.remark_tv);
            // A maximum of 100 makes the progress value the ratio read as a percent.
            progressbar.setMax(100);
        }

        void bind(String name, String value, String unit, String ratio, String remark) {
            name_tv.setText(name);
            // An empty value shows nothing even when a unit is set, and a null unit is dropped.
            // Value "35" with unit "pts" gives "35pts".
            value_tv.setText(TextUtils.isEmpty(value) ? "" : value + (unit == null ? "" : unit));
            // The label and the bar share one visibility, so they always appear and hide together.
            int bar = TextUtils.isEmpty(ratio) ? View.GONE : View.VISIBLE;
            ratio_tv.setVisibility(bar);
            progressbar.setVisibility(bar);
            if (bar == View.VISIBLE) {
                // The label keeps the raw ratio text; only the bar uses the parsed number.
                ratio_tv.setText(ratio + "%");
                double r;
                try {
                    // Text that is not a number falls back to 0, leaving an empty bar while the
                    // label still shows that text with "%".
                    r = Double.parseDouble(ratio);
                } catch (NumberFormatException e) {
                    r = 0;
                }
                // Clamped to 0..100 and then truncated: "37.8" gives 37, "120" gives 100, "-5"
                // gives 0.
                progressbar.setProgress((int) Math.max(0, Math.min(100, r)));
            }
            // The remark line hides when empty; its text is still set.
            remark_tv.setVisibility(TextUtils.isEmpty(remark) ? View.GONE : View.VISIBLE);
            remark_tv.setText(remark);
        }
    }
}

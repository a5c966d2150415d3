/*
 * Shows the value of each CopLoanPlanModel.Qylb.Info entry as one text line. It uses the same
 * new_item_pup_listview layout as PupListviewAdapter and the same holder-tag reuse. The list is
 * set only by the constructor.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.CopLoanPlanModel;
import com.bririlin.R;

import java.util.List;

/**
 * Info drop-down of an enterprise row in the loan plan: one 40dp line per entry.
 */
public class PupListviewTwoAdapter extends BaseAdapter {

    /**
     * Null gives an empty drop-down, since getCount then returns 0.
     */
    private List<CopLoanPlanModel.Qylb.Info> list;
    Context context;
    private LayoutInflater inflater;
    ViewHolder holder;

    public PupListviewTwoAdapter(List<CopLoanPlanModel.Qylb.Info> list, Context context) {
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
            convertView = inflater.inflate(R.layout.new_item_pup_listview, null);
            holder = new ViewHolder();
            holder.value_tv = (TextView) convertView.findViewById(R.id.value_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Each bind overwrites the text, so a recycled row never shows an earlier entry.
        holder.value_tv.setText(list.get(position).getValue());
        return convertView;
    }

    class ViewHolder {
        TextView value_tv;
    }
}

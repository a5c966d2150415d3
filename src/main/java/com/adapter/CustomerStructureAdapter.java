/*
 * Shows CurrentRecordModel.Result entries with CurrentResultAdapter's card layout and ViewHolder.
 * Fields are chosen the same way: param_name over name and param_value over value when non-empty,
 * then unit, ratio and remark go to the shared bind. setData swaps the list and redraws.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.app.model.CurrentRecordModel;
import com.bririlin.R;

import java.util.List;

/**
 * Customer structure tab (客户结构): customer group, count with unit, share bar and remark.
 */
public class CustomerStructureAdapter extends BaseAdapter {

    private List<CurrentRecordModel.Result> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Typed as the shared holder, so a recycled view's tag must be that type; both adapters tag
     * new_item_current_result rows with it.
     */
    CurrentResultAdapter.ViewHolder holder;

    public CustomerStructureAdapter(Context context, List<CurrentRecordModel.Result> list) {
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
            // The shared constructor also sets the bar maximum to 100.
            holder = new CurrentResultAdapter.ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (CurrentResultAdapter.ViewHolder) convertView.getTag();
        }
        CurrentRecordModel.Result item = list.get(position);
        // Formatting, bar clamping and visibility rules all live in the shared bind, so a change
        // there affects both tabs.
        holder.bind(TextUtils.isEmpty(item.getParam_name()) ? item.getName() : item.getParam_name(),
                TextUtils.isEmpty(item.getParam_value()) ? item.getValue() : item.getParam_value(),
                item.getUnit(), item.getRatio(), item.getRemark());
        return convertView;
    }

    public void setData(List<CurrentRecordModel.Result> list) {
        this.list = list;
        notifyDataSetChanged();
    }
}

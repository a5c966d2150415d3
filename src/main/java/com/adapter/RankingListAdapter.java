/*
 * Binds PmlistModel.Pmlist entries to ranking rows of rank, group name and total score on
 * alternating backgrounds. The rank comes from row_num when present and otherwise from the
 * position. Rows reuse a ViewHolder tag, and the list is set only by the constructor.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.PmlistModel;
import com.bririlin.R;

import java.util.List;

/**
 * KPI ranking below the podium (rank 4 on): rank, branch name and score per row.
 */
public class RankingListAdapter extends BaseAdapter {

    private List<PmlistModel.Pmlist> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it only refers to the row being bound.
     */
    ViewHolder holder;

    public RankingListAdapter(List<PmlistModel.Pmlist> list, Context context) {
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
            convertView = inflater.inflate(R.layout.new_item_ranking_list, null);
            holder = new ViewHolder();
            holder.rank_tv = (TextView) convertView.findViewById(R.id.rank_tv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.score_tv = (TextView) convertView.findViewById(R.id.score_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PmlistModel.Pmlist item = list.get(position);
        // The podium holds the first three, so a missing row_num counts on from 4.
        holder.rank_tv.setText(TextUtils.isEmpty(item.getRow_num()) ? String.valueOf(position + 4) : item.getRow_num());
        holder.name_tv.setText(item.getGroup_name());
        holder.score_tv.setText(item.getTotal_score());
        // Even positions get black_bac and odd ones black_b. This is set on every bind because
        // recycled rows keep their old colour.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.black_bac : R.color.black_b);
        return convertView;
    }

    class ViewHolder {
        TextView rank_tv;
        TextView name_tv;
        TextView score_tv;
    }
}

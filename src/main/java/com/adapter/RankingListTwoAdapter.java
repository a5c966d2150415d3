/*
 * Binds LSCEDModel.Ranking entries to rows of rank, group name and a score column that falls back
 * through several fields. Unlike RankingListOneAdapter, the position fallback has no podium
 * offset. Rows reuse a ViewHolder tag, and the list is set only by the constructor.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.LSCEDModel;
import com.bririlin.R;

import java.util.List;

/**
 * Second list of the award page: rank, branch name and score (or remark) per row.
 */
public class RankingListTwoAdapter extends BaseAdapter {

    private List<LSCEDModel.Ranking> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it only refers to the row being bound.
     */
    ViewHolder holder;

    public RankingListTwoAdapter(List<LSCEDModel.Ranking> list, Context context) {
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
        LSCEDModel.Ranking item = list.get(position);
        // The order is row_num, then rank, then position + 1, so position 0 with neither field
        // shows "1".
        String rank = !TextUtils.isEmpty(item.getRow_num()) ? item.getRow_num()
                : !TextUtils.isEmpty(item.getRank()) ? item.getRank() : String.valueOf(position + 1);
        // The order is total_score, then score, then remark. With total_score and score empty and
        // a remark of "text", the column shows "text". If all three are empty, the remark's own
        // value is set.
        String score = !TextUtils.isEmpty(item.getTotal_score()) ? item.getTotal_score()
                : !TextUtils.isEmpty(item.getScore()) ? item.getScore() : item.getRemark();
        holder.rank_tv.setText(rank);
        holder.name_tv.setText(item.getGroup_name());
        holder.score_tv.setText(score);
        // Even positions get black_bac and odd ones black_b, reset on each bind because recycled
        // rows keep their old colour.
        convertView.setBackgroundResource(position % 2 == 0 ? R.color.black_bac : R.color.black_b);
        return convertView;
    }

    class ViewHolder {
        TextView rank_tv;
        TextView name_tv;
        TextView score_tv;
    }
}

/*
 * Lists ClassListModel.ClassList rows and marks the one whose class_id equals the id given to
 * setData: that row's name turns orange and current_tv shows. Rows are inflated from
 * new_item_class_change only when not recycled. Each bind resets colour, tag visibility and the
 * time line, so recycled rows carry nothing over. The constructor leaves the id empty, so no row
 * is marked until setData passes both list and id.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.ClassListModel;
import com.bririlin.R;

import java.util.List;

/**
 * My projects (classes): name and dates per row; the current class is orange and tagged.
 */
public class ClassChangeAdapter extends BaseAdapter {

    private List<ClassListModel.ClassList> list;
    Context context;
    private LayoutInflater inflater;
    ViewHolder holder;
    /**
     * Empty or null means no row is marked, since the match test rejects an empty id first.
     */
    private String class_id = "";

    public ClassChangeAdapter(Context context, List<ClassListModel.ClassList> list) {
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
            convertView = inflater.inflate(R.layout.new_item_class_change, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            holder.current_tv = (TextView) convertView.findViewById(R.id.current_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        ClassListModel.ClassList item = list.get(position);
        // The stored id must be non-empty before comparing, so an empty server class_id never
        // matches. Example: stored "7" and item "7" make the row current.
        boolean current = !TextUtils.isEmpty(class_id) && class_id.equals(item.getClass_id());
        holder.name_tv.setText(item.getClass_name());
        holder.name_tv.setTextColor(ContextCompat.getColor(context, current ? R.color.orange : R.color.white));
        holder.current_tv.setVisibility(current ? View.VISIBLE : View.GONE);
        // Null times become "" so the checks below can call isEmpty safely on both.
        String begin = item.getBegin_time() == null ? "" : item.getBegin_time();
        String end = item.getEnd_time() == null ? "" : item.getEnd_time();
        // Hidden only when both times are empty.
        holder.time_tv.setVisibility(begin.isEmpty() && end.isEmpty() ? View.GONE : View.VISIBLE);
        // Begin "A" and end "B" give "A ~ B". An empty end shows begin alone, and an empty begin
        // with end "B" shows " ~ B".
        holder.time_tv.setText(end.isEmpty() ? begin : begin + " ~ " + end);
        return convertView;
    }

    /**
     * class_id is the stored current class, marked in the list.
     */
    public void setData(List<ClassListModel.ClassList> list, String class_id) {
        this.list = list;
        this.class_id = class_id;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView name_tv;
        TextView time_tv;
        TextView current_tv;
    }
}

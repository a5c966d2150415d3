/*
 * Binds MessageListModel.MessageList entries to announcement rows. Each row is inflated from
 * new_item_announcement once and reused through a ViewHolder tag. Title visibility is decided per
 * row, while content and push time are set as given. setData replaces the list and calls
 * notifyDataSetChanged to redraw.
 */
package com.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.model.MessageListModel;
import com.bririlin.R;

import java.util.List;

/**
 * Announcement rows: optional title, text and push time.
 */
public class AnnouncementListAdapter extends BaseAdapter {

    /**
     * Null is allowed; getCount then returns 0 and no row is requested.
     */
    private List<MessageListModel.MessageList> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call and meaningful only during that call.
     */
    ViewHolder holder;

    public AnnouncementListAdapter(Context context, List<MessageListModel.MessageList> list) {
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
        // Ids follow position, so they change when setData reorders the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_item_announcement, null);
            holder = new ViewHolder();
            holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
            holder.content_tv = (TextView) convertView.findViewById(R.id.content_tv);
            holder.time_tv = (TextView) convertView.findViewById(R.id.time_tv);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageListModel.MessageList item = list.get(position);
        // Visibility is reset on every bind because a recycled row may have hidden its title for
        // an earlier item.
        holder.title_tv.setVisibility(TextUtils.isEmpty(item.getTitle()) ? View.GONE : View.VISIBLE);
        holder.title_tv.setText(item.getTitle());
        holder.content_tv.setText(item.getContent());
        holder.time_tv.setText(item.getPush_time());
        return convertView;
    }

    public void setData(List<MessageListModel.MessageList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView title_tv;
        TextView content_tv;
        TextView time_tv;
    }
}

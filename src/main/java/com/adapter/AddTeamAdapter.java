/*
 * Binds IndexModel.GroupList entries to grid cells. Each cell shows a round logo loaded through
 * Universal Image Loader, an auto-sized name, and a member count that may carry a maximum. getView
 * inflates a cell only when no recycled view is offered and caches its child views in a ViewHolder
 * kept as the view's tag. It then rebinds all three views on every call. setData swaps the list
 * and redraws.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.model.IndexModel;
import com.bririlin.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.util.List;

/**
 * Grid of the class's branches: logo, name and member count per cell.
 */
public class AddTeamAdapter extends BaseAdapter {

    /**
     * May be null; getCount then reports 0, so the grid never asks getItem or getView for a row.
     */
    private List<IndexModel.GroupList> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Reassigned on every getView call; it only refers to the cell being bound during that call.
     */
    ViewHolder holder;

    public AddTeamAdapter(List<IndexModel.GroupList> list, Context context) {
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
        // The id is the position, so ids do not follow an item when setData changes the order.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.new_item_add_team, null);
            holder = new ViewHolder();
            holder.logo_iv = (CircleImageView) convertView.findViewById(R.id.logo_iv);
            holder.name_tv = (TextView) convertView.findViewById(R.id.name_tv);
            holder.num_tv = (TextView) convertView.findViewById(R.id.num_tv);
            // Sizing and auto-size setup run once per inflated cell; recycled cells keep them.
            DensityUtil.setXML(context, 125, holder.logo_iv, 1);
            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.name_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name shrinks in 1sp steps from content_txt_small (passed through
            // DensityUtil.px2sp) down to 10sp. The maximum must not be below 10sp, or the call
            // throws IllegalArgumentException.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.name_tv, 10,
                    DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        IndexModel.GroupList item = list.get(position);
        holder.name_tv.setText(item.getGroup_name());
        String num = item.getMember_num();
        // Example: member_num "12" and max_num "30" give "12/30人"; an empty max_num leaves "12人".
        if (!TextUtils.isEmpty(num) && !TextUtils.isEmpty(item.getMax_num())) {
            num = num + "/" + item.getMax_num();
        }
        // An empty count hides the view, although its text is still set below.
        holder.num_tv.setVisibility(TextUtils.isEmpty(num) ? View.GONE : View.VISIBLE);
        holder.num_tv.setText(num + "人");
        // The full image URL is a fixed prefix followed by pic_url, loaded with the app-wide logo
        // options from BaseApplication.
        ImageLoader.getInstance().displayImage("https://images.example" + item.getPic_url(), holder.logo_iv, BaseApplication.getInstance().getOptionsLogo());
        return convertView;
    }

    public void setData(List<IndexModel.GroupList> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {
        CircleImageView logo_iv;
        TextView name_tv;
        TextView num_tv;
    }
}

/*
 * Shows the pictures of a group wall, one image row per entry. The two image views in each row are
 * sized once, when the row is inflated, using DensityUtil. On every bind, the entry's picture
 * address is added to a fixed prefix and loaded into pic_iv by ImageLoader with display options
 * shared across the application. setData swaps the list and triggers a redraw.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.app.application.BaseApplication;
import com.app.model.GroupIndexModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

public class BlackBoardPicAdapter extends BaseAdapter {

   private List<GroupIndexModel.Group_wall> list;// item是List里的对象，不只是String字符串。
    private LayoutInflater inflater;
    Context context;
    ViewHolder holder;

    public BlackBoardPicAdapter(List<GroupIndexModel.Group_wall> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so nothing is drawn until setData provides entries.
        if (list != null) {
            return list.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = inflater.inflate(R.layout.activity_black_board_pic_adapter, null);
            holder = new ViewHolder();

            holder.pic_iv = (ImageView) view.findViewById(R.id.pic_iv);
            holder.logo_iv = (ImageView) view.findViewById(R.id.logo_iv);

            // Sizing runs only on this inflation path. A recycled view keeps the sizes it got
            // here.
            DensityUtil.setLayoutParams(context, holder.logo_iv, 122.00, 100, DensityUtil.dip2px(context,80),3);
            DensityUtil.setLayoutParams(context, holder.pic_iv, 122.00, 100, DensityUtil.dip2px(context,80),3);

            // The holder is kept as the view's tag so reused rows find their image views without
            // another lookup.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //设置数据
        ImageLoader.getInstance().displayImage("https://images.example"+list.get(i).getPic_address(), holder.pic_iv, BaseApplication.getInstance().getOptionsW());

        return view;

    }

    class ViewHolder {
        ImageView pic_iv;
        ImageView logo_iv;
    }

    /**
     * Replaces the list reference and notifies the list view so it rebuilds its visible rows.
     */
    public void setData(List<GroupIndexModel.Group_wall> list){
        this.list = list;
        notifyDataSetChanged();
    }

}

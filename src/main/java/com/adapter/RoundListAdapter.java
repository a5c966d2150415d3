/*
 * Feeds a ListView with rows for GroupIndexModel.Group_round_status entries. Each row shows a
 * status image, an arrow and a second image that acts as a button. Rows reuse a ViewHolder stored
 * in the view's tag, and getView attaches fresh click listeners on each bind. Those listeners pass
 * the row position and the tapped ImageView to the two callbacks given to the constructor. The
 * module status picks which remote image file and arrow to show, and the result status picks the
 * second image's background.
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

import java.util.List;

public class RoundListAdapter extends BaseAdapter {

    private List<GroupIndexModel.Group_round_status> list;
    Context context;
    private LayoutInflater inflater;
    ViewHolder holder;
    /**
     * Receives taps on count_logo_iv. It is invoked without a null check, so a null callback would
     * throw on the first tap.
     */
    OnLeftImageviewClick onLeftImageviewClick;
    /**
     * Receives taps on list_iv and has the same non-null requirement.
     */
    OnRightImageviewClick onRightImageviewClick;

    public RoundListAdapter(List<GroupIndexModel.Group_round_status> list,
                              Context context, OnLeftImageviewClick onLeftImageviewClick,
                              OnRightImageviewClick onRightImageviewClick) {
        this.list = list;
        this.context = context;
        this.onLeftImageviewClick = onLeftImageviewClick;
        this.onRightImageviewClick = onRightImageviewClick;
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
        // The row position serves as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflation and findViewById run only for new rows; a recycled row recovers its holder
        // from the tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_round_list_adapter, null);

            holder = new ViewHolder();

            holder.jiantou_iv = (ImageView) convertView
                    .findViewById(R.id.jiantou_iv);
            holder.count_logo_iv = (ImageView) convertView
                    .findViewById(R.id.count_logo_iv);
            holder.list_iv = (ImageView) convertView
                    .findViewById(R.id.list_iv);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Listeners are rebuilt on every bind because a recycled row must report its new position.
        // A listener created at inflation would keep reporting the first position it was made for.
        holder.count_logo_iv.setOnClickListener(new setOnClickListener(position,
                holder.count_logo_iv));
        holder.list_iv.setOnClickListener(new setOnRightClickListener(position,
                holder.list_iv));

        // Statuses "1", "2" and "3" share one image file and the round_jiantou_pro_pic arrow. The
        // URL is the host prefix, then pic_url, then the file name; no separator is added between
        // pic_url and the file name.
        if (list.get(position).getModule_status().equals("1")||list.get(position).getModule_status().equals("2")||list.get(position).getModule_status().equals("3")) {
            String url="https://cdn.example"+list.get(position).getPic_url()+"jxz.png";
            ImageLoader.getInstance().displayImage(url,holder.count_logo_iv, BaseApplication.getInstance().getOptions());

            holder.jiantou_iv.setBackgroundResource(R.mipmap.round_jiantou_pro_pic);
        }
        // Status "0" loads a different file but keeps the same arrow as statuses 1 to 3.
        if (list.get(position).getModule_status().equals("0")) {//未开始
            String url="https://cdn.example"+list.get(position).getPic_url()+"wks.png";
            ImageLoader.getInstance().displayImage(url,holder.count_logo_iv, BaseApplication.getInstance().getOptions());
            holder.jiantou_iv.setBackgroundResource(R.mipmap.round_jiantou_pro_pic);
        }
        // Only status "4" switches the arrow to round_jiantou_pic.
        if (list.get(position).getModule_status().equals("4")) {//已结束
            String url="https://cdn.example"+list.get(position).getPic_url()+"yjs.png";
            ImageLoader.getInstance().displayImage(url,holder.count_logo_iv, BaseApplication.getInstance().getOptions());
            holder.jiantou_iv.setBackgroundResource(R.mipmap.round_jiantou_pic);
        }
        // Result status "0" puts paihangbang_pro_pic behind list_iv, and "1" puts paihangbang_pic
        // there.
        if (list.get(position).getResult_status().equals("0")) {
            holder.list_iv.setBackgroundResource(R.mipmap.paihangbang_pro_pic);
        } else if(list.get(position).getResult_status().equals("1")) {

            holder.list_iv.setBackgroundResource(R.mipmap.paihangbang_pic);
        }

        return convertView;
    }

    /**
     * Replaces the backing list and notifies the ListView to rebind.
     */
    public void setData(List<GroupIndexModel.Group_round_status> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    class ViewHolder {

        ImageView jiantou_iv;
        ImageView count_logo_iv;
        ImageView list_iv;
    }

    /**
     * Click listener for count_logo_iv. It keeps the position and view it was created with and
     * hands both to the left callback.
     */
    class setOnClickListener implements View.OnClickListener {
        int position;
        ImageView imageview;

        public setOnClickListener(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
        }

        @Override
        public void onClick(View v) {
            onLeftImageviewClick.setOnLeftImageviewClick(
                    position, imageview);
        }
    }

    /**
     * Implemented by the host to react to a tap on a row's status image; it receives that row's
     * position and the image view.
     */
    public interface OnLeftImageviewClick {
        void setOnLeftImageviewClick(int position, ImageView imageview);
    }

    /**
     * Follows the same pattern as the left listener but routes list_iv taps to
     * onRightImageviewClick.
     */
    class setOnRightClickListener implements View.OnClickListener {
        int position;
        ImageView imageview;

        public setOnRightClickListener(int position, ImageView imageview) {
            this.position = position;
            this.imageview = imageview;
        }

        @Override
        public void onClick(View v) {
            onRightImageviewClick.setOnRightImageviewClick(
                    position, imageview);
        }
    }

    /**
     * Implemented by the host to react to a tap on a row's list_iv image.
     */
    public interface OnRightImageviewClick {
        void setOnRightImageviewClick(int position, ImageView imageview);
    }
}

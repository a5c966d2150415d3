/*
 * Shows one row per apply-list entry, each with the member's name and two image buttons, and hands
 * taps on those buttons back to the caller through two callback interfaces. getView inflates a row
 * or reuses one, keeps its child views in a ViewHolder stored as the view's tag, and attaches new
 * listeners that record the row position and the tapped ImageView. setData replaces the backing
 * list and asks the attached list view to redraw.
 */
package com.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.model.ApplyListModel;
import com.bririlin.R;

import java.util.List;

public class ApplyListAdapter extends BaseAdapter {

   private List<ApplyListModel.ApplyList> list;// item是List里的对象，不只是String字符串。
    private LayoutInflater inflater;
    Context context;
    ViewHolder holder;
    OnLeftImageviewClick onLeftImageviewClick;
    OnRightImageviewClick onRightImageviewClick;

    /**
     * The two callbacks are kept as fields for the adapter's lifetime. The inner listener classes
     * reach them when a button is tapped, so the caller supplies both at construction.
     */
    public ApplyListAdapter(List<ApplyListModel.ApplyList> list, Context context,OnLeftImageviewClick onLeftImageviewClick,OnRightImageviewClick onRightImageviewClick) {
        this.list = list;
        this.context = context;
        this.onLeftImageviewClick = onLeftImageviewClick;
        this.onRightImageviewClick = onRightImageviewClick;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows. This lets the adapter be created before any data exists
        // and filled in later through setData.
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
            view = inflater.inflate(R.layout.activity_apply_item, null);
            holder = new ViewHolder();
            holder.text = (TextView) view.findViewById(R.id.text);
            holder.no_iv = (ImageView) view.findViewById(R.id.no_iv);
            holder.ok_iv = (ImageView) view.findViewById(R.id.ok_iv);
            // The holder is stored as the view's tag, so a recycled view can skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // 复用的视图也要绑定当前位置
        holder.no_iv.setOnClickListener(new setOnClickListener(i,holder.no_iv));
        holder.ok_iv.setOnClickListener(new setOnRightClickListener(i,holder.ok_iv));
        //设置数据
        holder.text.setText(list.get(i).memname);

        return view;

    }

    class ViewHolder {
        TextView text;
        ImageView no_iv;
        ImageView ok_iv;
    }

    //左边按钮
    class setOnClickListener implements View.OnClickListener {
        int position;
        ImageView imageView;

        /**
         * Each instance records one position and the button it was attached to. getView creates a
         * new instance every time the row is bound, replacing the old listener.
         */
        public setOnClickListener(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View view) {
            // The position recorded at bind time is passed to the caller's left-button callback
            // together with the image view.
            onLeftImageviewClick.setOnLeftImageviewClick(position,imageView);
        }
    }
    public interface OnLeftImageviewClick{
        void setOnLeftImageviewClick(int position, ImageView imageView);
    }

    //右边按钮
    class setOnRightClickListener implements View.OnClickListener {
        int position;
        ImageView imageView;

        public setOnRightClickListener(int position, ImageView imageView) {
            this.position = position;
            this.imageView = imageView;
        }

        @Override
        public void onClick(View view) {
            // Works the same way as the left button, but calls the right-button callback.
            onRightImageviewClick.setOnRightImageviewClick(position,imageView);
        }
    }
    public interface OnRightImageviewClick{
        void setOnRightImageviewClick(int position, ImageView imageView);
    }

    /**
     * Only the reference is replaced. The adapter reads the caller's list directly, and
     * notifyDataSetChanged makes the list view request rows again.
     */
    public void setData(List<ApplyListModel.ApplyList> list){
        this.list = list;
        notifyDataSetChanged();
    }

}

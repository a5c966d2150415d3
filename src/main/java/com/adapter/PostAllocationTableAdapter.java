/*
 * Binds a list of RygwfpResultModel.ResultList entries to ListView rows, each showing a member's
 * avatar, name and job badge. getView inflates a row layout only when no recycled view is given.
 * It caches that row's child views in a ViewHolder stored as the view's tag, and applies sizing
 * and auto-size settings at that moment only. Every call then fills the cached views from the
 * entry at the requested position. The list comes from the constructor or from setData, which also
 * redraws the attached list.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.model.RygwfpResultModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.util.List;

public class PostAllocationTableAdapter extends BaseAdapter {

    /**
     * Backing data; it may be null, and getCount then reports zero rows.
     */
    private List<RygwfpResultModel.ResultList> list;
    Context context;
    private LayoutInflater inflater;
    /**
     * Holder for the row currently being bound, reassigned on every getView call.
     */
    ViewHolder holder;

    public PostAllocationTableAdapter(List<RygwfpResultModel.ResultList> list,
                          Context context) {
        this.list = list;
        this.context = context;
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
        // The position doubles as the id, so an entry's id changes if setData supplies a reordered
        // list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a freshly inflated row gets the lookups and sizing below; a recycled convertView
        // already carries them through its tag.
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_post_allcotaion_table_adapter, null);
            holder = new ViewHolder();
            holder.user_iv=(ImageView)convertView.findViewById(R.id.user_iv);
            holder.name_tv=(TextView)convertView.findViewById(R.id.name_tv);
            holder.top_relative=(RelativeLayout)convertView.findViewById(R.id.top_relative);
            // This call, like the other DensityUtil.setXML calls in this branch, runs once per
            // inflated row and not on each rebind.
            DensityUtil.setXML(context, 140, holder.top_relative,150);

            holder.user_logo_iv = (CircleImageView) convertView.findViewById(R.id.user_logo_iv);
            DensityUtil.setXML(context, 125, holder.user_logo_iv,1);
            holder.lable_rl=(RelativeLayout)convertView.findViewById(R.id.lable_rl);
            DensityUtil.setXML(context, 140, holder.lable_rl,37);
            DensityUtil.setXML(context, 140, holder.user_iv,1);
            holder.lable_tv=(TextView)convertView.findViewById(R.id.lable_tv);
            DensityUtil.setXML(context, 125, holder.lable_tv,37);
            DensityUtil.setXML(context, 140, holder.name_tv,-1);

            convertView.setTag(holder);

            // lable_tv auto-sizes uniformly between 8 sp and the content_txt_mixsmallest dimen
            // converted to sp, in 1 sp steps, so a long job name shrinks to fit the badge.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.lable_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.lable_tv, 8, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_mixsmallest)), 1, TypedValue.COMPLEX_UNIT_SP);


            // name_tv uses the same scheme, with a 10 sp floor and the content_txt_small dimen as
            // its ceiling.
            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.name_tv, TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.name_tv, 10, DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)), 1, TypedValue.COMPLEX_UNIT_SP);


        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry's picture path is appended to a fixed host prefix. Universal Image Loader then
        // loads it asynchronously into the circular view, using the app's logo display options.
        String url="https://cdn.example"+list.get(position).getPic_url();
        ImageLoader.getInstance().displayImage(url,holder.user_logo_iv, BaseApplication.getInstance().getOptionsLogo());

        holder.lable_tv.setText(list.get(position).job_name);
        holder.name_tv.setText(list.get(position).getMemname());

        // Job label "2" selects yyzg_pic, "3" or "4" selects vice_president_pic, and any other
        // value selects gwgp_pic. Because equals is called on the label, it must not be null.
        if(list.get(position).getJob_label().equals("2")){

            holder.lable_rl.setBackgroundResource(R.mipmap.yyzg_pic);

        }else if(list.get(position).getJob_label().equals("3")||list.get(position).getJob_label().equals("4")){

            holder.lable_rl.setBackgroundResource(R.mipmap.vice_president_pic);

        }else{

            holder.lable_rl.setBackgroundResource(R.mipmap.gwgp_pic);
        }

        // An is_self value of "1" gives main_top_l_pic behind user_iv; every other value gives
        // main_top_pic.
        if (list.get(position).getIs_self().equals("1")) {

            holder.user_iv.setBackgroundResource(R.drawable.main_top_l_pic);
        } else {
            holder.user_iv.setBackgroundResource(R.drawable.main_top_pic);
        }

        return convertView;
    }

    /**
     * Swaps in the new list reference and notifies observers, so the ListView re-reads getCount
     * and rebinds its visible rows.
     */
    public void setData(List<RygwfpResultModel.ResultList> list) {
        this.list = list;
        notifyDataSetChanged();
    }


    /**
     * Caches a row's child views so a recycled row skips findViewById.
     */
    class ViewHolder {

        ImageView user_iv;
        TextView name_tv;
        RelativeLayout top_relative;
        CircleImageView user_logo_iv;
        RelativeLayout lable_rl;
        TextView lable_tv;
    }

}

/*
 * Lists the members of a group, one row each, with name and avatar, and turns three indicators on
 * or off per row. Two of them depend on string flags in the entry; the third also depends on the
 * type string passed to setData. Sizing and text auto-sizing happen once, when a row is inflated.
 * Each bind then resets text, images, backgrounds and visibilities for that row. type starts empty
 * and changes only through setData, which also swaps the list and redraws.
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
import com.app.model.GroupDetailModel;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.bririlin.R;
import com.util.DensityUtil;
import com.viewutil.CircleImageView;

import java.util.List;

public class BranchInformationAdapter extends BaseAdapter {

   private List<GroupDetailModel.Group_users> list;// item是List里的对象，不只是String字符串。
    private LayoutInflater inflater;
    Context context;
    ViewHolder holder;
    /**
     * Starts empty. While it is "", neither the "0" nor the "1" branch in getView runs, so
     * xwgly_iv keeps whatever visibility the view already had.
     */
    String type = "";

    public BranchInformationAdapter(List<GroupDetailModel.Group_users> list, Context context) {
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
            view = inflater.inflate(R.layout.activity_branch_information_adapter, null);
            holder = new ViewHolder();
            holder.logo_iv = (ImageView) view.findViewById(R.id.logo_iv);
            holder.user_logo_iv = (CircleImageView) view.findViewById(R.id.user_logo_iv);
            holder.name_tv = (TextView) view.findViewById(R.id.name_tv);
            holder.manager_iv = (ImageView) view.findViewById(R.id.manager_iv);
            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);
            holder.xwgly_iv = (ImageView) view.findViewById(R.id.xwgly_iv);

            // All layout sizing happens only when the row is first inflated. Recycled views keep
            // these dimensions.
            DensityUtil.setXML(context,140,holder.xwgly_iv,37);
            DensityUtil.setXML(context,140,holder.relative,1);
            DensityUtil.setXML(context,140,holder.logo_iv,1);
            DensityUtil.setXML(context,140,holder.name_tv,-1);
            DensityUtil.setXML(context,125,holder.user_logo_iv,1);

            TextViewCompat.setAutoSizeTextTypeWithDefaults(holder.name_tv,TextViewCompat.AUTO_SIZE_TEXT_TYPE_UNIFORM);
            // The name text shrinks uniformly to fit its bounds. It goes from a maximum, taken
            // from the content_txt_small dimension converted from pixels to sp, down to 10 sp, in
            // 1 sp steps.
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(holder.name_tv,10,DensityUtil.px2sp(context, context.getResources().getDimensionPixelSize(R.dimen.content_txt_small)),1, TypedValue.COMPLEX_UNIT_SP);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        //设置数据

        if (list.get(i).getIs_manager().equals("1")) {
            holder.manager_iv.setVisibility(View.VISIBLE);
        } else {
            holder.manager_iv.setVisibility(View.GONE);
        }

        // is_self "1" selects the main_top_l_pic frame, and every other value selects
        // main_top_pic. Both branches set a background, so a reused row is always overwritten.
        if (list.get(i).getIs_self().equals("1")) {
            holder.logo_iv.setBackgroundResource(R.drawable.main_top_l_pic);
        }else {
            holder.logo_iv.setBackgroundResource(R.drawable.main_top_pic);
        }

        // type "0" hides the indicator. type "1" shows it for other members and makes it INVISIBLE
        // for yourself, which keeps its space. With type "1" and is_self neither "0" nor "1",
        // nothing is set, so a reused row keeps its previous visibility.
        if (type.equals("0")){
            holder.xwgly_iv.setVisibility(View.GONE);
        }else if (type.equals("1")){
            if (list.get(i).getIs_self().equals("0")){
                //除自己外
                holder.xwgly_iv.setVisibility(View.VISIBLE);
            }else if (list.get(i).getIs_self().equals("1")){
                //是自己
                holder.xwgly_iv.setVisibility(View.INVISIBLE);
            }
        }

        //人名
        holder.name_tv.setText(list.get(i).getMemname());
        //头像
        ImageLoader.getInstance().displayImage("https://images.example"+list.get(i).getPic_url(), holder.user_logo_iv, BaseApplication.getInstance().getOptionsLogo());

        return view;

    }

    class ViewHolder {
        ImageView logo_iv;
        CircleImageView user_logo_iv;
        TextView name_tv;
        ImageView manager_iv;
        RelativeLayout relative;
        ImageView xwgly_iv;

    }

    /**
     * The list and type are updated together before a single notifyDataSetChanged, so the redraw
     * sees both new values.
     */
    public void setData(List<GroupDetailModel.Group_users> list,String type){
        this.list = list;
        this.type = type;
        notifyDataSetChanged();
    }

}

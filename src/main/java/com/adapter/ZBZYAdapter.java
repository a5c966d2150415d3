/*
 * Shows ZBZYModel.Result entries in a ListView. Each row carries a title, a colored type label, a
 * percentage text and a progress bar driven by the same ratio. Rows reuse a ViewHolder stored in
 * the tag and are fully rebound in getView. The backgrounds are striped by position and the label
 * color is parsed from the entry. The edit field is hidden and the bar is filled from the ratio's
 * integer part. setData swaps the list and refreshes the ListView.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.ZBZYModel;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

public class ZBZYAdapter extends BaseAdapter {

    private List<ZBZYModel.Result> list;
    Context context;
    private LayoutInflater inflater;
    ViewHolder holder;

    public ZBZYAdapter(List<ZBZYModel.Result> list,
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(
                    R.layout.activity_wtmb_linear, null);
            holder = new ViewHolder();
            holder.center_linear=(LinearLayout)convertView.findViewById(R.id.center_linear);
            holder.right_relative=(RelativeLayout)convertView.findViewById(R.id.right_relative);

            holder.relative=(RelativeLayout)convertView.findViewById(R.id.relative);
            holder.left_tv=(TextView)convertView.findViewById(R.id.left_tv);
            holder.progressbar=(ProgressBar) convertView.findViewById(R.id.progressbar);

            holder.title_tv=(TextView)convertView.findViewById(R.id.title_tv);
            holder.lable_tv=(TextView)convertView.findViewById(R.id.lable_tv);

            holder.infor_et=(EditText)convertView.findViewById(R.id.infor_et);


            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // On every bind the progress bar and left text are made visible and the edit field is
        // hidden, so a recycled row always shows the same set of views.
        holder.progressbar.setVisibility(View.VISIBLE);

        holder.progressbar.setVisibility(View.VISIBLE);

        // Even positions use black_bac and odd positions black_b, so the first row, at position 0,
        // is black_bac.
        if (position%2==0) {

            holder.center_linear.setBackgroundResource(R.color.black_bac);
            holder.right_relative.setBackgroundResource(R.color.black_bac);
        } else {

            holder.center_linear.setBackgroundResource(R.color.black_b);
            holder.right_relative.setBackgroundResource(R.color.black_b);
        }


            holder.title_tv.setText(list.get(position).getExtension_name());
            holder.lable_tv.setText(list.get(position).getExtension_type());
        // dif_type is prefixed with "#" and parsed as a color, so it must be hex digits such as
        // "FF8800" or "80FF8800"; anything else makes Color.parseColor throw
        // IllegalArgumentException. The corner radius is 3 dp converted to pixels.
        DensityUtil.setBackgroundDrawable(holder.lable_tv,Color.parseColor("#"+list.get(position).getDif_type()),
                DensityUtil.dip2px(context,3));

        holder.infor_et.setFocusable(false);
        holder.infor_et.setEnabled(false);
        holder.infor_et.setVisibility(View.GONE);

        holder.left_tv.setVisibility(View.VISIBLE);
        // The raw ratio text is shown with "%" appended. For example, "45.7" is shown as "45.7%",
        // while the bar below gets only 45.
        holder.left_tv.setText(list.get(position).getExtension_ratio()+"%");

        // A maximum of 100 lets the ratio serve directly as a percentage of the bar.
        holder.progressbar.setMax(100);

        // isEmpty is true for null as well as for "", and both leave the bar empty.
        if (TextUtils.isEmpty(list.get(position).getExtension_ratio())){

            holder.progressbar.setProgress(0);
        }else{
            // Only the integer part of the ratio is used for the progress bar
            String rate;
            if(list.get(position).getExtension_ratio().contains(".")){

                rate=list.get(position).getExtension_ratio();
                // Everything from the first dot onward is dropped, so "45.7" becomes "45".
                // Integer.valueOf then throws NumberFormatException for any remaining text that is
                // not a whole number.
                rate=rate.substring(0,rate.indexOf("."));
            }else{
                rate=list.get(position).getExtension_ratio();
            }
            holder.progressbar.setProgress(Integer.valueOf(rate));
        }

        return convertView;
    }

    /**
     * Replaces the list and notifies the ListView to rebind its rows.
     */
    public void setData(List<ZBZYModel.Result> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Caches the row's views so a recycled row skips findViewById.
     */
    class ViewHolder {

        LinearLayout center_linear;
        RelativeLayout right_relative;
        TextView title_tv;
        TextView lable_tv;
        TextView left_tv;
        RelativeLayout relative;
        ProgressBar progressbar;
        EditText infor_et;
    }

}

/*
 * Lists job names as selectable rows and colours one row orange and the rest white. Until
 * setPosition is called, positi stays -1 and the orange row is the one whose cj_id matches the id
 * given to the constructor. After setPosition, the orange row is chosen by index instead. getView
 * applies both rules on every bind, so reused rows are recoloured each time.
 */
package com.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.RygwfpPageModel;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

public class ChooseJobsAdapter extends BaseAdapter {

    private List<RygwfpPageModel.MemberList.JobsList> list;// item是List里的对象，不只是String字符串。
    private LayoutInflater inflater;
    Context context;
    ViewHolder holder;
    private String cj_id;
    /**
     * -1 means no row has been picked in this list yet, so the preset cj_id decides the highlight.
     */
    int positi = -1;

    public ChooseJobsAdapter(String cj_id,List<RygwfpPageModel.MemberList.JobsList> list, Context context) {
        this.list = list;
        this.context = context;
        this.cj_id = cj_id;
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
            view = inflater.inflate(R.layout.activity_choose_job_item, null);
            holder = new ViewHolder();
            holder.name_tv = (TextView) view.findViewById(R.id.name_tv);
            holder.relative = (RelativeLayout) view.findViewById(R.id.relative);

            // Sizing happens only on inflation. Reused views keep these dimensions.
            DensityUtil.setXML(context, 162, holder.name_tv, 45);
            DensityUtil.setXML(context, 210, holder.relative, 45);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Example: after setPosition(2), row 2 turns orange and all others white. The block below
        // is skipped because positi is no longer -1.
        if (positi == i) {
            holder.name_tv.setTextColor(ContextCompat.getColor(context, R.color.orange));
        } else {
            holder.name_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
        }

        // This runs after the colour above and overrides it. With positi -1, the line above has
        // already made every row white. If cj_id is null or empty (TextUtils.isEmpty covers both),
        // every row stays white. Otherwise only the row whose cj_id equals it turns orange.
        // Example: cj_id "7" with entries "3" and "7" makes the second row orange.
        if (positi == -1) {
            if (TextUtils.isEmpty(cj_id)) {
                holder.name_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
            }else {
                if (cj_id.equals(list.get(i).getCj_id())){
                    holder.name_tv.setTextColor(ContextCompat.getColor(context, R.color.orange));
                }else {
                    holder.name_tv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
            }
        }

        //设置数据
        holder.name_tv.setText(list.get(i).getJob_name());


        return view;

    }

    class ViewHolder {
        TextView name_tv;
        RelativeLayout relative;
    }

    /**
     * Stores the picked index and redraws all rows, so the old highlight goes back to white and
     * the new one turns orange.
     */
    public void setPosition(int positi) {
        this.positi = positi;
        notifyDataSetChanged();
    }

}

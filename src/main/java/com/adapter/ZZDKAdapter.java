/*
 * Binds a list of ZZDKModel.Result items to a list widget, one inflated activity_wtmb_linear row
 * per item. getView reuses recycled rows through a ViewHolder kept in the row's tag, stripes rows
 * by position, and fills a title, a colored label and a read-only amount field from the item.
 * setData swaps the backing list and asks the widget to redraw.
 */
package com.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.model.ZZDKModel;
import com.bririlin.R;
import com.util.DensityUtil;

import java.util.List;

public class ZZDKAdapter extends BaseAdapter {
	private List<ZZDKModel.Result> list;
	private LayoutInflater inflater;// 得到一个LayoutInfliter对象用来导入布局
	Context context;
	/**
	 * Reassigned on every getView call, so it only points at the row being bound during that call.
	 */
	ViewHolder holder;

	public ZZDKAdapter(List<ZZDKModel.Result> list, Context context) {
		super();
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
		// A null convertView means there is no recycled row, so the layout is inflated and its
		// child views are looked up once and cached in the tag; recycled rows skip those lookups.
		if (convertView == null) {
			// 获得布局
			convertView = inflater.inflate(R.layout.activity_wtmb_linear, null);
			holder = new ViewHolder();

			holder.center_linear = (LinearLayout) convertView
					.findViewById(R.id.center_linear);
			holder.right_relative = (RelativeLayout) convertView
					.findViewById(R.id.right_relative);
			holder.relative = (RelativeLayout) convertView
					.findViewById(R.id.relative);
			holder.left_tv = (TextView) convertView.findViewById(R.id.left_tv);
			holder.progressbar = (ProgressBar) convertView
					.findViewById(R.id.progressbar);
			holder.title_tv = (TextView) convertView.findViewById(R.id.title_tv);
			holder.lable_tv = (TextView) convertView.findViewById(R.id.lable_tv);
			holder.infor_et = (EditText) convertView.findViewById(R.id.infor_et);
			convertView.setTag(holder);
		} else {
			// 获得缓存的布局 holder
			holder = (ViewHolder) convertView.getTag();
		}
		holder.progressbar.setVisibility(View.GONE);
		// Even positions get black_bac and odd ones black_b, so rows 0, 2 and 4 share one shade
		// and rows 1 and 3 the other; both branches set a color because a recycled row keeps
		// whatever it had before.
		if (position % 2 == 0) {

			holder.center_linear.setBackgroundResource(R.color.black_bac);
			holder.right_relative.setBackgroundResource(R.color.black_bac);
		} else {
			holder.center_linear.setBackgroundResource(R.color.black_b);
			holder.right_relative.setBackgroundResource(R.color.black_b);
		}
		holder.title_tv.setText(list.get(position).getExtension_name());
		holder.lable_tv.setText(list.get(position).getExtension_type());
		// dif_type is expected as hex digits without the hash, so FF8800 becomes #FF8800;
		// Color.parseColor throws IllegalArgumentException on text it cannot parse. The corner
		// radius is 3 dp converted to pixels.
		DensityUtil.setBackgroundDrawable(holder.lable_tv, Color.parseColor("#"+list.get(position).getDif_type()), DensityUtil.dip2px(context, 3));
		holder.infor_et.setFocusable(false);
		holder.infor_et.setEnabled(false);
		holder.infor_et.setVisibility(View.VISIBLE);
		holder.left_tv.setVisibility(View.GONE);
		// Appends the unit 万 to the raw value, so 12 is shown as 12万.
		holder.infor_et.setText(list.get(position).getLoan_last()+"万");
		return convertView;
	}

	class ViewHolder {
		LinearLayout  center_linear;
	    RelativeLayout  right_relative,relative;	
		TextView left_tv,title_tv,lable_tv;
		EditText infor_et;
		ProgressBar progressbar;
	}

	@SuppressWarnings("unchecked")
	public void setData(List<ZZDKModel.Result> list) {
		// Stores the caller's list reference itself, so later changes to that list show on the
		// next redraw.
		this.list = list;
		notifyDataSetChanged();
	}


}

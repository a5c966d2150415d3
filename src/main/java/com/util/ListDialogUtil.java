/*
 * Shows a ranking list in a dialog whose size comes from the screen width. The constructor
 * inflates the container layout and fixes the window size. setValue then rebuilds one row per
 * entry of the model's sjpm list, and it shows the dialog only when that list has entries.
 */
package com.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.model.FirstIndexModel;
import com.bririlin.R;

public class ListDialogUtil extends Dialog {

	private LinearLayout linear;
	private TextView text;
	Activity context;
	private View view;

	public ListDialogUtil(Activity context) {
		super(context, R.style.easy_dialogs_style1);

		view = LayoutInflater.from(context).inflate(R.layout.activity_lylist,
				null);
		setContentView(view);
		this.context = context;
		linear = (LinearLayout) view.findViewById(R.id.linear);
		text = (TextView) view.findViewById(R.id.text);

		// Width is the screen width times 14/15, and height keeps a 700:444 ratio with integer
		// truncation. On a 1080 px screen the width is 1008 and the height is 1008 * 444 / 700 =
		// 639.
		int dialogWdith = (int) (DensityUtil.getScreenWidth(context) / (15.0 / 14));
		int dialogHeight = (dialogWdith * 444 / 700);

		// 对话框的宽度和高度
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.width = dialogWdith;
		params.height = dialogHeight;
		getWindow().setAttributes(params);
	}

	public void setValue(FirstIndexModel model) {
		// Clearing first lets setValue run again without stacking rows left from an earlier model.
		linear.removeAllViews();
		LinearLayout[] linears = new LinearLayout[model.getSjpm().size()];
		TextView[] textViews = new TextView[linears.length];
		TextView[] text2Views = new TextView[linears.length];
		TextView[] text3Views = new TextView[linears.length];
		ImageView[] imageViews = new ImageView[linears.length];
		for (int i = 0; i < model.getSjpm().size(); i++) {
			linears[i] = (LinearLayout) LayoutInflater.from(context).inflate(
					R.layout.activity_list_linear, null);
			textViews[i] = (TextView) linears[i].findViewById(R.id.one_tv);
			text2Views[i] = (TextView) linears[i].findViewById(R.id.two_tv);
			text3Views[i] = (TextView) linears[i].findViewById(R.id.three_tv);
			imageViews[i] = (ImageView) linears[i].findViewById(R.id.one_iv);
			textViews[i].setText(model.getSjpm().get(i).getParam_name());
			text2Views[i].setText(model.getSjpm().get(i).getParam_value());
			text3Views[i].setText(model.getSjpm().get(i).getRank());
			// An empty pm hides the arrow. "up" gets the red arrow, and any other non-empty value
			// gets the other arrow.
			if (TextUtils.isEmpty(model.getSjpm().get(i).getPm())) {
				imageViews[i].setVisibility(View.GONE);
			} else {
				imageViews[i].setVisibility(View.VISIBLE);
				if (model.getSjpm().get(i).getPm().equals("up")) {
					imageViews[i].setBackgroundResource(R.mipmap.red_jt_pic);
				} else {
					imageViews[i]
							.setBackgroundResource(R.mipmap.lv_jt_pic);
				}
			}
			// Each row fills the container's width and is fixed at 35 dp converted to pixels.
			LinearLayout.LayoutParams linparams = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context, 35));
			linear.addView(linears[i], linparams);
		}
		// An empty list leaves the dialog hidden.
		if (model.getSjpm().size()>0) {
			show();
		}
	}
}

/*
 * A waiting dialog whose image plays the progress_alert_layout frame animation, started in onStart
 * and stopped in onStop.
 */
package com.app.httputil;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;

import com.bririlin.R;

/**
 * 等待加载自定义dialog
 * 
 *
 */
public class ProgressAnimAlert  extends Dialog {

	private AnimationDrawable animationDrawable;
    private String text;
	public ProgressAnimAlert(Context context) {
		super(context, R.style.easy_dialog_style1);
	}

	public ProgressAnimAlert(Context context, String msg) {
		super(context, R.style.easy_dialog_style1);
		this.text=msg;
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.progress_alert_layout);
		
		setCanceledOnTouchOutside(false);
		
		ImageView image = (ImageView) findViewById(R.id.progress_image);
		animationDrawable = (AnimationDrawable) this.getContext().getResources().getDrawable(R.drawable.progress_alert_layout);
		image.setImageDrawable(animationDrawable);
	}
	
	@Override
	public void onStart() {
		// animationDrawable is set only in onCreate, which Dialog.show runs before the first
		// onStart; calling onStart on a dialog that was never shown would throw
		// NullPointerException.
		animationDrawable.start();
		super.onStart();
	}
	
	@Override
	public void onStop() {
		animationDrawable.stop();
		super.onStop();
	}
}

/*
 * Floating view that counts down two phases about once per second: first the main time, then the
 * delay ys_time, both in milliseconds and read from BaseApplication. settime loads these values,
 * picks the phase in type and posts runnable. Each run subtracts the gap measured since the
 * previous run, redraws the label and reposts itself until both phases reach zero. It then clears
 * time_isFlag and passes false to FloatingTimeView's visibility. Setting BaseApplication's time to
 * -1 stops the loop at its next run.
 */
package com.valledor;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.MotionEvent;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.bririlin.DialogTimeActivity;
import com.bririlin.R;

/**
 * 倒计时悬浮框显示
 */
public class EnFloatingTimeView extends FloatingMagnetView {

    private final TextView time_tv;

    private static final int TOUCH_TIME_THRESHOLD = 150;
    private long mLastTouchDownTime;

    // 计时时间
    long time = -1;
    // 延时时间
    long ys_time = -1;

    // 1为计时倒计时  2为延时倒计时
    int type = -1;

    /**
     * Wall-clock time of the previous run. Because it starts at 0, the first measured gap exceeds
     * 20 s, so the first correction is 1000 ms.
     */
    long lastTickTime = 0;

    public EnFloatingTimeView(@NonNull Activity context) {
        super(context, null);
        inflate(context, R.layout.time_floating_view, this);
        time_tv = (TextView) findViewById(R.id.time_tv);

        this.context=context;

    }

    Handler handler = new Handler();
    Runnable runnable = new Runnable() {

        @Override
        public void run() {

            // The global time, not the local copy, decides whether the countdown is still active;
            // a value of -1 ends the loop.
            if (BaseApplication.getInstance().time != -1) {

                    if (type == 1) {
                        time -= tickInterval;

                        // Example: with time at 1000 and tickInterval at 1000, this run takes time
                        // to 0 and switches to the delay phase in the same run, drawing ys_time in
                        // the delay color.
                        if (time <= 0) {

                                if (ys_time <= 0) {

                                    time_tv.setText(generateTime(0));

                                    BaseApplication.getInstance().time_isFlag=false;

                                    FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);

                                    handler.removeCallbacks(runnable);

                                } else {

                                    ys_time -= tickInterval;

                                    time_tv.setText(generateTime(ys_time));


                                    time_tv.setTextColor(ContextCompat.getColor(context, R.color.time));

                                    handler.postDelayed(this, 1000);

                                }
                        } else {

                            time_tv.setText(generateTime(time));

                            // The label reads 00:05:00 for any remaining time from 300000 to
                            // 300999 ms, and with steady 1000 ms ticks exactly one run lands in
                            // that window and opens the dialog.
                            if (time_tv.getText().toString().equals("00:05:00")) {

                                Intent intent = new Intent(context, DialogTimeActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                            }

                            time_tv.setTextColor(ContextCompat.getColor(context, R.color.six_three));

                            handler.postDelayed(this, 1000);

                        }

                    } else {

                            if (ys_time <= 0) {

                                time_tv.setText(generateTime(0));
                                BaseApplication.getInstance().time_isFlag=false;
                                FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
                                handler.removeCallbacks(runnable);

                            } else {

                                ys_time -= tickInterval;

                                time_tv.setText(generateTime(ys_time));

                                time_tv.setTextColor(ContextCompat.getColor(context, R.color.time));

                                handler.postDelayed(this, 1000);
                            }

                    }

                // The gap measured here is applied on the next run, so each decrement follows real
                // elapsed time rather than the nominal 1000 ms delay. For example, runs at 10000
                // and 11050 ms set tickInterval to 1050. Any gap over 20 s falls back to 1000.
                long tim = System.currentTimeMillis();

                if (tim-lastTickTime<=20000) {
                    // 统计每次计时
                    tickInterval = tim - lastTickTime;
                } else if (tim-lastTickTime<=0){
                    tickInterval = 1000;

                } else if (tim-lastTickTime>20000){
                    // 防止中间出现断档导致跳时间的情况
                    tickInterval = 1000;
                }
                lastTickTime = System.currentTimeMillis();

            } else {

                handler.removeCallbacks(runnable);

            }
        }
    };


    Activity context;

    public void setContext(Activity context) {

        this.context = context;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        if (event != null) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Only the press time is recorded here. super.onTouchEvent still runs for
                    // every event, and returning true keeps the rest of the gesture coming to this
                    // view.
                    mLastTouchDownTime = System.currentTimeMillis();
                    break;
                case MotionEvent.ACTION_UP:
                    if (isOnClickEvent()) {
                        dealClickEvent();
                    }
                    break;
            }
        }
        return true;
    }

    @Override
    protected boolean isOnClickEvent() {
        // A press counts as a click only if it is released within 150 ms: a press at 0 released at
        // 120 is a click, and one released at 200 is not.
        return System.currentTimeMillis() - mLastTouchDownTime < TOUCH_TIME_THRESHOLD;
    }

    /**
     * Loads both values and resets tickInterval, but it neither changes type nor posts runnable,
     * so the label changes only when settime runs or a loop that is already running uses the new
     * values.
     */
    public void setData(){


        time=BaseApplication.getInstance().time;
        ys_time=BaseApplication.getInstance().ys_time;

        tickInterval = 1000;

    }

    long tickInterval = 1000;

    public void settime() {

            tickInterval = 1000;

            time = BaseApplication.getInstance().time;
            ys_time = BaseApplication.getInstance().ys_time;

            // Cancelling first stops a repeated settime call from starting a second loop, which
            // would subtract each tick twice.
            handler.removeCallbacks(runnable);

            if (time != -1) {

                // A time of 0 means only the delay phase remains (type 2), and nothing is posted
                // if ys_time is also 0; a positive time starts the main phase. Example: time 0
                // with ys_time 60000 draws 00:01:00 and ticks one second later.
                if (time == 0) {

                    type = 2;

                    if (ys_time != 0) {

                        time_tv.setTextColor(ContextCompat.getColor(context, R.color.time));
                        time_tv.setText(generateTime(ys_time));
                        handler.postDelayed(runnable, 1000);
                    }

                } else {

                    type = 1;
                    time_tv.setText(generateTime(time));
                    handler.postDelayed(runnable, 1000);
                }
            }



    }


    /**
     * 毫秒转化为时分秒
     */
    public static String generateTime(long millisecond) {
        // Hours are not wrapped at 24 and leftover milliseconds are dropped: 3725000 ms gives 3725
        // s, drawn as 01:02:05, and 90000000 ms gives 25:00:00.
        int seconds = (int) (millisecond / 1000);
        int second = seconds % 60;
        int minute = (seconds / 60) % 60;
        int hour = seconds / 3600;
        return String.format("%02d:%02d:%02d", hour, minute, second);
    }


}

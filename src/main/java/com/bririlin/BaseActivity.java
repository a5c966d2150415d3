package com.bririlin;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.app.application.BaseApplication;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;

/**
 * Base of the app's screens: registers each one for the forced-logout wipe and carries the two
 * floating views (join-request bubble, countdown) onto whichever screen is showing.
 */
public class BaseActivity extends FragmentActivity {
    protected BaseApplication application = BaseApplication.getInstance();
    // The manifest's signature permission: a receiver registered with it takes only this app's broadcasts.
    static final String BROADCAST_PERMISSION = "com.bririlin.permission.BROADCAST";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass is registered here, so a screen that skips super.onCreate is missed by
        // the wipe.
        application.addActivity(this);
    }

    /**
     * Registers a receiver for the app's own broadcasts: senders must hold the signature permission, and
     * from API 33 the receiver is not exported (API 34 refuses a registration that leaves this unsaid).
     */
    protected void registerAppReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, BROADCAST_PERMISSION, null, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, BROADCAST_PERMISSION, null);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // add creates the view on first use, later it only points the view at this screen.
        FloatingView.get().add(this).attach(this).visibility(application.suspension_isFlag);
        // Visibility follows the application's flags each time a screen starts, so a flag changed
        // elsewhere shows on the next screen.
        FloatingTimeView.get().add(this).attach(this).visibility(application.time_isFlag);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Detached on stop so the views are not left on a screen that is no longer visible.
        FloatingView.get().detach(this);
        FloatingTimeView.get().detach(this);
    }
}

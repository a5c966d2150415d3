// Stand-in for the MobSDK core of the ShareSDK sharing service: init only keeps the context.
package com.mob;

import android.content.Context;
import android.util.Log;

public class MobSDK {

    public static Context context;

    public static void init(Context context) {
        MobSDK.context = context;
        Log.i("MobSDK", "init");
    }
}

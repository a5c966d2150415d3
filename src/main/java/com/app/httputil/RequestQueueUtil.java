package com.app.httputil;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Holds the one Volley queue of the process, built on the application context.
 */
public class RequestQueueUtil {
    private static RequestQueue requestQueue;

    /**
     * Synchronized so that two first calls cannot build two queues.
     */
    public static synchronized RequestQueue getRequestQueue(Context context) {
        if (requestQueue == null) {
            // The application context keeps the queue from holding on to whichever Activity asked
            // first.
            requestQueue = Volley.newRequestQueue(context.getApplicationContext());
        }
        return requestQueue;
    }
}

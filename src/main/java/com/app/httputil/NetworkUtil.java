/*
 * Sends form-encoded POST requests through Volley and turns each reply into at most one Handler
 * message for the calling screen. post can show a ProgressAnimAlert, attaches token, class id and
 * socket id headers, and reads the reply's code field. Success codes forward the raw text, the
 * failure code forwards msg with a toast, and the lost-login code clears the saved session and
 * opens DialogActivity. Network errors and unparsable replies are reported with the failure code.
 */
package com.app.httputil;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.app.application.BaseApplication;
import com.bririlin.DialogActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtil {
	private static NetworkUtil instance;

	/**
	 * Creates the instance on the first call and returns it on every later one; the class keeps no
	 * other state.
	 */
	public static NetworkUtil getInstance() {
		if (instance == null) {
			synchronized (NetworkUtil.class) {
				if (instance == null) {
					instance = new NetworkUtil();
				}
			}
		}
		return instance;
	}

	/**
	 * post 请求方式
	 *
	 * @param isFlag
	 * @param activity
	 * @param url
	 * @param map
	 * @param handler
	 */
	public void post(final boolean isFlag, final Activity activity,
					 final String url, final Map<String, String> map, final Handler handler) {

		// At most one path below sends this message, and the two listeners run for different
		// outcomes.
		final Message message = Message.obtain();
		// One dialog per request, so overlapping requests each dismiss their own.
		final ProgressAnimAlert progressAnimAlert = isFlag ? new ProgressAnimAlert(activity) : null;
		// Parameters and replies carry SMS codes and tokens: only a debuggable build logs them.
		final boolean debug = (activity.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
		if (isFlag) {
			progressAnimAlert.setCancelable(false);
			progressAnimAlert.setCanceledOnTouchOutside(false);
			progressAnimAlert.show();
			progressAnimAlert.onStart();
		}

		// Logs the URL with the parameters encoded as a query string, for example url?a=1&b=2,
		// only in debuggable builds.
		if (debug) {
			Log.d("返回数据:", url + "?" + appendParameter("", map));
		}
		StringRequest stringRequest = new StringRequest(Request.Method.POST,
				url, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				if (isFlag) {
					if (progressAnimAlert != null) {
						progressAnimAlert.dismiss();
						progressAnimAlert.onStop();
					}
				}
				if (debug) {
					Log.d("返回数据:", response);
				}
				try {
					JSONObject json = new JSONObject(response);
					// A missing "code" key throws JSONException, which the handler gets as a format
					// error.
					if (!TextUtils.isEmpty(json.getString("code"))) {
						// Only the four known codes act. Any other value, for example 2, closes
						// the dialog but sends nothing to the Handler, and the lost-login branch
						// sends nothing either.
						if (Integer.valueOf(json.getString("code")) == ConstGloble.OUTLOGIN_HTTP) {
							Map<String, String> msp = new HashMap<String, String>();
							msp.put(ConstGloble.TOKEN, "");
							msp.put(ConstGloble.CLASS_ID, "");
							// getHeaders reads these same keys for each later request.
							SPFUtile.saveSharePreferensFinals(msp, activity);
							Intent it = new Intent(activity, DialogActivity.class);
							it.putExtra("msg", json.getString("msg"));
							it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							activity.startActivity(it);
						} else if (Integer.valueOf(json.getString("code")) == ConstGloble.SUCCESS_HTTP) {
							message.what = Integer.valueOf(json.getString("code"));
							message.obj = response;
							handler.sendMessage(message);
						} else if (Integer.valueOf(json.getString("code")) == ConstGloble.SUCCESS_HTTP_ONE) {
							message.what = Integer.valueOf(json.getString("code"));
							message.obj = response;
							handler.sendMessage(message);
						} else if (Integer.valueOf(json.getString("code")) == ConstGloble.SUCCESS_HTTP_ERROR_ONE) {
							message.what = Integer.valueOf(json.getString("code"));
							message.obj = json.getString("msg");
							handler.sendMessage(message);
							Toast.makeText(activity, json.getString("msg"), Toast.LENGTH_SHORT).show();
						}
					}
				} catch (JSONException e) {
					// Replies that are not JSON at all also end up here.
					e.printStackTrace();
					Toast.makeText(activity, "数据格式错误", Toast.LENGTH_SHORT).show();
					message.what = ConstGloble.SUCCESS_HTTP_ERROR_ONE;
					message.obj = "数据格式错误";
					handler.sendMessage(message);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				if (error != null) {
					// Stays empty for Volley errors that match none of the four types, so the
					// toast and message text are blank. Volley's NoConnectionError is a
					// NetworkError, so it gets HTTP_STRING.
					String msg = "";

					if (error instanceof TimeoutError) {
						msg = "网络请求超时,请重试！";
					}
					if (error instanceof ServerError) {
						msg = "服务器异常";
					}
					if (error instanceof NetworkError) {
						msg = ConstGloble.HTTP_STRING;
					}
					if (error instanceof ParseError) {
						msg = "数据格式错误";
					}
					// A null error skips the message entirely, but the dialog below is still
					// closed.
					Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
					message.what = ConstGloble.SUCCESS_HTTP_ERROR_ONE;
					message.obj = msg;
					handler.sendMessage(message);
				}
				if (isFlag) {
					if (progressAnimAlert != null) {
						progressAnimAlert.dismiss();
						progressAnimAlert.onStop();
					}
				}

			}

		}) {
			@Override
			public Map<String, String> getHeaders() throws AuthFailureError {
				Map<String, String> headers = new HashMap<String, String>();
				// Read from saved preferences when Volley builds the request headers, so a token
				// saved after post was called is still picked up.
				headers.put(ConstGloble.TOKEN, SPFUtile.getSharePreferensFinals(ConstGloble.TOKEN, activity));
				headers.put(ConstGloble.CLASS_ID, SPFUtile.getSharePreferensFinals(ConstGloble.CLASS_ID, activity));
				// Depends on BaseApplication being the running Application, because getInstance
				// returns null until its onCreate runs.
				headers.put("socketid", BaseApplication.getInstance().scoket_id);
				return headers;
			}

			@Override
			protected Map<String, String> getParams() throws AuthFailureError {
				// Volley form-encodes this map as the POST body.
				return map;
			}
		};
		// Sets a 20 s timeout and zero retries, so a slow POST is not resent and fails with
		// TimeoutError after about 20 s.
		stringRequest.setRetryPolicy(new DefaultRetryPolicy(20000,
				0,
				DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
		RequestQueueUtil.getRequestQueue(activity).add(stringRequest);
	}

	/*
	 * GET 请求参数
	 */
	private String appendParameter(String url, Map<String, String> params) {
		// Starts from an empty URI and returns only the encoded query; {a=1, b=x y} gives
		// a=1&b=x%20y, with entries in the map's iteration order.
		Uri uri = Uri.parse(url);
		Uri.Builder builder = uri.buildUpon();
		Iterator<Map.Entry<String, String>> it = params.entrySet().iterator();
		while (it.hasNext()) {
			Map.Entry<String, String> entry = it.next();
			builder.appendQueryParameter(entry.getKey(), entry.getValue());
		}
		return builder.build().getQuery();
	}
}

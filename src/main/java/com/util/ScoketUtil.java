/*
 * Opens a Socket.IO connection using the stored token and turns server events into local
 * broadcasts, activity launches and floating-view changes. The constructor calls init, which
 * registers one listener per event and then connects. desScoket disconnects and removes those same
 * listener objects. On connect and on "come" the token is sent as "bind", and the socket id is
 * kept on the application singleton until a disconnect clears it. datapush and notice act only
 * when the payload's classId matches the stored class_id, and floating-view changes are posted
 * through Handlers.
 */
package com.util;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.app.application.BaseApplication;
import com.app.httputil.SPFUtile;
import com.bririlin.DialogActivity;
import com.bririlin.DialogMsgActivity;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.net.URISyntaxException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScoketUtil {
    Socket mSocket;
    /**
     * Used for preferences, broadcasts and activity starts; activities are started with
     * FLAG_ACTIVITY_NEW_TASK, so this need not be an Activity.
     */
    Context context;

    public ScoketUtil(Context context) {
        super();
        this.context = context;
        // Field initializers run after super() and before this call, so the listener and Handler
        // fields are already set when init registers them.
        init(context);
    }

    public void init(Context context) {
        try {
            IO.Options opts = new IO.Options();
            // forceNew makes IO.socket build a fresh Manager instead of reusing a cached one for
            // the same URL.
            opts.forceNew = true;
            // The query is built once here, so a later token change reaches the server only
            // through the "bind" emits.
            opts.query = "&token=" + SPFUtile.getSharePreferensFinals("token", context);
            // The address comes from the "sand.socket" system property, falling back to the fixed
            // default.
            mSocket = IO.socket(System.getProperty("sand.socket", "http://203.0.113.10:9005/"), opts);

            // Listeners are attached before connect() so the first connect event is not missed.
            mSocket.on("connect", onConnect);
            mSocket.on(Socket.EVENT_DISCONNECT, disconnect);
            mSocket.on("datapush", datapush);
            mSocket.on("logout", logout);
            mSocket.on("notice", notice);
            mSocket.on("come", come);

            mSocket.connect();
        } catch (URISyntaxException e) {
            // A malformed URL surfaces as an unchecked exception, so construction fails.
            throw new RuntimeException(e);
        }
    }
	private Emitter.Listener onConnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("zhl", "scoket连接成功");
            // Re-binds the token on every connect, including reconnects.
            mSocket.emit("bind", SPFUtile.getSharePreferensFinals("token", context));
            // The id is stored before the "connect" broadcast so receivers can read it.
            BaseApplication.getInstance().scoket_id = mSocket.id();
            Intent intent = new Intent("connect");
            context.sendBroadcast(intent);
        }
    };

    private Emitter.Listener disconnect = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            Log.e("zhl", "scoket连接断开");
            BaseApplication.getInstance().scoket_id = "";
        }
    };

    //收到 come 时重新绑定 token
    private Emitter.Listener come = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            mSocket.emit("bind", SPFUtile.getSharePreferensFinals("token", context));
        }
    };

    //推送数据
    private Emitter.Listener datapush = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            // The catch below covers only JSONException, so it cannot absorb a payload of another
            // type.
            JSONObject result = (JSONObject) args[0];
            Log.e("zhl", "datapush" + args[0]);
            try {
                // A missing classId throws JSONException, which is swallowed, so the event is
                // dropped. Stored "5" with classId "5" passes; classId "6" is ignored.
                if (SPFUtile.getSharePreferensFinals("class_id", context).equals(result.getString("classId"))) {
                    // Positions not listed, such as "10", match no case and do nothing.
                    switch (result.getString("position")) {
                        case "1":
                            Intent intentksjz = new Intent("ksjz");
                            context.sendBroadcast(intentksjz);
                            break;
                        case "2":
                            Intent intentcjzh = new Intent("cjzh");
                            intentcjzh.putExtra("cjzh", result.toString());
                            context.sendBroadcast(intentcjzh);
                            break;
                        case "3":
                            Intent intentjrlkxg = new Intent("jrlkxg");
                            intentjrlkxg.putExtra("jrlkxg", result.toString());
                            context.sendBroadcast(intentjrlkxg);
                            break;
                        case "4":
                            Intent intentkqbl = new Intent("kqbl");
                            context.sendBroadcast(intentkqbl);
                            break;
                        case "5":
                            Intent intenthzjz = new Intent("hzjz");
                            intenthzjz.putExtra("hzjz", result.toString());
                            context.sendBroadcast(intenthzjz);
                            break;
                        case "6":
                            Intent intentbljs = new Intent("bljs");
                            intentbljs.putExtra("hzjz", result.toString());
                            context.sendBroadcast(intentbljs);
                            break;
                        case "7":
                            //广播后重置计时并隐藏计时悬浮窗
                            Intent intentbljswc = new Intent("bljswc");
                            intentbljswc.putExtra("hzjz", result.toString());
                            context.sendBroadcast(intentbljswc);
                            // The timer reset runs after the broadcast, on the Handler's looper.
                            myUIHandlerTime.post(mUpdateUITime);
                            break;
                        case "8":
                            Intent intenttjzt = new Intent("tjzt");
                            intenttjzt.putExtra("tjzt", result.toString());
                            context.sendBroadcast(intenttjzt);
                            break;
                        case "9":
                            //分组
                            BaseApplication.getInstance().group_id = result.getString("groupId");
                            myUIHandler.post(mUpdateUI);
                            break;
                        case "11":
                            Intent intent = new Intent("tyrz");
                            intent.putExtra("tyrz", result.toString());
                            context.sendBroadcast(intent);
                            break;
                        case "12":
                            // "message" holds a JSON string that is parsed again. For
                            // {"message":"{\"msg\":\"hi\"}"}, the extra carries "hi".
                            JSONObject resultMsg = new JSONObject(result.getString("message"));
                            Intent intentmsg = new Intent("tczh");
                            intentmsg.putExtra("tczh", resultMsg.getString("msg"));
                            context.sendBroadcast(intentmsg);
                            break;
                        case "13":
                            JSONObject resultMsgjjrz = new JSONObject(result.getString("message"));
                            // Case 13 both shows the dialog with the inner msg and broadcasts the
                            // full payload.
                            Intent msg = new Intent(context, DialogMsgActivity.class);
                            msg.putExtra("msg", resultMsgjjrz.getString("msg"));
                            msg.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(msg);
                            Intent intentt = new Intent("jjrz");
                            intentt.putExtra("jjrz", result.toString());
                            context.sendBroadcast(intentt);
                            break;
                        case "14":
                            Intent intentcygg = new Intent("cygg");
                            context.sendBroadcast(intentcygg);
                            break;
                    }
                }
            } catch (JSONException e) {

            }
        }
    };
    /**
     * The no-arg Handler binds to the Looper of the thread that constructs this object, so that
     * thread must have one.
     */
    Handler myUIHandlerTime = new Handler();
    Runnable mUpdateUITime = new Runnable() {
        public void run() {
            // Both times become -1L and the flag false, and the timer view receives that false
            // flag.
            BaseApplication.getInstance().ys_time = -1L;
            BaseApplication.getInstance().time = -1L;
            BaseApplication.getInstance().time_isFlag =false;
            FloatingTimeView.get().visibility(BaseApplication.getInstance().time_isFlag);
        }
    };
    //显示悬浮窗
    Handler myUIHandler = new Handler();
    Runnable mUpdateUI = new Runnable() {
        public void run() {
            // The flag is set first, and the view reads its visibility from it.
            BaseApplication.getInstance().suspension_isFlag = true;
            FloatingView.get().visibility(BaseApplication.getInstance().suspension_isFlag);
        }
    };

    private Emitter.Listener logout = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject result = (JSONObject) args[0];
            try {
                HashMap<String, String> resultMap = new HashMap<String, String>();
                resultMap.put("token", "");
                resultMap.put("class_id", "");
                // Credentials are cleared before msg is read, so a payload without msg still logs
                // out but shows no dialog.
                SPFUtile.saveSharePreferensFinals(resultMap, context);
                Intent intent = new Intent(context, DialogActivity.class);
                intent.putExtra("msg", result.getString("msg"));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } catch (JSONException e) {
            }

        }
    };

    private Emitter.Listener notice = new Emitter.Listener() {
        @Override
        public void call(Object... args) {
            JSONObject result = (JSONObject) args[0];
            Log.e("zhl", "notice" + args[0]);
            try {
                // The same class filter applies as in datapush, and only messageId and content are
                // forwarded.
                if (SPFUtile.getSharePreferensFinals("class_id", context).equals(result.getString("classId"))) {
                    Intent intent = new Intent("notice");
                    intent.putExtra("messageId", result.getString("messageId"));
                    intent.putExtra("content", result.getString("content"));
                    context.sendBroadcast(intent);
                }
            } catch (JSONException e) {

            }
        }
    };

    public void desScoket() {
        // A null check keeps this callable even when no socket was created. The same listener
        // instances used in init must be passed to off for removal to match.
        if (mSocket != null) {
            mSocket.disconnect();
            mSocket.off("connect", onConnect);
            mSocket.off(Socket.EVENT_DISCONNECT, disconnect);
            mSocket.off("datapush", datapush);
            mSocket.off("logout", logout);
            mSocket.off("notice", notice);
            mSocket.off("come", come);
        }
    }
}

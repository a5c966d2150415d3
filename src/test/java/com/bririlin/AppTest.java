package com.bririlin;

import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.httputil.SPFUtile;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Socket;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import static org.robolectric.Shadows.shadowOf;

/** Shared helpers: the stand-in server on 127.0.0.1 and a bounded wait on the main looper. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static final String API = System.getProperty("sand.api", "http://127.0.0.1:8090/sand-app/");

    static {
        // Class loading blocks for up to 60 s until a TCP connect succeeds. Only the port comes
        // from API; the host is always 127.0.0.1. API needs an explicit port: getPort() otherwise
        // gives -1, which never connects.
        long end = System.currentTimeMillis() + 60000;
        while (true) {
            try (Socket s = new Socket("127.0.0.1", Uri.parse(API).getPort())) {
                break;
            } catch (Exception e) {
                if (System.currentTimeMillis() > end) throw new IllegalStateException("stand-in server not up");
                try { Thread.sleep(200); } catch (InterruptedException ignored) { }
            }
        }
        // Each test's app keeps its socket open; the socket library's shared HTTP client takes only 5 per host.
        okhttp3.OkHttpClient sockets = new okhttp3.OkHttpClient();
        // Both limits are raised, because the dispatcher's default total of 64 would cap the
        // requests again once the per-host limit is lifted.
        sockets.dispatcher().setMaxRequests(10000);
        sockets.dispatcher().setMaxRequestsPerHost(10000);
        // This runs in the static initializer, before any test of the class, so every socket the
        // app opens uses this client.
        io.socket.engineio.client.Socket.setDefaultOkHttpCallFactory(sockets);
        io.socket.engineio.client.Socket.setDefaultOkHttpWebSocketFactory(sockets);
    }

    /** Runs the main looper until the condition holds (replies arrive on Volley's threads). */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Each wait has 20 s. idle() runs only the tasks already due and does not move the looper
        // clock, so a condition that needs delayed tasks has to use idleFor instead.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met in time");
            // The test thread sleeps between checks so Volley's threads can post their replies.
            Thread.sleep(20);
        }
    }

    /** Clicks, then runs what the click posted: a ButterKnife click listener takes no other click until then. */
    static void click(View v) {
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** ButterKnife turns clicks off until a post on the tapped view runs: one a test's end or a detached view drops
     *  would ignore every later click in the run. */
    @Before
    public void enableClicks() throws Exception {
        // The flag is static (set on null), so one write re-enables clicks for every listener
        // before each test.
        java.lang.reflect.Field f = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        f.setAccessible(true);
        f.setBoolean(null, true);
    }

    /** Waits until Volley delivered every request: a reply the next test's new looper drops leaves its request in
     *  flight for good, and Volley then holds back every later request to the same URL. */
    @After
    public void drainVolley() throws Exception {
        // mCurrentRequests holds every request that has not finished. Volley adds and removes
        // entries while holding this set's lock, so the check synchronizes on the same set.
        java.lang.reflect.Field f = com.android.volley.RequestQueue.class.getDeclaredField("mCurrentRequests");
        f.setAccessible(true);
        java.util.Set<?> current = (java.util.Set<?>) f.get(com.app.httputil.RequestQueueUtil.getRequestQueue(RuntimeEnvironment.getApplication()));
        waitFor(() -> { synchronized (current) { return current.isEmpty(); } });
    }

    /** A form post to the stand-in, as the app sends it, for setting the stage of a test. */
    static JSONObject post(String path, String token, String... keyValues) throws Exception {
        // keyValues must come in key, value pairs; an odd count throws on the missing value. Only
        // values are URL-encoded: ("memno", "1 2") gives "memno=1+2".
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        // A path starting with "http" is used as it is; any other path is appended to API.
        HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : API + path).openConnection();
        // Turning output on makes the request a POST.
        c.setDoOutput(true);
        c.setRequestProperty("token", token);
        // class_id is read from the stored preferences, so save("class_id", ...) must come first
        // for posts that depend on it.
        c.setRequestProperty("class_id", SPFUtile.getSharePreferensFinals("class_id", RuntimeEnvironment.getApplication()));
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes("UTF-8"));
        }
        // getInputStream throws on an HTTP error status, so a refused request fails the test here.
        // The reply must be a JSON object.
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            return new JSONObject(b.toString("UTF-8"));
        }
    }

    /** A line for the teacher's console of the stand-in; returns its answer. */
    static String teacher(String line) throws Exception {
        // path() replaces the whole path, so the console sits at "/teacher" on the same host and
        // port, not under "sand-app/".
        HttpURLConnection c = (HttpURLConnection) new URL(Uri.parse(API).buildUpon().path("teacher").build().toString()).openConnection();
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(line.getBytes("UTF-8"));
        }
        try (InputStream in = c.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
            // trim drops the trailing line break, so the answer can be sent straight on as an SMS
            // code.
            return b.toString("UTF-8").trim();
        }
    }

    /**
     * Seeded from the clock so repeated runs draw different phone numbers. Each login takes the
     * next value, wrapping at 100000000.
     */
    private static int phones = (int) (System.nanoTime() % 100000000);

    /** Logs a new member in by SMS code, as LoginActivity does, and stores the token; returns the login reply. */
    static JSONObject login(String name) throws Exception {
        // Eleven digits: with phones at 12345 the next phone is "13900012346".
        String phone = "139" + String.format("%08d", (phones = (phones + 1) % 100000000));
        post("sendSms", "", "memno", phone);
        // The console's answer to "code <phone>" is the SMS code the server expects for that
        // phone.
        JSONObject r = post("login", "", "memno", phone, "smscode", teacher("code " + phone), "socketid", "");
        // The stored token decides who the app acts as, so the last login wins.
        save("token", r.getString("token"));
        if (name != null) {
            post("classpage/setMemname.php", r.getString("token"), "memname", name);
            save("memname", name);
        }
        return r;
    }

    /** A new group in class 1 for round 102 (base 2): a new member (logged in last, token stored, manager) and a
     *  second new member who joined it; with posts the first took office (president) and gave the second post 5
     *  (对公客户经理). Returns {group_id, module_id, the second member's member_id}. */
    static String[] roundGroup(boolean posts) throws Exception {
        // The second member logs in first, so the manager's token is the one stored at the end.
        String other = login("组员" + phones).getString("token");
        post("qr/scanQrCode.php", other, "qr_id", "sand-class-1", "isCover", "0");
        String me = login("行长" + phones).getString("token");
        save("class_id", "1");
        post("qr/scanQrCode.php", me, "qr_id", "sand-class-1", "isCover", "0");
        String gid = post("group/addGroup.php", me, "group_name", "支行" + phones).getString("group_id");
        post("group/applyGroup.php", other, "group_id", gid, "isCover", "0");
        // The group was just created, so its only application is the second member's.
        String apply = post("group/getApplyList.php", me, "group_id", gid, "type", "1").getJSONArray("applylist").getJSONObject(0).getString("apply_id");
        post("group/checkApply.php", me, "apply_id", apply, "ispass", "1");
        org.json.JSONArray users = post("group/getGroupDetail.php", other, "group_id", gid).getJSONArray("group_users");
        String mid = "";
        // is_self "1" marks the caller's own row. Asking with the second member's token picks that
        // member's memid; mid stays "" if no row matches.
        for (int i = 0; i < users.length(); i++) if ("1".equals(users.getJSONObject(i).getString("is_self"))) mid = users.getJSONObject(i).getString("memid");
        if (posts) {
            post("firstMod/hzjz.php", me, "group_id", gid, "module_id", "102");
            // rygwstr is "<memid>_<post>", e.g. "57_5" for member 57.
            post("firstMod/saveRygwfp.php", me, "group_id", gid, "module_id", "102", "rygwstr", mid + "_5");
        }
        return new String[]{gid, "102", mid};
    }

    static void save(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        SPFUtile.saveSharePreferensFinals(map, RuntimeEnvironment.getApplication());
    }

    /** Every visible text under the view, one per line. */
    static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // A hidden or gone view drops its whole subtree, even children that are themselves
        // visible. Empty TextViews are skipped.
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) sb.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}

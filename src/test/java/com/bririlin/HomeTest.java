/*
 * Robolectric tests for the launcher screen, the name prompt, the update check, logging out on an
 * expired token or a socket push, and the retry dialog shown when a page request fails, run
 * against the same backend through the helpers this class inherits. Each test logs in or stores
 * preferences first, then builds screens and polls with waitFor until the UI reflects the server's
 * reply. The update test changes the version the server advertises through console lines and
 * resets it in a finally block, so later tests see no pending update.
 */
package com.bririlin;

import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.httputil.PresenterModel;
import com.app.httputil.ProgressAnimAlert;
import com.app.httputil.SPFUtile;
import com.util.AlertDialogBase;
import com.util.HttpAlertDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTest {

    @Test
    public void launcherShowsInitInfoLoggedOut() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        waitFor(() -> a.relative.getVisibility() == android.view.View.VISIBLE);
        assertEquals("请登录", a.userNameTv.getText().toString());
        assertEquals("查看", a.beginTv.getText().toString());
        // the loading animation runs at 5 frames a second and stops when the screen navigates
        int frame = frame(a);
        // At five frames a second, 200 ms is one frame, so the drawable's source resource must
        // have changed.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotEquals(frame, frame = frame(a));
        click(a.userNameTv);
        assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // After the tap opens the login screen, 600 ms (three frame times) pass with the frame
        // unchanged, which shows the animation stopped.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(frame, frame(a));
        // A single back press only warns with a toast.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
    }

    static int frame(MainActivity a) {
        // The frame is identified by the drawable resource it was created from, so two frames
        // differ when their resource ids differ.
        return shadowOf(a.dfdjIv.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void launcherShowsNameAndClassLoggedIn() throws Exception {
        String token = login("李四").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.relative.getVisibility() == android.view.View.VISIBLE);
        assertEquals("李四", a.userNameTv.getText().toString());
        assertEquals("开始", a.beginTv.getText().toString());
    }

    @Test
    public void namePromptSavesTheName() throws Exception {
        // Logging in with no name makes the launcher prompt for one.
        String token = login(null).getString("token");
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogBase);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("姓名", ((TextView) d.findViewById(R.id.title)).getText().toString());
        // The prompt ignores the back key and stays open.
        d.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(d.isShowing());
        ((EditText) d.findViewById(R.id.name_et)).setText("  ");
        click(d.findViewById(R.id.btn_ok));
        assertEquals("姓名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.name_et)).setText(" 王五 ");
        click(d.findViewById(R.id.btn_ok));
        waitFor(() -> !d.isShowing());
        assertEquals("王五", a.userNameTv.getText().toString());
        assertEquals("王五", post("member/getMemberInfo.php", token).getString("memname"));
    }

    @Test
    public void updateCheckFromHomeAndSettings() throws Exception {
        try {
            // same version: home stays silent, settings says the app is current
            teacher("version 1 0");
            MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> a.relative.getVisibility() == View.VISIBLE);
            for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof AlertDialogBase);
            SettingActivity s = Robolectric.buildActivity(SettingActivity.class).setup().get();
            click(s.updataLinear);
            assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
            // a newer version: the dialog offers it, 立即更新 downloads the package and asks to install it
            teacher("version 2 0 url=" + API.replace("sand-app/", "") + " msg=修复若干问题");
            MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogBase);
            Dialog d = ShadowDialog.getLatestDialog();
            assertEquals("发现新版本", ((TextView) d.findViewById(R.id.title)).getText().toString());
            assertEquals("修复若干问题", ((TextView) d.findViewById(R.id.dlg_message)).getText().toString());
            assertEquals(View.VISIBLE, d.findViewById(R.id.btn_cancel).getVisibility());
            click(d.findViewById(R.id.btn_ok));
            waitFor(() -> shadowOf(b).peekNextStartedActivityForResult() != null);
            // Installing needs the unknown-sources settings screen, opened for a result after the
            // package has been written to downloads as update_2.apk.
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(b).getNextStartedActivityForResult().intent.getAction());
            assertTrue(new File(b.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "update_2.apk").length() > 0);
            // a forced one: no cancel button, not cancelable
            teacher("version 3 1");
            Robolectric.buildActivity(MainActivity.class).setup();
            // The wait skips the earlier dialog d so the forced-update dialog of this new launcher
            // is the one checked.
            waitFor(() -> ShadowDialog.getLatestDialog() != d && ShadowDialog.getLatestDialog() instanceof AlertDialogBase);
            Dialog f = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, f.findViewById(R.id.btn_cancel).getVisibility());
            assertFalse(shadowOf(f).isCancelable());
        } finally {
            // Resetting the advertised version keeps later tests from meeting an update dialog.
            teacher("version 0 0 url= msg=");
        }
    }

    @Test
    public void expiredTokenOpensDialogAndExitGoesHomeLoggedOut() throws Exception {
        // A token the server does not accept makes the first request fail as an expired login.
        save("token", "stale");
        UserInforActivity u = Robolectric.buildActivity(UserInforActivity.class).setup().get();
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), it.getComponent().getClassName());
        // The token preference is cleared before the dialog shows.
        assertEquals("", SPFUtile.getSharePreferensFinals("token", u));
        DialogActivity d = Robolectric.buildActivity(DialogActivity.class, it).setup().get();
        assertEquals("登录已失效，请重新登录", ((TextView) d.findViewById(R.id.dlg_message)).getText().toString());
        assertEquals(View.GONE, d.findViewById(R.id.btn_ok).getVisibility());
        TextView exit = d.findViewById(R.id.btn_cancel);
        assertEquals("退出", exit.getText().toString());
        // Exit finishes the screen that made the request and starts the launcher, which then shows
        // the logged-out state.
        click(exit);
        assertTrue(u.isFinishing());
        Intent home = shadowOf(d).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        MainActivity a = Robolectric.buildActivity(MainActivity.class, home).setup().get();
        waitFor(() -> a.relative.getVisibility() == View.VISIBLE);
        assertEquals("请登录", a.userNameTv.getText().toString());
    }

    @Test
    public void socketLogoutOpensDialog() throws Exception {
        String token = login("钱十一").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        // The nanoTime remainder adds a suffix of up to five digits so repeated runs create
        // branches with different names.
        String gid = post("group/addGroup.php", token, "group_name", "下线支行" + System.nanoTime() % 100000).getString("group_id");
        String mid = post("group/getGroupDetail.php", token, "group_id", gid).getJSONArray("group_users").getJSONObject(0).getString("memid");
        waitFor(() -> !BaseApplication.getInstance().scoket_id.isEmpty());
        // the home screen's request carries the token and the socket id, which binds the socket
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.relative.getVisibility() == View.VISIBLE);
        // The console's reply must start with "1 " before the test waits for the dialog.
        assertTrue(teacher("logout to=" + mid + " msg=您已在别处登录").startsWith("1 "));
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent it = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DialogActivity.class.getName(), it.getComponent().getClassName());
        assertEquals("您已在别处登录", it.getStringExtra("msg"));
        // A socket logout clears both the token and the stored class.
        assertEquals("", SPFUtile.getSharePreferensFinals("token", a));
        assertEquals("", SPFUtile.getSharePreferensFinals("class_id", a));
    }

    /** Two loads of the home screen in flight at once: each closes its own progress dialog. */
    @Test
    public void overlappingLoadsCloseTheirProgressDialogs() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Two loads go out before either reply is handled; drainVolley then completes both.
        a.interfaceRequest();
        a.interfaceRequest();
        drainVolley();
        // Every progress dialog must be closed, not just the one from the later request.
        for (Dialog d : ShadowDialog.getShownDialogs()) assertFalse(d instanceof ProgressAnimAlert && d.isShowing());
    }

    /** Another request goes out before the page's failure comes back: the retry still fills the page. */
    @Test
    public void retryAfterAnotherRequestFillsThePage() throws Exception {
        String token = login("卫十四").getString("token");
        save("class_id", "1");
        // create() alone does not resume the screen, so the initInfo call below is the only
        // request made.
        ClassHomePageActivity c = Robolectric.buildActivity(ClassHomePageActivity.class, new Intent().putExtra("isgroup", "0")).create().get();
        PresenterModel.getInstance().initInfo(false, c);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HttpAlertDialog);
        // Joining happens after the failure dialog is up, so only the retry can succeed.
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        click(ShadowDialog.getLatestDialog().findViewById(R.id.text));
        waitFor(() -> c.relative.getVisibility() == View.VISIBLE);
    }

    @Test
    public void failedPageRequestOffersRetryAndBack() throws Exception {
        String token = login("冯十二").getString("token");
        save("class_id", "1");
        ClassHomePageActivity c = Robolectric.buildActivity(ClassHomePageActivity.class, new Intent().putExtra("isgroup", "0")).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof HttpAlertDialog);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("您还没有加入该班级", ((TextView) d.findViewById(R.id.text)).getText().toString());
        // once joined, tapping the page reposts the same request, which now succeeds
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        // Tapping the text closes the dialog and sends the same request again, which now fills the
        // page.
        click(d.findViewById(R.id.text));
        assertFalse(d.isShowing());
        waitFor(() -> c.relative.getVisibility() == View.VISIBLE);
        // back (button or key) closes the screen
        save("class_id", "2");
        for (int i = 0; i < 2; i++) {
            ClassHomePageActivity e = Robolectric.buildActivity(ClassHomePageActivity.class, new Intent().putExtra("isgroup", "0")).setup().get();
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof HttpAlertDialog && ShadowDialog.getLatestDialog().isShowing());
            Dialog r = ShadowDialog.getLatestDialog();
            // The first pass uses the dialog's back button and the second the back key; both must
            // finish the screen.
            if (i == 0) click(r.findViewById(R.id.back_iv));
            else r.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            assertTrue(e.isFinishing());
        }
    }
}

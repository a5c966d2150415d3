/*
 * Robolectric tests for joining a class by QR code, the class home page, the visitor intro,
 * switching classes, the announcement list and live pushes, all run against a backend through the
 * helpers this class inherits (login, post, save, teacher, waitFor, texts, click). Most tests join
 * a class on the server with scanQrCode and store the matching class_id preference, then open a
 * screen. They then drive it by clicks, picked images or console pushes and wait for the screen to
 * reflect the change. The static helpers here build those inputs and wait for results. teacher2
 * always puts the console back on class 1, so the next console line or test starts from class 1.
 */
package com.bririlin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.httputil.SPFUtile;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J12-J16, J42, J46: class entry by QR code, class home, intro, class switch, announcements, live pushes. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClassTest extends AppTest {
    /**
     * Titles the class screens show for the codes sand-class-1 and sand-class-2; tests wait until
     * the title bar equals one of these to know the page has loaded.
     */
    static final String CLASS1 = "2024春季支行沙盘实训班", CLASS2 = "2024秋季支行沙盘实训班";

    /** Hands the scanner a picked gallery picture holding the text as a QR code (blank when null). */
    static void pick(ScanActivity s, String text) throws Exception {
        // The QR writer is asked for exactly n by n modules, so each matrix cell maps to exactly
        // one pixel of the 300x300 picture.
        int n = 300;
        int[] px = new int[n * n];
        // A white background means a null text yields a blank picture with nothing for the scanner
        // to decode.
        Arrays.fill(px, Color.WHITE);
        if (text != null) {
            BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, n, n);
            // Pixels are row-major, so pixel i sits at column i % n and row i / n; for example i =
            // 301 reads cell (1, 1).
            for (int i = 0; i < px.length; i++) if (m.get(i % n, i / n)) px[i] = Color.BLACK;
        }
        // The picture goes through a real PNG file because the scanner receives it as a file Uri,
        // just as a gallery pick would return it.
        File f = File.createTempFile("scan", ".png");
        f.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(px, n, n, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Calls the scanner's result handler directly with RESULT_OK and the picture's Uri as
        // data, standing in for the gallery's reply to the request the scanner started.
        s.onActivityResult(666, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
    }

    /** The showing dialog whose texts hold the text. */
    static Dialog dialog(String text) throws Exception {
        // A one-element array lets the polling lambda hand the match back out.
        Dialog[] d = new Dialog[1];
        waitFor(() -> {
            for (Dialog x : ShadowDialog.getShownDialogs()) {
                // Every shown dialog is checked, so if several showing dialogs hold the text, the
                // last one in the list is returned.
                if (x.isShowing() && texts(x.getWindow().getDecorView()).contains(text)) d[0] = x;
            }
            return d[0] != null;
        });
        return d[0];
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        // setup() runs the activity through create, start and resume, so the screen has already
        // sent its first load request when this returns.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static ClassHomePageActivity classHome(String title) throws Exception {
        ClassHomePageActivity h = open(ClassHomePageActivity.class, new Intent().putExtra("isgroup", "0"));
        // The page counts as loaded only when its content container is visible and the title has
        // the expected class name.
        waitFor(() -> h.relative.getVisibility() == View.VISIBLE && h.titleTv.getText().toString().equals(title));
        return h;
    }

    /** Pulls the list down past its header, as a finger does to refresh. */
    static void pull(ListView v) {
        long t = SystemClock.uptimeMillis();
        // One gesture at x = 50: down at y = 10, a move to y = 600 and an up at y = 600, a
        // 590-pixel drag downward, all stamped with the same time.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 10}, {MotionEvent.ACTION_MOVE, 600}, {MotionEvent.ACTION_UP, 600}}) {
            v.onTouchEvent(MotionEvent.obtain(t, t, e[0], 50, e[1], 0));
        }
    }

    static String pref(String key) {
        return SPFUtile.getSharePreferensFinals(key, RuntimeEnvironment.getApplication());
    }

    /** Console lines as the teacher of class 2; the console goes back to class 1 after. */
    static void teacher2(String... lines) throws Exception {
        // The finally block restores class 1 even when one of the lines fails, so later console
        // lines still address class 1.
        teacher("class 2");
        try {
            for (String l : lines) teacher(l);
        } finally {
            teacher("class 1");
        }
    }

    /** Joins class 1, opens a branch, waits for the app's socket; returns {member_id, group_id}. */
    static String[] branch(String token) throws Exception {
        // isCover "0" is sent on every join in these tests.
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        // The client stores the same class as the server join, so screens that read class_id
        // request class 1.
        save("class_id", "1");
        // The name uses the first six characters of the token, so each login makes a branch name
        // of its own; tests later compare screen titles to this same string.
        String gid = post("group/addGroup.php", token, "group_name", "推送" + token.substring(0, 6)).getString("group_id");
        // Pushes go to the app's socket, so nothing is sent until the application holds a socket
        // id.
        waitFor(() -> !BaseApplication.getInstance().scoket_id.isEmpty());
        // The creator is taken as the first entry of group_users; its memid is the address that
        // pushes use after to=.
        JSONObject me = post("group/getGroupDetail.php", token, "group_id", gid).getJSONArray("group_users").getJSONObject(0);
        return new String[]{me.getString("memid"), gid};
    }

    /** Blanks the screen's title, sends the push, waits for the silent reload to bring the title back. */
    static void reloads(TextView title, String push) throws Exception {
        // The title is blanked so that the wait below passes only after the screen reloads and
        // writes the title again.
        String t = title.getText().toString();
        title.setText("");
        // The value "connect" is sent as an app-wide broadcast; any other value goes to the
        // console as a push line.
        if (push.equals("connect")) RuntimeEnvironment.getApplication().sendBroadcast(new Intent("connect"));
        else teacher("push " + push);
        waitFor(() -> title.getText().toString().equals(t));
    }

    @Test
    public void scanClassCodeFromGalleryJoinsClass() throws Exception {
        login("扫码");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> m.relative.getVisibility() == View.VISIBLE);
        click(m.scanningIv);
        // With no permission granted, the first tap only asks for the camera, which Robolectric
        // records as a started permission-request activity.
        assertEquals(Manifest.permission.CAMERA, shadowOf(m).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(m).getNextStartedActivity().getAction());
        // Granting camera and storage reading lets the second tap open the scanner screen itself.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        m.scanningIv.performClick();
        ScanActivity s = open(ScanActivity.class, shadowOf(m).getNextStartedActivity());
        assertEquals("扫码进组", s.titleTv.getText().toString());
        s.chooseQrcdeFromGallery.performClick();
        waitFor(() -> shadowOf(s).peekNextStartedActivityForResult() != null);
        assertEquals("正在打开相册，请稍候...", ShadowToast.getTextOfLatestToast());
        // A valid class code makes the scanner finish, store class_id 1 and start the class home
        // with isgroup "1".
        pick(s, "sand-class-1");
        waitFor(s::isFinishing);
        assertEquals("1", pref("class_id"));
        Intent home = shadowOf(s).getNextStartedActivity();
        assertEquals("1", home.getStringExtra("isgroup"));
        // Once joined, the launcher's begin button changes its label, which shows the launcher
        // picked up the new class.
        waitFor(() -> m.beginTv.getText().toString().equals("开始"));
        ClassHomePageActivity h = open(ClassHomePageActivity.class, home);
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS1));
    }

    @Test
    public void scanBlankUnknownOtherClassAndWebLoginCodes() throws Exception {
        String token = login("扫码二").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        save("class_id", "1");
        ScanActivity s = open(ScanActivity.class, new Intent().putExtra("title", "扫码进组"));
        // A blank picture and an unknown text each show a notice that the OK button dismisses.
        pick(s, null);
        Dialog d = dialog("未扫描到任何信息");
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
        pick(s, "no-such-code");
        dialog("无法识别的二维码").findViewById(R.id.btn_ok).performClick();
        // A code for another class while class 1 is stored asks whether to switch.
        pick(s, "sand-class-2");
        Dialog first = dialog("是否切换");
        // the pending switch lapses (a scan elsewhere): OK brings a second notice in place of the first
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        first.findViewById(R.id.btn_ok).performClick();
        // The scanner's alertDialog field is polled until it holds a new dialog, which shows the
        // first one was replaced.
        waitFor(() -> s.alertDialog != first);
        assertFalse(first.isShowing());
        d = s.alertDialog;
        d.findViewById(R.id.btn_ok).performClick();
        waitFor(s::isFinishing);
        assertFalse(d.isShowing());
        // Confirming the second dialog finishes the scanner and stores class 2.
        assertEquals("2", pref("class_id"));
        ScanActivity w = open(ScanActivity.class, new Intent().putExtra("title", "扫码进组"));
        // A text of "login:" followed by a token is treated as a login code for the big screen,
        // which needs a confirmation before the scanner finishes.
        pick(w, "login:" + token);
        dialog("确认在大屏上登录?").findViewById(R.id.btn_ok).performClick();
        waitFor(w::isFinishing);
    }

    @Test
    public void classHomeShowsOpenClassFromLauncher() throws Exception {
        String token = login("班级").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> m.relative.getVisibility() == View.VISIBLE && m.beginTv.getText().toString().equals("开始"));
        m.beginTv.performClick();
        ClassHomePageActivity h = open(ClassHomePageActivity.class, shadowOf(m).getNextStartedActivity());
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS1));
        // The marquee must show the newest announcement, read from the server as page 1 with limit
        // 1.
        String newest = post("firstMod/messageList.php", token, "class_id", "1", "page", "1", "limit", "1")
                .getJSONArray("messageList").getJSONObject(0).getString("content");
        assertEquals(newest, ((TextView) h.findViewById(R.id.tv_marquee)).getText().toString());
        assertTrue(texts(h.bottomLinear).contains("规则说明\n操作指南"));
        assertEquals("创建我的支行", ((TextView) h.findViewById(R.id.creat_myteam_tv)).getText().toString());
        assertTrue(((GridView) h.findViewById(R.id.gridView)).getAdapter().getCount() >= 2);
    }

    @Test
    public void classHomeShowsGuideOfClosedClassAndScanMessageOnce() throws Exception {
        String token = login("攻略").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        save("class_id", "2");
        // The msg extra is shown as a dialog when the page first loads.
        ClassHomePageActivity h = open(ClassHomePageActivity.class, new Intent().putExtra("isgroup", "2").putExtra("msg", "已加入秋季班"));
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS2));
        // For class 2 the page shows a three-page pager and the guide section, and it has no
        // create-branch view.
        assertEquals(3, ((ViewPager) h.findViewById(R.id.pager)).getAdapter().getCount());
        assertTrue(texts(h.inforLinear).contains("沙盘攻略"));
        assertNull(h.findViewById(R.id.creat_myteam_tv));
        Dialog d = dialog("已加入秋季班");
        d.findViewById(R.id.btn_ok).performClick();
        // Reloading by hand with a blank title shows that a later load shows no dialog, so the msg
        // notice appears only once.
        h.titleTv.setText("");
        h.interfaceRequest(false, "2");
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS2));
        for (Dialog x : ShadowDialog.getShownDialogs()) assertFalse(x.isShowing());
    }

    @Test
    public void visitorWithoutTokenOrClassSeesIntro() throws Exception {
        MainActivity m = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> m.relative.getVisibility() == View.VISIBLE);
        m.beginTv.performClick();
        // With no login, begin opens the intro screen without loading anything.
        assertEquals(AdvertisingActivity.class.getName(), shadowOf(m).getNextStartedActivity().getComponent().getClassName());
        login("访客");
        m.beginTv.performClick();
        AdvertisingActivity a = open(AdvertisingActivity.class, shadowOf(m).getNextStartedActivity());
        waitFor(() -> a.titleTv.getText().toString().equals("支行沙盘实训"));
        String t = texts(a.introLinear);
        // t is passed as the assertion message so a failure prints the intro's actual text.
        assertTrue(t, t.contains("以支行为单位组队经营") && t.contains("组建支行") && t.contains("轮次经营"));
    }

    @Test
    public void switchClassFromClassHome() throws Exception {
        String token = login("切换").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        save("class_id", "2");
        ClassHomePageActivity h = classHome(CLASS2);
        h.rightLogoTv.performClick();
        // The switch button opens the class list for a result with request code 1.
        ShadowActivity.IntentForResult r = shadowOf(h).getNextStartedActivityForResult();
        assertEquals(1, r.requestCode);
        ClassChangeActivity c = open(ClassChangeActivity.class, r.intent);
        assertEquals("我的项目", c.titleTv.getText().toString());
        waitFor(() -> c.list.size() == 2);
        // Entry 1 (class 2, the stored class) shows the current marker and entry 0 does not.
        assertEquals(View.VISIBLE, c.adapter.getView(1, null, c.listview).findViewById(R.id.current_tv).getVisibility());
        assertEquals(View.GONE, c.adapter.getView(0, null, c.listview).findViewById(R.id.current_tv).getVisibility());
        // Entry 0 is replaced with entry 1's object, so the wait below passes only when a
        // pull-to-refresh rebuilds the list from the server.
        c.list.set(0, c.list.get(1));
        pull(c.listview);
        waitFor(() -> c.list.get(0) != c.list.get(1));
        assertEquals(2, c.list.size());
        assertEquals("1", c.list.get(0).getClass_id());
        // List position 1 selects the entry for class 1 here, as the stored class_id then shows;
        // choosing finishes the list with result code 1.
        c.listview.performItemClick(null, 1, 0);
        assertTrue(c.isFinishing());
        assertEquals(1, shadowOf(c).getResultCode());
        assertEquals("1", pref("class_id"));
        // The home gets result code 1 for request 1: it hides its content at once, then reloads it
        // for class 1.
        shadowOf(h).receiveResult(r.intent, 1, null);
        assertEquals(View.GONE, h.relative.getVisibility());
        waitFor(() -> h.relative.getVisibility() == View.VISIBLE && h.titleTv.getText().toString().equals(CLASS1));
    }

    @Test
    public void announcementsPageByTwentyFromClassHome() throws Exception {
        String token = login("公告").getString("token");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        save("class_id", "2");
        String[] lines = new String[20];
        for (int i = 0; i < 20; i++) lines[i] = "notice 秋季班公告" + i;
        teacher2(lines);
        // The full count of class 2 announcements is read with limit 100, which the list must
        // reach after loading more.
        int total = post("firstMod/messageList.php", token, "class_id", "2", "limit", "100").getJSONArray("messageList").length();
        ClassHomePageActivity h = classHome(CLASS2);
        h.findViewById(R.id.notice_enter_iv).performClick();
        AnnouncementListActivity a = open(AnnouncementListActivity.class, shadowOf(h).getNextStartedActivity());
        // The first page holds 20 entries, newest first, so the last notice sent comes first.
        waitFor(() -> a.list.size() == 20);
        assertEquals("秋季班公告19", a.list.get(0).getContent());
        // A scroll report of first item 0, 22 visible and 22 total means the end of the list is
        // showing, which loads the next page.
        a.listview.onScroll(a.listview, 0, 22, 22);
        waitFor(() -> a.list.size() == total);
        pull(a.listview);
        // Pulling to refresh drops the loaded pages and goes back to the first 20.
        waitFor(() -> a.list.size() == 20);
    }

    @Test
    public void pushesReloadClassHomeAndTczhAsks() throws Exception {
        String[] mg = branch(login("推送一").getString("token"));
        ClassHomePageActivity h = classHome(CLASS1);
        // Push types 2, 3, 7 and 11 addressed to the member each make the class home reload
        // silently, and so does the connect broadcast.
        for (String p : new String[]{"2", "3", "7", "11"}) reloads(h.titleTv, p + " to=" + mg[0]);
        reloads(h.titleTv, "connect");
        teacher("push 12 to=" + mg[0] + " msg=您已被移出支行");
        Dialog d = dialog("您已被移出支行");
        // The title is blanked before OK so the wait shows that dismissing the removal notice
        // reloads the page.
        h.titleTv.setText("");
        d.findViewById(R.id.btn_ok).performClick();
        assertFalse(d.isShowing());
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS1));
    }

    @Test
    public void pushesReachClosedClassHomeOnlyForStoredClass() throws Exception {
        String token = login("推送二").getString("token");
        String me = branch(token)[0];
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-2", "isCover", "0");
        save("class_id", "2");
        ClassHomePageActivity h = classHome(CLASS2);
        h.titleTv.setText("");
        // A push from class 2's teacher reloads the class 2 page.
        teacher2("push 1 to=" + me);
        waitFor(() -> h.titleTv.getText().toString().equals(CLASS2));
        // Push 13 is sent from class 1's console while class 2 is stored; the class 2 notice is
        // then waited on before checking that the push started no screen.
        teacher("push 13 to=" + me + " msg=别的班级");
        teacher2("notice 秋季班新公告");
        waitFor(() -> ((TextView) h.findViewById(R.id.tv_marquee)).getText().toString().equals("秋季班新公告"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void pushesReachBranchRoundAndMemberScreens() throws Exception {
        String token = login("推送三").getString("token");
        String[] mg = branch(token);
        String to = " to=" + mg[0], name = "推送" + token.substring(0, 6);
        BranchHomeActivity b = open(BranchHomeActivity.class, new Intent().putExtra("group_id", mg[1]));
        waitFor(() -> b.titleTv.getText().toString().equals(name));
        // The branch home reloads on push types 4, 6 and 7.
        for (String p : new String[]{"4", "6", "7"}) reloads(b.titleTv, p + to);
        FirstRoundHomeActivity f = open(FirstRoundHomeActivity.class, new Intent().putExtra("group_id", mg[1])
                .putExtra("module_id", "102").putExtra("base_module_id", "2"));
        waitFor(() -> f.titleTv.getText().toString().equals(name));
        // The round screen reloads on types 5, 6 and 7 when the push names its module 102.
        for (String p : new String[]{"5", "6", "7"}) reloads(f.titleTv, p + to + " module=102");
        View tile = f.findViewById(R.id.three_submit_iv);
        assertEquals(View.GONE, tile.getVisibility());
        // The tile stays hidden until the member's values are committed with isCommit "1"; jlzs is
        // built as memid_5_5.
        post("human/modifyHumanVigorValue.php", token, "group_id", mg[1], "module_id", "102", "jlzs", mg[0] + "_5_5", "isCommit", "1");
        waitFor(() -> tile.getVisibility() == View.VISIBLE);
        BranchInformationActivity i = open(BranchInformationActivity.class, new Intent().putExtra("group_id", mg[1]).putExtra("type", "2"));
        waitFor(() -> i.titleTv.getText().toString().equals(name));
        for (String p : new String[]{"11", "13", "14"}) reloads(i.titleTv, p + to);
        // Push 9 naming the branch raises the application's suspension flag and stores that group
        // id.
        teacher("push 9 group=" + mg[1] + to);
        waitFor(() -> BaseApplication.getInstance().suspension_isFlag);
        assertEquals(mg[1], BaseApplication.getInstance().group_id);
        // Push 12 finishes both the branch home and the branch information screen.
        teacher("push 12" + to);
        waitFor(() -> b.isFinishing() && i.isFinishing());
    }

    @Test
    public void pushThirteenShowsServerMessage() throws Exception {
        String me = branch(login("消息").getString("token"))[0];
        classHome(CLASS1);
        teacher("push 13 to=" + me + " msg=支行拒绝了您的加入申请");
        // Push 13 starts a message screen from the application, not from the page.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        DialogMsgActivity d = open(DialogMsgActivity.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // texts lists each text on its own line, so the dialog shows exactly a title, the server's
        // message and one button.
        assertEquals("提示\n支行拒绝了您的加入申请\n确定\n", texts(d.getWindow().getDecorView()));
        d.findViewById(R.id.btn_ok).performClick();
        assertTrue(d.isFinishing());
    }
}

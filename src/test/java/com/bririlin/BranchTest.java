/*
 * Sets up server state with direct form posts (new members, branches, applications), then builds
 * branch screens with Robolectric, drives them by clicks and looper waits, and checks what they
 * show against fresh server replies. The token stored in shared preferences decides which member a
 * screen acts as, so tests call save("token", ...) before opening a screen as someone else. The
 * static counter keeps branch names distinct within and across runs. Started activities and
 * dialogs are read from Robolectric's shadows: next() consumes one started intent, and dialog()
 * and message() read the latest dialog. Results a child screen returns are handed to its parent by
 * hand with receiveResult.
 */
package com.bririlin;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.TextViewCompat;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.application.BaseApplication;
import com.app.httputil.SPFUtile;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.util.AlertDialogGuideBase;
import com.util.ApplyListDialogUtil;
import com.valledor.EnFloatingTimeView;
import com.valledor.FloatingTimeView;
import com.valledor.FloatingView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J17-J21, J43, J44: the branch team. */
public class BranchTest extends AppTest {
    /**
     * Seeded from the clock so that branch names do not repeat across runs against the same
     * server; each branch() call and each typed branch name takes the next value.
     */
    private static int n = (int) (System.nanoTime() % 10000);

    /** A new member in class 1 without a branch; returns its token (also stored). */
    static String member(String name) throws Exception {
        // login() stores the new token, so screens opened after this act as this member until
        // another token is saved.
        String token = login(name).getString("token");
        // Scanning the class QR code enrolls the member in class 1 through the server.
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        // Every later post() reads class_id from preferences into its header, so from here on the
        // requests carry class 1.
        save("class_id", "1");
        return token;
    }

    /** A new member who manages a new branch; returns {token, group_id, group_name}. */
    static String[] branch(String name) throws Exception {
        // The group name is the given name, a fixed character and the counter, so a counter at 42
        // gives the name, the character and 42, and leaves the counter at 43.
        String token = member(name), g = name + "行" + (n++);
        return new String[]{token, post("group/addGroup.php", token, "group_name", g).getString("group_id"), g};
    }

    /** The pending applications of a group, as its manager sees them. */
    static JSONArray applies(String token, String gid) throws Exception {
        // Callers only compare the array's length or read apply_id from its entries.
        return post("group/getApplyList.php", token, "group_id", gid).getJSONArray("applylist");
    }

    /**
     * Takes key/value pairs as string extras, so extras(c, "type", "1", "group_id", g) adds two
     * extras; an odd count throws ArrayIndexOutOfBoundsException on the last key.
     */
    static Intent extras(Class<?> c, String... kv) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), c);
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    static Intent next(Class<?> c) {
        // Each call removes one intent from the shadow's queue of started activities; when none
        // was started, i is null and the next line fails with a NullPointerException instead of an
        // assertion.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return i;
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static String message(Dialog d) {
        // Gives "" when there is no dialog, it is not showing, or it has no message view, so
        // waitFor conditions can poll it before a dialog appears.
        TextView t = d == null || !d.isShowing() ? null : d.findViewById(R.id.dlg_message);
        return t == null ? "" : t.getText().toString();
    }

    /** Waits for the socket to connect, so the screen's first request binds it to the member. */
    static void socket() throws Exception {
        // scoket_id stays empty until the connection is made.
        waitFor(() -> !BaseApplication.getInstance().scoket_id.isEmpty());
    }

    @Test
    public void createBranchFromClassHome() throws Exception {
        member("王五");
        // isgroup "0" opens the class home page for a member without a branch.
        ClassHomePageActivity home = Robolectric.buildActivity(ClassHomePageActivity.class, extras(ClassHomePageActivity.class, "isgroup", "0")).setup().get();
        // looked up each time: a reload (socket connect, pushes) puts in a new button
        Callable<TextView> btn = () -> home.findViewById(R.id.creat_myteam_tv);
        // The button appears only after the page's first reply has been handled.
        waitFor(() -> btn.call() != null);
        assertEquals("创建我的支行", btn.call().getText().toString());
        click(btn.call());
        CreatTeamActivity c = Robolectric.buildActivity(CreatTeamActivity.class, next(CreatTeamActivity.class)).setup().get();
        // Submitting with the name still empty must only raise the toast for a missing name.
        click(c.submitTv);
        assertEquals("请输入支行名称", ShadowToast.getTextOfLatestToast());
        c.nameEt.setText("王五行" + (n++));
        click(c.submitTv);
        // A successful create finishes this screen and starts the branch home with the new group
        // id.
        waitFor(c::isFinishing);
        String gid = next(BranchHomeActivity.class).getStringExtra("group_id");
        assertFalse(gid.isEmpty());
        // The class home reloads after the branch exists, and the same button then changes its
        // label and target.
        waitFor(() -> "进入我的支行".equals(btn.call().getText().toString()));
        click(btn.call());
        assertEquals(gid, next(BranchHomeActivity.class).getStringExtra("group_id"));
    }

    @Test
    public void branchHomeShowsWallRoundsAndGuideOnce() throws Exception {
        String[] b = branch("赵六");
        // Sets a slogan and two photo paths, which the home page below must show.
        post("group/modifyGroupMsgInfo.php", b[0], "group_id", b[1], "group_name", b[2], "group_decla", "团结奋进", "photos", "/w/1.png,/w/2.png");
        BranchHomeActivity a = Robolectric.buildActivity(BranchHomeActivity.class, extras(BranchHomeActivity.class, "group_id", b[1])).setup().get();
        // branchInformationUtil is set only once the group data has arrived, so the view checks
        // below need it.
        waitFor(() -> a.branchInformationUtil != null);
        assertEquals(b[2], a.titleTv.getText().toString());
        assertEquals(View.VISIBLE, a.branchinformationTv.getVisibility());
        View info = a.branchInformationUtil.getView();
        assertEquals("团结奋进", ((TextView) info.findViewById(R.id.title_tv)).getText().toString());
        AdapterView<?> wall = info.findViewById(R.id.gridView);
        // Two photos give three cells in the wall adapter.
        assertEquals(3, wall.getAdapter().getCount());
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) wall.getAdapter().getView(1, null, wall).findViewById(R.id.pic_iv)).startsWith("https://images.example/w/2.png"));
        ListView rounds = info.findViewById(R.id.listview);
        JSONObject idx = post("group/index.php", b[0], "group_id", b[1]);
        JSONArray st = idx.getJSONArray("group_round_status_all");
        assertEquals(st.length(), rounds.getAdapter().getCount());
        for (int i = 0; i < st.length(); i++) {
            String s = st.getJSONObject(i).getString("module_status");
            View row = rounds.getAdapter().getView(i, null, rounds);
            // The expected logo is the image host, the round's pic_url, a suffix picked by
            // module_status ("0" gives wks, "4" gives yjs, any other gives jxz) and ".png", so
            // status "2" with pic_url /r/1 expects the host followed by /r/1jxz.png.
            assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) row.findViewById(R.id.count_logo_iv)).startsWith("https://cdn.example"
                    + st.getJSONObject(i).getString("pic_url") + (s.equals("0") ? "wks" : s.equals("4") ? "yjs" : "jxz") + ".png"));
            // Status "4" takes one arrow image; every other status takes the other one.
            assertEquals(s.equals("4") ? R.mipmap.round_jiantou_pic : R.mipmap.round_jiantou_pro_pic,
                    shadowOf(row.findViewById(R.id.jiantou_iv).getBackground()).getCreatedFromResId());
            // Clicking a row starts an activity only when result_status is "1"; otherwise the
            // queue yields null, and each row's check consumes at most one intent.
            click(row.findViewById(R.id.list_iv));
            Intent rank = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(st.getJSONObject(i).getString("result_status").equals("1"), rank != null);
        }
        View icon = info.findViewById(R.id.icon_iv);
        assertEquals(View.VISIBLE, icon.getVisibility());
        // The icon image is chosen by the group's lsced_status from the same index reply.
        assertEquals(idx.getString("lsced_status").equals("1") ? R.mipmap.lsced_pic : R.mipmap.lsced_p_pic,
                shadowOf(icon.getBackground()).getCreatedFromResId());
        // first-time guide: four pages, then never again
        Dialog guide = dialog();
        // The guide is expected on first entry because branch() made a new member whose
        // preferences have no home_guide yet.
        assertTrue(guide instanceof AlertDialogGuideBase && guide.isShowing());
        int[] pages = {R.id.one_rl, R.id.two_rl, R.id.three_rl, R.id.four_rl};
        // Pages one to three each hide themselves on a click and show the next one.
        for (int i = 0; i < 3; i++) {
            click(guide.findViewById(pages[i]));
            assertEquals(View.VISIBLE, guide.findViewById(pages[i + 1]).getVisibility());
            assertEquals(View.GONE, guide.findViewById(pages[i]).getVisibility());
        }
        click(guide.findViewById(R.id.four_rl));
        assertFalse(guide.isShowing());
        // The last page stores home_guide as "true", which keeps the guide from showing again.
        assertEquals("true", SPFUtile.getSharePreferensFinals("home_guide", a));
        int shown = ShadowDialog.getShownDialogs().size();
        post("group/modifyGroupMsgInfo.php", b[0], "group_id", b[1], "group_name", b[2], "group_decla", "再接再厉", "photos", "");
        a.interfaceRequest(false);
        waitFor(() -> "再接再厉".equals(((TextView) info.findViewById(R.id.title_tv)).getText().toString()));
        // A reload with a new slogan must show no further dialog, proving the guide stays off once
        // dismissed.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void viewBranchAndApplyToJoin() throws Exception {
        // c is created last, so its manager's token is stored until member() below replaces it
        // with the applicant's.
        String[] a = branch("孙七"), c = branch("周八");
        String tb = member("吴九");
        // The applicant already has a pending application to c, so joining a makes the page ask
        // about switching it.
        post("group/applyGroup.php", tb, "group_id", c[1], "isCover", "0");
        BranchInformationActivity v = open(extras(BranchInformationActivity.class, "type", "1", "group_id", a[1]));
        assertEquals(a[2], v.titleTv.getText().toString());
        assertTrue(texts(v.gridView).contains("孙七"));
        // A non-member viewing with type "1" sees no QR code and the join button.
        assertEquals(View.GONE, v.qrIv.getVisibility());
        assertEquals("我要加入", v.joinTv.getText().toString());
        click(v.joinTv);
        waitFor(() -> message(dialog()).contains("是否改为申请"));
        click(dialog().findViewById(R.id.btn_ok));
        waitFor(() -> "审核中".equals(v.joinTv.getText().toString()));
        assertFalse(v.joinTv.isEnabled());
        // Confirming moves the application: a gains one and c loses its own.
        assertEquals(1, applies(a[0], a[1]).length());
        assertEquals(0, applies(c[0], c[1]).length());
        // a member sees the QR code and can enter
        save("token", a[0]);
        BranchInformationActivity m = open(extras(BranchInformationActivity.class, "type", "1", "group_id", a[1]));
        assertEquals(View.VISIBLE, m.qrIv.getVisibility());
        assertEquals(View.GONE, m.joinTv.getVisibility());
        click(m.entreTv);
        assertEquals(a[1], next(BranchHomeActivity.class).getStringExtra("group_id"));
        // code -1: joined another branch after the page loaded
        String td = member("钱十");
        BranchInformationActivity e = open(extras(BranchInformationActivity.class, "type", "1", "group_id", a[1]));
        // The member creates a branch of their own after the page was loaded, so the page still
        // offers joining.
        post("group/addGroup.php", td, "group_name", "钱十行" + (n++));
        click(e.joinTv);
        waitFor(() -> message(dialog()).equals("您已在其他支行中"));
        // The rejected join leaves the button label unchanged.
        assertEquals("我要加入", e.joinTv.getText().toString());
    }

    /** On a 2x screen the member names shrink from the small content size, not from twice it. */
    @Test
    @Config(qualifiers = "xhdpi")
    public void memberNamesAutoSizeUpToContentSize() throws Exception {
        String[] a = branch("郑一");
        BranchInformationActivity v = open(extras(BranchInformationActivity.class, "type", "1", "group_id", a[1]));
        // The new group has one member, so the first grid cell holds that member's name.
        TextView name = v.gridView.getChildAt(0).findViewById(R.id.name_tv);
        assertEquals(v.getResources().getDimensionPixelSize(R.dimen.content_txt_small), TextViewCompat.getAutoSizeMaxTextSize(name));
    }

    static BranchInformationActivity open(Intent in) throws Exception {
        BranchInformationActivity a = Robolectric.buildActivity(BranchInformationActivity.class, in).setup().get();
        // The tests treat isFlag as the page having shown its reply.
        waitFor(() -> a.isFlag);
        return a;
    }

    static BranchHomeActivity home(String gid) throws Exception {
        // Marking the guide as seen keeps it from opening, so dialog() later returns the dialogs
        // the tests wait for.
        save("home_guide", "true");
        BranchHomeActivity a = Robolectric.buildActivity(BranchHomeActivity.class, extras(BranchHomeActivity.class, "group_id", gid)).setup().get();
        waitFor(() -> a.branchInformationUtil != null);
        return a;
    }

    static int indexOf(BranchInformationActivity a, String name) {
        // Returns the first position whose name matches, or -1 when there is none.
        for (int i = 0; i < a.list.size(); i++) if (a.list.get(i).getMemname().equals(name)) return i;
        return -1;
    }

    static void confirm(String text) throws Exception {
        // The latest dialog's text must match exactly before OK is pressed.
        waitFor(() -> message(dialog()).equals(text));
        click(dialog().findViewById(R.id.btn_ok));
    }

    @Test
    public void manageBranchLeaveRemoveHandOver() throws Exception {
        String[] a = branch("郑十"), t = new String[3], names = {"冯一", "陈二", "褚三"};
        for (int i = 0; i < 3; i++) {
            t[i] = member(names[i]);
            // Each member applies with the token passed explicitly, while the last one's token
            // stays stored.
            post("group/applyGroup.php", t[i], "group_id", a[1], "isCover", "0");
        }
        JSONArray ap = applies(a[0], a[1]);
        // The manager approves every application, giving a group of four.
        for (int i = 0; i < ap.length(); i++) post("group/checkApply.php", a[0], "apply_id", ap.getJSONObject(i).getString("apply_id"), "ispass", "1");
        // a member leaves
        BranchInformationActivity c = open(extras(BranchInformationActivity.class, "type", "2", "group_id", a[1]));
        click(c.rightLogoTv);
        confirm("是否确定退出?");
        waitFor(c::isFinishing);
        // Leaving finishes with result code 2, which is the code the home page gets through
        // receiveResult below.
        assertEquals(2, shadowOf(c).getResultCode());
        // the manager removes a member by long press, then hands over and leaves
        save("token", a[0]);
        BranchHomeActivity home = home(a[1]);
        click(home.branchinformationTv);
        // The intent is kept so that the page's result can be returned to home later.
        Intent in = next(BranchInformationActivity.class);
        BranchInformationActivity m = open(in);
        // Three remain after one left: the manager and two members.
        assertEquals(3, m.list.size());
        int k = indexOf(m, "陈二");
        // A long press is sent straight to the listener with a null view, at the position found by
        // name.
        m.gridView.getOnItemLongClickListener().onItemLongClick(m.gridView, null, k, k);
        confirm("确定选择陈二移除本支行?");
        waitFor(() -> m.list.size() == 2 && indexOf(m, "陈二") < 0);
        // performClick without an idle step, so the label is read before any queued reload runs.
        m.rightLogoTv.performClick();
        // read at once: a reload from the removal's pushes may still relabel it
        assertEquals("取消", m.rightLogoTv.getText().toString());
        k = indexOf(m, "冯一");
        // In this mode a plain item click picks the new manager.
        m.gridView.performItemClick(null, k, k);
        confirm("确定选择冯一为管理员,并退出本支行?");
        waitFor(m::isFinishing);
        // Passing the page's result to home makes home finish as well.
        shadowOf(home).receiveResult(in, shadowOf(m).getResultCode(), null);
        assertTrue(home.isFinishing());
        JSONObject d = post("group/getGroupDetail.php", t[0], "group_id", a[1]);
        assertEquals("1", d.getString("is_manager"));
        // Only the first member is left: the second was removed, the third left, and the old
        // manager handed over and left.
        assertEquals(1, d.getJSONArray("group_users").length());
    }

    @Test
    public void reviewApplicants() throws Exception {
        String[] a = branch("蒋四");
        String tb = member("沈五"), tc = member("韩六");
        save("token", a[0]);
        BranchInformationActivity m = open(extras(BranchInformationActivity.class, "type", "2", "group_id", a[1]));
        // The manager's page shows the review area.
        assertEquals(View.VISIBLE, m.dshRl.getVisibility());
        click(m.dshTv);
        // With no applicant, a review click only shows a message dialog.
        confirm("暂无待审核成员");
        // The applications come after the page loaded, and the next review click fetches the list
        // again.
        post("group/applyGroup.php", tb, "group_id", a[1], "isCover", "0");
        post("group/applyGroup.php", tc, "group_id", a[1], "isCover", "0");
        click(m.dshTv);
        waitFor(() -> dialog() instanceof ApplyListDialogUtil && dialog().isShowing());
        Dialog d = dialog();
        ListView lv = d.findViewById(R.id.listview);
        assertEquals(2, lv.getAdapter().getCount());
        View row = lv.getAdapter().getView(0, null, lv);
        // The rows follow the order of application, so the first applicant is in row 0.
        assertEquals("沈五", ((TextView) row.findViewById(R.id.text)).getText().toString());
        click(row.findViewById(R.id.no_iv));
        // A rejection removes its row from the dialog's list.
        waitFor(() -> lv.getAdapter().getCount() == 1);
        click(lv.getAdapter().getView(0, null, lv).findViewById(R.id.ok_iv));
        // The dialog closes once its last row is handled.
        waitFor(() -> !d.isShowing());
        JSONObject g = post("group/getGroupDetail.php", a[0], "group_id", a[1]);
        assertEquals(2, g.getJSONArray("group_users").length());
        // apply_zt is "0" for the rejected applicant.
        assertEquals("0", post("group/getGroupDetail.php", tb, "group_id", a[1]).getString("apply_zt"));
        assertEquals(0, applies(a[0], a[1]).length());
    }

    @Test
    public void cultureWallUploadsAndSaves() throws Exception {
        String[] a = branch("杨七");
        BranchHomeActivity home = home(a[1]);
        // The blackboard area opens the culture wall screen.
        click(home.branchInformationUtil.getView().findViewById(R.id.blackboard_linear));
        Intent in = next(CultureWallActivity.class);
        CultureWallActivity w = Robolectric.buildActivity(CultureWallActivity.class, in).setup().get();
        waitFor(() -> w.linear.getVisibility() == View.VISIBLE);
        // The wall screen fills its name field with the current branch name.
        assertEquals(a[2], w.nameEt.getText().toString());
        // pick a picture from the gallery for slot two
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        click(w.picTwoIv);
        click(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.popwnd_buttonChooseFromLocal));
        File png = File.createTempFile("wall", ".png");
        png.deleteOnExit();
        // A real 244x200 PNG gives the screen a file it can decode and upload.
        ImageIO.write(new BufferedImage(244, 200, BufferedImage.TYPE_INT_RGB), "png", png);
        Intent pick = shadowOf(w).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // The chooser's reply points at the temporary file.
        shadowOf(w).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> w.closeTwoIv.getVisibility() == View.VISIBLE);
        // The upload lands under the directory given by the sand.cos property, at the path the
        // screen keeps in two_pic_url.
        assertTrue(new File(System.getProperty("sand.cos"), w.two_pic_url).isFile());
        // save: the name is required
        w.nameEt.setText(" ");
        click(w.saveTv);
        assertEquals("请设置您的队名", ShadowToast.getTextOfLatestToast());
        String name = a[2] + "新";
        w.nameEt.setText(name);
        w.sloganEt.setText("客户第一");
        click(w.saveTv);
        waitFor(w::isFinishing);
        // Home gets the wall's result and intent and reloads from them.
        shadowOf(home).receiveResult(in, shadowOf(w).getResultCode(), shadowOf(w).getResultIntent());
        View info = home.branchInformationUtil.getView();
        waitFor(() -> name.equals(home.titleTv.getText().toString()));
        assertEquals("客户第一", ((TextView) info.findViewById(R.id.title_tv)).getText().toString());
        AdapterView<?> wall = info.findViewById(R.id.gridView);
        View cell = wall.getAdapter().getView(0, null, wall);
        // The uploaded picture is now the first wall cell.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView((ImageView) cell.findViewById(R.id.pic_iv)).startsWith("https://images.example" + w.two_pic_url));
    }

    @Test
    public void joinRequestBubbleListsApplicants() throws Exception {
        // The applicant is made first, so the branch manager's token is the one stored.
        String tb = member("朱八");
        String[] a = branch("秦九");
        // The socket must be connected before home opens, so that the push about the application
        // reaches this member.
        socket();
        BranchHomeActivity home = home(a[1]);
        // The application pushes to the manager and shows the floating bubble on the current
        // screen.
        post("group/applyGroup.php", tb, "group_id", a[1], "isCover", "0");
        waitFor(() -> FloatingView.get().getView() != null && FloatingView.get().getView().getVisibility() == View.VISIBLE);
        View bubble = FloatingView.get().getView();
        assertTrue(bubble.getParent() == home.findViewById(android.R.id.content));
        // a touch let go first: the first animation of a run is slow to start, and only a release within 150 ms is a tap
        long t = SystemClock.uptimeMillis();
        // All four events share one time t, so the second press and release take zero time.
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_CANCEL, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        bubble.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 5, 5, 0));
        waitFor(() -> dialog() instanceof ApplyListDialogUtil && dialog().isShowing());
        Dialog d = dialog();
        ListView lv = d.findViewById(R.id.listview);
        View row = lv.getAdapter().getView(0, null, lv);
        assertEquals("朱八", ((TextView) row.findViewById(R.id.text)).getText().toString());
        click(row.findViewById(R.id.ok_iv));
        waitFor(() -> !d.isShowing());
        // Handling the last applicant hides the bubble.
        assertEquals(View.GONE, bubble.getVisibility());
        assertEquals(2, post("group/getGroupDetail.php", a[0], "group_id", a[1]).getJSONArray("group_users").length());
    }

    @Test
    public void reviewTwoApplicantsBeforeTheFirstReply() throws Exception {
        String[] a = branch("秦二");
        post("group/applyGroup.php", member("许三"), "group_id", a[1], "isCover", "0");
        post("group/applyGroup.php", member("何四"), "group_id", a[1], "isCover", "0");
        save("token", a[0]);
        BranchInformationActivity m = open(extras(BranchInformationActivity.class, "type", "2", "group_id", a[1]));
        click(m.dshTv);
        waitFor(() -> dialog() instanceof ApplyListDialogUtil && dialog().isShowing());
        Dialog d = dialog();
        ListView lv = d.findViewById(R.id.listview);
        // Both clicks go out with no idle step between, so the second is sent before the first
        // reply is handled; rejecting row 0 and accepting row 1 must still leave two users.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.no_iv).performClick();
        lv.getAdapter().getView(1, null, lv).findViewById(R.id.ok_iv).performClick();
        waitFor(() -> !d.isShowing());
        assertEquals(2, post("group/getGroupDetail.php", a[0], "group_id", a[1]).getJSONArray("group_users").length());
    }

    @Test
    public void timeBubbleAddedRightAfterRemoveStays() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // Removing, adding and attaching in one chain must leave the bubble on this activity after
        // the posted work runs.
        FloatingTimeView.get().remove().add(about).attach(about);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(FloatingTimeView.get().getView().getParent() == about.findViewById(android.R.id.content));
    }

    /** Runs the timer a second a step (its own clock is real time) until the condition holds. */
    static void tick(Callable<Boolean> condition) throws Exception {
        // At most 200 steps: 200 seconds of looper time and about 10 seconds of real sleep.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            if (condition.call()) return;
            Thread.sleep(50);
        }
        throw new AssertionError("timer condition not met");
    }

    @Test
    public void countdownBubbleWarnsAtFiveMinutesThenExtraTime() throws Exception {
        String[] a = branch("尤十");
        // The only member of the new group is its manager, who is the push target later.
        String me = post("group/getGroupDetail.php", a[0], "group_id", a[1]).getJSONArray("group_users").getJSONObject(0).getString("memid");
        socket();
        BranchHomeActivity home = home(a[1]);
        try {
            // The countdown command makes the server push a timer, and the floating time view
            // appears on the current screen.
            teacher("countdown 5.1");
            waitFor(() -> BaseApplication.getInstance().time_isFlag);
            EnFloatingTimeView v = FloatingTimeView.get().getView();
            TextView tv = v.findViewById(R.id.time_tv);
            assertEquals(View.VISIBLE, v.getVisibility());
            assertTrue(v.getParent() == home.findViewById(android.R.id.content));
            assertTrue(tv.getText().toString().startsWith("00:05:0"));
            Intent[] warn = new Intent[1];
            tick(() -> {
                // Each step drains every started activity and keeps the last warning screen, so
                // other starts do not block the search.
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                    if (i.getComponent().getClassName().equals(DialogTimeActivity.class.getName())) warn[0] = i;
                }
                return warn[0] != null;
            });
            // The warning comes when the display reads exactly 00:05:00.
            assertEquals("00:05:00", tv.getText().toString());
            DialogTimeActivity dt = Robolectric.buildActivity(DialogTimeActivity.class, warn[0]).setup().get();
            // The warning screen closes itself within three seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertTrue(dt.isFinishing());
            // the round runs out: the extra time counts down in its own colour
            teacher("countdown 0.02 1");
            // Extra time is recognised by this colour together with a display that starts with
            // 00:00:5.
            int extra = home.getResources().getColor(R.color.time);
            tick(() -> tv.getCurrentTextColor() == extra && tv.getText().toString().startsWith("00:00:5"));
            // This push to the manager hides the bubble, sets time to -1 and clears time_isFlag.
            teacher("push 7 to=" + me);
            waitFor(() -> v.getVisibility() == View.GONE);
            assertEquals(-1, BaseApplication.getInstance().time);
            assertFalse(BaseApplication.getInstance().time_isFlag);
        } finally {
            // Turning the countdown off in finally keeps a running timer from reaching later
            // tests.
            teacher("countdown off");
        }
    }
}

/*
 * Drives the round panel's staff-table tiles through Robolectric. Most tests seed a group with
 * roundGroup and may store table data by posting as the stored token holder. They then open
 * FirstRoundHomeActivity and tap a tile to start the matching fill-in or look screen with the
 * panel's own intent. The fields g and home carry the group ids and the panel between helpers, so
 * g must be set before call, and home() must run before tap or submit. save and submit click
 * through the confirmation dialogs, and the asserts check input clamping, totals, reloaded values,
 * result codes and tile marks.
 */
package com.bririlin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.widget.TextViewCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import com.app.httputil.SPFUtile;
import com.melmetor.ListFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J31-J36: the staff tables of a round, opened from the round panel's tiles as the app opens them. */
public class StaffTablesTest extends AppTest {
    /**
     * Group ids from roundGroup: g[0] goes out as group_id and g[1] as module_id, and g[2] leads
     * each seeded staff row string; null until a test or home() sets it.
     */
    String[] g;
    /**
     * Set only by home(); tap and submit read it, so calling them first throws a
     * NullPointerException.
     */
    FirstRoundHomeActivity home;

    /** The round panel of a new group with posts assigned (first call), as the branch home opens it. */
    void home() throws Exception {
        // Tests that seeded data through call have already set g, so the panel opens on that group
        // rather than on a fresh one without the data.
        if (g == null) g = roundGroup(true);
        Intent i = new Intent().putExtra("group_id", g[0]).putExtra("base_module_id", "2").putExtra("module_id", g[1]);
        home = Robolectric.buildActivity(FirstRoundHomeActivity.class, i).setup().get();
        // Waits until the first tile exists and is enabled before any tap; the tests take this as
        // the point where the panel has loaded.
        waitFor(() -> home.findViewById(R.id.one_rl) != null && home.findViewById(R.id.one_rl).isEnabled());
    }

    /** Taps a tile of the panel and opens the screen it starts, with its intent. */
    <T extends Activity> T tap(int tile, Class<T> screen) {
        home.findViewById(tile).performClick();
        // Each call takes the started intent off the shadow's queue, so a tap sees only what its
        // own click started; if nothing started, next is null and the next line throws.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Building with the panel's intent gives the screen the extras the app passes, and setup
        // runs it through create, start and resume.
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    /** Posts to the stand-in as the president (the stored token), for the stage or a check. */
    org.json.JSONObject call(String path, String... kv) throws Exception {
        // kv must come in key/value pairs; with six entries, all has ten, and the first four are
        // always the group_id and module_id pairs.
        String[] all = new String[kv.length + 4];
        System.arraycopy(new String[]{"group_id", g[0], "module_id", g[1]}, 0, all, 0, 4);
        System.arraycopy(kv, 0, all, 4, kv.length);
        org.json.JSONObject r = post(path, SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication()), all);
        // Any nonzero code fails right here, so a seeding error shows at the call rather than as a
        // wrong screen later.
        assertEquals(0, r.getInt("code"));
        return r;
    }

    /** Waits for a showing dialog with the message and taps its 确定. */
    static void ok(String message) throws Exception {
        // Matches on the text collected from the dialog's decor view, so a different dialog left
        // showing does not satisfy the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /** Taps save (and 确定), then, when asked to overwrite, 确定 again; waits for "保存成功". */
    static void save(Activity a, boolean overwrite) throws Exception {
        // Clearing the toast record means the final wait can only match a 保存成功 toast from this
        // save, not one left by an earlier save in the same test.
        ShadowToast.reset();
        waitFor(() -> true); // idles: ButterKnife's click debounce ends on the main looper
        a.findViewById(R.id.save_iv).performClick();
        ok("是否确定保存?");
        // The overwrite dialog appears only when the table already holds saved data, so tests pass
        // true for every save after the first.
        if (overwrite) ok("已保存过本表的数据，是否覆盖?");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps submit and 确定; the screen closes with the code; the panel, given it back, marks the tile. */
    void submit(Activity a, int code, int mark) throws Exception {
        // Checking the mark is hidden first shows that the result handed back below, not earlier
        // state, makes it visible.
        assertEquals(View.GONE, home.findViewById(mark).getVisibility());
        waitFor(() -> true);
        a.findViewById(R.id.submit_iv).performClick();
        ok("是否确定提交?");
        waitFor(a::isFinishing);
        assertEquals(code, shadowOf(a).getResultCode());
        // The panel never gets the result by itself here, so the test delivers it, using the
        // screen's start intent to match the panel's request.
        shadowOf(home).receiveResult(a.getIntent(), code, null);
        assertEquals(View.VISIBLE, home.findViewById(mark).getVisibility());
    }

    /**
     * Walks the tree depth first and appends each EditText in layout order, so callers can pick
     * fields by position; a leaf of another type adds nothing.
     */
    static List<EditText> edits(View v, List<EditText> out) {
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) edits(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test
    public void managerValuesLook() throws Exception {
        // Seeds both manager tables as committed (isCommit 1), so the panel's first two tiles open
        // the look screens; me is the member id read from hz_info.
        g = roundGroup(true);
        String me = call("firstMod/getRygwfpResult.php").getJSONObject("hz_info").getString("member_id");
        call("firstMod/saveGlrypxfp.php", "isCommit", "1", "glrypxStr", me + "_10_20_30_40.5,", "isCover", "0");
        call("firstMod/saveGlryjlfp.php", "isCommit", "1", "glryjlStr", me + "_40_30_20_10,", "isCover", "0");
        home();
        FillInTheTrainingValueFormLookActivity a = tap(R.id.one_rl, FillInTheTrainingValueFormLookActivity.class);
        waitFor(() -> a.one_et != null);
        assertEquals("管理人员培训值", a.titleTv.getText().toString());
        // Values show with a k suffix, and the total 10+20+30+40.5 gives 合计:100.5K.
        assertEquals("10k|20k|30k|40.5k", a.one_et[0].getText() + "|" + a.two_et[0].getText() + "|" + a.three_et[0].getText() + "|" + a.four_et[0].getText());
        assertEquals("合计:100.5K", a.countTv.getText().toString());
        assertEquals(View.VISIBLE, a.rl.getVisibility());
        assertFalse(a.one_et[0].isEnabled());
        FillInTheTrainingValueFormLookActivity b = tap(R.id.two_rl, FillInTheTrainingValueFormLookActivity.class);
        waitFor(() -> b.one_et != null);
        assertEquals("管理人员精力值", b.titleTv.getText().toString());
        assertEquals("40%|10%", b.one_et[0].getText() + "|" + b.four_et[0].getText());
        // The energy look hides the rl row that the training look shows.
        assertEquals(View.GONE, b.rl.getVisibility());
    }

    @Test
    public void staffEnergyFillsMarketSavesAndSubmits() throws Exception {
        home();
        EmployeeEnergyValueFillInTheFormActivity a = tap(R.id.three_rl, EmployeeEnergyValueFillInTheFormActivity.class);
        waitFor(() -> a.one_et != null);
        assertEquals(View.VISIBLE, a.submitIv.getVisibility());
        // Focus marks one_et as the field being typed in, so its watcher rewrites two_et as the
        // remainder to 100.
        a.one_et[0].requestFocus();
        a.one_et[0].setText("12.345");
        // Input is cut to two decimals, 12.345 to 12.34, and the other field becomes 100 - 12.34 =
        // 87.66.
        assertEquals("12.34|87.66", a.one_et[0].getText() + "|" + a.two_et[0].getText());
        a.one_et[0].setText(".");
        // A lone dot becomes 0., which counts as zero, so the other field reads 100.0.
        assertEquals("0.|100.0", a.one_et[0].getText() + "|" + a.two_et[0].getText());
        a.one_et[0].setText("100.5");
        assertEquals("100|0.0", a.one_et[0].getText() + "|" + a.two_et[0].getText());
        a.one_et[0].setText("150");
        // 150 is over 100, so the last digit is dropped to 15, leaving 85.0; 100.5 above likewise
        // kept 100.
        assertEquals("15|85.0", a.one_et[0].getText() + "|" + a.two_et[0].getText());
        save(a, false);
        // With focus moved to two_et, the roles swap and one_et becomes the remainder, as 100.5
        // giving 0.0|100 shows.
        a.two_et[0].requestFocus();
        a.two_et[0].setText("100.5");
        assertEquals("0.0|100", a.one_et[0].getText() + "|" + a.two_et[0].getText());
        a.two_et[0].setText("60");
        assertEquals("40.0", a.one_et[0].getText().toString());
        save(a, true);
        EmployeeEnergyValueFillInTheFormActivity b = tap(R.id.three_rl, EmployeeEnergyValueFillInTheFormActivity.class);
        waitFor(() -> b.one_et != null);
        // A fresh screen reloads the overwritten values exactly as they were typed: 40.0 derived
        // and 60 entered.
        assertEquals("40.0|60", b.one_et[0].getText() + "|" + b.two_et[0].getText());
        submit(b, 5, R.id.three_submit_iv);
    }

    @Test
    public void staffValuesLook() throws Exception {
        g = roundGroup(true);
        // Seeds committed energy (30/70) and training (120.5) rows for member g[2], so tiles three
        // and five open look screens.
        call("human/modifyHumanVigorValue.php", "isCommit", "1", "jlzs", g[2] + "_30_70", "isCover", "0");
        call("human/modifyHumanTrainDistValue.php", "isCommit", "1", "pxzs", g[2] + "_120.5", "isCover", "0");
        home();
        EmployeeEnergyValueFillInTheFormLookActivity a = tap(R.id.three_rl, EmployeeEnergyValueFillInTheFormLookActivity.class);
        waitFor(() -> a.left_tv != null);
        assertEquals("员工精力值|服务30%|营销70%", a.titleTv.getText() + "|" + a.left_tv[0].getText() + "|" + a.right_tv[0].getText());
        ProgressBar bar = a.progressbar[0];
        // The bar holds the service share, 30 of 100, with no secondary progress.
        assertEquals("30 0 100", bar.getProgress() + " " + bar.getSecondaryProgress() + " " + bar.getMax());
        EmployeeEnergyValueFillInTheFormLookActivity b = tap(R.id.five_rl, EmployeeEnergyValueFillInTheFormLookActivity.class);
        waitFor(() -> b.left_tv != null);
        assertEquals("员工培训值|培训值120.5K|合计:120.5K", b.titleTv.getText() + "|" + b.left_tv[0].getText() + "|" + b.totalTv.getText());
        // The int progress keeps 120 of 120.5, on a bar whose maximum is 500.
        assertEquals("120 500", b.progressbar[0].getProgress() + " " + b.progressbar[0].getMax());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void staffValuesLookCapsNamesAtTheirDimension() throws Exception {
        g = roundGroup(true);
        call("human/modifyHumanVigorValue.php", "isCommit", "1", "jlzs", g[2] + "_30_70", "isCover", "0");
        home();
        EmployeeEnergyValueFillInTheFormLookActivity a = tap(R.id.three_rl, EmployeeEnergyValueFillInTheFormLookActivity.class);
        waitFor(() -> a.name_tv != null);
        assertEquals(a.getResources().getDimensionPixelSize(R.dimen.content_txt_small), TextViewCompat.getAutoSizeMaxTextSize(a.name_tv[0]));
    }

    @Test
    public void workScheduleFullOrPartTimePreviewSaveSubmit() throws Exception {
        home();
        FillInTheWorkScheduleActivity a = tap(R.id.four_rl, FillInTheWorkScheduleActivity.class);
        waitFor(() -> a.findViewById(R.id.part_time_iv) != null);
        View list = a.findViewById(R.id.part_time_list_linear);
        // The part-time list stays hidden until part_time_iv is tapped.
        assertEquals(View.GONE, list.getVisibility());
        a.findViewById(R.id.part_time_iv).performClick();
        assertEquals(View.VISIBLE, list.getVisibility());
        List<EditText> et = edits(list, new ArrayList<>());
        assertEquals(4, et.size());
        // The first share starts at 100; typing 150 is cut to 15, as in the energy table.
        assertEquals("100", et.get(0).getText().toString());
        et.get(0).setText("150");
        assertEquals("15", et.get(0).getText().toString());
        et.get(0).setText("60");
        et.get(1).setText("40");
        ((ListFragment) a.list_gragment.get(0)).changeListener(false);
        waitFor(() -> "合计:100.0%".equals(((android.widget.TextView) a.findViewById(R.id.percentage_tv)).getText().toString()));
        // The right title button opens the preview popup, which must list the post with the typed
        // 60% and 40%.
        a.rightLogoTv.performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        waitFor(() -> texts(pop.getContentView()).contains("组员"));
        String table = texts(pop.getContentView());
        assertTrue(table, table.contains("对公客户经理") && table.contains("60%\n40%"));
        pop.getContentView().findViewById(R.id.close_iv).performClick();
        assertFalse(pop.isShowing());
        save(a, false);
        FillInTheWorkScheduleActivity b = tap(R.id.four_rl, FillInTheWorkScheduleActivity.class);
        waitFor(() -> b.findViewById(R.id.part_time_iv) != null);
        et = edits(b.findViewById(R.id.part_time_list_linear), new ArrayList<>());
        // The third field stays empty after reload, since only two shares were typed.
        assertEquals("60|40|", et.get(0).getText() + "|" + et.get(1).getText() + "|" + et.get(2).getText());
        // Switching to full time before the overwrite save is what the stored is_qz of 1 reflects
        // after submit.
        b.findViewById(R.id.full_time_iv).performClick();
        save(b, true);
        submit(b, 6, R.id.four_submit_iv);
        assertEquals("1", call("human/getHumanArrangeValue.php", "non_null", "1").getJSONArray("human_arrange").getJSONObject(0).getString("is_qz"));
    }

    @Test
    public void workScheduleReopensAfterRecreate() throws Exception {
        home();
        home.findViewById(R.id.four_rl).performClick();
        // The controller is kept so that recreate can rebuild the same screen, and the second wait
        // checks the new instance lays out again.
        ActivityController<FillInTheWorkScheduleActivity> c = Robolectric.buildActivity(FillInTheWorkScheduleActivity.class, shadowOf(home).getNextStartedActivity()).setup();
        waitFor(() -> c.get().findViewById(R.id.part_time_iv) != null);
        c.recreate();
        waitFor(() -> c.get().findViewById(R.id.part_time_iv) != null);
    }

    @Test
    public void workScheduleWithNoOneToArrangeOpens() throws Exception {
        // Built directly from the two extras without the panel; with no one to arrange, the list
        // is empty, yet the bottom bar still shows.
        g = roundGroup(false);
        Intent i = new Intent().putExtra("group_id", g[0]).putExtra("module_id", g[1]);
        FillInTheWorkScheduleActivity a = Robolectric.buildActivity(FillInTheWorkScheduleActivity.class, i).setup().get();
        waitFor(() -> a.bottomLinear.getVisibility() == View.VISIBLE);
        assertEquals(0, a.listLinear.getChildCount());
    }

    @Test
    public void workScheduleLook() throws Exception {
        g = roundGroup(true);
        // Seeds four committed rows for g[2] with shares 70, 0, 30 and 0.
        call("human/modifyHumanArrangeValue.php", "isCommit", "1", "gzaps", g[2] + "_5_70," + g[2] + "_6_0," + g[2] + "_7_30," + g[2] + "_8_0", "isCover", "0");
        home();
        FillInTheWorkScheduleLookActivity a = tap(R.id.four_rl, FillInTheWorkScheduleLookActivity.class);
        waitFor(() -> a.listLinear.getChildCount() > 0);
        String t = texts(a.listLinear);
        // The look lists the shared posts with their percentages and is expected to show no 对私
        // entry.
        assertTrue(t, t.contains("对公客户经理\n70%\n大堂经理\n30%") && !t.contains("对私"));
    }

    @Test
    public void staffTrainingTotalLimitsOverwriteSubmitAndLocked() throws Exception {
        home();
        StaffTrainingValueFillInTheFormActivity a = tap(R.id.five_rl, StaffTrainingValueFillInTheFormActivity.class);
        // A second screen opened before submit stays stale and is used at the end to hit the lock.
        StaffTrainingValueFillInTheFormActivity other = tap(R.id.five_rl, StaffTrainingValueFillInTheFormActivity.class);
        waitFor(() -> a.one_et != null && other.one_et != null);
        assertEquals("合计:0K", a.countTv.getText().toString());
        a.one_et[0].setText("600");
        assertEquals("60", a.one_et[0].getText().toString());
        a.one_et[0].setText("250.555");
        // 600 is cut to 60, and 250.555 to two decimals, 250.55.
        assertEquals("250.55", a.one_et[0].getText().toString());
        a.changeListener(true);
        // Passing true hides the total as INVISIBLE; passing false recomputes and shows it.
        assertEquals(View.INVISIBLE, a.countTv.getVisibility());
        a.changeListener(false);
        waitFor(() -> "合计:250.55K".equals(a.countTv.getText().toString()));
        assertEquals(View.VISIBLE, a.bottomLinear.getVisibility());
        save(a, false);
        a.one_et[0].setText("300");
        save(a, true);
        submit(a, 7, R.id.five_submit_iv);
        other.findViewById(R.id.save_iv).performClick();
        ok("是否确定保存?");
        // The stale screen's save is refused after submit with the locked message, not a success
        // toast.
        ok("本表已提交，不能再修改");
        StaffTrainingValueFillInTheFormActivity c = Robolectric.buildActivity(StaffTrainingValueFillInTheFormActivity.class, a.getIntent()).setup().get();
        waitFor(() -> c.one_et != null);
        // A new screen with a's intent shows the submitted 300, read-only, with the bottom bar
        // gone.
        assertEquals("300|合计:300K", c.one_et[0].getText() + "|" + c.countTv.getText());
        assertFalse(c.one_et[0].isEnabled());
        assertEquals(View.GONE, c.bottomLinear.getVisibility());
    }
}

/*
 * Robolectric tests of the round panel and the stages around it: opening the panel from the branch
 * home, a president taking office and stepping down, a president assigning posts, viewing the post
 * allocation, and the two manager tables. The panel is loaded through panel, v finds a view in its
 * tile area, and bg reports which resource a background came from. form and next open the screens
 * the panel or a screen started. table runs the common manager-table sequence, calls back the
 * typed consumer for checks in the middle of editing, and returns the locked form for a final
 * assert.
 */
package com.bririlin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.app.httputil.SPFUtile;
import com.app.model.FirstIndexModel;
import com.google.gson.Gson;
import com.util.AlertDialogBase;
import com.util.AlertDialogLunBase;
import com.util.ListDialogUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J22, J26-J30: the round panel, taking office, posts and the two manager tables. */
public class RoundTest extends AppTest {

    /** The round panel as the splash opens it, after its first_index reply. */
    static FirstRoundHomeActivity panel(String gid, String base, String module) throws Exception {
        Intent i = new Intent().putExtra("group_id", gid).putExtra("base_module_id", base).putExtra("module_id", module);
        FirstRoundHomeActivity a = Robolectric.buildActivity(FirstRoundHomeActivity.class, i).setup().get();
        // The tile area exists only once the first_index reply has been bound, so its presence
        // marks a loaded panel.
        waitFor(() -> a.firstRoundHomeUtil != null);
        return a;
    }

    static String token() {
        return SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication());
    }

    static View v(FirstRoundHomeActivity a, int id) {
        return a.firstRoundHomeUtil.getView().findViewById(id);
    }

    static int bg(View v) {
        // Backgrounds are compared by the resource id the drawable was made from, so a test can
        // tell images apart without comparing pixels.
        return shadowOf(v.getBackground()).getCreatedFromResId();
    }

    /** Waits for a new AlertDialogBase showing the message. */
    static Dialog dialog(String message) throws Exception {
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogBase && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message)).getText().toString().contains(message));
        return ShadowDialog.getLatestDialog();
    }

    static void ok(String message) throws Exception {
        // Unlike MarketingTest.ok this leaves toasts alone, so table resets them itself before
        // saving.
        dialog(message).findViewById(R.id.btn_ok).performClick();
    }

    /** Opens the screen the activity started last, checking its class. */
    static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        // Reading the next started intent consumes it, so each launch can be checked once.
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** Taps a tile and opens the form it starts for a result, checking the request code. */
    static Activity form(FirstRoundHomeActivity p, int tile, Class<? extends Activity> c, int code) throws Exception {
        v(p, tile).performClick();
        ShadowActivity.IntentForResult r = shadowOf(p).getNextStartedActivityForResult();
        assertEquals(c.getName(), r.intent.getComponent().getClassName());
        assertEquals(code, r.requestCode);
        Activity f = Robolectric.buildActivity(c, r.intent).setup().get();
        // Waits for four row inputs, the row count of both manager tables.
        waitFor(() -> inputs(f).size() == 4);
        return f;
    }

    /** The inputs of the table rows, in order. */
    static List<EditText> inputs(Activity f) {
        List<EditText> out = new ArrayList<>();
        collect(f.findViewById(R.id.list_linear), out);
        return out;
    }

    static void collect(View v, List<EditText> out) {
        // A view can be both only in theory; an EditText has no children, so this adds inputs in
        // depth-first order.
        if (v instanceof EditText) out.add((EditText) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
    }

    static String values(Activity f) {
        StringBuilder sb = new StringBuilder();
        // Each value ends with "|", so an empty input shows as "||", as in "40|30|20||".
        for (EditText e : inputs(f)) sb.append(e.getText()).append('|');
        return sb.toString();
    }

    @Test
    public void roundPanelFromBranchHome() throws Exception {
        String[] g = roundGroup(false);
        BranchHomeActivity b = Robolectric.buildActivity(BranchHomeActivity.class, new Intent().putExtra("group_id", g[0])).setup().get();
        // Counts the ListView's laid-out children, not its adapter, so all 6 rows must have been
        // drawn.
        waitFor(() -> b.findViewById(R.id.listview) != null && ((ListView) b.findViewById(R.id.listview)).getChildCount() == 6);
        ListView rounds = (ListView) b.findViewById(R.id.listview);
        rounds.getChildAt(1).findViewById(R.id.count_logo_iv).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialogLunBase);
        assertEquals(R.mipmap.sxpm_pic, bg(ShadowDialog.getLatestDialog().findViewById(R.id.iv)));
        // The round dialog is timed: only after 1.5 seconds of main-looper time does the branch
        // home start the panel.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1500));
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals("2", next.getStringExtra("base_module_id"));
        FirstRoundHomeActivity a = Robolectric.buildActivity(FirstRoundHomeActivity.class, next).setup().get();
        waitFor(() -> a.firstRoundHomeUtil != null);
        assertEquals("第二轮 营销分解", ((TextView) v(a, R.id.add_team_tv)).getText().toString());
        assertEquals(View.VISIBLE, v(a, R.id.seven_rl).getVisibility());
        // Before posts are assigned, every tile and the record button are disabled.
        assertFalse(v(a, R.id.one_rl).isEnabled() || v(a, R.id.seven_rl).isEnabled() || v(a, R.id.current_record_iv).isEnabled());
        assertEquals(R.mipmap.hangzhangjiuzhi_pic, bg(v(a, R.id.image_iv)));
        assertEquals(View.GONE, v(a, R.id.zhyj_iv).getVisibility());
        assertEquals(View.GONE, v(a, R.id.text_tv).getVisibility());
        // round 101 has its results: ranking dialog and record button
        FirstRoundHomeActivity done = panel(g[0], "1", "101");
        v(done, R.id.zhyj_iv).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d instanceof ListDialogUtil && d.isShowing());
        // Each ranking row shows a label, a value and a rank, in that order.
        assertEquals("存款\n5200\n2\n收入\n86000\n3\n客户数\n75\n1\n", texts(d.findViewById(R.id.linear)));
        ViewGroup rows = (ViewGroup) d.findViewById(R.id.linear);
        assertEquals(R.mipmap.red_jt_pic, bg(rows.getChildAt(0).findViewById(R.id.one_iv)));
        // The third row shows no arrow image.
        assertEquals(View.GONE, rows.getChildAt(2).findViewById(R.id.one_iv).getVisibility());
        v(done, R.id.current_record_iv).performClick();
        assertEquals(CurrentRecordActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
    }

    /** The panel's reply, as the model it fills (its table states and ranking rows), goes through Java serialization. */
    @Test
    public void roundPanelModelSerializes() throws Exception {
        String[] g = roundGroup(false);
        String reply = post("firstMod/index.php", token(), "group_id", g[0], "module_id", "101").toString();
        FirstIndexModel m = new Gson().fromJson(reply, FirstIndexModel.class);
        assertFalse(m.getSjpm().isEmpty());
        // writeObject throws NotSerializableException if any object reachable from the model is
        // not Serializable, so finishing without an exception is the assertion.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(m);
    }

    @Test
    public void takeOfficeRefuseSecondAndStepDown() throws Exception {
        String[] g = roundGroup(false);
        String mine = token();
        // a member whose panel still shows stage 1 taps after the other one took office: the server's message
        save("token", teacher("token " + g[2]));
        FirstRoundHomeActivity other = panel(g[0], "2", g[1]);
        // The president takes office on the server after the other panel has loaded, which leaves
        // that panel stale.
        post("firstMod/hzjz.php", mine, "group_id", g[0], "module_id", g[1]);
        v(other, R.id.image_iv).performClick();
        // The server's refusal appears in a dialog with no cancel button.
        assertEquals(View.GONE, dialog("本轮行长已由行长").findViewById(R.id.btn_cancel).getVisibility());
        // After the refusal the stale panel shows the post-assignment image.
        assertEquals(R.mipmap.gwfpz_h_pic, bg(v(other, R.id.image_iv)));
        // the president steps down from the panel's own button
        save("token", mine);
        FirstRoundHomeActivity a = panel(g[0], "2", g[1]);
        // The president's own panel opens at the post-assignment stage.
        assertEquals(R.mipmap.renyuanguangweifenpei_pic, bg(v(a, R.id.image_iv)));
        v(a, R.id.text_tv).performClick();
        // The step-down button hides once the reply has come back.
        waitFor(() -> v(a, R.id.text_tv).getVisibility() == View.GONE);
        assertEquals(R.mipmap.hangzhangjiuzhi_pic, bg(v(a, R.id.image_iv)));
        // takes office again from the panel, then steps down on the president's screen (result 1)
        v(a, R.id.image_iv).performClick();
        waitFor(() -> v(a, R.id.text_tv).getVisibility() == View.VISIBLE);
        // Taking office from the panel starts the president's screen for result 1.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(PresidentTookOfficeActivity.class.getName(), r.intent.getComponent().getClassName());
        assertEquals(1, r.requestCode);
        PresidentTookOfficeActivity p = Robolectric.buildActivity(PresidentTookOfficeActivity.class, r.intent).setup().get();
        assertEquals("行长就职", p.titleTv.getText().toString());
        p.textTv.performClick();
        waitFor(p::isFinishing);
        assertEquals(1, shadowOf(p).getResultCode());
        // Replays result 1 into the panel, which then returns to the take-office stage.
        shadowOf(a).receiveResult(r.intent, 1, null);
        assertEquals(View.GONE, v(a, R.id.text_tv).getVisibility());
        assertEquals(R.mipmap.hangzhangjiuzhi_pic, bg(v(a, R.id.image_iv)));
        // The server agrees: the stage is 1 again.
        assertEquals("1", post("firstMod/index.php", mine, "group_id", g[0], "module_id", g[1]).getString("hzjzzt"));
    }

    @Test
    public void assignPostsNeedsEveryMemberThenOpensTiles() throws Exception {
        String[] g = roundGroup(false);
        String mine = token();
        FirstRoundHomeActivity p = panel(g[0], "2", g[1]);
        v(p, R.id.image_iv).performClick();
        waitFor(() -> v(p, R.id.text_tv).getVisibility() == View.VISIBLE);
        Intent took = shadowOf(p).getNextStartedActivityForResult().intent;
        PresidentTookOfficeActivity t = Robolectric.buildActivity(PresidentTookOfficeActivity.class, took).setup().get();
        t.assignJobsTv.performClick();
        // Assigning posts closes the president's screen and starts the allocation screen from it.
        assertTrue(t.isFinishing());
        JobAllocationActivity a = next(t, JobAllocationActivity.class);
        waitFor(() -> a.text_tv != null);
        assertEquals("员工就职", a.titleTv.getText().toString());
        // One row, for the group's one other member.
        assertEquals(1, a.text_tv.length);
        ShadowToast.reset();
        click(a.submitTv);
        assertEquals("员工岗位不能为空", ShadowToast.getTextOfLatestToast());
        // Grid position 3 is the post named in the next assert, and picking it hides the grid.
        a.gridView[0].performItemClick(null, 3, 3);
        assertEquals("对公客户经理", a.text_tv[0].getText().toString());
        assertEquals(View.GONE, a.gridView[0].getVisibility());
        // a failed save shows the server's error
        post("firstMod/tchz.php", mine, "group_id", g[0], "module_id", g[1]);
        a.submitTv.performClick();
        ok("只有本轮行长可以分配岗位");
        assertFalse(a.isFinishing());
        // Takes office again, so the same submit succeeds this time.
        post("firstMod/hzjz.php", mine, "group_id", g[0], "module_id", g[1]);
        click(a.submitTv);
        waitFor(a::isFinishing);
        // the broadcast moves the open panel to stage 3 with its tiles enabled
        assertEquals(R.mipmap.chakan_pic, bg(v(p, R.id.image_iv)));
        assertTrue(v(p, R.id.one_rl).isEnabled() && v(p, R.id.seven_rl).isEnabled());
        assertEquals("3", post("firstMod/index.php", mine, "group_id", g[0], "module_id", g[1]).getString("hzjzzt"));
    }

    @Test
    public void viewPostAllocation() throws Exception {
        // roundGroup(true) gives a group whose posts are already assigned, so the panel opens at
        // the view stage.
        String[] g = roundGroup(true);
        FirstRoundHomeActivity p = panel(g[0], "2", g[1]);
        assertEquals(R.mipmap.chakan_pic, bg(v(p, R.id.image_iv)));
        v(p, R.id.image_iv).performClick();
        PostAllocationTableActivity a = next(p, PostAllocationTableActivity.class);
        waitFor(() -> a.nameTv.getVisibility() == View.VISIBLE);
        assertEquals("支行长", a.lableTv.getText().toString());
        assertTrue(a.nameTv.getText().toString().startsWith("行长"));
        assertEquals(R.drawable.main_top_l_pic, bg(a.userIv));
        // One cell, for the other member.
        assertEquals(1, a.gridView.getAdapter().getCount());
        String cell = texts(a.gridView.getAdapter().getView(0, null, a.gridView));
        assertTrue(cell, cell.contains("组员") && cell.contains("对公客户经理"));
    }
    /** A manager table from its tile: input limits, save and reopen, code 1 resent with isCover 1 on submit, the tile's
     *  mark, code -1 on a stale copy, then read-only. Returns the locked form. */
    static Activity table(int tile, Class<? extends Activity> c, int code, int mark, String over, String capped,
                          java.util.function.Consumer<Activity> typed) throws Exception {
        // Each call builds a fresh group with posts assigned, so both manager tables start empty.
        String[] g = roundGroup(true);
        FirstRoundHomeActivity p = panel(g[0], "2", g[1]);
        assertTrue(v(p, tile).isEnabled());
        Activity f = form(p, tile, c, code);
        assertEquals(View.VISIBLE, f.findViewById(R.id.submit_iv).getVisibility());
        List<EditText> e = inputs(f);
        e.get(0).setText(over);
        // over is longer than the first input allows, and capped is what remains after the cut,
        // such as "600" becoming "60".
        assertEquals(capped, e.get(0).getText().toString());
        e.get(1).setText("1.239");
        // Decimals are cut to two places, so "1.239" becomes "1.23".
        assertEquals("1.23", e.get(1).getText().toString());
        e.get(0).setText("40");
        e.get(1).setText("30");
        e.get(2).setText("20");
        // Runs the caller's checks on 40, 30 and 20 before anything is saved.
        typed.accept(f);
        ShadowToast.reset();
        f.findViewById(R.id.save_iv).performClick();
        ok("是否确定保存?");
        waitFor(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        Activity f2 = form(p, tile, c, code);
        // The fourth input was never filled, so the saved copy ends with an empty value.
        assertEquals("40|30|20||", values(f2));
        inputs(f2).get(3).setText("10");
        f2.findViewById(R.id.submit_iv).performClick();
        ok("是否确定提交?");
        // Submitting data that was saved before asks whether to overwrite it.
        ok("已保存过本表的数据，是否覆盖?");
        waitFor(f2::isFinishing);
        assertEquals(code, shadowOf(f2).getResultCode());
        shadowOf(p).receiveResult(f2.getIntent(), code, null);
        assertEquals(View.VISIBLE, v(p, mark).getVisibility());
        // f is the first copy, still open and now out of date; saving it after the submit hits the
        // server's committed-table error.
        click(f.findViewById(R.id.save_iv));
        ok("是否确定保存?");
        assertEquals(View.GONE, dialog("本表已提交").findViewById(R.id.btn_cancel).getVisibility());
        // A fresh panel shows the mark too, so the submitted state comes from the server and not
        // only from the replayed result.
        assertEquals(View.VISIBLE, v(panel(g[0], "2", g[1]), mark).getVisibility());
        Activity locked = Robolectric.buildActivity(c, f2.getIntent()).setup().get();
        waitFor(() -> inputs(locked).size() == 4);
        assertEquals("40|30|20|10|", values(locked));
        // A submitted table hides its button bar and disables its inputs.
        assertEquals(View.GONE, locked.findViewById(R.id.bottom_linear).getVisibility());
        assertFalse(inputs(locked).get(0).isEnabled());
        return locked;
    }

    @Test
    public void managerTrainingValuesSaveSubmitAndTotal() throws Exception {
        Activity locked = table(R.id.one_rl, FillInTheTrainingValueFormActivity.class, 4, R.id.one_submit_iv, "600", "60", f -> {
            FillInTheTrainingValueFormActivity a = (FillInTheTrainingValueFormActivity) f;
            // Typing alone does not update the total; it stays at 0K until the listener's false
            // call.
            assertEquals("合计:0K", a.countTv.getText().toString());
            a.changeListener(true);
            assertEquals(View.INVISIBLE, a.bottomLinear.getVisibility());
            a.changeListener(false);
            // The total is updated on the main looper after the false call, so the looper is idled
            // before the check.
            shadowOf(getMainLooper()).idle();
            assertEquals(View.VISIBLE, a.bottomLinear.getVisibility());
            // 40 + 30 + 20 = 90.
            assertEquals("合计:90K", a.countTv.getText().toString());
        });
        // The locked copy adds the fourth row: 90 + 10 = 100.
        assertEquals("合计:100K", ((TextView) locked.findViewById(R.id.count_tv)).getText().toString());
    }

    @Test
    public void managerEnergyValuesSaveAndSubmit() throws Exception {
        // "150" becomes "15", so the first energy input holds at most two characters.
        table(R.id.two_rl, FillInTheFormForTheManagerEnergyValueActivity.class, 3, R.id.two_submit_iv, "150", "15", f -> {
            ((FillInTheFormForTheManagerEnergyValueActivity) f).changeListener(true);
            assertEquals(View.INVISIBLE, f.findViewById(R.id.bottom_linear).getVisibility());
            ((FillInTheFormForTheManagerEnergyValueActivity) f).changeListener(false);
        });
    }
}

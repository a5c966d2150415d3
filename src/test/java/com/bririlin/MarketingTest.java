/*
 * Robolectric tests drive the marketing tiles of a round panel: the deposit, standard and
 * performance tabs, performance pay, marketing expenses, outreach targets and the lending plan.
 * Each test calls posted first, which loads the panel into the field home. It then calls tile,
 * which opens the started form and keeps its launch in the field started. A form is filled, capped
 * inputs are checked, totals are refreshed through changeListener, and the form is saved, reopened
 * and submitted with an overwrite prompt. submitted replays the form's result into home, so it
 * must follow tile on the same panel; where a tile has already been submitted, tapping it again
 * opens the matching look screen.
 */
package com.bririlin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.httputil.SPFUtile;
import com.util.AlertDialogBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J37-J41: the marketing tables of a round (tiles six to ten) and their look screens. */
public class MarketingTest extends AppTest {
    /**
     * Set by posted and read by tile and submitted; a test that skips posted fails on its first
     * tile tap.
     */
    FirstRoundHomeActivity home;
    /**
     * The launch tile last consumed; submitted hands its intent back to home, so no other tile may
     * be tapped between the two calls.
     */
    ShadowActivity.IntentForResult started;

    /** roundGroup's group, posts given in the round, its panel loaded; returns {group_id, module_id, president token, staff id}. */
    String[] posted(String module, String base) throws Exception {
        String[] g = roundGroup(false);
        // Read after roundGroup, so this is whatever token that call left in shared preferences,
        // and it is the one returned as the president's token.
        String me = SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication());
        // Taking office must come before the post assignment on the next line, since RoundTest
        // shows saveRygwfp refused with a server error while the caller is not in office.
        post("firstMod/hzjz.php", me, "group_id", g[0], "module_id", module);
        // Posts the member g[2] under code 5, the same rygwstr that ResultsTest.team sends, so the
        // panel opens with its tiles past the post stage.
        post("firstMod/saveRygwfp.php", me, "group_id", g[0], "module_id", module, "rygwstr", g[2] + "_5");
        Intent i = new Intent().putExtra("group_id", g[0]).putExtra("module_id", module).putExtra("base_module_id", base);
        home = Robolectric.buildActivity(FirstRoundHomeActivity.class, i).setup().get();
        // setup returns before the panel's reply arrives; a non-empty title is taken as the sign
        // that the reply has been bound.
        waitFor(() -> home.titleTv.getText().length() > 0);
        return new String[]{g[0], module, me, g[2]};
    }

    /** Taps a tile of the round panel and opens the screen it starts, checking the request code (-1: no result). */
    @SuppressWarnings("unchecked")
    <T extends Activity> T tile(int tile, int requestCode) throws Exception {
        home.firstRoundHomeUtil.getView().findViewById(tile).performClick();
        // This consumes the recorded launch, so each tap is read exactly once; a tile that started
        // nothing would make started null and the next line throw.
        started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(requestCode, started.requestCode);
        // The class is looked up by name so one helper serves every form and look screen; the cast
        // to T is unchecked, so a wrong variable type fails with a ClassCastException where the
        // result is assigned.
        return (T) Robolectric.buildActivity(Class.forName(started.intent.getComponent().getClassName()).asSubclass(Activity.class), started.intent).setup().get();
    }

    /** After a submit: the screen closed with the code, the panel got it and marks the tile. */
    void submitted(Activity a, int code, int mark) {
        assertTrue(a.isFinishing());
        assertEquals(code, shadowOf(a).getResultCode());
        // receiveResult calls the panel's result handling as if the form had returned, so the mark
        // check below tests the panel's own reaction to the code.
        shadowOf(home).receiveResult(started.intent, code, null);
        assertEquals(View.VISIBLE, home.firstRoundHomeUtil.getView().findViewById(mark).getVisibility());
    }

    static Dialog dialog(String message) throws Exception {
        // Matching with contains lets callers pass only the start of a message, and requiring
        // isShowing skips a dialog that has already been dismissed but is still the latest.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialogBase && ShadowDialog.getLatestDialog().isShowing()
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dlg_message)).getText().toString().contains(message));
        return ShadowDialog.getLatestDialog();
    }

    static void ok(String message) throws Exception {
        // Clearing toasts before the confirm keeps a later toast() call from matching the success
        // toast of an earlier save in the same test.
        ShadowToast.reset();
        dialog(message).findViewById(R.id.btn_ok).performClick();
    }

    static void toast(String text) throws Exception {
        // Compares the whole text, not a part, against the newest toast only.
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static List<EditText> inputs(View v) {
        List<EditText> out = new ArrayList<>();
        // EditText is not a ViewGroup, so the recursion stops there; the list is in depth-first
        // child order, which type relies on.
        if (v instanceof EditText) out.add((EditText) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(inputs(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static void type(List<EditText> in, String... values) {
        // Fills the first values.length inputs in order and leaves the rest untouched; more values
        // than inputs throws IndexOutOfBoundsException.
        for (int i = 0; i < values.length; i++) in.get(i).setText(values[i]);
    }

    static void texts(View v, String part) throws Exception {
        // Polls until the view tree's joined texts contain part, so the expected string must match
        // across the newlines that texts puts between views.
        waitFor(() -> texts(v).contains(part));
    }

    /** The bars of a look screen, "progress/max" each. */
    static String bars(View v) {
        // A hidden bar adds nothing, and a visible one adds "progress/max" plus a space, so a
        // single full bar of 3800 yields "3800/3800 ".
        if (v instanceof ProgressBar) return v.getVisibility() == View.VISIBLE ? ((ProgressBar) v).getProgress() + "/" + ((ProgressBar) v).getMax() + " " : "";
        StringBuilder sb = new StringBuilder();
        // Bars are collected in depth-first order, which gives the left-to-right order the look
        // tests assert.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(bars(((ViewGroup) v).getChildAt(i)));
        return sb.toString();
    }

    /** The info drop-down a row name opens: its lines. */
    static String dropDown(View name) {
        // The drop-down is a PopupWindow, not a Dialog, so it is found through the application
        // shadow's latest popup and not through ShadowDialog.
        name.performClick();
        PopupWindow p = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView lv = p.getContentView().findViewById(R.id.listview);
        // The adapter's simple class name goes first, so a test can also tell which of the two
        // list adapters was used.
        StringBuilder sb = new StringBuilder(lv.getAdapter().getClass().getSimpleName());
        // Rows are inflated fresh with getView(i, null, lv), because a popup list in Robolectric
        // may not have laid out its children.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) sb.append(' ').append(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.value_tv)).getText());
        return sb.toString();
    }

    @Test
    public void marketingTaskTabsSaveComeBackAndSubmit() throws Exception {
        // Module 102 with base 2 is the round whose tile six opens this three-tab task screen.
        posted("102", "2");
        EmployeeMarketingTaskActivity a = tile(R.id.six_rl, 8);
        waitFor(() -> a.depositUtil != null);
        List<EditText> in = inputs(a.addLinear);
        // "12345" becomes "1234" on the next assert, so the first deposit input keeps at most four
        // characters.
        type(in, "12345");
        assertEquals("1234", in.get(0).getText().toString());
        type(in, "120", "30.5");
        // true hides the total and false shows it again, recomputed, as the INVISIBLE asserts in
        // the other tests show; the total text is only checked after the false call.
        a.changeListener(true);
        a.changeListener(false);
        // One total per column, 120 and 30.5, joined by the newline that texts puts between views.
        texts(a.addLinear, "合计:120万元\n合计:30.5万元");
        a.backIv.performClick();
        // Leaving with unsaved edits asks first; cancel must keep the screen open so the save
        // below can still run.
        dialog("您”存款“表未保存，确认退出?").findViewById(R.id.btn_cancel).performClick();
        assertFalse(a.isFinishing());
        a.addLinear.findViewById(R.id.save_iv).performClick();
        ok("是否确定保存?");
        toast("保存成功");

        a.twoRl.performClick();
        waitFor(() -> a.standardUtil != null);
        in = inputs(a.standardLinear);
        type(in, "123", "7");
        // "123" is cut to "12", so this input holds at most two characters.
        assertEquals("12", in.get(0).getText().toString());
        a.standardLinear.findViewById(R.id.submit_iv).performClick();
        ok("是否确定提交?");
        List<EditText> two = in;
        // A submitted tab disables its inputs; this wait is how the test knows the submit reply
        // arrived.
        waitFor(() -> !two.get(0).isEnabled());
        assertEquals(View.GONE, a.standardLinear.findViewById(R.id.rl).getVisibility());

        a.threeRl.performClick();
        // Three inputs in lv_data mean the three performance rows have been bound, one input per
        // row.
        waitFor(() -> a.marketingPerformanceUtil != null && inputs(a.closedLinear.findViewById(R.id.lv_data)).size() == 3);
        View t3 = a.marketingPerformanceUtil.getView();
        assertTrue(texts(t3).contains("理财(笔)\n信用卡(张)\n基金(笔)\n"));
        type(inputs(t3.findViewById(R.id.lv_data)), "3", "4");
        a.changeListener(true);
        a.changeListener(false);
        // The amounts imply 200 per unit in the first row and 50 in the second: 3 × 200 = 600, 4 ×
        // 50 = 200, and the unfilled third row gives 0, so the total is 800.
        texts(t3, "3\n600\n4\n200\n0\n0\n累计完成:800元");
        t3.findViewById(R.id.save_iv).performClick();
        ok("是否确定保存?");
        toast("保存成功");
        a.backIv.performClick();
        // After a save, back closes at once without the unsaved-changes prompt.
        assertTrue(a.isFinishing());

        EmployeeMarketingTaskActivity b = tile(R.id.six_rl, 8);
        waitFor(() -> b.depositUtil != null);
        texts(b.addLinear, "合计:120万元\n合计:30.5万元");
        in = inputs(b.addLinear);
        // The reopened screen shows the values saved in the first session, which proves they came
        // back from the server.
        assertEquals("120 30.5", in.get(0).getText() + " " + in.get(1).getText());
        type(in, "150");
        b.addLinear.findViewById(R.id.submit_iv).performClick();
        ok("是否确定提交?");
        // The tab was saved before, so submitting asks a second time whether to overwrite that
        // data.
        ok("已保存过本表的数据，是否覆盖?");
        List<EditText> one = in;
        waitFor(() -> !one.get(0).isEnabled());
        b.twoRl.performClick();
        waitFor(() -> b.standardUtil != null);
        assertEquals("12", inputs(b.standardLinear).get(0).getText().toString());
        // The standard tab submitted in the first session comes back both filled and disabled.
        assertFalse(inputs(b.standardLinear).get(0).isEnabled());
        b.threeRl.performClick();
        waitFor(() -> b.marketingPerformanceUtil != null && inputs(b.closedLinear.findViewById(R.id.lv_data)).size() == 3);
        texts(b.closedLinear, "累计完成:800元");
        assertEquals("3", inputs(b.closedLinear.findViewById(R.id.lv_data)).get(0).getText().toString());
        b.closedLinear.findViewById(R.id.submit_iv).performClick();
        ok("是否确定提交?");
        // Here the screen closes only on the third tab's submit; the first two submits left it
        // open.
        waitFor(b::isFinishing);
        submitted(b, 8, R.id.six_submit_iv);
    }

    @Test
    public void tablesTabReopensAfterRecreate() throws Exception {
        posted("102", "2");
        // Only the recorded launch is needed; the screen is rebuilt below through a controller so
        // that it can be recreated.
        tile(R.id.six_rl, 8);
        ActivityController<EmployeeMarketingTaskActivity> c = Robolectric.buildActivity(EmployeeMarketingTaskActivity.class, started.intent).setup();
        waitFor(() -> c.get().depositUtil != null);
        c.get().threeRl.performClick();
        waitFor(() -> c.get().marketingPerformanceUtil != null && inputs(c.get().closedLinear.findViewById(R.id.lv_data)).size() == 3);
        // Recreated while the performance tab is open, and the test passes if the rebuilt screen
        // reaches its first tab's data without throwing.
        c.recreate();
        waitFor(() -> c.get().depositUtil != null);
    }

    @Test
    public void tablesTotalWithAFractionUnderACommaLocale() throws Exception {
        Locale locale = Locale.getDefault();
        // The German locale uses a comma as the decimal separator, which the expected total below
        // depends on.
        Locale.setDefault(Locale.GERMANY);
        try {
            posted("102", "2");
            EmployeeMarketingTaskActivity a = tile(R.id.six_rl, 8);
            waitFor(() -> a.depositUtil != null);
            a.threeRl.performClick();
            waitFor(() -> a.marketingPerformanceUtil != null && inputs(a.closedLinear.findViewById(R.id.lv_data)).size() == 3);
            View t3 = a.marketingPerformanceUtil.getView();
            type(inputs(t3.findViewById(R.id.lv_data)), "3", "4.01");
            a.changeListener(true);
            a.changeListener(false);
            // With 50 per unit, 4.01 gives 200.5; adding 600 gives 800.5, printed under the German
            // locale as "800,5".
            texts(t3, "累计完成:800,5元");
        } finally {
            // Restores the default locale so that later tests in the same JVM format numbers as
            // before.
            Locale.setDefault(locale);
        }
    }

    @Test
    public void savingATableCommittedMeanwhileShowsTheError() throws Exception {
        String[] g = posted("104", "4");
        // Each row holds the tile, its request code, the endpoint that commits that table, the
        // endpoint's list field and a value for it.
        Object[][] cases = {{R.id.six_rl, 8, "secondMod/saveUserRWFJ.php", "rwfjs", g[3] + "_1_1"},
                {R.id.seven_rl, 9, "secondMod/saveUserJXFP.php", "jxfps", g[3] + "_1_1"}, {R.id.eight_rl, 10, "thirdMod/modifyUserYXFYFP.php", "yxfys", g[3] + "_1"},
                {R.id.nine_rl, 11, "thirdMod/modifyUserWTMBJLFP.php", "wtfps", "E01_1"}, {R.id.ten_rl, 12, "fourMod/saveCopLoanPlan.php", "fdjhs", "E01_1"}};
        for (Object[] c : cases) {
            Activity a = tile((Integer) c[0], (Integer) c[1]);
            // A visible submit button shows that the form has loaded and still counts as
            // uncommitted on the client.
            waitFor(() -> a.findViewById(R.id.submit_iv) != null && a.findViewById(R.id.submit_iv).getVisibility() == View.VISIBLE);
            // Commits the table on the server behind the open form, so the form's next save sees a
            // state it never loaded.
            post((String) c[2], g[2], "group_id", g[0], "module_id", g[1], "isCommit", "1", (String) c[3], (String) c[4], "isCover", "1", "type", "1");
            a.findViewById(R.id.save_iv).performClick();
            ok("是否确定保存?");
            Dialog d = dialog("本表已提交，不能再修改");
            // The error dialog offers no cancel, only ok.
            assertEquals(View.GONE, d.findViewById(R.id.btn_cancel).getVisibility());
            d.findViewById(R.id.btn_ok).performClick();
            // Dismissing the error neither closes the form nor leaves the dialog open.
            assertFalse(d.isShowing() || a.isFinishing());
        }
    }

    @Test
    public void performancePayAndItsLook() throws Exception {
        posted("102", "2");
        EmployeePerformanceDistributionActivity a = tile(R.id.seven_rl, 9);
        waitFor(() -> a.one_et != null);
        a.one_et[0].setText("20000");
        // "20000" is cut to "2000", a limit of four characters.
        assertEquals("2000", a.one_et[0].getText().toString());
        a.one_et[0].setText("3000");
        a.two_et[0].setText("500");
        a.changeListener(true);
        // While the listener is in its true state, the total is hidden.
        assertEquals(View.INVISIBLE, a.countTv.getVisibility());
        a.changeListener(false);
        // 3000 + 500 = 3500.
        texts(a.countTv, "合计:3500元");
        a.saveIv.performClick();
        ok("是否确定保存?");
        toast("保存成功");

        EmployeePerformanceDistributionActivity b = tile(R.id.seven_rl, 9);
        waitFor(() -> b.one_et != null);
        // All three values come back after the reopen, including the total, which is recomputed
        // without any listener call.
        assertEquals("3000 500 合计:3500元", b.one_et[0].getText() + " " + b.two_et[0].getText() + " " + b.countTv.getText());
        b.two_et[0].setText("800");
        b.submitIv.performClick();
        ok("是否确定提交?");
        ok("已保存过本表的数据，是否覆盖?");
        waitFor(b::isFinishing);
        submitted(b, 9, R.id.seven_submit_iv);

        // Once the table is submitted, the tile starts the look screen without asking for a
        // result, which the shadow records with request code -1.
        EmplloyeePerformanceDistributionLookActivity l = tile(R.id.seven_rl, -1);
        View root = l.getWindow().getDecorView();
        texts(root, "绩效:3000元         奖金:800元");
        // The total is 3000 + 800 = 3800, the amount given in the second session.
        assertTrue(texts(root).contains("合计:3800元") && texts(root).contains("总绩效:10000元"));
        // Exactly one bar is visible, and it is full at 3800 of 3800.
        assertEquals("3800/3800 ", bars(root));
    }

    @Test
    public void marketingExpensesAndTheirLook() throws Exception {
        posted("103", "3");
        EmployeePostMarketingExpensesActivity a = tile(R.id.eight_rl, 10);
        waitFor(() -> a.one_et != null);
        a.one_et[0].setText("9000");
        // "9000" is cut to "900", a limit of three characters.
        assertEquals("900", a.one_et[0].getText().toString());
        a.one_et[0].setText("2500");
        a.changeListener(true);
        a.changeListener(false);
        texts(a.countTv, "合计:2500元");
        a.saveIv.performClick();
        ok("是否确定保存?");
        toast("保存成功");

        EmployeePostMarketingExpensesActivity b = tile(R.id.eight_rl, 10);
        waitFor(() -> b.one_et != null);
        assertEquals("2500 合计:2500元", b.one_et[0].getText() + " " + b.countTv.getText());
        b.one_et[0].setText("3000");
        b.submitIv.performClick();
        ok("是否确定提交?");
        ok("已保存过本表的数据，是否覆盖?");
        waitFor(b::isFinishing);
        submitted(b, 10, R.id.eight_submit_iv);

        EmployeePostMarketingExpensesLookActivity l = tile(R.id.eight_rl, -1);
        View root = l.getWindow().getDecorView();
        texts(root, "3000元");
        assertTrue(texts(root).contains("合计:3000元") && texts(root).contains("营销费用:8000元"));
        // One visible bar, at 3000 of 8000, the same 8000 as the marketing-expense figure above.
        assertEquals("3000/8000 ", bars(root));
    }

    @Test
    public void outreachTargetEnergyAndItsLook() throws Exception {
        posted("103", "3");
        OutsideTheTargetActivity a = tile(R.id.nine_rl, 11);
        waitFor(() -> a.infor_et != null);
        TextView tag = a.listLinear.getChildAt(0).findViewById(R.id.lable_tv);
        assertEquals("制造业", tag.getText().toString());
        // Checks the fill colour of the label's GradientDrawable, set here for the first row's
        // label.
        assertEquals(0xFFFF6A00, ((GradientDrawable) tag.getBackground()).getColor().getDefaultColor());
        // The click goes to the title's parent, the row container that opens the drop-down.
        assertEquals("PupListviewAdapter 年营收2亿元 贷款需求500万元", dropDown((View) a.listLinear.getChildAt(0).findViewById(R.id.title_tv).getParent()));
        a.infor_et[0].setText("150");
        // "150" is cut to "15", so a share holds at most two digits before any decimal point.
        assertEquals("15", a.infor_et[0].getText().toString());
        a.infor_et[0].setText("40");
        a.infor_et[1].setText("35.5");
        a.changeListener(true);
        a.changeListener(false);
        // 40 + 35.5 = 75.5, shown as a percentage.
        texts(a.countTv, "合计:75.5%");
        a.saveIv.performClick();
        ok("是否确定保存?");
        toast("保存成功");

        OutsideTheTargetActivity b = tile(R.id.nine_rl, 11);
        waitFor(() -> b.infor_et != null);
        assertEquals("40 35.5 合计:75.5%", b.infor_et[0].getText() + " " + b.infor_et[1].getText() + " " + b.countTv.getText());
        b.infor_et[1].setText("60");
        b.submitIv.performClick();
        ok("是否确定提交?");
        ok("已保存过本表的数据，是否覆盖?");
        waitFor(b::isFinishing);
        submitted(b, 11, R.id.nine_submit_iv);

        OutsideTheTargetLookActivity l = tile(R.id.nine_rl, -1);
        View root = l.getWindow().getDecorView();
        texts(root, "宏达制造有限公司\n制造业\n40%\n顺通物流有限公司\n物流业\n60%\n绿源农业合作社\n农业\n0%");
        // One bar per row, each with a maximum of 100; the two rows without a value show 0.
        assertEquals("40/100 60/100 0/100 0/100 ", bars(root));
    }

    @Test
    public void outreachLendingPlanAndItsLook() throws Exception {
        posted("104", "4");
        ExpansionCorporateLendingProgramsActivity a = tile(R.id.ten_rl, 12);
        waitFor(() -> a.infor_et != null);
        View row = a.listLinear.getChildAt(2);
        // The third row's label gets a different fill colour from the outreach screen's first row.
        assertEquals(0xFF2E8B57, ((GradientDrawable) ((TextView) row.findViewById(R.id.lable_tv)).getBackground()).getColor().getDefaultColor());
        assertEquals("PupListviewTwoAdapter 季节性资金需求", dropDown((View) row.findViewById(R.id.title_tv).getParent()));
        a.infor_et[0].setText("3000");
        // "3000" is cut to "300", a limit of three characters.
        assertEquals("300", a.infor_et[0].getText().toString());
        a.infor_et[0].setText("500");
        a.infor_et[3].setText("120.5");
        a.changeListener(true);
        a.changeListener(false);
        // Only inputs 0 and 3 are filled: 500 + 120.5 = 620.5.
        texts(a.countTv, "合计:620.5万元");
        a.saveIv.performClick();
        ok("是否确定保存?");
        toast("保存成功");

        ExpansionCorporateLendingProgramsActivity b = tile(R.id.ten_rl, 12);
        waitFor(() -> b.infor_et != null);
        assertEquals("500 120.5 合计:620.5万元", b.infor_et[0].getText() + " " + b.infor_et[3].getText() + " " + b.countTv.getText());
        b.infor_et[0].setText("800");
        b.submitIv.performClick();
        ok("是否确定提交?");
        ok("已保存过本表的数据，是否覆盖?");
        waitFor(b::isFinishing);
        submitted(b, 12, R.id.ten_submit_iv);

        ExpansionCorporateLendingProgramsLookActivity l = tile(R.id.ten_rl, -1);
        View root = l.getWindow().getDecorView();
        texts(root, "宏达制造有限公司\n制造业\n800万元");
        assertTrue(texts(root).contains("合计:920.5万元") && texts(root).contains("放贷总额:2000万元"));
        // 800 + 120.5 = 920.5 in the total, but the fourth bar shows 120, because a ProgressBar
        // holds whole numbers.
        assertEquals("800/2000 0/2000 0/2000 120/2000 ", bars(root));
    }
}

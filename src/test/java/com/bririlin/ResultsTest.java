/*
 * Robolectric tests cover the round-results screen, the round ranking opened from the branch home
 * and the award ranking. Expected values are read straight from the server with post and compared
 * with what the screens bind. team, panel and record chain a fresh group into an opened results
 * screen. tab switches to a tab and waits for its texts, and pull then drags that tab's list to
 * force a reload. shown reads list rows through the adapter, so rows that are not laid out still
 * count.
 */
package com.bririlin;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.app.httputil.SPFUtile;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Jobs J23-J25: this round's results, the round ranking and the award ranking. */
public class ResultsTest extends AppTest {

    /** A new group of class 1 whose manager (token stored) took office in round mid and posted the other member as
     *  对公客户经理. Returns {group_id, manager's token}. */
    static String[] team(String mid) throws Exception {
        // The same setup as MarketingTest.posted: roundGroup, then taking office, then posting
        // g[2] under code 5, in that order.
        String[] g = roundGroup(false);
        String t = SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication());
        post("firstMod/hzjz.php", t, "group_id", g[0], "module_id", mid);
        post("firstMod/saveRygwfp.php", t, "group_id", g[0], "module_id", mid, "rygwstr", g[2] + "_5");
        return new String[]{g[0], t};
    }

    /** The round panel as the round list opens it, loaded. */
    static FirstRoundHomeActivity panel(String gid, String mid, String base) throws Exception {
        Intent i = new Intent().putExtra("group_id", gid).putExtra("base_module_id", base).putExtra("module_id", mid);
        FirstRoundHomeActivity home = Robolectric.buildActivity(FirstRoundHomeActivity.class, i).setup().get();
        // The record button exists only once the panel's reply has been bound, so its presence
        // serves as the load signal.
        waitFor(() -> home.findViewById(R.id.current_record_iv) != null);
        return home;
    }

    /** Taps 本轮战绩 on the round panel and opens the screen it starts. */
    static CurrentRecordActivity record(String gid, String mid, String base) throws Exception {
        FirstRoundHomeActivity home = panel(gid, mid, base);
        // The button can be present but disabled; record needs it enabled, or the click below
        // starts nothing.
        assertTrue(home.findViewById(R.id.current_record_iv).isEnabled());
        home.findViewById(R.id.current_record_iv).performClick();
        // The results screen is started without a request code, so the plain next-started intent
        // is read.
        return Robolectric.buildActivity(CurrentRecordActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
    }

    /** Shows tab i and waits until its fragment shows every text. */
    static Fragment tab(CurrentRecordActivity a, int i, String... expected) throws Exception {
        a.relative[i].performClick();
        // a.fragment is read right after the click, so the click must swap the fragment at once;
        // the wait then targets this instance.
        Fragment f = a.fragment;
        // Waiting on the last expected text alone is enough when the tab binds all its texts from
        // one reply; the loop then reports any missing text by name.
        waitFor(() -> f.getView() != null && shown(f.getView()).contains(expected[expected.length - 1]));
        for (String s : expected) assertTrue(s, shown(f.getView()).contains(s));
        return f;
    }

    /** The view's texts; for a list, those of every row its adapter holds. */
    static String shown(View v) {
        ListView lv = (ListView) v.findViewById(R.id.listview);
        // Views without a listview are read whole with texts.
        if (lv == null) return texts(v);
        StringBuilder sb = new StringBuilder();
        // The adapter's rows include the refresh header and footer, because pull reads the header
        // at index 0 and the footer at the last index.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) sb.append(texts(lv.getAdapter().getView(i, null, lv)));
        return sb.toString();
    }

    /** Pulls the tab's list down past its header and waits until the reload's reply ends the refresh. */
    static void pull(Fragment f) throws Exception {
        ListView lv = (ListView) f.getView().findViewById(R.id.listview);
        TextView header = (TextView) lv.getAdapter().getView(0, null, lv);
        long t = SystemClock.uptimeMillis();
        // Down at y 10, a move to y 1000 and up: a 990-pixel drag, far past the header's trigger
        // height.
        lv.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 1000, 0));
        lv.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 1000, 0));
        // The header shows the refreshing text straight after the release, before any reply.
        assertEquals("正在刷新", header.getText().toString());
        // The header text is cleared when the reload's reply ends the refresh, which is what this
        // wait relies on.
        waitFor(() -> header.getText().length() == 0);
        for (View row : new View[]{header, lv.getAdapter().getView(lv.getAdapter().getCount() - 1, null, lv)}) {
            // measure(0, 0) passes MeasureSpec.UNSPECIFIED with size 0, so a zero height means the
            // row has collapsed on its own.
            row.measure(0, 0);
            assertEquals("hidden header and footer", 0, row.getMeasuredHeight());
        }
    }

    @Test
    public void roundResultsTabsLoadAndRefresh() throws Exception {
        CurrentRecordActivity a = record(team("101")[0], "101", "1");
        // A round with base 1 has five result tabs.
        assertEquals(5, a.topLinear.getChildCount());
        Fragment f = tab(a, 0, "存款余额", "营业收入", "KPI积分");
        pull(f);
        // The tab still shows its data after the refresh, so the reload did not clear it.
        assertTrue(shown(f.getView()).contains("KPI积分"));
        tab(a, 1, "对公存款", "对公客户经理");
        pull(tab(a, 2, "对公有效户", "VIP客户"));
        pull(tab(a, 3, "利息净收入", "中间业务收入"));
        pull(tab(a, 4, "支行长", "对公客户经理"));
        a.rightLogoTv.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RankingListActivity.class.getName(), next.getComponent().getClassName());
        // The ranking screen gets the round's base from this screen's intent.
        assertEquals("1", next.getStringExtra("base_module_id"));
        // a rotation recreates each screen with its first tab's fragment alone, none restored under it
        assertEquals(1, Robolectric.buildActivity(CurrentRecordActivity.class, a.getIntent()).setup().recreate().get().getSupportFragmentManager().getFragments().size());
        // The ranking screen opened above must behave the same way after a recreate.
        assertEquals(1, Robolectric.buildActivity(RankingListActivity.class, next).setup().recreate().get().getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void roundOfBaseFourAddsResourceAndLoanTabs() throws Exception {
        String[] g = team("104");
        // Before the command below, the results button of a base-4 round is disabled.
        assertFalse(panel(g[0], "104", "4").findViewById(R.id.current_record_iv).isEnabled());
        // The finally block sends the matching command ending in 1, so the changed round state
        // does not reach later tests.
        teacher("round 104 4");
        try {
            CurrentRecordActivity a = record(g[0], "104", "4");
            // Base 4 adds two tabs, for seven in all.
            assertEquals(7, a.topLinear.getChildCount());
            tab(a, 5, "宏达制造有限公司", "制造业", "0%");
            pull(a.fragment);
            Fragment f = tab(a, 6, "顺通物流有限公司", "0万");
            // Saves a plan of 500 and 80 without committing it, after tab 6 has already shown 0万.
            post("fourMod/saveCopLoanPlan.php", g[1], "group_id", g[0], "module_id", "104", "fdjhs", "E01_500,E02_80", "isCommit", "0", "isCover", "0");
            // The new figures can only appear through the pull's reload, which shows that a
            // refresh fetches fresh data.
            pull(f);
            assertTrue(shown(f.getView()).contains("500万"));
            assertTrue(shown(f.getView()).contains("80万"));
        } finally {
            teacher("round 104 1");
        }
    }

    /** The branch home of the stored member's group, with its round list loaded. */
    static BranchHomeActivity branch(String gid) throws Exception {
        BranchHomeActivity b = Robolectric.buildActivity(BranchHomeActivity.class, new Intent().putExtra("group_id", gid)).setup().get();
        // Waits until the round list adapter holds all 6 rounds.
        waitFor(() -> b.inforLinear.findViewById(R.id.listview) != null
                && ((ListView) b.inforLinear.findViewById(R.id.listview)).getAdapter().getCount() == 6);
        return b;
    }

    @Test
    public void roundRankingShowsPodiumListAndKpiCharts() throws Exception {
        // An extra group is created before the one used, and its token is then replaced by the
        // second call's.
        roundGroup(false);
        String gid = roundGroup(false)[0];
        String token = SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication());
        BranchHomeActivity b = branch(gid);
        ListView rounds = (ListView) b.inforLinear.findViewById(R.id.listview);
        rounds.getAdapter().getView(1, null, rounds).findViewById(R.id.list_iv).performClick();
        // The second round's icon starts nothing.
        assertNull(shadowOf(b).getNextStartedActivity());
        rounds.getAdapter().getView(0, null, rounds).findViewById(R.id.list_iv).performClick();
        Intent next = shadowOf(b).getNextStartedActivity();
        assertEquals("1", next.getStringExtra("base_module_id"));
        RankingListActivity r = Robolectric.buildActivity(RankingListActivity.class, next).setup().get();
        View v = r.rankingListFragment.getView();
        waitFor(() -> v.findViewById(R.id.linear).getVisibility() == View.VISIBLE);
        // The server's ranking for round 101 is the reference for the podium, the list and each
        // chart.
        JSONArray pm = post("kpi/getResultPm.php", token, "module_id", "101").getJSONArray("pmlist");
        int[] names = {R.id.one_name_tv, R.id.two_name_tv, R.id.three_name_tv};
        // The first three ranking entries fill the podium's name views in order.
        for (int i = 0; i < 3; i++) assertEquals(pm.getJSONObject(i).getString("group_name"), ((TextView) v.findViewById(names[i])).getText().toString());
        assertEquals(pm.getJSONObject(0).getString("total_score"), ((TextView) v.findViewById(R.id.one_count_tv)).getText().toString());
        ListView list = (ListView) v.findViewById(R.id.listview);
        // The list holds the entries after the podium's three, starting with the fourth.
        assertEquals(pm.length() - 3, list.getAdapter().getCount());
        assertTrue(texts(list.getAdapter().getView(0, null, list)).contains(pm.getJSONObject(3).getString("group_name")));
        // The \A delimiter makes next() return the whole asset as one string.
        String page = new Scanner(r.getAssets().open("yjbxpie.html"), "UTF-8").useDelimiter("\\A").next();
        // The chart page must define getappdata and read the list fields that the JSON checks
        // below require.
        assertTrue(page.contains("function getappdata(d)") && page.contains("d.list") && page.contains("l[i].group_name") && page.contains("l[i].value"));
        for (int i = 1; i <= 8; i++) {
            r.relative[i].performClick();
            waitFor(() -> r.fragment.getView() != null);
            WebView wv = (WebView) r.fragment.getView().findViewById(R.id.webview);
            ShadowWebView sw = shadowOf(wv);
            waitFor(() -> "file:///android_asset/yjbxpie.html".equals(sw.getLastLoadedUrl()));
            // The shadow WebView runs no page, so onPageFinished is called by hand; the client
            // then loads a javascript: URL, which becomes the last loaded URL.
            sw.getWebViewClient().onPageFinished(wv, sw.getLastLoadedUrl());
            String js = sw.getLastLoadedUrl();
            assertTrue(js, js.startsWith("javascript:getappdata({") && js.endsWith("})"));
            // Strips "javascript:getappdata(" and the closing parenthesis, leaving the object
            // literal passed to the page.
            JSONObject d = new JSONObject(js.substring("javascript:getappdata(".length(), js.length() - 1));
            // Each chart tab sends its own index, 1 to 8, as the type.
            assertEquals(String.valueOf(i), d.getString("type"));
            // Every chart gets one row per ranking entry, not only the rows below the podium.
            assertEquals(pm.length(), d.getJSONArray("list").length());
            JSONObject row = d.getJSONArray("list").getJSONObject(0);
            assertTrue(row.has("group_name") && row.has("value") && row.has("row_num"));
        }
    }

    @Test
    public void awardRankingShowsPodiumRemarkAndLists() throws Exception {
        String gid = roundGroup(false)[0];
        String token = SPFUtile.getSharePreferensFinals("token", RuntimeEnvironment.getApplication());
        BranchHomeActivity b = branch(gid);
        b.inforLinear.findViewById(R.id.icon_iv).performClick();
        LSCEDActivity a = Robolectric.buildActivity(LSCEDActivity.class, shadowOf(b).getNextStartedActivity()).setup().get();
        waitFor(() -> a.linear.getVisibility() == View.VISIBLE);
        JSONObject l = post("branchPerformance/getLSCED.php", token);
        JSONArray rk = l.getJSONArray("ranking");
        // The first entry is asserted in the two* views and the second in the three* views.
        assertEquals(rk.getJSONObject(0).getString("group_name"), a.twoNameTv.getText().toString());
        assertEquals(rk.getJSONObject(0).getString("total_score"), a.twoCountTv.getText().toString());
        assertEquals(rk.getJSONObject(1).getString("group_name"), a.threeNameTv.getText().toString());
        assertEquals(l.getString("remark"), a.tsTv.getText().toString());
        // The list starts after the two entries shown above it.
        assertEquals(rk.length() - 2, a.listview.getAdapter().getCount());
        assertTrue(texts(a.listview.getAdapter().getView(0, null, a.listview)).contains(rk.getJSONObject(2).getString("group_name")));
        assertEquals(l.getJSONArray("list").length(), a.listviewTwo.getAdapter().getCount());
        assertTrue(texts(a.listviewTwo.getAdapter().getView(0, null, a.listviewTwo)).contains(l.getJSONArray("list").getJSONObject(0).getString("group_name")));
    }

    @Test
    public void awardRankingErrorOffersRetry() throws Exception {
        String token = login("无班级").getString("token");
        // Built without an intent, for a user who belongs to no class, so the load fails and shows
        // the error dialog.
        LSCEDActivity a = Robolectric.buildActivity(LSCEDActivity.class).setup().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.text) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("请先扫码加入班级", ((TextView) d.findViewById(R.id.text)).getText().toString());
        // Joins a class on the server, so the retry below can succeed.
        post("qr/scanQrCode.php", token, "qr_id", "sand-class-1", "isCover", "0");
        // Tapping the message text retries the load, after which the content becomes visible.
        d.findViewById(R.id.text).performClick();
        waitFor(() -> a.linear.getVisibility() == View.VISIBLE);
        assertTrue(a.tsTv.getText().length() > 0);
    }
}

/*
 * Drives the app's first start, its agreement and update dialogs, and its three main tabs through
 * Robolectric, against the local server held in `server`, checking what each screen shows and
 * which screen each tap opens. The tests set up users, bounties and experts on the server, open an
 * activity, then poll with waitFor until network answers are rendered. The private helpers fake
 * finger gestures, flatten view trees into bracketed text for matching, and tap list rows by their
 * text. Dialog lookups read ShadowDialog's record of shown dialogs, so a test that reopens
 * MainActivity resets that record first.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.CityActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.WebViewActivity;
import com.ralrirex.ui.YinDaoActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.State;

/** The start, the Home tab, the Experts tab and the My tab. */
public class StartAndTabsTest extends AppTest {

    // ------------------------------------------------------------------ the start

    @Test
    public void firstStartGuideAgreementUpdateAndTabs() {
        // The start button stays hidden until the guide pager has been swiped to its next page;
        // tapping it finishes the guide and starts MainActivity.
        YinDaoActivity guide = open(YinDaoActivity.class, null);
        View start = guide.findViewById(R.id.tv_tiyan);
        assertEquals(View.GONE, start.getVisibility());
        swipe(guide.findViewById(R.id.mViewPager), -1);
        assertEquals(View.VISIBLE, start.getVisibility());
        tap(guide, R.id.tv_tiyan);
        assertTrue(guide.isFinishing());
        Activity main = next(guide);
        assertTrue(main instanceof MainActivity);

        // the agreement and, once the stand-in answers, the update dialog with the new version's details
        waitFor(() -> dialogWith(R.id.tv_agree) != null && dialogShowing("是否升级到1.1版本？"));
        assertTrue(dialogShowing("新版本大小：12M"));
        Dialog agreement = dialogWith(R.id.tv_agree);
        agreement.findViewById(R.id.tv_xieyi).performClick();
        // Each link in the agreement dialog starts a WebViewActivity whose page URL is built from
        // the server URL and a type parameter: 6 for the terms, 7 for the privacy page.
        WebViewActivity terms = (WebViewActivity) next(main);
        assertEquals("用户协议", ((TextView) terms.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(server.url() + "/getCompsByType?type=6", shadowOf((WebView) terms.findViewById(R.id.webview)).getLastLoadedUrl());
        agreement.findViewById(R.id.tv_yinsi).performClick();
        WebViewActivity privacy = (WebViewActivity) next(main);
        assertEquals(server.url() + "/getCompsByType?type=7", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        agreement.findViewById(R.id.tv_agree).performClick();
        assertFalse(agreement.isShowing());
        // Agreeing stores the string "true" under XIEYI_AGREE, and that stored flag is what keeps
        // the dialog away on the next start.
        assertEquals("true", SharedPreferenceUtil.getInfoFromShared(SPConstans.XIEYI_AGREE));

        // tabs: the first one highlighted at start, then by tap and by swipe
        ViewPager tabs = main.findViewById(R.id.viewPager);
        // Tab highlighting is checked after a tap and after swipes in both directions, so both the
        // click path and the pager's page-change path must recolour the labels.
        assertHighlighted(main, R.id.tv_home);
        tap(main, R.id.rl_jxz);
        assertEquals(1, tabs.getCurrentItem());
        assertHighlighted(main, R.id.tv_jxz);
        swipe(tabs, -1);
        assertEquals(2, tabs.getCurrentItem());
        assertHighlighted(main, R.id.tv_wd);
        swipe(tabs, 1);
        assertEquals(1, tabs.getCurrentItem());
        assertHighlighted(main, R.id.tv_jxz);
        tap(main, R.id.rl_home);
        assertHighlighted(main, R.id.tv_home);

        // the next start: no agreement dialog
        ShadowDialog.reset();
        open(MainActivity.class, null);
        waitFor(() -> dialogShowing("是否升级到1.1版本？"));
        assertNull(dialogWith(R.id.tv_agree));
    }

    /**
     * Back and a touch outside the window at (-50, -50) must both leave the dialog showing, and
     * the flag must stay unset; the default "false" is what the read returns in that case.
     */
    @Test
    public void agreementClosesOnlyByItsButtons() {
        open(MainActivity.class, null);
        Dialog agreement = dialogWith(R.id.tv_agree);
        agreement.onBackPressed();
        long now = SystemClock.uptimeMillis();
        agreement.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_OUTSIDE, -50, -50, 0));
        assertTrue(agreement.isShowing());
        assertEquals("false", SharedPreferenceUtil.getInfoFromShared(SPConstans.XIEYI_AGREE, "false"));
    }

    // ------------------------------------------------------------------ the Home tab

    @Test
    public void homeShowsAdsCategoriesAndBountiesRefreshesAndFollowsTheCity() throws IOException {
        // One bounty is posted before the start, in city 101, and a second one is posted after the
        // start, in city 201, so the test can check refresh and the city filter.
        State.User owner = server.state().addUser("13800000001", "123456", "张三");
        publish(owner, "修水管", 101);
        Activity main = agreedMain();
        View home = tab(main, 0);
        ListView list = home.findViewById(R.id.xListView);
        waitFor(() -> listed(list).contains("[修水管]"));
        // Two child views in pointgroup, matching the two ads the server serves.
        assertEquals(2, ((ViewGroup) home.findViewById(R.id.pointgroup)).getChildCount());
        String categories = listed(home.findViewById(R.id.gridview));
        assertTrue(categories, categories.contains("[生活服务]") && categories.contains("[全部分类]"));
        assertEquals("全国", text(home, R.id.tv_location));

        // a bounty published after the start shows after a pull down
        publish(owner, "上海搬家", 201);
        // Pulling the list down by 600 px triggers its refresh; the older bounty must still be
        // listed afterwards.
        drag(list, 600);
        waitFor(() -> listed(list).contains("[上海搬家]"));
        assertTrue(listed(list).contains("[修水管]"));

        // choosing 上海 in CityActivity reloads the list for it
        chooseCity(main, home, "上海");
        assertEquals("上海", text(home, R.id.tv_location));
        assertEquals("上海", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY));
        // After 上海 is picked only the city-201 bounty remains, so the test waits for the city-101
        // one to drop out.
        waitFor(() -> !listed(list).contains("[修水管]"));
        assertTrue(listed(list).contains("[上海搬家]"));
        // 全国 clears the stored city: every city's bounties again
        chooseCity(main, home, "全国");
        assertEquals("全国", text(home, R.id.tv_location));
        // The city is stored as an empty string, not removed, and the list shows both cities
        // again.
        assertEquals("", SharedPreferenceUtil.getInfoFromShared(SPConstans.MY_CITY));
        waitFor(() -> listed(list).contains("[修水管]") && listed(list).contains("[上海搬家]"));
    }

    /** Taps the city on the Home tab, picks one in CityActivity and hands its result back. */
    private void chooseCity(Activity main, View home, String name) {
        // The pick goes through startActivityForResult, so the request intent is peeked (not
        // consumed) to hand the result back to MainActivity below, because Robolectric does not
        // deliver results on its own.
        home.findViewById(R.id.tv_location).performClick();
        Intent ask = shadowOf(main).peekNextStartedActivityForResult().intent;
        CityActivity city = (CityActivity) next(main);
        ListView cities = city.findViewById(R.id.xListView);
        waitFor(() -> listed(cities).contains("[" + name + "]"));
        tapRow(cities, "[" + name + "]");
        // The city screen finishes itself on a tap and leaves its result code and intent on its
        // shadow.
        assertTrue(city.isFinishing());
        shadowOf(main).receiveResult(ask, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
    }

    @Test
    public void homeLoadsMoreByPagesAndItsEntriesOpenTheirScreens() throws IOException {
        State.User owner = server.state().addUser("13800000001", "123456", "张三");
        // Eleven bounties against a first page of ten rows leave exactly one row for the second
        // page.
        for (int i = 1; i <= 11; i++) {
            publish(owner, "悬赏" + i, 101);
        }
        Activity main = agreedMain();
        View home = tab(main, 0);
        ListView list = home.findViewById(R.id.xListView);
        waitFor(() -> listed(list).contains("[悬赏2]"));
        assertEquals(10, rows(list));
        footer(list).performClick();
        // Tapping the footer loads the next page: 10 rows plus 1 gives 11. A second tap must not
        // add rows, because the short page has ended load-more.
        waitFor(() -> rows(list) == 11);
        footer(list).performClick();
        assertEquals("a short page ends load-more", 11, rows(list));

        assertOpens(main, home, R.id.tv_search, "SearchActivity");
        assertOpens(main, home, R.id.tv_more, "XuanshangbangActivity");
        tapRow(home.findViewById(R.id.gridview), "[设计创意]");
        Intent category = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralrirex.ui.ErJiFenleiActivity", category.getComponent().getClassName());
        assertEquals("设计创意", category.getStringExtra("title"));
        // While logged out, the publish button goes to login, and the demand count stays at the
        // eleven bounties published above.
        assertOpens(main, home, R.id.img_fabu_need, "LoginActivity");
        assertEquals(11, server.state().demandList().size());
        logIn("13800000002", "123456");
        assertOpens(main, home, R.id.img_fabu_need, "ReleaseDemandActivity");
    }

    // ------------------------------------------------------------------ the Experts tab

    @Test
    public void expertsTabShowsAdCategoriesExpertsAndOpensTheirPages() throws IOException {
        // The expert is created and approved before MainActivity opens, so the first load of the
        // Experts list already includes them.
        State.User expert = expert("13800000003", "王师傅");
        Activity main = agreedMain();
        tap(main, R.id.rl_jxz);
        View experts = tab(main, 1);
        ListView list = experts.findViewById(R.id.xListView);
        waitFor(() -> listed(list).contains("[王师傅]") && listed(experts.findViewById(R.id.gridview)).contains("[生活服务]"));
        // The ad dots may be laid out after the list has loaded, hence the separate wait.
        waitFor(() -> ((ViewGroup) experts.findViewById(R.id.pointgroup)).getChildCount() == 2);

        tapRow(experts.findViewById(R.id.gridview), "[生活服务]");
        Activity byCategory = next(main);
        assertEquals("FenleiListActivity", byCategory.getClass().getSimpleName());
        // The category grid passes its c_id as a string extra, here "1" for 生活服务.
        assertEquals("1", byCategory.getIntent().getStringExtra("c_id"));
        waitFor(() -> onScreen(byCategory).contains("[王师傅]"));

        tapRow(list, "[王师傅]");
        Activity page = next(main);
        assertEquals("FenleiDetialActivity", page.getClass().getSimpleName());
        assertEquals("" + expert.uid, page.getIntent().getStringExtra("uid"));
        waitFor(() -> onScreen(page).contains("王师傅"));

        // The category button shows a popup window with a sub-category list; the looper is idled
        // so the popup exists before it is read back from the application shadow.
        experts.findViewById(R.id.tv_fenlei).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View popup = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ListView subs = popup.findViewById(R.id.listview2);
        tapRow(subs, "[维修安装]");
        Intent intent = shadowOf(main).getNextStartedActivity();
        // A sub-category row starts its screen with its own c_id ("12") and its name as the title.
        assertEquals("12", intent.getStringExtra("c_id"));
        assertEquals("维修安装", intent.getStringExtra("title"));
    }

    @Test
    public void becomeAnExpertFollowsTheReviewState() throws IOException {
        Activity main = agreedMain();
        // A logged-out user is sent to login by the button.
        assertOpens(main, tab(main, 1), R.id.tv_gaoren, "LoginActivity");

        // Each step logs in again and reopens MainActivity, so the tab reads the user's current
        // review state from a fresh load.
        State.User user = logIn("13800000004", "123456");
        main = agreedMain();
        View experts = tab(main, 1);
        assertEquals("申请成为高人", text(experts, R.id.tv_gaoren));
        assertOpens(main, experts, R.id.tv_gaoren, "ChengweigaorenActivity");

        // Submits the expert application straight to the server, putting the user under review.
        post("/authIdentity", "uid", "" + user.uid, "username", "李四", "city", "101", "c_id", "11", "describe", "十年经验");
        logIn("13800000004", "123456");
        main = agreedMain();
        experts = tab(main, 1);
        assertEquals("审核中", text(experts, R.id.tv_gaoren));
        // While the application is under review, a tap only shows a toast: no screen starts and no
        // message is added on the server, which the before-and-after message count shows.
        int messages = server.state().messagesOf(user.uid).size();
        experts.findViewById(R.id.tv_gaoren).performClick();
        assertEquals("您的高人认证正在审核中", toast());
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals(messages, server.state().messagesOf(user.uid).size());

        server.state().approve(user.uid);
        logIn("13800000004", "123456");
        main = agreedMain();
        experts = tab(main, 1);
        // Once approved, the same button opens the user's own expert page, keyed by their uid.
        assertEquals("我的主页", text(experts, R.id.tv_gaoren));
        experts.findViewById(R.id.tv_gaoren).performClick();
        Intent own = shadowOf(main).getNextStartedActivity();
        assertEquals("com.ralrirex.ui.FenleiDetialActivity", own.getComponent().getClassName());
        assertEquals("" + user.uid, own.getStringExtra("uid"));
    }

    // ------------------------------------------------------------------ the My tab

    @Test
    public void myTabAsksToLogInThenShowsTheUserCountsAndEntries() throws IOException {
        Activity main = agreedMain();
        tap(main, R.id.rl_wd);
        View my = tab(main, 2);
        assertEquals(View.VISIBLE, my.findViewById(R.id.tv_login).getVisibility());
        // Every entry on the tab goes to login while logged out; the array's first eight ids line
        // up with the screens array further down.
        int[] entries = {R.id.img_message, R.id.tv_edit, R.id.linear_money, R.id.linear_dingdan, R.id.linear_baoming,
                R.id.linear_need, R.id.linear_yuyue, R.id.img_set, R.id.tv_login};
        for (int id : entries) {
            assertOpens(main, my, id, "LoginActivity");
        }

        State.User user = server.state().addUser("13800000005", "123456", "小明");
        user.headimg = server.url() + "/img/head.png";
        State.User other = server.state().addUser("13800000006", "123456", "小红");
        // The bounty plus one sign-up by another user give the need counter its value of 1.
        int demand = publish(user, "修电脑", 101);
        post("/signUpPublish", "uid", "" + other.uid, "id", "" + demand, "content_ly", "我会修");
        logIn("13800000005", "123456");
        waitFor(() -> "1".equals(text(my, R.id.tv_need_num)) && my.findViewById(R.id.tv_need_num).isShown());
        assertEquals("小明", text(my, R.id.tv_name));
        assertEquals(View.GONE, my.findViewById(R.id.tv_login).getVisibility());
        // The avatar counts as loaded once Picasso has put its own drawable into the image view;
        // drawn() lets frames pass between polls.
        waitFor(() -> drawn() && ((ImageView) my.findViewById(R.id.img_head)).getDrawable().getClass().getSimpleName().equals("PicassoDrawable"));
        // The order counter stays hidden, because this user has no orders.
        assertEquals(View.GONE, my.findViewById(R.id.tv_dingdan_num).getVisibility());

        // the messages (the payment's, the sign-up's and one added now) show their count on the next start
        server.state().addMessage(user.uid, "通知", "欢迎");
        assertEquals(3, server.state().messagesOf(user.uid).size());
        Activity again = agreedMain();
        View my2 = tab(again, 2);
        // The message count only shows up on a fresh MainActivity, so a second one is opened.
        waitFor(() -> "3".equals(text(my2, R.id.tv_message_num)) && my2.findViewById(R.id.tv_message_num).isShown());

        String[] screens = {"MessageActivity", "PersonInfoActivity", "MyQianBaoActivity", "WDDingDanActivity",
                "WDJiebangActivity", "WDXQActivity", "WDYYActivity", "SettingActivity"};
        // Each tap is checked by taking the next started activity, which consumes it, so every
        // screen is matched to its own entry.
        for (int i = 0; i < screens.length; i++) {
            my2.findViewById(entries[i]).performClick();
            Activity screen = next(again);
            assertEquals(screens[i], screen.getClass().getSimpleName());
        }
    }

    // ------------------------------------------------------------------ helpers

    private Activity agreedMain() {
        // The agreement flag is set before the activity opens, so the agreement dialog never
        // appears.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        return open(MainActivity.class, null);
    }

    private static View tab(Activity main, int index) {
        ViewPager pager = main.findViewById(R.id.viewPager);
        // The view of the fragment that the pager's adapter returns for the index, 0 to 2 for
        // Home, Experts and My.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    private void assertOpens(Activity main, View root, int id, String screen) {
        root.findViewById(id).performClick();
        // Runs the work the click posted before reading the started intent; getNextStartedActivity
        // consumes it, so successive calls each see their own intent.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertNotNull(screen, intent);
        assertEquals("com.ralrirex.ui." + screen, intent.getComponent().getClassName());
    }

    private static void assertHighlighted(Activity main, int id) {
        for (int tab : new int[]{R.id.tv_home, R.id.tv_jxz, R.id.tv_wd}) {
            int colour = ((TextView) main.findViewById(tab)).getCurrentTextColor();
            // All three tab labels are checked: only the expected one may have the highlight
            // colour 0xFF2F80ED, and the others must have 0xFF666666.
            assertEquals(tab == id ? 0xFF2F80ED : 0xFF666666, colour);
        }
    }

    /** A finger moving across the pager: -1 to the next page, 1 to the previous one. */
    private static void swipe(ViewPager pager, int direction) {
        settle(pager);
        // Presses 20 px above the bottom edge at mid-width, then moves 20 px per step over ten
        // steps. With a 480 px-wide pager and direction -1, x goes from 240 to 40 and is released
        // there at 110 ms.
        int y = pager.getHeight() - 20, from = pager.getWidth() / 2;
        long t = SystemClock.uptimeMillis();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, from, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, from + direction * i * 20, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, from + direction * 200, y, 0));
        // Settling before the swipe starts from a still pager; settling afterwards lets the
        // page-change animation finish.
        settle(pager);
    }

    /** Lets the frames of half a second pass, drawing the view as the screen would (scroll animations move on draw). */
    private static void settle(View pager) {
        View view = pager.getRootView();
        // The bitmap is the size of the root view, which must already be laid out, because a zero
        // width or height makes createBitmap throw.
        Canvas canvas = new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each, 480 ms in all.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            view.draw(canvas);
        }
    }

    /** A finger pulling the list down by dy pixels and letting go. */
    private static void drag(ListView list, int dy) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) {
            // Moves dy/10 per step; with dy 600 the finger goes from y 100 to 700 in 60 px steps.
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + dy * i / 10, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 100, 100 + dy, 0));
    }

    private static View footer(ListView list) {
        HeaderViewListAdapter adapter = (HeaderViewListAdapter) list.getAdapter();
        // The last adapter position, getCount() - 1, holds the footer view.
        return adapter.getView(adapter.getCount() - 1, null, list);
    }

    private static int rows(ListView list) {
        // Only the wrapped adapter's count, so header and footer rows are not included.
        return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter().getCount();
    }

    /** The texts of the list's rows (headers and footers left out). */
    private static String listed(AdapterView<?> list) {
        // Each row is built fresh with getView and no recycled view, so the result does not depend
        // on which rows are on screen.
        ListAdapter rows = rowsOf(list);
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            out.append(shown(rows.getView(i, null, list)));
        }
        return out.toString();
    }

    /** Taps the row (or grid cell) of the list that shows the text. */
    private static void tapRow(AdapterView<?> list, String text) {
        ListAdapter rows = rowsOf(list);
        // The wrapped adapter's index i is shifted by the header count, because performItemClick
        // takes positions in the outer adapter.
        int headers = list.getAdapter() instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) list.getAdapter()).getHeadersCount() : 0;
        for (int i = 0; i < rows.getCount(); i++) {
            View row = rows.getView(i, null, list);
            if (shown(row).contains(text)) {
                // Rows with their own click listener handle the tap; performClick returns false
                // when there is none, and then the list's item-click listener gets it.
                if (!row.performClick()) {
                    list.performItemClick(row, headers + i, rows.getItemId(i));
                }
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // Fails with the texts that were listed, so a wrong label can be seen in the failure
        // message.
        throw new AssertionError(text + " not in " + listed(list));
    }

    private static ListAdapter rowsOf(AdapterView<?> list) {
        ListAdapter adapter = (ListAdapter) list.getAdapter();
        return adapter instanceof HeaderViewListAdapter ? ((HeaderViewListAdapter) adapter).getWrappedAdapter() : adapter;
    }

    /** The texts the screen shows once it has been laid out again. */
    private static String onScreen(Activity activity) {
        // Lays the screen out again first, so freshly bound data is in the views that are read.
        drawn();
        return shown(activity.getWindow().getDecorView());
    }

    /** Lets a frame pass (layout, drawing, what waits for them). */
    private static boolean drawn() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        // Always true, so it can be chained inside a waitFor condition.
        return true;
    }

    /** The texts a person sees under the view, each in brackets. */
    private static String shown(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Views that are INVISIBLE or GONE are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out. The brackets let a search for "[悬赏1]" miss "[悬赏11]".
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static Dialog dialogWith(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // Dialogs that were shown and later dismissed stay in the list, so isShowing filters
            // them out.
            if (d.isShowing() && d.findViewById(id) != null) {
                return d;
            }
        }
        return null;
    }

    private static boolean dialogShowing(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && shown(d.getWindow().getDecorView()).contains("[" + text + "]")) {
                return true;
            }
        }
        return false;
    }

    private String post(String path, String... keysAndValues) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Keys and values alternate in the arguments; an odd count runs past the array's end.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            form.add(keysAndValues[i], keysAndValues[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        // try-with-resources closes the response after its body has been read.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return response.body().string();
        }
    }

    /** A bounty the owner publishes and pays from the balance on the stand-in; its id. */
    private int publish(State.User owner, String title, int city) throws IOException {
        // Credits 100 so the owner's balance covers the price of 50.
        server.state().addMoney(owner.uid, "100");
        String order = new Gson().fromJson(post("/api/home/publish", "uid", "" + owner.uid, "address", title, "city", "" + city,
                "c_id", "11", "remark", "请尽快", "price", "50", "pattern", "1"), JsonObject.class)
                .getAsJsonObject("data").get("order_no").getAsString();
        // Pays the order from the balance, which is what makes the bounty appear in the lists.
        post("/api/pay/getPublishPayParams", "order_no", order, "pay_type", "balance");
        int id = 0;
        // Returns the highest demand id on the server, taken to be the bounty just posted.
        for (State.Demand d : server.state().demandList()) {
            id = Math.max(id, d.id);
        }
        return id;
    }

    /** An approved expert in 家政保洁, Beijing. */
    private State.User expert(String phone, String name) throws IOException {
        State.User u = server.state().addUser(phone, "123456", name);
        // Applies and is approved at once, with city 101 and category 11.
        post("/authIdentity", "uid", "" + u.uid, "username", name, "city", "101", "c_id", "11", "describe", "十年经验");
        server.state().approve(u.uid);
        return u;
    }
}

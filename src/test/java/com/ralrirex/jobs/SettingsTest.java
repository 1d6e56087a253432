/*
 * Covers the message list with paging and pull-to-refresh, the settings screen (cache size, update
 * check, web pages, log-out), the service phone popup, push registration at login, and sharing a
 * bounty. The static helpers shows, rowTitle and pullDown read or drive views directly, because
 * list rows are built through the adapter rather than taken from the screen. Tests seed the test
 * server's State first, open the screen, and then wait for the data to load before asserting.
 */
package com.ralrirex.jobs;

import static com.ralrirex.jobs.WalletTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.receiver.JpushService;
import com.ralrirex.ui.FaqiZixunDetailActivity;
import com.ralrirex.ui.MessageActivity;
import com.ralrirex.ui.SettingActivity;
import com.ralrirex.ui.XuanshangDetailActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.media.UMWeb;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;

import cn.jpush.android.api.JPushInterface;
import server.State;

/** Messages, settings, share and push. */
public class SettingsTest extends AppTest {

    /** Whether a visible TextView under the view shows the text. */
    static boolean shows(View view, String text) {
        // An invisible view hides its whole subtree, so the search stops there; otherwise it
        // checks the view's own text and then each child in turn.
        if (view.getVisibility() != View.VISIBLE) return false;
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    static String rowTitle(ListView list, int row) {
        // Builds the row afresh through the adapter with no recycled view, so it works even for
        // rows that are not laid out on screen.
        return ((TextView) list.getAdapter().getView(row, null, list).findViewById(R.id.tv_message_style)).getText().toString();
    }

    /** A finger pulling the list down from its top. */
    static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y 100 and moves 60 px in each of ten steps to y 700, a 600 px
        // pull from the top.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int i = 1; i <= 10; i++) list.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 100, 100 + 60 * i, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 100, 700, 0));
        // Runs the refresh work that the release queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void messagesOfTheUserPageByPage() {
        State.User u = logIn("13800000013", "secret1");
        // Twelve messages are more than the first page shows, so the footer has something left to
        // load.
        for (int i = 0; i < 12; i++) server.state().addMessage(u.uid, "标题" + i, "内容" + i);
        MessageActivity m = open(MessageActivity.class, null);
        ListView list = m.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 12); // header, 10 messages, footer
        // Newest first: row 0 is the header, so row 1 holds the last message added, "标题11".
        assertEquals("标题11", rowTitle(list, 1));
        // Dates are shown as month 月 day 日 with no zero padding, built here for today's date.
        String today = LocalDate.now().getMonthValue() + "月" + LocalDate.now().getDayOfMonth() + "日";
        assertEquals(today, ((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_message_time)).getText().toString());
        list.getAdapter().getView(11, null, list).performClick(); // the footer: load more
        // The second page adds the remaining 2 messages (12 + 2 = 14), and the oldest, "标题0", ends
        // up at row 12.
        waitFor(() -> list.getAdapter().getCount() == 14);
        assertEquals("标题0", rowTitle(list, 12));
    }

    @Test
    public void refreshStartsAgainFromTheFirstPageAndEnds() {
        State.User u = logIn("13800000013", "secret1");
        for (int i = 0; i < 12; i++) server.state().addMessage(u.uid, "标题" + i, "内容" + i);
        MessageActivity m = open(MessageActivity.class, null);
        ListView list = m.findViewById(R.id.xListView);
        waitFor(() -> list.getAdapter().getCount() == 12);
        server.state().addMessage(u.uid, "新消息", "新内容");
        pullDown(list);
        // Refreshing reloads the first page, so the newest message now sits at row 1.
        waitFor(() -> rowTitle(list, 1).equals("新消息"));
        assertFalse(shows(list, "正在刷新..."));
        list.getAdapter().getView(11, null, list).performClick();
        // Thirteen messages plus header and footer give 15, and "标题0" moves to row 13.
        waitFor(() -> list.getAdapter().getCount() == 15);
        assertEquals("标题0", rowTitle(list, 13));
    }

    @Test
    public void settingsCacheVersionPagesAndLogOut() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        // 5000 bytes show as 5000 / 1024 ≈ 4.88 KB, which the assertion after the settings screen
        // opens expects.
        File junk = new File(RuntimeEnvironment.getApplication().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[5000]);
        }
        SettingActivity s = open(SettingActivity.class, null);
        assertEquals("4.88KB", text(s, R.id.tv_cache));
        assertEquals("1.0", text(s, R.id.tv_version));
        tap(s, R.id.linear_clean);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("清除成功", toast());
        // Confirming the clear dialog deletes the file, and the size drops to "0.0B".
        assertEquals("0.0B", text(s, R.id.tv_cache));
        assertFalse(junk.exists());

        settle();
        tap(s, R.id.linear_gengxin);
        assertTrue(shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "是否升级到1.1版本？"));

        int[] rows = {R.id.linear_xieyi, R.id.linear_yinsi, R.id.linear_about};
        String[] titles = {"用户协议", "隐私政策", "关于"};
        for (int i = 0; i < rows.length; i++) {
            tap(s, rows[i]);
            Activity web = next(s);
            assertEquals(titles[i], text(web, R.id.tv_title));
            // The three rows load type 6, 7 and 8 in order from the server's getCompsByType page.
            assertEquals(server.url() + "/getCompsByType?type=" + (6 + i), shadowOf((WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
        }

        // The negative button must leave the user logged in; the positive one below logs out.
        tap(s, R.id.tv_tuichu);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(LoginManager.getInstance().isLogined());
        tap(s, R.id.tv_tuichu);
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(LoginManager.getInstance().isLogined());
        // Logging out clears the push alias, stops push and closes the settings screen.
        assertNull(JPushInterface.lastAlias);
        assertTrue(JPushInterface.stopped);
        assertTrue(s.isFinishing());
    }

    @Test
    public void servicePhoneOpensTheDialer() {
        Application app = RuntimeEnvironment.getApplication();
        FaqiZixunDetailActivity a = open(FaqiZixunDetailActivity.class, new Intent());
        tap(a, R.id.tv_kefu);
        // The popup appears only once the service number has loaded, so the test waits for it.
        waitFor(() -> shadowOf(app).getLatestPopupWindow() != null);
        PopupWindow phone = shadowOf(app).getLatestPopupWindow();
        assertEquals("400-800-0000", ((TextView) phone.getContentView().findViewById(R.id.tv_phone)).getText().toString());
        phone.getContentView().findViewById(R.id.tv_sure).performClick();
        Intent dial = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getData().toString());
    }

    @Test
    public void loginSetsThePushAliasAndStartsThePushService() {
        Application app = RuntimeEnvironment.getApplication();
        State.User u = logIn("13800000013", "secret1");
        // Login sets the push alias to the uid as a string.
        assertEquals("" + u.uid, JPushInterface.lastAlias);
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the manifest's JpushService needs <intent-filter><action android:name=\"cn.jiguang.user.service.action\"/>", started);
        assertEquals(JpushService.class.getName(), started.getComponent().getClassName());
        // Creates the service from the intent the app started and runs one start command, so the
        // test fails if starting the service throws.
        Robolectric.buildService(JpushService.class, started).create().startCommand(0, 1);
    }

    @Test
    public void shareABountyThroughTheUmengPanel() throws Exception {
        logIn("13800000013", "secret1");
        State.User owner = server.state().addUser("13900000001", "secret1", "雇主");
        WalletTest.publish(server, owner, "30");
        State.Demand d = server.state().demandList().get(0);
        // An open bounty with one picture, so the share can use that picture as its thumbnail.
        d.status = "open";
        d.pics.add(server.url() + "/img/p1.png");
        XuanshangDetailActivity x = open(XuanshangDetailActivity.class, new Intent().putExtra("id", "" + d.id));
        waitFor(() -> text(x, R.id.tv_name).length() > 0);

        tap(x, R.id.img_fabu_need);
        AlertDialog panel = ShadowAlertDialog.getLatestAlertDialog();
        // The share panel offers four targets, and cancelling it shows "分享取消了".
        assertEquals(4, shadowOf(panel).getItems().length);
        panel.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("分享取消了", toast());

        tap(x, R.id.img_fabu_need);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1); // 微信
        shadowOf(Looper.getMainLooper()).idle();
        // The share reports failure here, yet ShareAction.lastShared still holds the web object
        // that was built, so its contents can be checked.
        assertEquals("分享失败", toast());
        UMWeb web = ShareAction.lastShared;
        // The link carries the bounty id, the title comes from the published bounty, and the
        // thumbnail is its first picture.
        assertEquals("http://app.example/xsdetail?id=" + d.id, web.toUrl());
        assertEquals("修电脑", web.getTitle());
        assertEquals(server.url() + "/img/p1.png", web.getThumbImage().toUrl());
    }
}

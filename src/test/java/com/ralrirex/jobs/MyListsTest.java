/*
 * Robolectric tests of the signed-in user's lists of demands, orders, appointments and sign-ups,
 * with a shared base that builds the data by posting form requests to the embedded server and
 * reading its State lists back. Each test first creates users and items through the ListsBase
 * helpers, logs in, then opens a tab screen and uses page to wait for the expected row count
 * before reading or tapping rows. Taps that start another screen are followed through next or
 * openRow, and popups are read from the application's shadow and driven with press. Server-side
 * effects are checked by looking bookings and sign-ups up by id.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.FaqiZixunDetailActivity;
import com.ralrirex.ui.JiebangDetailActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.WDBaoMingDetialActivity;
import com.ralrirex.ui.WDDingDanActivity;
import com.ralrirex.ui.WDDingDanDetialActivity;
import com.ralrirex.ui.WDJiebangActivity;
import com.ralrirex.ui.WDXQActivity;
import com.ralrirex.ui.WDXQDetialActivity;
import com.ralrirex.ui.WDYYActivity;
import com.ralrirex.ui.XuanshangDetailMyActivity;
import com.ralrirex.ui.XuanshangDetailMyNewActivity;
import com.ralrirex.ui.ZixunDetailActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;

import server.State;

/** My demands, orders, appointments and sign-ups; the items are set up through the stand-in's paths. */
public class MyListsTest extends ListsBase {

    // ---------------------------------------------------------------- my demands
    @Test
    public void myDemandsFromTheMyTabShowEachStateAndTheServicePhone() throws Exception {
        // Stores the XIEYI_AGREE preference as true before any screen is opened, so MainActivity
        // starts with that flag already set.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        State.User w = add("13900000002", "工人");
        State.User u = logIn("13900000001", "123456");
        // Three demands owned by u: the first gets no sign-up, the second is signed up by w,
        // picked, handed in and confirmed, and the third is cancelled by posting its id.
        int open = demand(u, "开着的悬赏");
        work(signUp(w, demand(u, "完成的悬赏")), true);
        post("/api/home/cancel", "id", "" + demand(u, "取消的悬赏"));

        MainActivity main = open(MainActivity.class, null);
        tap(main, R.id.rl_wd);
        tap(main, R.id.linear_need);
        Activity mine = next(main);
        assertTrue(mine instanceof WDXQActivity);
        // Pages 0, 2 and 3 each wait for exactly one row, holding the open, confirmed and
        // cancelled demand.
        assertEquals("开着的悬赏", text(row(page(mine, 0, 1), 0), R.id.tv_content));
        assertEquals("完成的悬赏", text(row(page(mine, 2, 1), 0), R.id.tv_content));
        assertEquals("取消的悬赏", text(row(page(mine, 3, 1), 0), R.id.tv_content));
        row(page(mine, 0, 1), 0).performClick();
        Intent own = shadowOf(mine).getNextStartedActivity();
        assertEquals(XuanshangDetailMyNewActivity.class.getName(), own.getComponent().getClassName());
        assertEquals("" + open, own.getStringExtra("id"));

        // The confirmed demand also shows on page 1, and its row there opens WDXQDetialActivity
        // with tv_pingjia visible.
        Activity pending = openRow(mine, row(page(mine, 1, 1), 0), R.id.tv_adress, "完成的悬赏");
        assertTrue(pending instanceof WDXQDetialActivity);
        assertEquals(View.VISIBLE, pending.findViewById(R.id.tv_pingjia).getVisibility());
        Activity done = openRow(mine, row(page(mine, 2, 1), 0), R.id.tv_title, "完成的悬赏");
        assertTrue(done instanceof XuanshangDetailMyActivity);
        ListView members = done.findViewById(R.id.listview);
        // The member list fills after the screen opens, so the test waits for the single signed-up
        // worker before reading the row.
        waitFor(() -> members.getChildCount() == 1);
        assertEquals("工人", text(members.getChildAt(0), R.id.tv_name));
        // The worker is already picked, so select only shows a toast and opens no popup.
        members.getChildAt(0).findViewById(R.id.tv_select).performClick();
        assertEquals("您已中榜", toast());
        assertNull(popup());
        tap(done, R.id.tv_cancel);
        waitFor(() -> popup() != null);
        assertEquals("400-800-0000", text(popup().getContentView(), R.id.tv_phone));
        press(R.id.tv_sure);
        Intent dial = shadowOf(done).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-800-0000", dial.getDataString());
        // No demand 999 was created, so the server's answer is surfaced by the screen as the toast
        // awaited next.
        open(WDXQDetialActivity.class, extras("id", "999", "type", "dpj"));
        waitFor(() -> "悬赏不存在".equals(toast()));

        // awaiting the owner's choice: an unpicked worker's 选择 opens the pick popup, and 中榜 is kept
        int g = signUp(w, open);
        Activity toPick = open(XuanshangDetailMyActivity.class, extras("id", "" + open, "type", "dqr"));
        ListView signed = toPick.findViewById(R.id.listview);
        waitFor(() -> signed.getChildCount() == 1);
        View select = signed.getChildAt(0).findViewById(R.id.tv_select);
        assertEquals(View.VISIBLE, select.getVisibility());
        select.performClick();
        // Confirming the pick popup sends the request; settleNetwork lets it finish before confirm
        // is read back as 1.
        press(R.id.tv_sure);
        settleNetwork();
        assertEquals(1, sign(g).confirm);
    }

    // ---------------------------------------------------------------- my orders
    @Test
    public void myOrdersListEachStateAndConfirmingMovesTheOrderOn() throws Exception {
        // One expert and one hirer; each booking is paid from 105 added to the hirer's balance,
        // the second is confirmed, handed in and commented, the third is marked cancelled directly
        // on the state object.
        State.User e = expert("13900000009");
        State.User h = add("13900000001", "雇主");
        int fresh = book(h, e, "新预约");
        int done = book(h, e, "评了的预约");
        booking(book(h, e, "取消的预约")).canceled = true;
        handIn(done);
        post("/hireCommentBook", "book_id", "" + done, "comment", "很好");
        // Logs in as the expert, so the order screen lists the bookings from the expert's side.
        logIn("13900000009", "123456");

        Activity orders = open(WDDingDanActivity.class, null);
        assertEquals("已完成", text(row(page(orders, 1, 1), 0), R.id.tv_status));
        assertEquals("取消的预约", text(row(page(orders, 2, 1), 0), R.id.tv_content));
        View waiting = row(page(orders, 0, 1), 0);
        // A booking still awaiting confirmation hides its status text.
        assertEquals(View.GONE, waiting.findViewById(R.id.tv_status).getVisibility());
        Activity detail = openRow(orders, waiting, R.id.tv_title, "新预约");
        assertTrue(detail instanceof ZixunDetailActivity);
        assertEquals("新预约备注", text(detail, R.id.tv_content));
        // Tapping tv_baoming confirms the booking, which moves complete from 0 to 1 and sends the
        // app back to MainActivity.
        tap(detail, R.id.tv_baoming);
        waitFor(() -> "确认成功".equals(toast()));
        assertEquals(1, booking(fresh).complete);
        assertTrue(next(detail) instanceof MainActivity);

        // After confirming, the same booking stays on page 0 but now carries an in-progress status
        // and a confirm-done button.
        Activity again = open(WDDingDanActivity.class, null);
        View going = row(page(again, 0, 1), 0);
        assertEquals("订单进行中", text(going, R.id.tv_status));
        assertEquals("确认完成", text(going, R.id.tv_queren));
    }

    @Test
    public void orderDetailConfirmsOnceThroughItsPopup() throws Exception {
        int b = book(add("13900000001", "雇主"), expert("13900000009"), "新预约");
        logIn("13900000009", "123456");

        Activity detail = open(WDDingDanDetialActivity.class, extras("book_id", "" + b, "type", "dqr"));
        // The price text is the signal that the detail has loaded, so taps before this point could
        // hit an empty screen.
        waitFor(() -> text(detail, R.id.tv_price).equals("￥100.00"));
        tap(detail, R.id.tv_queren);
        // Dismissing the popup with tv_cancel sends nothing, so complete stays 0 until tv_sure is
        // pressed.
        press(R.id.tv_cancel);
        assertEquals(0, booking(b).complete);
        tap(detail, R.id.tv_queren);
        press(R.id.tv_sure);
        waitFor(() -> "确认成功".equals(toast()));
        assertEquals(1, booking(b).complete);
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // A second confirmation of the same booking is refused with a toast and starts no screen.
        Activity twice = open(WDDingDanDetialActivity.class, extras("book_id", "" + b, "type", "dqr"));
        tap(twice, R.id.tv_queren);
        press(R.id.tv_sure);
        waitFor(() -> "该预约已确认".equals(toast()));
        assertNull(shadowOf(twice).getNextStartedActivity());
    }

    // ---------------------------------------------------------------- my appointments
    @Test
    public void myAppointmentsListEachStateAndShowOne() throws Exception {
        State.User e = expert("13900000009");
        // Logs in as the hirer, so the appointment screen shows the three bookings h made:
        // waiting, handed in and cancelled.
        State.User h = logIn("13900000001", "123456");
        book(h, e, "新预约");
        handIn(book(h, e, "交了的预约"));
        booking(book(h, e, "取消的预约")).canceled = true;

        Activity mine = open(WDYYActivity.class, null);
        View waiting = row(page(mine, 0, 1), 0);
        assertEquals("等待高人确认", text(waiting, R.id.tv_status));
        assertEquals("张高人", text(waiting, R.id.tv_name));
        assertEquals("取消的预约", text(row(page(mine, 2, 1), 0), R.id.tv_content));
        View toRate = row(page(mine, 1, 1), 0);
        // Only the handed-in booking on page 1 shows tv_select.
        assertEquals(View.VISIBLE, toRate.findViewById(R.id.tv_select).getVisibility());
        Activity one = openRow(mine, waiting, R.id.tv_title, "新预约");
        assertTrue(one instanceof FaqiZixunDetailActivity);
        // linear_sure is hidden while the booking waits on the expert and shown once the work is
        // handed in.
        assertEquals(View.GONE, one.findViewById(R.id.linear_sure).getVisibility());
        Activity rate = openRow(mine, toRate, R.id.tv_content, "交了的预约备注");
        assertEquals(View.VISIBLE, rate.findViewById(R.id.linear_sure).getVisibility());
        tap(rate, R.id.tv_kefu);
        waitFor(() -> popup() != null);
        assertEquals("400-800-0000", text(popup().getContentView(), R.id.tv_phone));

        // Booking 999 does not exist, so the screen only shows the not-found toast.
        open(FaqiZixunDetailActivity.class, extras("type", "dqr", "id", "999"));
        waitFor(() -> "预约不存在".equals(toast()));
    }

    // ---------------------------------------------------------------- my sign-ups
    @Test
    public void mySignUpsListEachStateAndCancellingTakesOneOff() throws Exception {
        State.User o = add("13900000009", "雇主");
        // Logs in as the worker, who signs up to three demands of o: one left waiting, one carried
        // through to confirmation, one whose demand is then cancelled.
        State.User w = logIn("13900000001", "123456");
        int waiting = demand(o, "等待的悬赏");
        int g = signUp(w, waiting);
        work(signUp(w, demand(o, "完成的悬赏")), true);
        int gone = demand(o, "取消的悬赏");
        signUp(w, gone);
        post("/api/home/cancel", "id", "" + gone);

        Activity mine = open(WDJiebangActivity.class, null);
        assertEquals("您已揭榜，等待雇主选择", text(row(page(mine, 0, 1), 0), R.id.tv_msg));
        assertEquals("已取消", text(row(page(mine, 2, 1), 0), R.id.tv_status));
        Activity done = openRow(mine, row(page(mine, 1, 1), 0), R.id.tv_content, "完成的悬赏说明");
        assertTrue(done instanceof JiebangDetailActivity);
        assertEquals(View.GONE, done.findViewById(R.id.tv_cancel).getVisibility());

        // Opened directly with the waiting sign-up's sign_id, which the cancel request needs.
        Activity one = open(JiebangDetailActivity.class, extras("id", "" + waiting, "type", "dqr", "sign_id", "" + g));
        waitFor(() -> text(one, R.id.tv_content).equals("等待的悬赏说明"));
        tap(one, R.id.tv_cancel);
        press(R.id.tv_sure);
        // Cancelling returns to MainActivity and sets canceled on sign g in the server state.
        assertTrue(nextWhenStarted(one) instanceof MainActivity);
        assertTrue(sign(g).canceled);
        Activity after = open(WDJiebangActivity.class, null);
        // The waiting tab must now be empty, and the cancelled tab grows from one row to two, with
        // the newly cancelled sign-up second.
        page(after, 0, 0);
        assertEquals("等待的悬赏", text(row(page(after, 2, 2), 1), R.id.tv_content));
    }

    @Test
    public void aChosenSignUpCannotBeCancelled() throws Exception {
        State.User w = logIn("13900000001", "123456");
        int d = demand(add("13900000009", "雇主"), "选中的悬赏");
        int g = signUp(w, d);
        // Posts only the pick step of work, so the sign-up is chosen but not handed in.
        post("/api/home/pick", "sign_id", "" + g, "type_val", "1");

        Activity one = open(WDBaoMingDetialActivity.class, extras("id", "" + d, "type", "dqr", "sign_id", "" + g));
        tap(one, R.id.tv_cancel);
        // tv_cancel inside the popup only closes it; the request is sent only after tv_sure.
        press(R.id.tv_cancel);
        assertFalse(popup().isShowing());
        tap(one, R.id.tv_cancel);
        press(R.id.tv_sure);
        // The server refuses to cancel a picked sign-up, so canceled stays false and no screen
        // starts.
        waitFor(() -> "您已中榜，不能取消".equals(toast()));
        assertFalse(sign(g).canceled);
        assertNull(shadowOf(one).getNextStartedActivity());
    }
}

/** Setup through the stand-in's paths, and the screens' lists and popups; for MyListsTest and EvaluateTest. */
abstract class ListsBase extends AppTest {

    /**
     * Builds a form body from key/value pairs, each value URL-encoded as UTF-8 and each pair
     * prefixed with '&'; post("/x", "id", "7") sends "&id=7". An odd count of arguments throws at
     * kv[i + 1].
     */
    JsonObject post(String path, String... kv) throws Exception {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) b.append('&').append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // Enabling output turns the request into a POST carrying the body written below.
        c.setDoOutput(true);
        try (OutputStream o = c.getOutputStream()) {
            o.write(b.toString().getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws from getInputStream on an error status, so a failed request
        // fails the test instead of returning JSON.
        return new Gson().fromJson(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8), JsonObject.class);
    }

    State.User add(String phone, String name) {
        // Every user gets the password 123456, which the tests' logIn calls rely on.
        return server.state().addUser(phone, "123456", name);
    }

    /** A demand published and paid from the balance. */
    int demand(State.User owner, String title) throws Exception {
        // The balance is topped up by exactly the price of 100, so paying with pay_type balance
        // can succeed; the title goes in as address and the remark is the title plus a suffix,
        // which the tests read back.
        server.state().addMoney(owner.uid, "100");
        JsonObject o = post("/api/home/publish", "uid", "" + owner.uid, "address", title, "city", "101", "c_id", "11",
                "remark", title + "说明", "price", "100", "pattern", "1");
        post("/api/pay/getPublishPayParams", "order_no", o.getAsJsonObject("data").get("order_no").getAsString(), "pay_type", "balance");
        // Takes the newest entry of the demand list, so it relies on the publish adding the demand
        // at the end.
        return last(server.state().demandList()).id;
    }

    int signUp(State.User worker, int demand) throws Exception {
        post("/signUpPublish", "uid", "" + worker.uid, "id", "" + demand, "content_ly", "我能做");
        return last(server.state().signList()).id;
    }

    /** The owner picks the sign-up and the worker hands in; with confirm the owner confirms it. */
    void work(int sign, boolean confirm) throws Exception {
        // Pick, hand-in and confirm must run in this order, each by sign-up id.
        post("/api/home/pick", "sign_id", "" + sign, "type_val", "1");
        post("/api/home/submit", "id", "" + sign);
        if (confirm) post("/api/home/confirm", "id", "" + sign);
    }

    /** An approved expert. */
    State.User expert(String phone) {
        State.User e = add(phone, "高人");
        // The identity's username is the name the booking lists show for the expert, checked as
        // 张高人 in the tests.
        e.identity = new HashMap<>();
        e.identity.put("username", "张高人");
        e.identity.put("c_id", "11");
        e.userType = -2;
        server.state().approve(e.uid);
        return e;
    }

    /** A booking of the expert, paid from the balance. */
    int book(State.User hirer, State.User expert, String title) throws Exception {
        // Tops up 105, the same amount as the booking price, before paying from the balance.
        server.state().addMoney(hirer.uid, "105");
        JsonObject o = post("/book1", "uid", "" + hirer.uid, "hire_who", "" + expert.uid, "title", title, "price", "105",
                "address", "北京", "date", "2030-01-01", "remark", title + "备注", "type_val", "1");
        post("/getBookPayParams", "order_no", o.getAsJsonObject("data").get("order_no").getAsString(), "pay_type", "balance");
        return last(server.state().bookingList()).id;
    }

    /** The expert confirms the booking and hands in the work. */
    void handIn(int booking) throws Exception {
        // Confirmation comes before the hand-in summary, matching the order the booking screens
        // expect.
        post("/confirmBook", "book_id", "" + booking);
        post("/commentBook", "book_id", "" + booking, "summary", "做完了");
    }

    static <T> T last(List<T> list) {
        // An empty list makes get(-1) throw, so callers must have added at least one item.
        return list.get(list.size() - 1);
    }

    State.Booking booking(int id) {
        // Linear search by id; returns null when no booking matches.
        for (State.Booking b : server.state().bookingList()) if (b.id == id) return b;
        return null;
    }

    State.Sign sign(int id) {
        // Same lookup for sign-ups, null when the id is unknown.
        for (State.Sign g : server.state().signList()) if (g.id == id) return g;
        return null;
    }

    static Intent extras(String... kv) {
        Intent i = new Intent();
        // Pairs become string extras; as with post, an odd count of arguments throws.
        for (int k = 0; k < kv.length; k += 2) i.putExtra(kv[k], kv[k + 1]);
        return i;
    }

    /** The list of page i of a tab screen, once it shows n rows. */
    ListView page(Activity a, int i, int n) {
        ViewPager pager = a.findViewById(R.id.viewPager);
        // Reads the list from the view of the fragment the pager adapter returns for page i.
        ListView l = ((FragmentPagerAdapter) pager.getAdapter()).getItem(i).getView().findViewById(R.id.xListView);
        // Waits until the wrapped adapter holds exactly n items and enough children are laid out
        // past the headers; with one header and n = 1 at least two children are needed.
        waitFor(() -> ((HeaderViewListAdapter) l.getAdapter()).getWrappedAdapter().getCount() == n
                && l.getChildCount() >= l.getHeaderViewsCount() + n);
        return l;
    }

    static View row(ListView l, int i) {
        // Skips header views, so row(l, 0) is the first data row.
        return l.getChildAt(l.getHeaderViewsCount() + i);
    }

    /** Taps the row and opens the screen it starts, once that screen shows the text. */
    Activity openRow(Activity list, View row, int id, String shows) {
        row.performClick();
        Activity a = next(list);
        // Waits until the started screen's view id contains the text, since its data loads after
        // it opens.
        waitFor(() -> text(a, id).contains(shows));
        return a;
    }

    static PopupWindow popup() {
        // Returns the popup shown most recently in the application, or null when none has been
        // shown yet.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Taps a control of the popup shown last. */
    static void press(int id) {
        popup().getContentView().findViewById(id).performClick();
    }
}

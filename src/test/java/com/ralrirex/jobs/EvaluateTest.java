/*
 * Covers evaluations and hand-in summaries on the evaluate screens, plus the complaint form. Each
 * test seeds bookings, demands and sign-ups through the ListsBase helpers, opens a list or detail
 * screen, walks to the evaluate or summary form, and submits. It then reads the booking or sign-up
 * back from the server to check comment, score, summary, pictures and completion state. The
 * helpers here share text entry through the separate editor, the score popup and the picture
 * upload. success checks both the screen that opens and its message.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.ralrirex.R;
import com.ralrirex.ui.BianJiActivity;
import com.ralrirex.ui.JiebangDetailActivity;
import com.ralrirex.ui.PingJiaActivity;
import com.ralrirex.ui.PingJiaDingDanActivity;
import com.ralrirex.ui.PingJiaGuZhuActivity;
import com.ralrirex.ui.PingJiaJieBangActivity;
import com.ralrirex.ui.PingJiaKehuActivity;
import com.ralrirex.ui.PingJiaSuccessActivity;
import com.ralrirex.ui.PingJiaXuanShangActivity;
import com.ralrirex.ui.PingJiaZixunActivity;
import com.ralrirex.ui.SettingActivity;
import com.ralrirex.ui.TouSuActivity;
import com.ralrirex.ui.TousuSuccessActivity;
import com.ralrirex.ui.WDDingDanActivity;
import com.ralrirex.ui.WDDingDanDetialActivity;
import com.ralrirex.ui.WDXQActivity;
import com.ralrirex.ui.WDYYActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

import server.State;

/** Evaluate, and the summaries handed in through the same screens; complain. */
public class EvaluateTest extends ListsBase {

    /**
     * The message the success screen shows after a summary is handed in, as opposed to the plain
     * evaluation message.
     */
    static final String HANDED_IN = "完成总结提交成功，审核通过后进入我的账户可提现赏金";

    /** Writes the text in BianJiActivity, which the screen opens for it. */
    void write(Activity screen, int id, String words) {
        tap(screen, id);
        // Peeked, not taken, so next() below can still return the editor; the peeked intent is the
        // request the result must answer.
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity editor = next(screen);
        assertTrue(editor instanceof BianJiActivity);
        type(editor, R.id.ed_bianji, words);
        tap(editor, R.id.tv_save);
        // The editor's own result is delivered back as RESULT_OK, as the system would, so the
        // screen fills the field from it.
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** Opens the score popup and taps its row i. */
    void pick(Activity screen, int i) {
        tap(screen, R.id.linaer_pingfen);
        ListView list = popup().getContentView().findViewById(R.id.listview);
        // The row's view is built through the adapter and clicked, so it need not be laid out in
        // the popup.
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
    }

    /** Picks row i of the score popup and confirms it. */
    void stars(Activity screen, int i) {
        pick(screen, i);
        // Without this confirmation the picked row does not change the score, as one test checks.
        press(R.id.tv_sure);
    }

    void addPicture(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        ((RecyclerView) screen.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The gallery start is also queued as a plain started activity; draining it keeps later
        // next() calls from returning it.
        shadowOf(screen).getNextStartedActivity();
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        // This screen takes the picture as the intent's data Uri and confirms the upload with a
        // toast rather than a new grid entry.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "上传成功".equals(toast()));
    }

    Activity success(Activity from, String shows) {
        Activity done = nextWhenStarted(from);
        assertTrue(done instanceof PingJiaSuccessActivity);
        // Returns the success screen so a caller can check more of it.
        assertEquals(shows, text(done, R.id.tv_content));
        return done;
    }

    Activity started(Activity from, Class<?> type) {
        Activity a = next(from);
        assertTrue(type.isInstance(a));
        return a;
    }

    @Test
    public void hirerEvaluatesAHandedInAppointment() throws Exception {
        State.User e = expert("13900000009");
        State.User h = logIn("13900000001", "123456");
        int b = book(h, e, "交了的预约");
        handIn(b);

        Activity mine = open(WDYYActivity.class, null);
        // Page 1 of the appointment list holds one row; its tv_select opens the evaluation.
        row(page(mine, 1, 1), 0).findViewById(R.id.tv_select).performClick();
        Activity rate = started(mine, PingJiaZixunActivity.class);
        write(rate, R.id.tv_miaoshu, "服务很好");
        // On this screen, popup row 7 confirmed shows as "8分".
        stars(rate, 7);
        assertEquals("8分", text(rate, R.id.tv_pingfen));
        tap(rate, R.id.tv_fabu);
        success(rate, "你的评价提交成功");
        assertEquals("服务很好", booking(b).comment);
        assertEquals(8, booking(b).score);
        // Once evaluated, the expert's balance reads 100.00, hireToCommentBook lists nothing for
        // the hirer, and a fresh list hides tv_select.
        assertEquals("100.00", server.state().balance(e.uid));
        assertEquals(0, post("/hireToCommentBook", "uid", "" + h.uid).getAsJsonArray("data").size());
        Activity again = open(WDYYActivity.class, null);
        assertEquals(View.GONE, row(page(again, 1, 1), 0).findViewById(R.id.tv_select).getVisibility());

        int other = book(h, e, "另一个预约");
        handIn(other);
        // This screen takes only the booking id and a text, with no score.
        Activity plain = open(PingJiaActivity.class, extras("book_id", "" + other));
        type(plain, R.id.ed_pingjia, "不错");
        tap(plain, R.id.tv_tijiao);
        success(plain, "你的评价提交成功");
        assertEquals("不错", booking(other).comment);
    }

    @Test
    public void expertHandsInOrdersWithTextAndPictures() throws Exception {
        State.User e = expert("13900000009");
        State.User h = add("13900000001", "雇主");
        int b = book(h, e, "进行中预约");
        int c = book(h, e, "另一个预约");
        // Both bookings are confirmed before the expert logs in, so the expert's order list shows
        // them.
        post("/confirmBook", "book_id", "" + b);
        post("/confirmBook", "book_id", "" + c);
        logIn("13900000009", "123456");

        Activity orders = open(WDDingDanActivity.class, null);
        // Page 0 holds two rows, and row 1 is the one titled 进行中预约.
        Activity detail = openRow(orders, row(page(orders, 0, 2), 1), R.id.tv_title, "进行中预约");
        assertEquals("确认完成", text(detail, R.id.tv_baoming));
        tap(detail, R.id.tv_baoming);
        Activity summary = started(detail, PingJiaDingDanActivity.class);
        type(summary, R.id.tv_miaoshu, "已经讲清楚了");
        tap(summary, R.id.tv_fabu);
        success(summary, HANDED_IN);
        // Handing in with a summary sets the booking's complete to 2.
        assertEquals(2, booking(b).complete);
        assertEquals("已经讲清楚了", booking(b).summary);

        Activity order = open(WDDingDanDetialActivity.class, extras("book_id", "" + c, "type", "dwc"));
        // tv_queren asks for confirmation; confirming with tv_sure opens the form with pictures.
        tap(order, R.id.tv_queren);
        press(R.id.tv_sure);
        Activity pictures = started(order, PingJiaGuZhuActivity.class);
        type(pictures, R.id.ed_pingjia, "附上照片");
        addPicture(pictures);
        tap(pictures, R.id.tv_tijiao);
        success(pictures, "你的评价提交成功");
        assertEquals(2, booking(c).complete);
        // The one uploaded picture is stored with the summary.
        assertEquals(1, booking(c).summaryPics.size());
    }

    @Test
    public void workerHandsInATakenBounty() throws Exception {
        State.User w = logIn("13900000001", "123456");
        int d = demand(add("13900000009", "雇主"), "选中的悬赏");
        int g = signUp(w, d);
        // The sign-up is picked on the server before the worker opens the detail with type "dwc".
        post("/api/home/pick", "sign_id", "" + g, "type_val", "1");

        Activity detail = open(JiebangDetailActivity.class, extras("id", "" + d, "type", "dwc", "sign_id", "" + g));
        tap(detail, R.id.tv_baoming);
        Activity summary = started(detail, PingJiaJieBangActivity.class);
        type(summary, R.id.tv_miaoshu, "按时完成");
        tap(summary, R.id.tv_fabu);
        success(summary, HANDED_IN);
        // The worker's summary is stored while the sign-up's complete stays 0.
        assertEquals(0, sign(g).complete);
        assertEquals("按时完成", sign(g).summary);
    }

    @Test
    public void employerEvaluatesTheWorkersOfADemand() throws Exception {
        State.User w = add("13900000002", "工人");
        State.User u = logIn("13900000001", "123456");
        int g = signUp(w, demand(u, "完成的悬赏"));
        work(g, true);
        int other = signUp(w, demand(u, "另一个悬赏"));
        work(other, true);

        Activity mine = open(WDXQActivity.class, null);
        // Page 1 holds two rows; row 1 is the demand evaluated here.
        Activity detail = openRow(mine, row(page(mine, 1, 2), 1), R.id.tv_adress, "完成的悬赏");
        tap(detail, R.id.tv_pingjia);
        Activity rate = started(detail, PingJiaKehuActivity.class);
        ListView rows = rate.findViewById(R.id.xListView);
        // Waits until a row below the headers exists and carries its name view, since rows fill in
        // after the reply arrives.
        waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount() && row(rows, 0).findViewById(R.id.tv_name) != null);
        assertEquals("工人", text(row(rows, 0), R.id.tv_name));
        ((EditText) row(rows, 0).findViewById(R.id.ed_pingjia)).setText("干得好");
        tap(rate, R.id.tv_tijiao);
        success(rate, "你的评价提交成功");
        assertEquals("干得好", sign(g).commentText);
        Activity after = open(WDXQActivity.class, null);
        // Afterwards page 1 lists only the demand not yet evaluated.
        assertEquals("另一个悬赏", text(row(page(after, 1, 1), 0), R.id.tv_adress));

        Activity one = open(PingJiaXuanShangActivity.class, extras("book_id", "" + other, "type", "detial_new"));
        type(one, R.id.tv_miaoshu, "很满意");
        // Here popup row 2 confirmed shows as "8分".
        stars(one, 2);
        // a score tapped but not confirmed changes nothing
        pick(one, 5);
        press(R.id.view_zixun);
        assertEquals("8分", text(one, R.id.tv_pingfen));
        tap(one, R.id.tv_fabu);
        // For the "detial_new" type, tv_dengdai stays hidden on the success screen.
        assertEquals(View.GONE, success(one, "你的评价提交成功").findViewById(R.id.tv_dengdai).getVisibility());
        assertEquals(8, sign(other).score);
        assertEquals("很满意", sign(other).commentText);

        // nobody to evaluate: submitting does nothing
        Activity none = open(PingJiaKehuActivity.class, extras("id", "" + demand(u, "没人揭的悬赏")));
        // Network replies settle so the empty list has arrived before the submit tap.
        settleNetwork();
        tap(none, R.id.tv_tijiao);
        assertFalse(none.isFinishing());
    }

    @Test
    public void evaluationsRefuseMissingTextStarsAndPictures() throws Exception {
        State.User e = expert("13900000009");
        State.User u = logIn("13900000001", "123456");
        int b = book(u, e, "交了的预约");
        handIn(b);
        int c = book(u, e, "进行中预约");
        post("/confirmBook", "book_id", "" + c);

        Activity zixun = open(PingJiaZixunActivity.class, extras("book_id", "" + b));
        // Checks run text first, then score.
        tap(zixun, R.id.tv_fabu);
        assertEquals("请您填写服务评价", toast());
        write(zixun, R.id.tv_miaoshu, "服务很好");
        tap(zixun, R.id.tv_fabu);
        assertEquals("请您进行星级评分", toast());
        Activity guzhu = open(PingJiaGuZhuActivity.class, extras("book_id", "" + c));
        // Checks run text first, then picture.
        tap(guzhu, R.id.tv_tijiao);
        assertEquals("请输入您的评价", toast());
        type(guzhu, R.id.ed_pingjia, "没有照片");
        tap(guzhu, R.id.tv_tijiao);
        assertEquals("请上传您的工作图片", toast());
        // Neither booking changed: b keeps an empty comment and c is still at complete 1.
        assertEquals("", booking(b).comment);
        assertEquals(1, booking(c).complete);
    }

    // ---------------------------------------------------------------- complain
    @Test
    public void complaintFromSettingsIsRecorded() throws Exception {
        State.User u = logIn("13900000001", "123456");
        Activity settings = open(SettingActivity.class, null);
        tap(settings, R.id.linear_tousu);
        Activity form = started(settings, TouSuActivity.class);
        type(form, R.id.ed_toudu, "客服不回消息");
        type(form, R.id.ed_jianyi, "增加在线客服");
        tap(form, R.id.tv_tijiao);
        assertTrue(nextWhenStarted(form) instanceof TousuSuccessActivity);
        // The complaint is stored as a map under the keys uid, tousu and jianyi.
        Map<String, String> advice = server.state().adviceList().get(0);
        assertEquals("" + u.uid, advice.get("uid"));
        assertEquals("客服不回消息", advice.get("tousu"));
        assertEquals("增加在线客服", advice.get("jianyi"));
    }

    @Test
    public void complaintNeedsBothTexts() {
        logIn("13900000001", "123456");
        Activity form = open(TouSuActivity.class, null);
        // Checks run complaint text first, then suggestion; nothing is stored until both are
        // given.
        tap(form, R.id.tv_tijiao);
        assertEquals("请输入投诉内容", toast());
        type(form, R.id.ed_toudu, "客服不回消息");
        tap(form, R.id.tv_tijiao);
        assertEquals("请输入建议内容", toast());
        assertTrue(server.state().adviceList().isEmpty());
    }
}

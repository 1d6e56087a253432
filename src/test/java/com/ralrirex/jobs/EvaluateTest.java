package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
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
import com.ralrirex.ui.JiebangDetailActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

import server.State;

/** Job 27 (evaluate and hand in) and job 28 (complain). */
public class EvaluateTest extends ListsBase {

    /** Writes the text in BianJiActivity, as the evaluation screens do for their text. */
    void write(Activity screen, int id, String words) {
        tap(screen, id);
        Intent asked = shadowOf(screen).peekNextStartedActivityForResult().intent;
        Activity editor = next(screen);
        assertTrue(editor instanceof BianJiActivity);
        type(editor, R.id.ed_bianji, words);
        tap(editor, R.id.tv_save);
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, shadowOf(editor).getResultIntent());
    }

    /** Picks a score in the score popup (row i of its list) and confirms it. */
    void stars(Activity screen, int i) {
        tap(screen, R.id.linaer_pingfen);
        ListView list = popup().getContentView().findViewById(R.id.listview);
        list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
    }

    Activity success(Activity from, String shows) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Activity done = next(from);
        assertTrue(done instanceof PingJiaSuccessActivity);
        assertEquals(shows, text(done.getWindow().getDecorView(), R.id.tv_content));
        return done;
    }

    @Test
    public void hirerEvaluatesAHandedInAppointment() throws Exception {
        State.User e = expert("13900000009");
        State.User h = logIn("13900000001", "123456");
        int b = book(h, e, "交了的预约");
        post("/confirmBook", "book_id", "" + b);
        post("/commentBook", "book_id", "" + b, "summary", "做完了");

        Activity mine = open(WDYYActivity.class, null);
        row(page(mine, 1, 1), 0).findViewById(R.id.tv_select).performClick();
        Activity rate = next(mine);
        assertTrue(rate instanceof PingJiaZixunActivity);
        write(rate, R.id.tv_miaoshu, "服务很好");
        stars(rate, 7);
        assertEquals("8分", text(rate.getWindow().getDecorView(), R.id.tv_pingfen));
        tap(rate, R.id.tv_fabu);
        success(rate, "你的评价提交成功");
        assertEquals("服务很好", booking(b).comment);
        assertEquals(8, booking(b).score);
        assertEquals("100.00", server.state().balance(e.uid));
        assertEquals(0, post("/hireToCommentBook", "uid", "" + h.uid).getAsJsonArray("data").size());
        Activity again = open(WDYYActivity.class, null);
        assertEquals(View.GONE, row(page(again, 1, 1), 0).findViewById(R.id.tv_select).getVisibility());

        int other = book(h, e, "另一个预约");
        post("/confirmBook", "book_id", "" + other);
        post("/commentBook", "book_id", "" + other, "summary", "也做完了");
        Activity plain = open(PingJiaActivity.class, new Intent().putExtra("book_id", "" + other));
        type(plain, R.id.ed_pingjia, "不错");
        tap(plain, R.id.tv_tijiao);
        success(plain, "你的评价提交成功");
        assertEquals("不错", booking(other).comment);
        Activity twice = open(PingJiaActivity.class, new Intent().putExtra("book_id", "" + other));
        type(twice, R.id.ed_pingjia, "再评一次");
        tap(twice, R.id.tv_tijiao);
        waitFor(() -> "已评价过".equals(toast()));
        assertEquals("不错", booking(other).comment);
    }

    void addPicture(Activity screen) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        RecyclerView grid = screen.findViewById(R.id.recyclerView);
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent gallery = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).getNextStartedActivity();
        File file = File.createTempFile("pic", ".png");
        Files.write(file.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> "上传成功".equals(toast()));
    }

    @Test
    public void expertHandsInOrdersWithTextAndPictures() throws Exception {
        State.User e = expert("13900000009");
        State.User h = server.state().addUser("13900000001", "123456", "雇主");
        int b = book(h, e, "进行中预约");
        int c = book(h, e, "另一个预约");
        post("/confirmBook", "book_id", "" + b);
        post("/confirmBook", "book_id", "" + c);
        logIn("13900000009", "123456");

        Activity orders = open(WDDingDanActivity.class, null);
        Activity detail = openRow(orders, row(page(orders, 0, 2), 1), R.id.tv_title, "进行中预约");
        assertEquals("确认完成", text(detail.getWindow().getDecorView(), R.id.tv_baoming));
        tap(detail, R.id.tv_baoming);
        Activity summary = next(detail);
        assertTrue(summary instanceof PingJiaDingDanActivity);
        type(summary, R.id.tv_miaoshu, "已经讲清楚了");
        tap(summary, R.id.tv_fabu);
        success(summary, "完成总结提交成功，审核通过后进入我的账户可提现赏金");
        assertEquals(2, booking(b).complete);
        assertEquals("已经讲清楚了", booking(b).summary);

        Activity order = open(WDDingDanDetialActivity.class, new Intent().putExtra("book_id", "" + c).putExtra("type", "dwc"));
        tap(order, R.id.tv_queren);
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        Activity withPictures = next(order);
        assertTrue(withPictures instanceof PingJiaGuZhuActivity);
        type(withPictures, R.id.ed_pingjia, "附上照片");
        addPicture(withPictures);
        tap(withPictures, R.id.tv_tijiao);
        success(withPictures, "你的评价提交成功");
        assertEquals(2, booking(c).complete);
        assertEquals(1, booking(c).summaryPics.size());
    }

    @Test
    public void workerHandsInATakenBounty() throws Exception {
        State.User o = server.state().addUser("13900000009", "123456", "雇主");
        State.User w = logIn("13900000001", "123456");
        int d = demand(o, "选中的悬赏");
        int g = signUp(w, d);
        post("/api/home/pick", "sign_id", "" + g, "type_val", "1");

        Activity detail = open(JiebangDetailActivity.class,
                new Intent().putExtra("id", "" + d).putExtra("type", "dwc").putExtra("sign_id", "" + g));
        tap(detail, R.id.tv_baoming);
        Activity summary = next(detail);
        assertTrue(summary instanceof PingJiaJieBangActivity);
        type(summary, R.id.tv_miaoshu, "按时完成");
        tap(summary, R.id.tv_fabu);
        success(summary, "完成总结提交成功，审核通过后进入我的账户可提现赏金");
        assertEquals(0, sign(g).complete);
        assertEquals("按时完成", sign(g).summary);
    }

    @Test
    public void employerEvaluatesTheWorkersOfADemand() throws Exception {
        State.User w = server.state().addUser("13900000002", "123456", "工人");
        State.User u = logIn("13900000001", "123456");
        int g = signUp(w, demand(u, "完成的悬赏"));
        work(g, true);
        int other = signUp(w, demand(u, "另一个悬赏"));
        work(other, true);

        Activity mine = open(WDXQActivity.class, null);
        Activity detail = openRow(mine, row(page(mine, 1, 2), 1), R.id.tv_adress, "完成的悬赏");
        tap(detail, R.id.tv_pingjia);
        Activity rate = next(detail);
        assertTrue(rate instanceof PingJiaKehuActivity);
        ListView rows = rate.findViewById(R.id.xListView);
        waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        assertEquals("工人", text(row(rows, 0), R.id.tv_name));
        ((EditText) row(rows, 0).findViewById(R.id.ed_pingjia)).setText("干得好");
        tap(rate, R.id.tv_tijiao);
        success(rate, "你的评价提交成功");
        assertEquals(1, sign(g).comment);
        assertEquals("干得好", sign(g).commentText);
        Activity after = open(WDXQActivity.class, null);
        assertEquals("另一个悬赏", text(row(page(after, 1, 1), 0), R.id.tv_adress));

        Activity one = open(PingJiaXuanShangActivity.class, new Intent().putExtra("book_id", "" + other).putExtra("type", "detial_new"));
        type(one, R.id.tv_miaoshu, "很满意");
        stars(one, 2);
        tap(one, R.id.tv_fabu);
        Activity done = success(one, "你的评价提交成功");
        assertEquals(View.GONE, done.findViewById(R.id.tv_dengdai).getVisibility());
        assertEquals(8, sign(other).score);
        assertEquals("很满意", sign(other).commentText);
    }

    @Test
    public void evaluationsRefuseMissingTextStarsAndPictures() throws Exception {
        State.User e = expert("13900000009");
        State.User u = logIn("13900000001", "123456");
        int b = book(u, e, "交了的预约");
        post("/confirmBook", "book_id", "" + b);
        post("/commentBook", "book_id", "" + b, "summary", "做完了");
        int c = book(u, e, "进行中预约");
        post("/confirmBook", "book_id", "" + c);
        int g = signUp(e, demand(u, "完成的悬赏"));
        work(g, true);
        int chosen = signUp(e, demand(u, "选中的悬赏"));
        post("/api/home/pick", "sign_id", "" + chosen, "type_val", "1");

        Activity zixun = open(PingJiaZixunActivity.class, new Intent().putExtra("book_id", "" + b));
        tap(zixun, R.id.tv_fabu);
        assertEquals("请您填写服务评价", toast());
        write(zixun, R.id.tv_miaoshu, "服务很好");
        tap(zixun, R.id.tv_fabu);
        assertEquals("请您进行星级评分", toast());
        tap(open(PingJiaActivity.class, new Intent().putExtra("book_id", "" + b)), R.id.tv_tijiao);
        assertEquals("请输入您的评价", toast());
        tap(open(PingJiaDingDanActivity.class, new Intent().putExtra("book_id", "" + c)), R.id.tv_fabu);
        assertEquals("请您填写服务评价", toast());
        Activity guzhu = open(PingJiaGuZhuActivity.class, new Intent().putExtra("book_id", "" + c));
        tap(guzhu, R.id.tv_tijiao);
        assertEquals("请输入您的评价", toast());
        type(guzhu, R.id.ed_pingjia, "没有照片");
        tap(guzhu, R.id.tv_tijiao);
        assertEquals("请上传您的工作图片", toast());
        tap(open(PingJiaJieBangActivity.class, new Intent().putExtra("book_id", "" + chosen)), R.id.tv_fabu);
        assertEquals("请您填写服务评价", toast());
        Activity kehu = open(PingJiaKehuActivity.class, new Intent().putExtra("id", "" + sign(g).demandId));
        ListView rows = kehu.findViewById(R.id.xListView);
        waitFor(() -> rows.getChildCount() > rows.getHeaderViewsCount());
        tap(kehu, R.id.tv_tijiao);
        assertEquals("请对每一位用都要评价", toast());
        Activity xuanshang = open(PingJiaXuanShangActivity.class, new Intent().putExtra("book_id", "" + g).putExtra("type", "detial_new"));
        tap(xuanshang, R.id.tv_fabu);
        assertEquals("请您填写服务评价", toast());
        type(xuanshang, R.id.tv_miaoshu, "很满意");
        tap(xuanshang, R.id.tv_fabu);
        assertEquals("请您进行星级评分", toast());

        assertEquals("", booking(b).comment);
        assertEquals(1, booking(c).complete);
        assertEquals(-1, sign(chosen).complete);
        assertEquals(0, sign(g).comment);
    }

    // ---------------------------------------------------------------- job 28
    @Test
    public void complaintFromSettingsIsRecorded() throws Exception {
        State.User u = logIn("13900000001", "123456");
        Activity settings = open(SettingActivity.class, null);
        tap(settings, R.id.linear_tousu);
        Activity form = next(settings);
        assertTrue(form instanceof TouSuActivity);
        type(form, R.id.ed_toudu, "客服不回消息");
        type(form, R.id.ed_jianyi, "增加在线客服");
        tap(form, R.id.tv_tijiao);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(next(form) instanceof TousuSuccessActivity);
        assertEquals(1, server.state().adviceList().size());
        assertEquals("" + u.uid, server.state().adviceList().get(0).get("uid"));
        assertEquals("客服不回消息", server.state().adviceList().get(0).get("tousu"));
        assertEquals("增加在线客服", server.state().adviceList().get(0).get("jianyi"));
    }

    @Test
    public void complaintNeedsBothTexts() {
        logIn("13900000001", "123456");
        Activity form = open(TouSuActivity.class, null);
        tap(form, R.id.tv_tijiao);
        assertEquals("请输入投诉内容", toast());
        type(form, R.id.ed_toudu, "客服不回消息");
        tap(form, R.id.tv_tijiao);
        assertEquals("请输入建议内容", toast());
        assertTrue(server.state().adviceList().isEmpty());
    }
}

/*
 * Walks the bounty lifecycle across the taker's and the owner's screens: demands and sign-ups are
 * seeded on the server through DemandTest's publish and call, while the step under test goes
 * through the app's list rows, pop-up windows and payment screens. Users change by logging in
 * again, and the server's State is read back for confirm values, balances, statuses and messages.
 * Helpers open the owner's detail screen and wait for its rows, drive the select pop-up, pay from
 * the balance through ZhiFuActivity, and cancel after checking the warning. popup() returns the
 * latest pop-up window of the whole application, so each step reads it right after the click that
 * opens it.
 */
package com.ralrirex.jobs;

import static com.ralrirex.jobs.DemandTest.call;
import static com.ralrirex.jobs.DemandTest.publish;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.ui.JiebangActivity;
import com.ralrirex.ui.JiebangDetailNewActivity;
import com.ralrirex.ui.MainActivity;
import com.ralrirex.ui.SignUpActivity;
import com.ralrirex.ui.XuanshangDetailActivity;
import com.ralrirex.ui.XuanshangDetailMyNewActivity;
import com.ralrirex.ui.XuanshangDetailNewActivity;
import com.ralrirex.ui.ZhiFuActivity;
import com.ralrirex.ui.ZhiFuSuccessActivity;
import com.ralrirex.util.SPConstans;
import com.ralrirex.util.SharedPreferenceUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import server.State;

/** Take a bounty, the owner's bounty, take part and hand in. */
public class BountyTest extends AppTest {

    @Test
    public void anotherUserSignsUpAndTheOwnerSeesIt() throws Exception {
        // The owner is only created on the server; the taker is the one logged into the app.
        State.User owner = server.state().addUser("13800000009", "123456", "老王");
        int id = publish(server, owner.uid, "修水管", 12, "120");
        State.User taker = logIn("13800000002", "123456");

        MainActivity main = openMain();
        ListView home = main.findViewById(R.id.xListView);
        // Waits until two rows sit below the home list's header views, then opens the first of
        // them.
        waitFor(() -> home.getAdapter().getCount() == home.getHeaderViewsCount() + 2);
        itemView(home, home.getHeaderViewsCount()).performClick();
        Activity detail = next(main);
        assertTrue(detail instanceof XuanshangDetailActivity);
        // The detail page is filled from a network answer, so its title is waited for.
        waitFor(() -> "修水管".equals(text(detail, R.id.tv_title)));
        assertEquals("老王", text(detail, R.id.tv_name));
        tap(detail, R.id.tv_baoming);
        Activity jiebang = next(detail);
        assertTrue(jiebang instanceof JiebangActivity);
        tap(jiebang, R.id.tv_fabu);
        assertEquals("请描述您揭榜的理由及优势", toast());
        // An empty reason is refused in the app and nothing is recorded on the server.
        assertTrue(server.state().signList().isEmpty());
        type(jiebang, R.id.tv_jiebang, "我是水管工，十年经验");
        tap(jiebang, R.id.tv_fabu);
        // The sign-up is sent only after confirming in the pop-up; SignUpActivity opens once the
        // answer comes.
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        assertTrue(nextWhenStarted(jiebang) instanceof SignUpActivity);

        State.Sign sign = server.state().signList().get(0);
        assertEquals(taker.uid, sign.uid);
        assertEquals(id, sign.demandId);
        assertEquals("我是水管工，十年经验", sign.content);
        // logInAs switches the app to the owner before opening the owner's view.
        logInAs("13800000009");
        Activity mine = open(XuanshangDetailMyNewActivity.class, new Intent().putExtra("id", "" + id));
        ListView rows = mine.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 2);
        assertEquals(View.GONE, itemView(rows, 0).findViewById(R.id.tv_wancheng).getVisibility());
        assertEquals(View.GONE, itemView(rows, 0).findViewById(R.id.tv_pingjia).getVisibility());
        // Row 1 is the taker; logIn named them "用户" plus phone.substring(7), which for 13800000002
        // is 0002.
        assertEquals("用户0002", rowText(rows, 1, R.id.tv_name));
        assertEquals(View.VISIBLE, itemView(rows, 1).findViewById(R.id.tv_select).getVisibility());
    }

    @Test
    public void ownerPicksConfirmsTipsAndAdds() throws Exception {
        State.User owner = logIn("13800000009", "123456");
        int id = publish(server, owner.uid, "修水管", 12, "120");
        State.User chosen = signUp("13800000002", id);
        State.User dropped = signUp("13800000003", id);
        // The owner's balance must cover the tip and the addition paid from it below.
        server.state().addMoney(owner.uid, "100");

        XuanshangDetailMyNewActivity mine = openOwn(id);
        ListView rows = mine.findViewById(R.id.listview);
        // Row 1 is chosen and row 2 eliminated; on the server that gives confirm values 1 and 2.
        choose(rows, 1, R.id.tv_zhongbang);
        choose(rows, 2, R.id.tv_taotai);
        waitFor(() -> server.state().signList().get(1).confirm == 2);
        assertEquals(1, server.state().signList().get(0).confirm);

        itemView(rows, 2).findViewById(R.id.tv_dashang).performClick();
        // The tip pop-up fills its price options after a request, so the test waits until
        // tv_price1 exists.
        waitFor(() -> popup() != null && popup().getContentView().findViewById(R.id.tv_price1) != null);
        View tip = popup().getContentView();
        assertEquals("5", ((android.widget.TextView) tip.findViewById(R.id.tv_price1)).getText().toString());
        tip.findViewById(R.id.tv_qita).performClick();
        tip.findViewById(R.id.tv_sure).performClick();
        // Choosing the other amount without typing one is refused.
        assertEquals("请输入打赏金额", toast());
        tip.findViewById(R.id.tv_guding).performClick();
        tip.findViewById(R.id.tv_sure).performClick();
        // Choosing a fixed amount without picking one is refused.
        assertEquals("请选择打赏金额", toast());
        tip.findViewById(R.id.linear2).performClick();
        tip.findViewById(R.id.tv_sure).performClick();
        payFromBalance(mine);
        // The tip paid from the owner's balance lands in the eliminated taker's balance.
        assertEquals("8.00", server.state().balance(dropped.uid));

        mine.findViewById(R.id.tv_zhuijiashangjin).performClick();
        View add = popup().getContentView();
        add.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入追加金额", toast());
        // An empty addition is refused and no payment screen is started.
        assertNull(shadowOf(mine).peekNextStartedActivity());
        ((android.widget.EditText) add.findViewById(R.id.ed_jige)).setText("30");
        add.findViewById(R.id.tv_sure).performClick();
        payFromBalance(mine);
        // The typed 30 is stored as 3000, a hundred times the amount.
        assertEquals(3000, server.state().demandList().get(0).addPrice);

        // The chosen taker hands in through a direct server call, not through the taker's screens.
        call(server, "/api/home/submit", "id", "" + server.state().signList().get(0).id);
        XuanshangDetailMyNewActivity again = openOwn(id);
        ListView rows2 = again.findViewById(R.id.listview);
        // The shown bounty now includes the 30 added.
        assertEquals("30.00", text(again, R.id.tv_shangjin_price));
        PopupWindow before = popup();
        tap(again, R.id.tv_zhuijiashangjin);
        // After the hand-in the add button shows no new pop-up: the latest pop-up is still the
        // earlier one.
        assertSame(before, popup());
        itemView(rows2, 1).findViewById(R.id.tv_wancheng).performClick();
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "done".equals(server.state().demandList().get(0).status));
        // Confirming completion pays the chosen taker the published 120 plus the added 30, so
        // 150.00.
        assertEquals("150.00", server.state().balance(chosen.uid));
    }

    @Test
    public void confirmingWithoutAChoiceChoosesEvenAfterAnElimination() throws Exception {
        State.User owner = logIn("13800000009", "123456");
        int id = publish(server, owner.uid, "修水管", 12, "120");
        signUp("13800000002", id);
        signUp("13800000003", id);
        ListView rows = openOwn(id).findViewById(R.id.listview);
        // Row 1 is eliminated first, giving the first sign confirm 2.
        choose(rows, 1, R.id.tv_taotai);
        waitFor(() -> server.state().signList().get(0).confirm == 2);
        itemView(rows, 2).findViewById(R.id.tv_select).performClick();
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> server.state().signList().get(1).confirm != 0);
        // Confirming row 2 without picking a choice still marks it chosen, confirm 1.
        assertEquals(1, server.state().signList().get(1).confirm);
    }

    @Test
    public void ownerSupplementsAndCancelsWithPenaltyOnceSomeoneSignedUp() throws Exception {
        State.User owner = logIn("13800000009", "123456");
        int quiet = publish(server, owner.uid, "没人揭", 12, "100");
        int busy = publish(server, owner.uid, "有人揭", 12, "100");
        // Only the second demand gets a sign-up, so only its cancel carries the penalty.
        signUp("13800000002", busy);

        XuanshangDetailMyNewActivity mine = openOwn(busy);
        tap(mine, R.id.linear_content);
        Activity page = next(mine);
        assertTrue(page instanceof XuanshangDetailNewActivity);
        waitFor(() -> "有人揭".equals(text(page, R.id.tv_title)));
        // The supplement is typed into a pop-up on the public detail page and shown there once
        // saved.
        tap(page, R.id.relative_buchongxuqiu);
        View pop = popup().getContentView();
        ((android.widget.EditText) pop.findViewById(R.id.et_buchong)).setText("周末上门");
        pop.findViewById(R.id.tv_tijiao).performClick();
        waitFor(() -> "周末上门".equals(text(page, R.id.tv_buchong)));
        assertEquals("周末上门", server.state().demandList().get(1).make);

        cancel(openOwn(quiet), "确认取消悬赏吗？");
        assertEquals("100.00", server.state().balance(owner.uid));
        cancel(mine, "已有人揭榜，取消悬赏任务将扣除15%的违约费。");
        // The quiet demand returned its full 100; the busy one returns 100 less 15%, i.e. 85, so
        // the balance reaches 185.00.
        assertEquals("185.00", server.state().balance(owner.uid));
        assertEquals("canceled", server.state().demandList().get(1).status);
        // Cancelling also marks the existing sign-up canceled.
        assertTrue(server.state().signList().get(0).canceled);
    }

    @Test
    public void chosenTakerHandsInAndTheOwnerIsTold() throws Exception {
        State.User owner = server.state().addUser("13800000009", "123456", "老王");
        int id = publish(server, owner.uid, "修水管", 12, "120");
        State.User taker = logIn("13800000002", "123456");
        // The sign-up is made by a server call, so the taker's screens start from it.
        call(server, "/signUpPublish", "uid", "" + taker.uid, "id", "" + id, "content_ly", "我来");

        Activity part = open(JiebangDetailNewActivity.class, new Intent().putExtra("id", "" + id));
        ListView rows = part.findViewById(R.id.listview);
        waitFor(() -> rows.getAdapter().getCount() == 1);
        // Before the owner picks, the taker's row has no hand-in button.
        assertEquals(View.GONE, itemView(rows, 0).findViewById(R.id.tv_wancheng).getVisibility());
        // The owner's pick is also made through the server; the page is reopened to reload it.
        call(server, "/api/home/pick", "sign_id", "" + server.state().signList().get(0).id, "type_val", "1");

        Activity again = open(JiebangDetailNewActivity.class, new Intent().putExtra("id", "" + id));
        ListView rows2 = again.findViewById(R.id.listview);
        waitFor(() -> rows2.getAdapter().getCount() == 1);
        assertEquals("修水管", text(again, R.id.tv_content));
        assertEquals("恭喜您已中榜，完成后请提交", rowText(rows2, 0, R.id.tv_content));
        itemView(rows2, 0).findViewById(R.id.tv_wancheng).performClick();
        popup().getContentView().findViewById(R.id.tv_sure).performClick();
        waitFor(() -> "您已提交完成申请，等待雇主确认".equals(rowText(rows2, 0, R.id.tv_content)));
        // Handing in does not yet set complete; it stays 0 until the owner confirms.
        assertEquals(0, server.state().signList().get(0).complete);
        // The owner receives a message about the hand-in.
        assertTrue(server.state().messagesOf(owner.uid).stream().anyMatch(m -> m.title.equals("揭榜人已提交完成")));

        logInAs("13800000009");
        ListView owners = openOwn(id).findViewById(R.id.listview);
        // The owner now sees the complete button on the taker's row.
        assertEquals(View.VISIBLE, itemView(owners, 1).findViewById(R.id.tv_wancheng).getVisibility());
    }

    // ----------------------------------------------------------------

    private State.User signUp(String phone, int id) throws Exception {
        // Named as logIn would name the user, "用户" plus the phone from index 7 on.
        State.User u = server.state().addUser(phone, "123456", "用户" + phone.substring(7));
        call(server, "/signUpPublish", "uid", "" + u.uid, "id", "" + id, "content_ly", "我来做");
        return u;
    }

    private void logInAs(String phone) {
        State.User u = logIn(phone, "123456");
        // logIn only waits for the login screen to finish; this also waits until the stored uid is
        // this user's, so the next screen's requests go out as them.
        waitFor(() -> ("" + u.uid).equals(SharedPreferenceUtil.getInfoFromShared(SPConstans.uid)));
    }

    private XuanshangDetailMyNewActivity openOwn(int id) {
        XuanshangDetailMyNewActivity mine = open(XuanshangDetailMyNewActivity.class, new Intent().putExtra("id", "" + id));
        ListView rows = mine.findViewById(R.id.listview);
        // Returns only once the owner's list has at least one row.
        waitFor(() -> rows.getAdapter().getCount() > 0);
        return mine;
    }

    private void choose(ListView rows, int row, int which) {
        itemView(rows, row).findViewById(R.id.tv_select).performClick();
        View pop = popup().getContentView();
        pop.findViewById(which).performClick();
        pop.findViewById(R.id.tv_sure).performClick();
        // Idles so the work posted by the confirm click runs before the caller reads the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void payFromBalance(Activity from) {
        Activity pay = nextWhenStarted(from);
        assertTrue(pay instanceof ZhiFuActivity);
        // Picks the balance as the payment method, then pays; the success screen opens after the
        // answer.
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        assertTrue(nextWhenStarted(pay) instanceof ZhiFuSuccessActivity);
    }

    private void cancel(XuanshangDetailMyNewActivity mine, String warning) {
        tap(mine, R.id.tv_cancel);
        View pop = popup().getContentView();
        // The warning text differs with whether anyone has signed up, so each caller passes the
        // one it expects.
        assertEquals(warning, ((android.widget.TextView) pop.findViewById(R.id.tv_content)).getText().toString());
        pop.findViewById(R.id.tv_sure).performClick();
        // A successful cancel finishes the owner's detail screen.
        waitFor(mine::isFinishing);
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private MainActivity openMain() {
        // XIEYI_AGREE is stored as "true" before MainActivity is created.
        SharedPreferenceUtil.setInfoToShared(SPConstans.XIEYI_AGREE, "true");
        return open(MainActivity.class, null);
    }

}

/*
 * Exercises the wallet, withdrawal, VIP and payment screens against the local `server`, after
 * creating users and balances on it and making orders with the same form posts the app sends. Each
 * test opens an activity, taps it through the helpers inherited from AppTest, and then checks
 * toasts, the next started screen and the server's balances and records. Network answers arrive on
 * other threads, so settle sleeps and idles the main looper in turns, and waitFor polls for
 * results.
 */
package com.ralrirex.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrirex.AppTest;
import com.ralrirex.R;
import com.ralrirex.http.ServiceUrlManager;
import com.ralrirex.manage.LoginManager;
import com.ralrirex.ui.LoginActivity;
import com.ralrirex.ui.MyQianBaoActivity;
import com.ralrirex.ui.TiXianFangshiWeiActivity;
import com.ralrirex.ui.TiXianFangshiYinActivity;
import com.ralrirex.ui.TiXianSuccessActivity;
import com.ralrirex.ui.VipActivity;
import com.ralrirex.ui.YuYueSuccessActivity;
import com.ralrirex.ui.ZhiFuActivity;
import com.ralrirex.ui.ZhiFuSuccessActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.Server;
import server.State;

/** Wallet, withdraw, VIP and paying (ZhiFuActivity). */
public class WalletTest extends AppTest {

    /** The content of the popup the screen showed last. */
    static View popup(Activity a) {
        // Popups are looked up on the application's shadow, which remembers only the latest one,
        // so the method must be called after the tap that shows the popup.
        return shadowOf(a.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Lets the network answers that are under way arrive. */
    static void settle() throws InterruptedException {
        // Ten rounds of a 50 ms sleep, about half a second, each followed by running whatever the
        // network threads posted to the main looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Makes an order on the stand-in as the calling screen does and answers its order_no. */
    static String order(Server server, String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        String body = new OkHttpClient().newCall(new Request.Builder().url(server.url() + path).post(form.build()).build())
                .execute().body().string();
        // Reads data.order_no from the JSON answer; an answer without data fails here with a null
        // pointer.
        return new Gson().fromJson(body, JsonObject.class).getAsJsonObject("data").get("order_no").getAsString();
    }

    /** Publishes a demand as ReleaseDemandActivity does; answers the order that pays it. */
    static String publish(Server server, State.User u, String price) throws Exception {
        return order(server, "/api/home/publish", "uid", "" + u.uid, "address", "修电脑", "city", "101", "c_id", "11",
                "remark", "开不了机", "price", price, "pattern", "1");
    }

    Activity pay(String type, String no, String price) throws Exception {
        // ZhiFuActivity reads the order number, the displayed price and a type ("fabu", "yuyue",
        // "dashang", "zhuijia" in these tests), and settle lets its start-up requests finish.
        Activity pay = open(ZhiFuActivity.class, new Intent().putExtra("order_no", no).putExtra("price", price).putExtra("type", type));
        settle();
        return pay;
    }

    @Test
    public void walletShowsBalanceAndLinesAndRechargeGoesToPay() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        // Eleven credits of 10 make 110.00 and eleven lines, one more than fits on the first page.
        for (int i = 0; i < 11; i++) server.state().addMoney(u.uid, "10");
        MyQianBaoActivity w = open(MyQianBaoActivity.class, null);
        ListView list = w.findViewById(R.id.xListView);
        // A count of 12 puts the footer at position 11; loading more adds the eleventh line,
        // giving 13.
        waitFor(() -> text(w, R.id.tv_money).equals("110.00") && list.getAdapter().getCount() == 12);
        list.getAdapter().getView(11, null, list).performClick(); // the footer: load more
        waitFor(() -> list.getAdapter().getCount() == 13);
        assertTrue(((TextView) list.getAdapter().getView(1, null, list).findViewById(R.id.tv_money)).getText().toString().contains("10.00"));

        tap(w, R.id.tv_chongzhi);
        // Confirming with an empty amount shows a toast and starts nothing.
        popup(w).findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入充值金额", toast());
        assertNull(shadowOf(w).getNextStartedActivity());

        tap(w, R.id.tv_chongzhi);
        ((EditText) popup(w).findViewById(R.id.ed_money)).setText("50");
        popup(w).findViewById(R.id.tv_sure).performClick();
        waitFor(() -> shadowOf(w).peekNextStartedActivity() != null);
        Activity pay = next(w);
        settle();
        assertEquals("￥50.00", text(pay, R.id.tv_price2));
        // A recharge cannot be paid from the balance, so that option is hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.linear_yue).getVisibility());
        tap(pay, R.id.linar_zhifubao);
        tap(pay, R.id.tv_zhifu);
        // Alipay fails here, and the balance stays at 110.00.
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals("110.00", server.state().balance(u.uid));
    }

    @Test
    public void withdrawToAlipayTakesTheAmountWithTheRateFee() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        server.state().addMoney(u.uid, "100");
        MyQianBaoActivity w = open(MyQianBaoActivity.class, null);
        waitFor(() -> text(w, R.id.tv_money).equals("100.00"));
        tap(w, R.id.tv_tixian);
        Activity t = next(w);
        assertEquals("￥100.00", text(t, R.id.tv_all_money));
        type(t, R.id.ed_jiner, "40");
        tap(t, R.id.tv_fangshi);
        popup(t).findViewById(R.id.tv_zfb).performClick();
        tap(t, R.id.tv_tijiao);
        String up = ServiceUrlManager.SERVICE_BASE_URL;
        // Points the app at port 1 on loopback while the form opens, so its fee-rate request
        // fails; the real base URL is put back right after.
        ServiceUrlManager.SERVICE_BASE_URL = "http://127.0.0.1:1";
        Activity form = next(t);
        settleNetwork();
        ServiceUrlManager.SERVICE_BASE_URL = up;
        type(form, R.id.ed_name, "张三");
        type(form, R.id.ed_zhanghao, "zhangsan@example.com");
        // the rates failed to load: the form asks to wait and fetches them again
        tap(form, R.id.tv_tijiao);
        // The first submit only warns and fetches the rates again; no withdrawal is recorded until
        // the second submit.
        assertEquals("费率获取中，请稍后重试", toast());
        settleNetwork();
        assertTrue(server.state().withdrawalList().isEmpty());
        tap(form, R.id.tv_tijiao);
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertTrue(next(form) instanceof TiXianSuccessActivity);
        // 100 - 40 = 60.00. The fee recorded is 0.40, which is 1% of 40.
        assertEquals("60.00", server.state().balance(u.uid));
        Map<String, String> made = server.state().withdrawalList().get(0);
        assertEquals("支付宝", made.get("way"));
        assertEquals("zhangsan@example.com", made.get("account"));
        assertEquals("0.40", made.get("service_fee"));
    }

    @Test
    public void withdrawChecksAmountMethodFieldsBalanceAndVipFee() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        server.state().addMoney(u.uid, "100");
        Activity t = open(com.ralrirex.ui.TiXianActivity.class, new Intent().putExtra("money", "100.00"));
        tap(t, R.id.tv_tijiao);
        assertEquals("请输入要提现的金额", toast());
        type(t, R.id.ed_jiner, "150");
        tap(t, R.id.tv_tijiao);
        assertEquals("提现的金额不能大于总金额", toast());
        type(t, R.id.ed_jiner, "50");
        // With an amount but no way chosen, submitting starts nothing.
        tap(t, R.id.tv_tijiao); // no way chosen yet: nothing opens
        assertNull(shadowOf(t).getNextStartedActivity());

        Activity bank = open(TiXianFangshiYinActivity.class, new Intent().putExtra("money", "50"));
        settle();
        type(bank, R.id.ed_name, "张三");
        type(bank, R.id.ed_kahao, "6222000011112222");
        tap(bank, R.id.tv_tijiao);
        assertEquals("请填写开户行", toast());

        // the balance went down since the wallet showed it: the stand-in refuses with its message
        Activity wx = open(TiXianFangshiWeiActivity.class, new Intent().putExtra("money", "500"));
        settle();
        type(wx, R.id.ed_zhanghao, "13800000013");
        tap(wx, R.id.tv_tijiao);
        waitFor(() -> "提现金额超出可提现余额（100.00元）".equals(toast()));
        assertTrue(server.state().withdrawalList().isEmpty());
        assertEquals("100.00", server.state().balance(u.uid));

        // a VIP pays no fee
        LoginManager.getInstance().clearLoginInfo(t);
        u.vipLevel = 1;
        u.vipDate = LocalDate.now().plusDays(10).toString();
        logIn("13800000013", "secret1");
        Activity vipBank = open(TiXianFangshiYinActivity.class, new Intent().putExtra("money", "50"));
        type(vipBank, R.id.ed_name, "张三");
        type(vipBank, R.id.ed_yinhang, "工商银行");
        type(vipBank, R.id.ed_kahao, "6222000011112222");
        tap(vipBank, R.id.tv_tijiao);
        waitFor(() -> shadowOf(vipBank).peekNextStartedActivity() != null);
        // The full 50.00 arrives, because a VIP pays no fee.
        assertEquals("50.00", server.state().withdrawalList().get(0).get("arrive"));
    }

    @Test
    public void vipBoughtFromTheBalanceShowsAsMember() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        server.state().addMoney(u.uid, "100");
        VipActivity v = open(VipActivity.class, null);
        // The tier prices come from the server; tier two is 80.00.
        waitFor(() -> text(v, R.id.tv_er_price).equals("80.00"));
        assertEquals("季度VIP", text(v, R.id.tv_vip2_name));
        assertEquals(View.VISIBLE, v.findViewById(R.id.linear1).getVisibility());
        tap(v, R.id.linear_two);
        tap(v, R.id.tv_kaitong);
        Activity pay = next(v);
        settle();
        assertEquals("￥80.00", text(pay, R.id.tv_price));
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(next(pay) instanceof ZhiFuSuccessActivity);
        String until = LocalDate.now().plusDays(90).toString();
        assertEquals(2, u.vipLevel);
        assertEquals(until, u.vipDate);
        // Paying 80 from the balance leaves 100 - 80 = 20.00, and sets level 2 with an end date 90
        // days from today.
        assertEquals("20.00", server.state().balance(u.uid));

        LoginManager.getInstance().clearLoginInfo(v);
        logIn("13800000013", "secret1");
        VipActivity member = open(VipActivity.class, null);
        assertEquals(View.VISIBLE, member.findViewById(R.id.linear2).getVisibility());
        assertEquals("2", text(member, R.id.tv_vip_level));
        assertEquals("有效期至 " + until, text(member, R.id.tv_yxq));
        tap(member, R.id.tv_kaitong);
        // A current member who taps to buy only gets a toast.
        assertEquals("您已是VIP", toast());
    }

    @Test
    public void vipNeedsATierAndALogin() throws Exception {
        VipActivity out = open(VipActivity.class, null);
        waitFor(() -> text(out, R.id.tv_yi_price).equals("30.00"));
        tap(out, R.id.linear_one);
        tap(out, R.id.tv_kaitong);
        // Logged out, choosing a tier and tapping open goes to LoginActivity.
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        logIn("13800000013", "secret1");
        VipActivity v = open(VipActivity.class, null);
        waitFor(() -> text(v, R.id.tv_yi_price).equals("30.00"));
        tap(v, R.id.tv_kaitong);
        // Logged in but with no tier chosen, there is a toast and no screen starts.
        assertEquals("请选择要开通VIP等级", toast());
        assertNull(shadowOf(v).getNextStartedActivity());
    }

    @Test
    public void payForADemandByAlipayWechatAndBalance() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        server.state().addMoney(u.uid, "100");
        Activity pay = pay("fabu", publish(server, u, "30"), "30.00");
        State.Demand d = server.state().demandList().get(0);
        assertEquals("￥30.00", text(pay, R.id.tv_price));

        tap(pay, R.id.linar_zhifubao);
        tap(pay, R.id.tv_zhifu);
        waitFor(() -> "支付失败".equals(toast()));

        ShadowLog.clear();
        tap(pay, R.id.linear_weixin);
        tap(pay, R.id.tv_zhifu);
        // WeChat pay counts as sent once the SDK logs a sendReq line; the log is cleared first so
        // only this attempt can match. The demand stays unpaid and the balance unchanged.
        waitFor(() -> ShadowLog.getLogs().stream().anyMatch(l -> l.tag.startsWith("MicroMsg.SDK") && l.msg.startsWith("sendReq")));
        assertEquals("unpaid", d.status);
        assertEquals("100.00", server.state().balance(u.uid));

        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(next(pay) instanceof ZhiFuSuccessActivity);
        // Paying from the balance marks the demand open: 100 - 30 = 70.00.
        assertEquals("open", d.status);
        assertEquals("70.00", server.state().balance(u.uid));
    }

    @Test
    public void payByBalanceForBookingRewardAndAdditionWhenItCan() throws Exception {
        State.User u = logIn("13800000013", "secret1");
        server.state().addMoney(u.uid, "100");
        State.User expert = server.state().addUser("13900000001", "secret1", "高人");
        // An identity map and user type 1 are what this booking test gives the hired user.
        expert.identity = new HashMap<>();
        expert.userType = 1;
        Activity pay = pay("yuyue", order(server, "/book1", "uid", "" + u.uid, "hire_who", "" + expert.uid, "title", "咨询", "price", "21"), "21.00");
        tap(pay, R.id.tv_zhifu);
        // Pay without a method chosen only shows a toast.
        assertEquals("请选择支付方式", toast());
        tap(pay, R.id.linear_yue);
        tap(pay, R.id.tv_zhifu);
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertTrue(next(pay) instanceof YuYueSuccessActivity);
        assertTrue(server.state().bookingList().get(0).paid);
        // The booking of 21 is marked paid and leaves 100 - 21 = 79.00.
        assertEquals("79.00", server.state().balance(u.uid));

        publish(server, u, "30");
        State.Demand d = server.state().demandList().get(0);
        // The demand is set to open on the server directly, without paying its order, so the
        // reward can refer to it.
        d.status = "open";
        Activity reward = pay("dashang", order(server, "/api/home/rewardOrder", "uid", "" + u.uid, "require_id", "" + d.id,
                "other_id", "" + expert.uid, "price", "8", "content", "谢谢"), "8");
        assertEquals(View.VISIBLE, reward.findViewById(R.id.linear2).getVisibility());
        tap(reward, R.id.linear_yue);
        tap(reward, R.id.tv_zhifu);
        waitFor(() -> shadowOf(reward).peekNextStartedActivity() != null);
        assertTrue(next(reward) instanceof ZhiFuSuccessActivity);
        // The reward of 8 is credited to the expert, and the payer drops to 79 - 8 = 71.
        assertEquals("8.00", server.state().balance(expert.uid));

        Activity more = pay("zhuijia", order(server, "/api/home/additional", "uid", "" + u.uid, "requirement_id", "" + d.id, "price", "100"), "100");
        tap(more, R.id.linear_yue);
        tap(more, R.id.tv_zhifu);
        // An addition of 100 is more than the 71.00 left, so payment is refused and neither the
        // demand's extra price nor the balance changes.
        waitFor(() -> "余额不足".equals(toast()));
        assertEquals(0, d.addPrice);
        assertEquals("71.00", server.state().balance(u.uid));
    }
}

// The app's server stand-in: the wallet (balance, detail lines, recharge, withdraw), VIP, orders and their pay parameters (balance pays here; Alipay and WeChat are plain parameters).
package server;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.obj;
import static server.Server.ok;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Wallet {

    private Wallet() { }

    static void routes(Server s) {
        State st = s.state;
        s.on("/getMyMoney", q -> {
            State.User u = st.user(q.p("uid"));
            return u == null ? fail("用户不存在") : ok(obj("money", State.yuan(u.money), "money_able", State.yuan(u.money)));
        });
        s.on("/moneyDetail", q -> {
            List<State.MoneyLine> mine = new ArrayList<>();
            for (State.MoneyLine l : st.moneyLines) if (l.uid == q.num("uid", -1)) mine.add(0, l);
            List<Object> out = new ArrayList<>();
            for (State.MoneyLine l : Accounts.page(mine, q.num("p", 1))) {
                out.add(obj("title", l.title, "money", (l.amount > 0 ? "+" : "") + State.yuan(l.amount), "create_at", l.created));
            }
            return ok(out);
        });
        s.on("/api/home/recharge", q -> {
            State.User u = st.user(q.p("uid"));
            long price = State.cents(q.p("price"));
            if (u == null) return fail("用户不存在");
            if (price <= 0) return fail("请输入正确的充值金额");
            return obj("code", 1, "msg", "成功", "data", orderJson(order(st, "chongzhi", u.uid, price, 0)));
        });
        s.on("/widhDrawAlipay", q -> withdraw(st, q, "支付宝", q.p("ali_name"), q.p("ali_account")));
        s.on("/widhDrawBank", q -> withdraw(st, q, "银行卡（" + q.p("bank") + "）", q.p("bank_name"), q.p("bank_account")));
        s.on("/widhDrawWechat", q -> withdraw(st, q, "微信", "", q.p("wechat_phone")));
        s.on("/api/home/balance", q -> ok(st.data.get("balance_pay").getAsString()));
        s.on("/buyVip", q -> {
            State.User u = st.user(q.p("uid"));
            JsonObject tier = tier(st, q.num("level", -1));
            if (u == null) return fail("用户不存在");
            if (tier == null) return fail("请选择要开通VIP等级");
            if (u.vipLevel > 0 && u.vipDate.compareTo(LocalDate.now().toString()) >= 0) return fail("您已是VIP");
            State.Order o = order(st, "vip", u.uid, State.cents(tier.get("price").getAsString()), 0);
            o.level = tier.get("level").getAsInt();
            return obj("code", 1, "msg", "成功", "data", o.no);
        });
        s.on("/api/pay/getPublishPayParams", q -> pay(s, q, "fabu"));
        s.on("/getBookPayParams", q -> pay(s, q, "yuyue"));
        s.on("/api/pay/getRechargePayParams", q -> pay(s, q, "chongzhi"));
        s.on("/api/pay/getRewardPayParams", q -> pay(s, q, "dashang"));
        s.on("/api/pay/getAdditionalPayParams", q -> pay(s, q, "zhuijia"));
        s.on("/getVipPayParams", q -> pay(s, q, "vip"));
    }

    static State.Order order(State st, String kind, int uid, long amount, long fee) {
        State.Order o = new State.Order();
        o.no = st.newOrderNo();
        o.kind = kind;
        o.uid = uid;
        o.amount = amount;
        o.fee = fee;
        st.orders.put(o.no, o);
        return o;
    }

    /** What the app hands to ZhiFuActivity (FabuxuqiuBean, YuYueBean): price is the amount to pay. */
    static Map<String, Object> orderJson(State.Order o) {
        return obj("order_no", o.no, "price", State.yuan(o.amount), "service_fee", State.yuan(o.fee));
    }

    private static JsonObject tier(State st, int level) {
        for (JsonElement v : st.data.getAsJsonArray("vip")) if (v.getAsJsonObject().get("level").getAsInt() == level) return v.getAsJsonObject();
        return null;
    }

    /** Withdraws to an account: the amount leaves the balance; a non-VIP pays widhdraw_rate % of it as fee (the service_fee sent must match). */
    private static Object withdraw(State st, Server.Req q, String way, String name, String account) {
        State.User u = st.user(q.p("uid"));
        long amount = State.cents(q.p("money"));
        if (u == null) return fail("用户不存在");
        if (amount <= 0) return fail("请输入正确的提现金额");
        if (account.trim().isEmpty()) return fail("请填写提现账号");
        if (amount > u.money) return fail("提现金额超出可提现余额（" + State.yuan(u.money) + "元）");
        long fee = u.vipLevel > 0 ? 0 : State.percent(amount, st.rate("widhdraw_rate"));
        if (!q.p("service_fee").isEmpty() && State.cents(q.p("service_fee")) != fee) return fail("手续费有误，应为" + State.yuan(fee) + "元");
        st.move(u, -amount, "提现到" + way);
        Map<String, String> w = new LinkedHashMap<>();
        w.put("uid", "" + u.uid);
        w.put("way", way);
        w.put("name", name);
        w.put("account", account.trim());
        w.put("money", State.yuan(amount));
        w.put("service_fee", State.yuan(fee));
        w.put("arrive", State.yuan(amount - fee));
        w.put("created", State.now());
        st.withdrawals.add(w);
        st.message(u.uid, "提现申请已提交", "提现 " + State.yuan(amount) + " 元到" + way + "，手续费 " + State.yuan(fee) + " 元");
        return done("提现申请已提交");
    }

    /** The …PayParams calls: balance pays the order here; alipay and wechat answer plain parameters and leave it unpaid. */
    private static Object pay(Server s, Server.Req q, String kind) {
        State st = s.state;
        State.Order o = st.orders.get(q.p("order_no"));
        if (o == null || !o.kind.equals(kind)) return fail("订单不存在");
        if (o.paid) return fail("订单已支付");
        switch (q.p("pay_type")) {
            case "balance":
                if (kind.equals("chongzhi")) return fail("充值不能使用余额支付");
                State.User u = st.users.get(o.uid);
                if (u.money < o.amount) return fail("余额不足");
                st.move(u, -o.amount, title(st, o));
                paid(st, o);
                return obj("code", 1, "msg", "支付成功", "data", obj("order_no", o.no, "pay_type", "balance"));
            case "alipay":
                // Unlike a real Alipay app order string, which the server signs with the merchant
                // key (sign and sign_type parameters) so the Alipay SDK will accept it, this one
                // has a fixed app_id and no signature. No payment notice ever arrives here to set
                // the order paid.
                String alipay = "app_id=stand-in&method=alipay.trade.app.pay&charset=utf-8&out_trade_no=" + o.no
                        + "&total_amount=" + State.yuan(o.amount) + "&subject=" + title(st, o);
                return ok(obj("order_no", o.no, "alipay", alipay));
            case "wechat":
                // Real WeChat Pay app parameters come from a unified-order call to WeChat and are
                // signed with the merchant key. Here appid and partnerid are fixed, prepayid is
                // built from the order number, and sign is only a String.hashCode of order number,
                // nonce and timestamp. The order stays unpaid.
                int timestamp = (int) (System.currentTimeMillis() / 1000);
                String nonce = Integer.toHexString((o.no + timestamp).hashCode());
                return ok(obj("order_no", o.no, "wechat", obj("appid", "stand-in-appid", "partnerid", "stand-in-mch",
                        "prepayid", "wx" + o.no, "noncestr", nonce, "timestamp", timestamp, "package", "Sign=WXPay",
                        "sign", Integer.toHexString((o.no + nonce + timestamp).hashCode()).toUpperCase())));
            default:
                return fail("请选择支付方式");
        }
    }

    private static String title(State st, State.Order o) {
        switch (o.kind) {
            case "fabu": return "发布悬赏：" + st.demands.get(o.target).title;
            case "yuyue": return "预约：" + st.bookings.get(o.target).title;
            case "dashang": return "打赏：" + st.demands.get(o.target).title;
            case "zhuijia": return "追加赏金：" + st.demands.get(o.target).title;
            case "vip": return "开通VIP";
            default: return "充值";
        }
    }

    /** What paying an order does. */
    static void paid(State st, State.Order o) {
        o.paid = true;
        State.User u = st.users.get(o.uid);
        switch (o.kind) {
            case "fabu": {
                State.Demand d = st.demands.get(o.target);
                d.status = "open";
                d.escrow += d.price;
                st.message(u.uid, "悬赏发布成功", "您的悬赏「" + d.title + "」已发布");
                break;
            }
            case "yuyue": {
                State.Booking b = st.bookings.get(o.target);
                b.paid = true;
                st.message(b.expertId, "新的预约", Demands.name(u) + " 预约了您：" + b.title);
                break;
            }
            case "dashang": {
                State.Demand d = st.demands.get(o.target);
                st.move(st.users.get(o.other), o.amount, "收到打赏：" + d.title);
                st.message(o.other, "收到打赏", Demands.name(u) + " 打赏了您 " + State.yuan(o.amount) + " 元：" + o.content);
                break;
            }
            case "zhuijia": {
                State.Demand d = st.demands.get(o.target);
                d.addPrice += o.amount;
                d.escrow += o.amount;
                break;
            }
            case "vip": {
                JsonObject tier = tier(st, o.level);
                LocalDate from = u.vipLevel > 0 && u.vipDate.compareTo(LocalDate.now().toString()) >= 0 ? LocalDate.parse(u.vipDate) : LocalDate.now();
                u.vipLevel = o.level;
                u.vipDate = from.plusDays(tier.get("days").getAsInt()).toString();
                st.message(u.uid, "VIP开通成功", "您已开通" + tier.get("name").getAsString() + "，有效期至 " + u.vipDate);
                break;
            }
            default:
                st.move(u, o.amount, "充值");
        }
    }
}

// The app's server stand-in: bookings of experts (book1), the expert's orders and the hirer's appointments, confirm, hand in, evaluate.
package server;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.obj;
import static server.Server.ok;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Bookings {

    private Bookings() { }

    static void routes(Server s) {
        State st = s.state;
        s.on("/book1", q -> book(s, q));
        // the expert's orders (我的订单)
        s.on("/toConfirmBook", q -> ok(list(s, q, true, b -> b.complete == 0)));
        s.on("/allToCompleteBook", q -> ok(list(s, q, true, b -> b.comment.isEmpty())));
        s.on("/completedBook", q -> ok(list(s, q, true, b -> !b.comment.isEmpty())));
        s.on("/canceledBook", q -> ok(list(s, q, true, null)));
        s.on("/bookCount", q -> ok("" + list(s, q, true, b -> b.complete == 0).size()));
        // the hirer's appointments (我的预约)
        s.on("/hireToConfirmBook", q -> ok(list(s, q, false, b -> b.complete == 0)));
        s.on("/hireAllToCompleteBook", q -> ok(list(s, q, false, b -> b.complete < 2)));
        s.on("/hireToCommentBook", q -> ok(list(s, q, false, b -> b.complete == 2 && b.comment.isEmpty())));
        s.on("/hireCompletedBook", q -> ok(list(s, q, false, b -> b.complete == 2)));
        s.on("/hireCanceledBook", q -> ok(list(s, q, false, null)));
        s.on("/hireBookCount", q -> ok("" + list(s, q, false, b -> b.complete == 2 && b.comment.isEmpty()).size()));
        for (String path : new String[]{"/toConfirmBookDetail", "/toCompleteBookDetail", "/completedBookDetail", "/canceledBookDetail", "/completedBookDetail1"}) {
            s.on(path, q -> {
                State.Booking b = st.bookings.get(q.num("book_id", -1));
                if (b == null || !b.paid) return fail("预约不存在");
                Map<String, Object> m = json(s, b, !path.endsWith("1"));
                if (path.equals("/completedBookDetail") && !b.summaryPics.isEmpty()) m.put("pics", Catalog.abs(s, b.summaryPics));
                return ok(m);
            });
        }
        s.on("/confirmBook", q -> {
            State.Booking b = active(st, q);
            if (b == null) return fail("预约不存在");
            if (b.complete != 0) return fail("该预约已确认");
            b.complete = 1;
            st.message(b.uid, "预约已确认", name(st, b.expertId) + " 已确认您的预约「" + b.title + "」");
            return done("确认成功");
        });
        s.on("/commentBook", q -> {
            State.Booking b = active(st, q);
            if (b == null) return fail("预约不存在");
            if (b.complete != 1) return fail(b.complete == 0 ? "请先确认该预约" : "已提交过总结");
            if (q.p("summary").isEmpty()) return fail("请填写总结");
            b.summary = q.p("summary");
            b.summaryPics = Accounts.list(q.p("pics"));
            b.complete = 2;
            st.message(b.uid, "预约已完成", name(st, b.expertId) + " 已完成预约「" + b.title + "」，请评价");
            return done("提交成功");
        });
        s.on("/hireCommentBook", q -> evaluate(s, q));
    }

    private static String name(State st, int uid) { return Demands.name(st.users.get(uid)); }

    private static State.Booking active(State st, Server.Req q) {
        State.Booking b = st.bookings.get(q.num("book_id", -1));
        return b == null || !b.paid || b.canceled ? null : b;
    }

    /** /book1: books an approved person (hire_who); price is what the hirer pays, service_fee its part for the platform. */
    private static Object book(Server s, Server.Req q) {
        State st = s.state;
        State.User u = st.user(q.p("uid")), expert = st.user(q.p("hire_who"));
        if (u == null) return fail("请先登录");
        if (expert == null || Catalog.kind(expert) == null) return fail("该高人不存在");
        if (expert == u) return fail("不能预约自己");
        if (q.p("title").isEmpty()) return fail("请输入预约主题");
        long price = State.cents(q.p("price"));
        if (price <= 0) return fail("预约价格不正确");
        long fee = State.cents(q.p("service_fee"));
        if (fee < 0 || fee >= price) {
            BigDecimal rate = st.rate("book_rate");
            fee = price - BigDecimal.valueOf(price * 100).divide(rate.add(BigDecimal.valueOf(100)), 0, RoundingMode.HALF_UP).longValue();
        }
        State.Booking b = new State.Booking(st.newId());
        b.uid = u.uid;
        b.expertId = expert.uid;
        b.typeVal = q.num("type_val", 1);
        b.title = q.p("title");
        b.address = q.p("address");
        b.date = q.p("date");
        b.remark = q.p("remark");
        b.pics = Accounts.list(q.p("pics"));
        b.price = price;
        b.fee = fee;
        b.created = State.now();
        st.bookings.put(b.id, b);
        State.Order o = Wallet.order(st, "yuyue", u.uid, price, fee);
        o.target = b.id;
        return obj("code", 1, "msg", "预约成功，请支付", "data", Wallet.orderJson(o));
    }

    /** Paid bookings of the asking uid as expert (or hirer); which == null lists the canceled ones. */
    private static List<Object> list(Server s, Server.Req q, boolean asExpert, Predicate<State.Booking> which) {
        List<Object> out = new ArrayList<>();
        for (State.Booking b : s.state.bookings.values()) {
            if (!b.paid || (asExpert ? b.expertId : b.uid) != q.num("uid", -1)) continue;
            if (which == null ? b.canceled : !b.canceled && which.test(b)) out.add(0, json(s, b, asExpert));
        }
        return out;
    }

    /** A booking; the person shown is the other side (the hirer for the expert, the expert for the hirer). */
    static Map<String, Object> json(Server s, State.Booking b, boolean forExpert) {
        State st = s.state;
        Map<String, Object> m = Catalog.card(s, st.users.get(forExpert ? b.uid : b.expertId), 0);
        m.putAll(obj("id", b.id, "book_id", b.id, "title", b.title, "address", b.address, "date", b.date, "remark", b.remark,
                "pics", Catalog.abs(s, b.pics), "price", State.yuan(forExpert ? b.price - b.fee : b.price), "service_fee", State.yuan(b.fee),
                "create_at", b.created, "complete", b.complete, "comment", b.comment, "summary", b.summary,
                "summary_pics", Catalog.abs(s, b.summaryPics), "type_val", b.typeVal));
        return m;
    }

    /** /hireCommentBook: the hirer evaluates the handed-in work; the expert is paid. */
    private static Object evaluate(Server s, Server.Req q) {
        State st = s.state;
        State.Booking b = active(st, q);
        if (b == null) return fail("预约不存在");
        if (b.complete != 2) return fail("高人还未完成该预约");
        if (!b.comment.isEmpty()) return fail("已评价过");
        if (q.p("comment").isEmpty()) return fail("请填写服务评价");
        int score = q.num("num_val", 0);
        if (!q.p("num_val").isEmpty() && (score < 1 || score > 10)) return fail("评分不正确");
        State.User hirer = st.users.get(b.uid), expert = st.users.get(b.expertId);
        b.comment = q.p("comment");
        b.score = score;
        st.move(expert, b.price - b.fee, "预约收入：" + b.title);
        expert.doneCount++;
        if (score > 0) {
            expert.scoreSum += score;
            expert.scoreCount++;
        }
        expert.comments.add(obj("username", Demands.name(hirer), "real_headimg", s.abs(hirer.headimg), "star", score,
                "content", b.comment, "create_at", State.now()));
        st.message(expert.uid, "收到评价", Demands.name(hirer) + " 评价了预约「" + b.title + "」，收入已到账");
        return done("评价成功");
    }
}

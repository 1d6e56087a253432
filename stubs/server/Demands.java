// The app's server stand-in: demands (bounties) and sign-ups: publish, lists, details, supplement, sign up, pick, hand in, confirm, tip, add, cancel, comments.
package server;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.obj;
import static server.Server.ok;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

final class Demands {

    private Demands() { }

    static void routes(Server s) {
        State st = s.state;
        s.on("/api/home/publish", q -> publish(s, q));
        s.on("/api/home/getPublishes", q -> ok(Accounts.page(open(s, q, 0), q.num("p", 1))));
        s.on("/api/home/morePublishes", q -> ok(Accounts.page(open(s, q, 0), q.num("p", 1))));
        s.on("/api/home/PublishList", q -> inCategory(s, q));
        s.on("/api/home/publishDetail", q -> {
            State.Demand d = st.demands.get(q.num("id", -1));
            return d == null || d.status.equals("unpaid") && d.uid != q.num("uid", -1) ? fail("悬赏不存在") : ok(detail(s, d));
        });
        s.on("/api/home/make", q -> {
            State.Demand d = st.demands.get(q.num("id", -1));
            if (d == null || !d.status.equals("open")) return fail("该悬赏不能补充需求");
            if (q.p("make").isEmpty()) return fail("请输入补充内容");
            d.make = q.p("make");
            return done("补充成功");
        });
        s.on("/signUpPublish", q -> signUp(s, q));
        s.on("/api/home/rewardDetails", q -> ownerView(s, q));
        s.on("/api/home/receiveDetails", q -> workerView(s, q));
        s.on("/api/home/pick", q -> pick(st, q));
        s.on("/api/home/submit", q -> handIn(st, st.signs.get(q.num("id", -1)), null, null));
        s.on("/commentSign", q -> {
            if (q.p("summary").isEmpty()) return fail("请填写工作总结");
            return handIn(st, st.signs.get(q.num("sign_id", -1)), q.p("summary"), Accounts.list(q.p("pics")));
        });
        s.on("/api/home/confirm", q -> confirm(s, q));
        s.on("/api/home/reward", q -> ok(rewardAmounts(st)));
        s.on("/api/home/rewardOrder", q -> tip(st, q));
        s.on("/api/home/additional", q -> add(st, q));
        s.on("/api/home/cancel", q -> cancel(st, q));
        // the owner's lists and pages (我的需求)
        s.on("/hireAllToCompletePublish", q -> ok(mine(s, q, d -> d.status.equals("open"))));
        s.on("/hireAllCompletePublish", q -> ok(mine(s, q, d -> d.status.equals("done"))));
        s.on("/canceledPublish", q -> ok(mine(s, q, d -> d.status.equals("canceled"))));
        s.on("/toCommentPublish", q -> ok(mine(s, q, d -> !toComment(st, d).isEmpty())));
        s.on("/hirePublishCount", q -> {
            int n = 0;
            for (State.Sign g : st.signs.values()) {
                State.Demand d = st.demands.get(g.demandId);
                if (d.uid == q.num("uid", -1) && d.status.equals("open") && !g.canceled && (g.confirm == 0 || g.complete == 0)) n++;
            }
            return ok("" + n);
        });
        for (String path : new String[]{"/toConfirmPublishDetail", "/confirmedPublishDetail", "/toCommentPublishDetail", "/canceledPublishDetail",
                "/myToConfirmDetail", "/myToCompleteDetail"}) {
            s.on(path, q -> {
                State.Demand d = st.demands.get(q.num("id", -1));
                return d == null ? fail("悬赏不存在") : ok(detail(s, d));
            });
        }
        s.on("/commentPublishData", q -> {
            State.Demand d = st.demands.get(q.num("id", -1));
            if (d == null) return fail("悬赏不存在");
            List<Object> out = new ArrayList<>();
            for (State.Sign g : toComment(st, d)) out.add(sign(s, g));
            return ok(out);
        });
        s.on("/api/hire/commentPublish", q -> comment(s, q));
        // the worker's lists and pages (我的报名 / 揭榜)
        s.on("/allToCompleteSign", q -> ok(signs(s, q, g -> !g.canceled && st.demands.get(g.demandId).status.equals("open") && g.complete != 1)));
        s.on("/myComplete", q -> ok(signs(s, q, g -> g.complete == 1)));
        s.on("/myHireCanceledPublish", q -> ok(signs(s, q, g -> g.canceled)));
        s.on("/signCount", q -> {
            int n = 0;
            for (State.Sign g : st.signs.values()) if (g.uid == q.num("uid", -1) && !g.canceled && g.confirm == 1 && g.complete == -1) n++;
            return ok("" + n);
        });
        s.on("/myCompleteDetail", q -> {
            State.Sign g = st.signs.get(q.num("sign_id", -1));
            if (g == null) return fail("揭榜记录不存在");
            Map<String, Object> d = detail(s, st.demands.get(g.demandId));
            d.putAll(mySide(s, g));
            if (!g.summaryPics.isEmpty()) d.put("pics", Catalog.abs(s, g.summaryPics));
            return ok(d);
        });
        s.on("/cancelSignUp", q -> {
            State.Sign g = st.signs.get(q.num("sign_id", -1));
            if (g == null || g.canceled) return fail("揭榜记录不存在");
            if (g.confirm == 1) return fail("您已中榜，不能取消");
            g.canceled = true;
            g.updated = State.now();
            State.Demand d = st.demands.get(g.demandId);
            st.message(d.uid, "揭榜已取消", name(st.users.get(g.uid)) + " 取消了对「" + d.title + "」的揭榜");
            return done("已取消揭榜");
        });
    }

    // ---------------------------------------------------------------- publish and the open lists
    private static Object publish(Server s, Server.Req q) {
        State st = s.state;
        State.User u = st.user(q.p("uid"));
        if (u == null) return fail("请先登录");
        long price = State.cents(q.p("price"));
        if (q.p("address").isEmpty()) return fail("请输入标题");
        if (!st.cities.containsKey(q.num("city", -1))) return fail("请选择城市");
        if (!st.categories.containsKey(q.num("c_id", -1))) return fail("请选择行业");
        if (q.p("remark").isEmpty()) return fail("请添加详情描述");
        if (price <= 0) return fail("请输入正确的赏金");
        if (q.num("pattern", 0) < 1) return fail("请选择中榜人数");
        State.Demand d = new State.Demand(st.newId());
        d.uid = u.uid;
        d.cityId = q.num("city", -1);
        d.cid = q.num("c_id", -1);
        d.pattern = q.num("pattern", 1);
        d.title = q.p("address");
        d.remark = q.p("remark");
        d.pics = Accounts.list(q.p("pics"));
        d.price = price;
        d.fee = State.percent(price, st.rate("publish_rate"));
        d.created = State.now();
        d.date = q.p("date").isEmpty() ? LocalDate.now().plusDays(st.data.get("demand_days").getAsInt()).toString() : q.p("date");
        st.demands.put(d.id, d);
        State.Order o = Wallet.order(st, "fabu", u.uid, price + d.fee, d.fee);
        o.target = d.id;
        return obj("code", 1, "msg", "发布成功，请支付", "data", Wallet.orderJson(o));
    }

    /** Open demands, filtered by city_name and c_id (when c_id > 0), sorted by status: 1 newest, 2 most sign-ups, 3/4 price up/down. */
    private static List<Object> open(Server s, Server.Req q, int cid) {
        State st = s.state;
        String city = q.p("city_name");
        List<State.Demand> found = new ArrayList<>();
        for (State.Demand d : st.demands.values()) {
            if (!d.status.equals("open")) continue;
            if (!city.isEmpty() && !city.equals("全国") && !city.equals(st.cities.get(d.cityId))) continue;
            if (!Catalog.inCategory(st, d.cid, cid)) continue;
            found.add(d);
        }
        Comparator<State.Demand> order;
        switch (q.p("status")) {
            case "2": order = Comparator.comparingInt(d -> -signers(st, d).size()); break;
            case "3": order = Comparator.comparingLong(d -> d.price + d.addPrice); break;
            case "4": order = Comparator.comparingLong(d -> -(d.price + d.addPrice)); break;
            default: order = Comparator.comparingInt(d -> -d.id);
        }
        found.sort(order);
        List<Object> out = new ArrayList<>();
        for (State.Demand d : found) out.add(item(s, d));
        return out;
    }

    /** /api/home/PublishList and /PublishList type 2: the open demands of a category. */
    static Object inCategory(Server s, Server.Req q) {
        int cid = q.num("c_id", 0);
        return cid == 0 ? ok(new ArrayList<>()) : ok(open(s, q, cid));
    }

    /** /getlistcontent type 1: open demands whose title or description holds the word. */
    static Object search(Server s, String word) {
        List<Object> out = new ArrayList<>();
        for (State.Demand d : s.state.demands.values()) {
            if (d.status.equals("open") && (d.title.contains(word) || d.remark.contains(word))) out.add(0, item(s, d));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- how a demand and a sign-up are shown
    static String name(State.User u) {
        return u == null ? "" : !u.username.isEmpty() ? u.username : u.nickname;
    }

    /** A demand in a list (XQGCbean, NeedDqrBean, …). */
    static Map<String, Object> item(Server s, State.Demand d) {
        State st = s.state;
        State.User owner = st.users.get(d.uid);
        String[] cat = Catalog.names(st, d.cid);
        Map<String, String> f = owner.identity == null ? Map.of() : owner.identity;
        List<State.Sign> signers = signers(st, d);
        int chosen = 0;
        for (State.Sign g : signers) if (g.confirm == 1) chosen++;
        return obj("id", d.id, "uid", d.uid, "address", d.title, "title", d.title, "remark", d.remark,
                "username", name(owner), "nickname", owner.nickname, "headimg", s.abs(owner.headimg),
                "real_headimg", s.abs(f.getOrDefault("real_headimg", "").isEmpty() ? owner.headimg : f.get("real_headimg")),
                "phone", owner.phone, "star", owner.star, "price", State.yuan(d.price), "add_price", State.yuan(d.addPrice),
                "create_at", d.created, "date", d.date, "recommend", 0, "c_id", cat[1].isEmpty() ? cat[0] : cat[1],
                "class_name1", cat[0], "class_name2", cat[1].isEmpty() ? cat[0] : cat[1], "city", st.cities.getOrDefault(d.cityId, ""),
                "man", 0, "women", 0, "man_price", "0.00", "women_price", "0.00", "pics", Catalog.abs(s, d.pics), "make", d.make,
                "pattern", d.pattern, "signer_count", signers.size(), "count", signers.size(), "select_count", chosen,
                "surplus_count", Math.max(0, d.pattern - chosen), "state", d.status);
    }

    /** A demand's page: the list fields, its sign-ups (user) and the people who signed up (members). */
    static Map<String, Object> detail(Server s, State.Demand d) {
        Map<String, Object> m = item(s, d);
        List<Object> users = new ArrayList<>(), members = new ArrayList<>();
        for (State.Sign g : signers(s.state, d)) {
            users.add(sign(s, g));
            Map<String, Object> c = Catalog.card(s, s.state.users.get(g.uid), 0);
            c.put("sign_id", g.id);
            c.put("confirm", g.confirm);
            members.add(c);
        }
        m.put("user", users);
        m.put("members", members);
        return m;
    }

    /** A sign-up as the owner sees it (XQDetialBean.UserBean, XuanshangDetialBean.UserBean). */
    static Map<String, Object> sign(Server s, State.Sign g) {
        State.User w = s.state.users.get(g.uid);
        Map<String, Object> c = Catalog.card(s, w, 0);
        List<String> pics = Catalog.abs(s, g.pics);
        c.putAll(obj("id", g.id, "sign_id", g.id, "other_id", w.uid, "headimg", s.abs(w.headimg), "content", g.content,
                "content_ly", g.content, "content_ys", g.contentYs, "content_yq", g.contentYq, "pics", pics, "picss", pics,
                "confirm", g.confirm, "complete", g.complete, "finish", g.finish, "comment", g.comment,
                "summary", g.summary, "create_at", g.created));
        return c;
    }

    /** The worker's side of a sign-up, laid over the demand (WDBMDWCbean, WDJBYWCBean, …). */
    private static Map<String, Object> mySide(Server s, State.Sign g) {
        return obj("sign_id", g.id, "confirm", g.confirm, "complete", g.complete, "summary_shen", g.complete == 0 ? -2 : 0,
                "msg", workerText(g), "summary", g.summary, "content", g.content);
    }

    private static String workerText(State.Sign g) {
        if (g.canceled) return "已取消";
        if (g.confirm == 2) return "很遗憾，您未中榜";
        if (g.confirm == 0) return "您已揭榜，等待雇主选择";
        if (g.complete == -1) return "恭喜您已中榜，完成后请提交";
        if (g.complete == 0) return "您已提交完成申请，等待雇主确认";
        return "雇主已确认完成，赏金已到账";
    }

    private static String ownerText(State.User w, State.Sign g) {
        if (g.confirm == 0) return name(w) + " 揭榜了您的悬赏";
        if (g.confirm == 2) return name(w) + " 未中榜";
        if (g.complete == -1) return name(w) + " 已中榜，工作中";
        if (g.complete == 0) return name(w) + " 已提交完成，请确认";
        return name(w) + " 已完成";
    }

    static List<State.Sign> signers(State st, State.Demand d) {
        List<State.Sign> out = new ArrayList<>();
        for (State.Sign g : st.signs.values()) if (g.demandId == d.id && !g.canceled) out.add(g);
        return out;
    }

    private static List<State.Sign> toComment(State st, State.Demand d) {
        List<State.Sign> out = new ArrayList<>();
        for (State.Sign g : signers(st, d)) if (g.complete == 1 && g.comment == 0) out.add(g);
        return out;
    }

    private static List<Object> mine(Server s, Server.Req q, Predicate<State.Demand> which) {
        List<Object> out = new ArrayList<>();
        for (State.Demand d : s.state.demands.values()) if (d.uid == q.num("uid", -1) && which.test(d)) out.add(0, item(s, d));
        return out;
    }

    private static List<Object> signs(Server s, Server.Req q, Predicate<State.Sign> which) {
        List<Object> out = new ArrayList<>();
        for (State.Sign g : s.state.signs.values()) {
            if (g.uid != q.num("uid", -1) || !which.test(g)) continue;
            Map<String, Object> m = item(s, s.state.demands.get(g.demandId));
            m.putAll(mySide(s, g));
            out.add(0, m);
        }
        return out;
    }

    private static Map<String, Object> row(String when, String msg, int type) {
        return obj("date", when.substring(0, 10), "time", when.substring(11), "msg", msg, "type", type);
    }

    // ---------------------------------------------------------------- the owner's page and actions
    /** /api/home/rewardDetails: type 0 no sign-ups, 1 with sign-ups, 2 finished or canceled; status: the timeline. */
    private static Object ownerView(Server s, Server.Req q) {
        State st = s.state;
        State.Demand d = st.demands.get(q.num("id", -1));
        if (d == null) return fail("悬赏不存在");
        List<Object> rows = new ArrayList<>();
        rows.add(row(d.created, "您发布了悬赏「" + d.title + "」", 1));
        for (State.Sign g : signers(st, d)) {
            Map<String, Object> r = row(g.updated, ownerText(st.users.get(g.uid), g), 2);
            r.put("user", sign(s, g));
            rows.add(r);
        }
        int type = d.status.equals("open") ? (signers(st, d).isEmpty() ? 0 : 1) : 2;
        return ok(obj("type", type, "details", item(s, d), "status", rows));
    }

    /** /api/home/receiveDetails: the demand and the state of the asking worker's sign-up. */
    private static Object workerView(Server s, Server.Req q) {
        State st = s.state;
        State.Demand d = st.demands.get(q.num("id", -1));
        if (d == null) return fail("悬赏不存在");
        List<Object> rows = new ArrayList<>();
        for (State.Sign g : st.signs.values()) {
            if (g.demandId != d.id || g.uid != q.num("uid", -1)) continue;
            Map<String, Object> r = row(g.updated, workerText(g), 2);
            r.putAll(obj("id", g.id, "confirm", g.confirm, "complete", g.complete));
            rows.add(r);
        }
        return ok(obj("type", d.status.equals("open") ? 1 : 2, "details", item(s, d), "status", rows));
    }

    private static Object signUp(Server s, Server.Req q) {
        State st = s.state;
        State.User u = st.user(q.p("uid"));
        State.Demand d = st.demands.get(q.num("id", -1));
        if (u == null) return fail("请先登录");
        if (d == null || !d.status.equals("open")) return fail("该悬赏已结束");
        if (d.uid == u.uid) return fail("不能揭自己发布的悬赏");
        for (State.Sign g : signers(st, d)) if (g.uid == u.uid) return fail("您已揭榜");
        if (q.p("content_ly").isEmpty()) return fail("请描述您揭榜的理由及优势");
        State.Sign g = new State.Sign(st.newId());
        g.demandId = d.id;
        g.uid = u.uid;
        g.content = q.p("content_ly");
        g.contentYs = q.p("content_ys");
        g.contentYq = q.p("content_yq");
        g.eye = q.p("status");
        g.pics = Accounts.list(q.p("pics"));
        g.created = g.updated = State.now();
        st.signs.put(g.id, g);
        st.message(d.uid, "有人揭榜", name(u) + " 揭榜了您的悬赏「" + d.title + "」");
        return done("揭榜成功");
    }

    /** /api/home/pick: type_val 1 chooses the sign-up (中榜), 2 turns it down (淘汰). */
    private static Object pick(State st, Server.Req q) {
        State.Sign g = st.signs.get(q.num("sign_id", -1));
        if (g == null || g.canceled) return fail("揭榜记录不存在");
        State.Demand d = st.demands.get(g.demandId);
        if (!d.status.equals("open")) return fail("该悬赏已结束");
        if (g.confirm != 0) return fail("已处理过该揭榜");
        String t = q.p("type_val");
        if (!t.equals("1") && !t.equals("2")) return fail("请选择中榜或淘汰");
        if (t.equals("1")) {
            int chosen = 0;
            for (State.Sign o : signers(st, d)) if (o.confirm == 1) chosen++;
            if (chosen >= d.pattern) return fail("中榜人数已满");
        }
        g.confirm = Integer.parseInt(t);
        g.complete = -1;
        g.updated = State.now();
        st.message(g.uid, t.equals("1") ? "恭喜中榜" : "未中榜", (t.equals("1") ? "您已中榜：" : "很遗憾，您未中榜：") + d.title);
        return done(t.equals("1") ? "已选为中榜" : "已淘汰");
    }

    /** /api/home/submit and /commentSign: the chosen worker hands the work in. */
    private static Object handIn(State st, State.Sign g, String summary, List<String> pics) {
        if (g == null || g.canceled) return fail("揭榜记录不存在");
        if (g.confirm != 1) return fail("您未中榜，不能提交");
        if (g.complete != -1) return fail("已提交过完成申请");
        g.finish = 1;
        g.complete = 0;
        if (summary != null) {
            g.summary = summary;
            g.summaryPics = pics;
        }
        g.updated = State.now();
        State.Demand d = st.demands.get(g.demandId);
        st.message(d.uid, "揭榜人已提交完成", name(st.users.get(g.uid)) + " 已完成「" + d.title + "」，请确认");
        return done("提交成功，等待雇主确认");
    }

    /** /api/home/confirm: with a sign-up id the owner confirms the work (the worker is paid); with a demand id it answers the tip amounts. */
    private static Object confirm(Server s, Server.Req q) {
        State st = s.state;
        int id = q.num("id", -1);
        if (st.demands.containsKey(id)) return ok(rewardAmounts(st));
        State.Sign g = st.signs.get(id);
        if (g == null || g.canceled) return fail("揭榜记录不存在");
        if (g.confirm != 1 || g.complete == 1) return fail("该揭榜不能确认完成");
        State.Demand d = st.demands.get(g.demandId);
        if (!d.status.equals("open")) return fail("该悬赏已结束");
        long share = Math.min((d.price + d.addPrice) / d.pattern, d.escrow - d.spent);
        State.User w = st.users.get(g.uid);
        st.move(w, share, "悬赏赏金：" + d.title);
        d.spent += share;
        w.doneCount++;
        g.complete = 1;
        g.finish = 1;
        g.updated = State.now();
        st.message(w.uid, "赏金到账", "「" + d.title + "」已确认完成，赏金 " + State.yuan(share) + " 元已到账");
        int finished = 0;
        for (State.Sign o : signers(st, d)) if (o.complete == 1) finished++;
        if (finished >= d.pattern) {
            d.status = "done";
            long rest = d.escrow - d.spent;
            if (rest > 0) {
                st.move(st.users.get(d.uid), rest, "悬赏结余退回：" + d.title);
                d.spent += rest;
            }
        }
        return done("已确认完成");
    }

    private static List<Object> rewardAmounts(State st) {
        List<Object> out = new ArrayList<>();
        for (var a : st.data.getAsJsonArray("reward_amounts")) out.add(obj("money", a.getAsString()));
        return out;
    }

    /** /api/home/rewardOrder: a tip for a worker of the demand, paid through ZhiFuActivity. */
    private static Object tip(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        State.Demand d = st.demands.get(q.num("require_id", -1));
        State.User w = st.user(q.p("other_id"));
        long price = State.cents(q.p("price"));
        if (u == null || d == null || d.uid != u.uid) return fail("悬赏不存在");
        if (w == null) return fail("揭榜人不存在");
        if (price <= 0) return fail("请输入正确的打赏金额");
        State.Order o = Wallet.order(st, "dashang", u.uid, price, 0);
        o.target = d.id;
        o.other = w.uid;
        o.content = q.p("content");
        return obj("code", 1, "msg", "成功", "data", Wallet.orderJson(o));
    }

    /** /api/home/additional: adds to the bounty once, paid through ZhiFuActivity. */
    private static Object add(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        State.Demand d = st.demands.get(q.num("requirement_id", -1));
        long price = State.cents(q.p("price"));
        if (u == null || d == null || d.uid != u.uid) return fail("悬赏不存在");
        if (!d.status.equals("open")) return fail("该悬赏已结束");
        if (d.addPrice > 0) return fail("已追加过赏金");
        if (price <= 0) return fail("请输入正确的追加金额");
        State.Order o = Wallet.order(st, "zhuijia", u.uid, price, 0);
        o.target = d.id;
        return obj("code", 1, "msg", "成功", "data", Wallet.orderJson(o));
    }

    /** /api/home/cancel: what is left of the bounty goes back; with sign-ups a penalty (data.json cancel_penalty %) is kept. */
    private static Object cancel(State st, Server.Req q) {
        State.Demand d = st.demands.get(q.num("id", -1));
        if (d == null) return fail("悬赏不存在");
        if (!d.status.equals("open") && !d.status.equals("unpaid")) return fail("该悬赏不能取消");
        List<State.Sign> signers = signers(st, d);
        long rest = d.escrow - d.spent;
        long penalty = signers.isEmpty() ? 0 : State.percent(rest, st.data.get("cancel_penalty").getAsBigDecimal());
        if (rest - penalty > 0) st.move(st.users.get(d.uid), rest - penalty, "取消悬赏退款：" + d.title);
        d.spent = d.escrow;
        d.status = "canceled";
        for (State.Sign g : signers) {
            g.canceled = true;
            g.updated = State.now();
            st.message(g.uid, "悬赏已取消", "您揭榜的悬赏「" + d.title + "」已被取消");
        }
        return done(penalty > 0 ? "悬赏已取消，扣除违约费 " + State.yuan(penalty) + " 元" : "悬赏已取消");
    }

    /** /api/hire/commentPublish: one sign-up (id, comments, num_val 1..10) or several ("signid-||-text||||…"). */
    private static Object comment(Server s, Server.Req q) {
        State st = s.state;
        String comments = q.p("comments");
        if (comments.isEmpty()) return fail("请填写评价内容");
        int score = q.num("num_val", 0);
        if (!q.p("num_val").isEmpty() && (score < 1 || score > 10)) return fail("评分不正确");
        List<Object[]> todo = new ArrayList<>();
        if (comments.contains("-||-")) {
            for (String part : comments.split("\\|\\|\\|\\|")) {
                String[] kv = part.split("-\\|\\|-", 2);
                todo.add(new Object[]{st.signs.get(Accounts.parse(kv[0])), kv.length > 1 ? kv[1] : ""});
            }
        } else {
            todo.add(new Object[]{st.signs.get(q.num("id", -1)), comments});
        }
        for (Object[] t : todo) {
            State.Sign g = (State.Sign) t[0];
            if (g == null || g.complete != 1) return fail("该揭榜还未完成");
            if (g.comment == 1) return fail("已评价过");
            if (((String) t[1]).trim().isEmpty()) return fail("请填写评价内容");
        }
        for (Object[] t : todo) {
            State.Sign g = (State.Sign) t[0];
            State.Demand d = st.demands.get(g.demandId);
            State.User owner = st.users.get(d.uid), w = st.users.get(g.uid);
            g.comment = 1;
            g.commentText = ((String) t[1]).trim();
            g.score = score;
            if (score > 0) {
                w.scoreSum += score;
                w.scoreCount++;
            }
            w.comments.add(obj("username", name(owner), "real_headimg", s.abs(owner.headimg), "star", score,
                    "content", g.commentText, "create_at", State.now()));
            st.message(w.uid, "收到评价", name(owner) + " 评价了您在「" + d.title + "」的工作");
        }
        return done("评价成功");
    }
}

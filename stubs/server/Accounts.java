// The app's server stand-in: accounts (SMS code, register, log in, passwords, profile, identity and real-name forms), messages, complaints.
package server;

import static server.Server.done;
import static server.Server.fail;
import static server.Server.obj;
import static server.Server.ok;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {

    private Accounts() { }

    static void routes(Server s) {
        State st = s.state;
        s.on("/getCode", q -> getCode(st, q));
        s.on("/reg", q -> reg(s, q));
        s.on("/login", q -> login(s, q));
        s.on("/third_login", q -> thirdLogin(s, q));
        s.on("/findPassword", q -> findPassword(st, q));
        s.on("/resetPassword", q -> resetPassword(st, q));
        s.on("/changeProfile", q -> changeProfile(st, q));
        s.on("/getMemberInfos", q -> {
            State.User u = st.byPhone(q.p("phone"));
            return u == null ? fail("用户不存在") : ok(user(s, u));
        });
        s.on("/authIdentity", q -> authIdentity(st, q));
        s.on("/findIdentity", q -> findIdentity(s, q));
        s.on("/updateIdentity", q -> updateIdentity(st, q));
        s.on("/authSubmit", q -> authSubmit(st, q));
        s.on("/advice", q -> advice(st, q));
        s.on("/api/home/getMsg", q -> messages(st, q));
        s.on("/api/home/getMsgCount", q -> {
            int unread = 0;
            for (State.Message m : st.messages) if (m.uid == q.num("uid", -1) && !m.read) unread++;
            return ok("" + unread);
        });
    }

    /** What /login, /reg, /third_login and /getMemberInfos answer (RegistBean, MemberInfoBean). */
    static Map<String, Object> user(Server s, State.User u) {
        return obj("uid", u.uid, "current_uid", u.uid, "city", u.cityId, "city_name", s.state.cities.getOrDefault(u.cityId, ""),
                "headimg", u.headimg, "authed", u.authed, "employer", u.employer, "phone", u.phone,
                "nickname", u.nickname, "sex", u.sex, "username", u.username, "user_type", u.userType,
                "vip_date", u.vipDate, "vip_level", u.vipLevel, "num_val", score(u));
    }

    /** Average of the scores received, e.g. "9.5"; "0" before any. */
    static String score(State.User u) {
        return u.scoreCount == 0 ? "0" : String.format(java.util.Locale.ROOT, "%.1f", u.scoreSum / (double) u.scoreCount);
    }

    static boolean phoneOk(String phone) { return phone.matches("1\\d{10}"); }

    private static Object getCode(State st, Server.Req q) {
        String phone = q.p("phone");
        if (!phoneOk(phone)) return fail("请输入正确的手机号");
        boolean known = st.byPhone(phone) != null;
        if ("reg".equals(q.p("type")) && known) return fail("该手机号已注册");
        if ("find".equals(q.p("type")) && !known) return fail("该手机号未注册");
        String code = st.smsCode();
        st.smsCodes.put(phone, code);
        // The code is only printed to this server's console; no text message goes to the phone, so
        // anyone testing reads it here.
        System.out.println("SMS to " + phone + ": " + code);
        return obj("code", 1, "msg", "验证码已发送", "data", code);
    }

    /** The SMS check: a code was sent to the phone, and when the app sends one back it must match. */
    private static String smsProblem(State st, Server.Req q, String phone) {
        String sent = st.smsCodes.get(phone);
        if (sent == null) return "请先获取验证码";
        if (!q.p("code").isEmpty() && !q.p("code").equals(sent)) return "验证码错误";
        return null;
    }

    private static Object reg(Server s, Server.Req q) {
        State st = s.state;
        String phone = q.p("phone");
        if (!phoneOk(phone)) return fail("请输入正确的手机号");
        if (st.byPhone(phone) != null) return fail("该手机号已注册");
        if (q.p("password").length() < 6) return fail("密码至少6位");
        if (q.p("nickname").isEmpty()) return fail("请输入昵称");
        String sms = smsProblem(st, q, phone);
        if (sms != null) return fail(sms);
        if (!q.p("appid").isEmpty() && bound(st, q.p("third_type"), q.p("appid")) != null) return fail("该第三方账号已绑定");
        State.User u = new State.User(st.newId());
        u.phone = phone;
        u.password = q.p("password");
        u.nickname = q.p("nickname");
        u.headimg = q.p("headimg");
        u.thirdType = q.p("third_type");
        u.appid = q.p("appid");
        u.created = State.now();
        st.users.put(u.uid, u);
        st.smsCodes.remove(phone);
        st.message(u.uid, "注册成功", "欢迎加入，" + u.nickname);
        return obj("code", 1, "msg", "注册成功", "data", user(s, u));
    }

    private static State.User bound(State st, String type, String appid) {
        for (State.User u : st.users.values()) if (u.appid.equals(appid) && u.thirdType.equals(type)) return u;
        return null;
    }

    private static Object login(Server s, Server.Req q) {
        State.User u = s.state.byPhone(q.p("phone"));
        if (u == null) return fail("该手机号未注册");
        if (!u.password.equals(q.p("password"))) return fail("密码错误");
        return obj("code", 1, "msg", "登录成功", "data", user(s, u));
    }

    private static Object thirdLogin(Server s, Server.Req q) {
        if (q.p("appid").isEmpty()) return fail("授权失败");
        State.User u = bound(s.state, q.p("third_type"), q.p("appid"));
        return u == null ? fail("该账号未绑定，请先注册") : obj("code", 1, "msg", "登录成功", "data", user(s, u));
    }

    private static Object findPassword(State st, Server.Req q) {
        String phone = q.p("phone");
        State.User u = st.byPhone(phone);
        if (u == null) return fail("该手机号未注册");
        String sms = smsProblem(st, q, phone);
        if (sms != null) return fail(sms);
        if (q.p("password").length() < 6) return fail("密码至少6位");
        u.password = q.p("password");
        st.smsCodes.remove(phone);
        return done("找回密码成功");
    }

    private static Object resetPassword(State st, Server.Req q) {
        State.User u = st.byPhone(q.p("phone"));
        if (u == null) return fail("用户不存在");
        if (!u.password.equals(q.p("old_password"))) return fail("原密码错误");
        if (q.p("password").length() < 6) return fail("新密码至少6位");
        u.password = q.p("password");
        return done("修改密码成功");
    }

    private static Object changeProfile(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        if (u == null) return fail("用户不存在");
        String value = q.p("value");
        switch (q.p("field")) {
            case "nickname":
                if (value.isEmpty()) return fail("请输入昵称");
                u.nickname = value;
                break;
            case "sex":
                if (!value.equals("0") && !value.equals("1")) return fail("性别不正确");
                u.sex = Integer.parseInt(value);
                break;
            case "city":
                int city = q.num("value", -1);
                if (!st.cities.containsKey(city)) return fail("城市不正确");
                u.cityId = city;
                break;
            case "headimg":
                if (value.isEmpty()) return fail("请上传头像");
                u.headimg = value;
                break;
            default:
                return fail("不能修改该项");
        }
        return done("修改成功");
    }

    private static final List<String> IDENTITY_FIELDS = Arrays.asList("auth_user_type", "sex", "birth", "username", "height",
            "weight", "city", "part_time", "photos", "wechat_img", "real_headimg", "id_card", "id_img", "id_img2",
            "describe", "describe_val", "phone", "c_id");

    /** /authIdentity: the expert form (with c_id) or the bridesmaid/groomsman form (with auth_user_type 0/1); it waits for review. */
    private static Object authIdentity(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        if (u == null) return fail("用户不存在");
        if (u.userType == -2) return fail("您的认证正在审核中");
        if (u.userType >= 0) return fail("您已通过认证");
        if (q.p("username").isEmpty()) return fail("请输入您的姓名");
        if (!st.cities.containsKey(q.num("city", -1))) return fail("请选择城市");
        if (q.p("auth_user_type").isEmpty()) {
            if (!st.categories.containsKey(q.num("c_id", -1))) return fail("请选择您的行业");
            if (q.p("describe").isEmpty()) return fail("请描述申请理由");
        } else if (!q.p("auth_user_type").matches("[01]")) {
            return fail("身份类型不正确");
        }
        Map<String, String> form = new LinkedHashMap<>();
        for (String f : IDENTITY_FIELDS) form.put(f, q.p(f));
        u.identity = form;
        if (u.authed != 1) u.authed = 2;
        u.userType = -2;
        st.message(u.uid, "认证已提交", "您的认证资料已提交，请等待审核");
        return done("提交成功，请等待审核");
    }

    private static Object findIdentity(Server s, Server.Req q) {
        State.User u = s.state.user(q.p("uid"));
        if (u == null || u.identity == null) return fail("您还没有提交认证资料");
        Map<String, String> f = u.identity;
        int city = parse(f.get("city"));
        int partTime = parse(f.get("part_time"));
        return ok(obj("real_headimg", s.abs(f.get("real_headimg")), "birth", f.get("birth"), "height", f.get("height"),
                "weight", f.get("weight"), "city", city, "city_name", s.state.cities.getOrDefault(city, ""),
                "part_time", partTime, "wechat_img", s.abs(f.get("wechat_img")), "photos", list(f.get("photos"))));
    }

    private static Object updateIdentity(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        if (u == null || u.identity == null) return fail("您还没有提交认证资料");
        if (!q.p("city").isEmpty() && !st.cities.containsKey(q.num("city", -1))) return fail("城市不正确");
        for (String f : new String[]{"birth", "height", "weight", "city", "part_time", "photos", "wechat_img", "real_headimg"}) {
            if (q.params.containsKey(f)) u.identity.put(f, q.p(f));
        }
        return done("资料修改成功");
    }

    private static Object authSubmit(State st, Server.Req q) {
        State.User u = st.user(q.p("uid"));
        if (u == null) return fail("用户不存在");
        if (u.employer == 2) return fail("您的实名认证正在审核中");
        if (u.employer == 1) return fail("您已通过实名认证");
        if (q.p("username").isEmpty()) return fail("请输入真实姓名");
        if (!q.p("id_card").matches("\\d{15}|\\d{17}[\\dXx]")) return fail("请输入正确的身份证号");
        if (q.p("id_img").isEmpty()) return fail("请上传身份证照片");
        Map<String, String> form = new LinkedHashMap<>();
        for (String f : new String[]{"username", "id_card", "id_img"}) form.put(f, q.p(f));
        u.realName = form;
        u.employer = 2;
        if (u.authed != 1) u.authed = 2;
        return done("提交成功，请等待审核");
    }

    private static Object advice(State st, Server.Req q) {
        if (q.p("tousu").isEmpty() && q.p("jianyi").isEmpty()) return fail("请填写投诉或建议内容");
        Map<String, String> a = new LinkedHashMap<>();
        a.put("uid", q.p("uid"));
        a.put("tousu", q.p("tousu"));
        a.put("jianyi", q.p("jianyi"));
        a.put("created", State.now());
        st.advices.add(a);
        return done("提交成功");
    }

    /** /api/home/getMsg: newest first, 10 a page; the messages sent are marked read. */
    private static Object messages(State st, Server.Req q) {
        List<State.Message> mine = new ArrayList<>();
        for (State.Message m : st.messages) if (m.uid == q.num("uid", -1)) mine.add(0, m);
        List<Object> out = new ArrayList<>();
        for (State.Message m : page(mine, q.num("p", 1))) {
            m.read = true;
            out.add(obj("id", m.id, "title", m.title, "msg", m.text, "create_at", m.created,
                    "month", "" + Integer.parseInt(m.created.substring(5, 7)), "day", "" + Integer.parseInt(m.created.substring(8, 10))));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- shared small helpers
    static <T> List<T> page(List<T> all, int p) {
        int from = Math.max(0, (Math.max(p, 1) - 1) * 10);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** "a,b" → [a, b], without empty pieces. */
    static List<String> list(String joined) {
        List<String> out = new ArrayList<>();
        if (joined != null) for (String piece : joined.split(",")) if (!piece.trim().isEmpty()) out.add(piece.trim());
        return out;
    }

    static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }
}

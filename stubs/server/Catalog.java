// The app's server stand-in: what comes from data.json (categories, cities, rates, prices, ads, version, pages, phone), experts and their pages, likes, search.
package server;

import static server.Server.fail;
import static server.Server.obj;
import static server.Server.ok;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Catalog {

    private Catalog() { }

    static void routes(Server s) {
        State st = s.state;
        JsonObject d = st.data;
        s.on("/getCities", q -> ok(d.get("cities")));
        s.on("/getAbledCity", q -> {
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Integer, String> c : st.cities.entrySet()) out.add(obj("id", c.getKey(), "name", c.getValue()));
            return ok(out);
        });
        s.on("/PublisClass", q -> ok(navigation(s, q)));
        s.on("/PublishList", q -> "2".equals(q.p("type")) ? Demands.inCategory(s, q) : ok(tree(s, q.num("c_id", 0))));
        s.on("/api/home/master", q -> {
            List<Object> out = new ArrayList<>();
            for (State.Category c : st.categories.values()) if (c.parent == 0) out.add(obj("id", c.id, "name", c.name, "img", s.abs(c.img)));
            return ok(out);
        });
        s.on("/getAds", q -> ok(ads(s)));
        s.on("/api/adv/getAd", q -> ok(ads(s)));
        s.on("/getRates", q -> ok(d.get("rates")));
        s.on("/getStarPrice", q -> ok(d.get("star_prices")));
        s.on("/getVipPrice", q -> {
            List<Object> out = new ArrayList<>();
            for (JsonElement v : d.getAsJsonArray("vip")) {
                JsonObject o = v.getAsJsonObject();
                out.add(obj("id", o.get("id").getAsInt(), "name", o.get("name").getAsString(), "price", o.get("price").getAsString(),
                        "level", o.get("level").getAsInt(), "days", o.get("days").getAsInt()));
            }
            return ok(out);
        });
        s.on("/getLatestVersion", q -> {
            JsonObject v = d.getAsJsonObject("version").deepCopy();
            v.addProperty("apk_file_url", s.abs(v.get("apk_file_url").getAsString()));
            return ok(v);
        });
        s.on("/getServicePhone", q -> ok(d.get("service_phone").getAsString()));
        s.on("/getseach", q -> {
            Set<String> words = new LinkedHashSet<>();
            for (int i = st.searches.size() - 1; i >= 0; i--) words.add(st.searches.get(i));
            for (JsonElement w : d.getAsJsonArray("hot_search")) words.add(w.getAsString());
            return ok(new ArrayList<>(words).subList(0, Math.min(10, words.size())));
        });
        s.on("/costumeDetail", q -> {
            JsonObject c = costume(st, q.num("id", -1));
            return c == null ? fail("服装不存在") : ok(costumeJson(s, c));
        });
        s.on("/getCompsByType", q -> {
            JsonElement page = d.getAsJsonObject("pages").get(q.p("type"));
            return Server.Page.html(page == null ? "<html><body><p>暂无内容</p></body></html>" : page.getAsString());
        });
        s.on("/costumeDetailH5", q -> h5(s, q.num("id", -1)));
        s.on("/getManList", q -> ok(Accounts.page(experts(s, q, "men"), q.num("p", 1))));
        s.on("/getWomenList", q -> ok(Accounts.page(experts(s, q, "women"), q.num("p", 1))));
        s.on("/api/home/getManList", q -> ok(Accounts.page(experts(s, q, "expert"), q.num("p", 1))));
        s.on("/getlistcontent", q -> {
            if (!q.p("address").isEmpty()) st.searches.add(q.p("address"));
            return "1".equals(q.p("type")) ? Demands.search(s, q.p("address")) : ok(experts(s, q, "search"));
        });
        s.on("/myFIlePage", q -> profile(s, q));
        s.on("/myFilePagept", q -> profile(s, q));
        s.on("/myProfIlePage", q -> profile(s, q));
        s.on("/likeOrCancel", q -> {
            State.User who = st.user(q.p("current_uid")), liked = st.user(q.p("uid"));
            if (who == null || liked == null) return fail("用户不存在");
            if (who == liked) return fail("不能给自己点赞");
            boolean now = liked.likedBy.add(who.uid) || !liked.likedBy.remove(who.uid);
            return obj("code", 1, "msg", now ? "点赞成功" : "已取消点赞", "data", obj("liked", now, "likes", liked.likedBy.size()));
        });
    }

    // ---------------------------------------------------------------- categories
    /** /PublisClass: type 2 → the sub-categories of c_id; otherwise the top categories and "全部分类". c_id: the category's own id (ChengweigaorenActivity sends it as the expert's category). */
    private static List<Object> navigation(Server s, Server.Req q) {
        List<Object> out = new ArrayList<>();
        int parent = "2".equals(q.p("type")) ? q.num("c_id", 0) : 0;
        for (State.Category c : s.state.categories.values()) {
            if (c.parent == parent) out.add(obj("id", c.id, "c_id", "" + c.id, "class_name", c.name, "img", s.abs(c.img), "url", ""));
        }
        if (parent == 0) out.add(obj("id", 0, "c_id", "0", "class_name", "全部分类", "img", "", "url", s.abs(s.state.data.get("all_categories_img").getAsString())));
        return out;
    }

    /** /PublishList type 1: the categories under c_id (0: the top ones), each with its sub-categories in cid. */
    private static List<Object> tree(Server s, int parent) {
        List<Object> out = new ArrayList<>();
        for (State.Category c : s.state.categories.values()) {
            if (c.parent != parent) continue;
            List<Object> children = new ArrayList<>();
            for (State.Category k : s.state.categories.values()) if (k.parent == c.id) children.add(obj("id", k.id, "class_name", k.name));
            out.add(obj("id", c.id, "class_name", c.name, "img", s.abs(c.img), "cid", children));
        }
        return out;
    }

    /** [top name, own name] of a category ("" for what is missing). */
    static String[] names(State st, int cid) {
        State.Category c = st.categories.get(cid);
        if (c == null) return new String[]{"", ""};
        State.Category top = st.categories.get(c.parent);
        return top == null ? new String[]{c.name, ""} : new String[]{top.name, c.name};
    }

    /** A thing in category own matches a filter c_id when it is that category, below it, or above it. */
    static boolean inCategory(State st, int own, int filter) {
        if (filter <= 0 || own == filter) return true;
        State.Category c = st.categories.get(own), f = st.categories.get(filter);
        return (c != null && c.parent == filter) || (f != null && f.parent == own);
    }

    private static List<Object> ads(Server s) {
        List<Object> out = new ArrayList<>();
        for (JsonElement a : s.state.data.getAsJsonArray("ads")) {
            JsonObject o = a.getAsJsonObject();
            out.add(obj("logo", s.abs(o.get("logo").getAsString()), "url", s.abs(o.get("url").getAsString())));
        }
        return out;
    }

    private static JsonObject costume(State st, int id) {
        for (JsonElement c : st.data.getAsJsonArray("costumes")) if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        return null;
    }

    private static JsonObject costumeJson(Server s, JsonObject c) {
        JsonObject o = c.deepCopy();
        JsonArray images = new JsonArray();
        for (JsonElement i : c.getAsJsonArray("image")) images.add(s.abs(i.getAsString()));
        o.add("image", images);
        return o;
    }

    /** /costumeDetailH5?id=: the page of an expert (by uid) or of a costume. */
    private static Object h5(Server s, int id) {
        State.User u = s.state.users.get(id);
        if (u != null) {
            Map<String, Object> c = card(s, u, 0);
            return Server.Page.html("<html><body><h3>" + esc(c.get("username")) + "</h3><p>" + esc(c.get("title_name"))
                    + "</p><p>" + esc(u.identity == null ? "" : u.identity.get("describe")) + "</p></body></html>");
        }
        JsonObject c = costume(s.state, id);
        if (c == null) return Server.Page.html("<html><body><p>暂无内容</p></body></html>");
        return Server.Page.html("<html><body><h3>" + esc(c.get("title").getAsString()) + "</h3><p>￥" + esc(c.get("price").getAsString())
                + "</p><p>" + esc(c.get("seller").getAsString()) + "</p></body></html>");
    }

    private static String esc(Object text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---------------------------------------------------------------- experts
    /** "expert" (has a category), "women" (bridesmaid) or "men" (groomsman); null without an approved identity. */
    static String kind(State.User u) {
        if (u.identity == null || u.userType < 0) return null;
        String t = u.identity.getOrDefault("auth_user_type", "");
        return t.isEmpty() ? "expert" : "0".equals(t) ? "women" : "men";
    }

    /** The approved people of a list: "men" (/getManList: experts and groomsmen), "women", "expert", "search". */
    private static List<Map<String, Object>> experts(Server s, Server.Req q, String list) {
        State st = s.state;
        String city = q.p("city_name"), word = q.p("address");
        int cid = q.num("c_id", 0);
        List<Map<String, Object>> out = new ArrayList<>();
        for (State.User u : st.users.values()) {
            String kind = kind(u);
            if (kind == null) continue;
            if (list.equals("men") && kind.equals("women") || list.equals("women") && !kind.equals("women")
                    || list.equals("expert") && !kind.equals("expert")) continue;
            Map<String, Object> c = card(s, u, 0);
            if (!city.isEmpty() && !city.equals("全国") && !city.equals(c.get("city"))) continue;
            if (kind.equals("expert") && !inCategory(st, parseInt(u.identity.get("c_id")), cid)) continue;
            if (list.equals("search") && !(c.get("username") + " " + c.get("title_name") + " " + c.get("class_name1") + " "
                    + u.identity.get("describe")).contains(word)) continue;
            out.add(c);
        }
        Comparator<Map<String, Object>> order;
        switch (q.p("status")) {
            case "1": order = Comparator.comparing(c -> -(int) c.get("likes")); break;
            case "2": order = Comparator.comparing(c -> -Double.parseDouble((String) c.get("val_num"))); break;
            case "3": order = Comparator.comparing(c -> State.cents((String) c.get("price_1"))); break;
            case "4": order = Comparator.comparing(c -> -State.cents((String) c.get("price_1"))); break;
            default: order = Comparator.comparing(c -> -(int) c.get("uid"));
        }
        out.sort(order);
        return out;
    }

    /** A person as the lists and member grids show them (JuxianzhuangBean, BanniangListBean, members). */
    static Map<String, Object> card(Server s, State.User u, int viewer) {
        State st = s.state;
        Map<String, String> f = u.identity == null ? Map.of() : u.identity;
        String[] cat = names(st, parseInt(f.get("c_id")));
        State.Category c = st.categories.get(parseInt(f.get("c_id")));
        String head = s.abs(f.getOrDefault("real_headimg", "").isEmpty() ? u.headimg : f.get("real_headimg"));
        int city = f.containsKey("city") ? parseInt(f.get("city")) : u.cityId;
        JsonObject consult = st.data.getAsJsonObject("consult_prices");
        List<String> photos = new ArrayList<>();
        for (String p : Accounts.list(f.get("photos"))) photos.add(s.abs(p));
        String sex = f.getOrDefault("sex", "");
        return obj("uid", u.uid, "username", u.username.isEmpty() ? (f.getOrDefault("username", "").isEmpty() ? u.nickname : f.get("username")) : u.username,
                "nickname", u.nickname, "real_headimg", head, "header_img", head, "headimg", s.abs(u.headimg),
                "count_num", "" + u.doneCount, "val_num", Accounts.score(u), "num_val", Accounts.score(u),
                "vip_level", u.vipLevel, "title_name", cat[1].isEmpty() ? cat[0] : cat[1], "c_id", f.getOrDefault("c_id", ""),
                "class_name1", cat[0], "class_name1_img", c == null ? "" : s.abs(c.img), "class_name2", cat[1],
                "price_1", consult.get("price_1").getAsString(), "price_2", consult.get("price_2").getAsString(),
                "price", starPrice(st, u.star), "likes", u.likedBy.size(), "liked", u.likedBy.contains(viewer),
                "photos", photos, "star", u.star, "user_type", u.userType, "age", age(f.get("birth")),
                "sex", sex.matches("[01]") ? Integer.parseInt(sex) : u.sex, "city", st.cities.getOrDefault(city, ""),
                "height", f.getOrDefault("height", ""), "weight", f.getOrDefault("weight", ""), "phone", u.phone,
                "describe", f.getOrDefault("describe", ""));
    }

    private static String starPrice(State st, int star) {
        for (JsonElement p : st.data.getAsJsonArray("star_prices")) {
            if (p.getAsJsonObject().get("star").getAsInt() == star) return p.getAsJsonObject().get("price").getAsString();
        }
        return "0.00";
    }

    private static int age(String birth) {
        Matcher m = Pattern.compile("(\\d{4})").matcher(birth == null ? "" : birth);
        return m.find() ? Math.max(0, LocalDate.now().getYear() - Integer.parseInt(m.group(1))) : 0;
    }

    static int parseInt(String number) { return Accounts.parse(number); }

    /** /myFIlePage, /myFilePagept, /myProfIlePage: a person's page with comments and finished work (dongtai). */
    private static Object profile(Server s, Server.Req q) {
        State st = s.state;
        State.User u = st.user(q.p("uid"));
        if (u == null) return fail("用户不存在");
        Map<String, Object> page = card(s, u, q.num("current_uid", -1));
        List<Object> comments = new ArrayList<>(u.comments);
        Collections.reverse(comments);
        page.put("comments", comments);
        List<Object> work = new ArrayList<>();
        for (State.Sign g : st.signs.values()) {
            if (g.uid == u.uid && !g.summary.isEmpty()) work.add(0, obj("summary", g.summary, "create_at", g.updated, "pics", abs(s, g.summaryPics)));
        }
        for (State.Booking b : st.bookings.values()) {
            if (b.expertId == u.uid && !b.summary.isEmpty()) work.add(0, obj("summary", b.summary, "create_at", b.created, "pics", abs(s, b.summaryPics)));
        }
        page.put("dongtai", work);
        page.put("share_dis", u.identity == null ? "" : u.identity.getOrDefault("describe", ""));
        return ok(page);
    }

    static List<String> abs(Server s, List<String> paths) {
        List<String> out = new ArrayList<>();
        for (String p : paths) out.add(s.abs(p));
        return out;
    }
}

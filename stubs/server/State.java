// The app's server stand-in: what it holds for a run (users, demands, sign-ups, bookings, orders, money, messages) and the data file.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * In-memory state of one run. Money is kept in cents. Every object gets its id from one counter, so
 * an id names one thing only (a demand id is never a sign-up id).
 * Handlers and tests use it under its own lock: the public methods below are for tests.
 */
public final class State {

    // ---------------------------------------------------------------- the data file
    /** stubs/server/data.json: categories, cities, rates, prices, ads, version, pages, phone. */
    final JsonObject data;
    final Map<Integer, Category> categories = new LinkedHashMap<>();
    final Map<Integer, String> cities = new LinkedHashMap<>();

    static final class Category {
        int id, parent;
        String name, img;
    }

    // ---------------------------------------------------------------- what a run holds
    public static final class User {
        public final int uid;
        public String phone, password, nickname = "", headimg = "", username = "", vipDate = "";
        public String thirdType = "", appid = "", created;
        /** authed: the user's review, real name or identity, 0 none, 2 pending, 1 passed (the screens read it for
         *  both); employer: the real-name review alone;
         *  userType: -1 none, -2 pending, 1 expert or groomsman, 0 bridesmaid. */
        public int cityId, sex = 1, authed, employer, userType = -1, vipLevel, star = 1;
        /** Balance in cents. */
        public long money;
        /** The /authIdentity form (expert, or bridesmaid/groomsman when auth_user_type is sent); null before. */
        public Map<String, String> identity;
        /** The /authSubmit form (real name); null before. */
        public Map<String, String> realName;
        public final Set<Integer> likedBy = new HashSet<>();
        /** Scores (1..10) and comments received for finished work. */
        public int scoreSum, scoreCount, doneCount;
        final List<Map<String, Object>> comments = new ArrayList<>();

        User(int uid) { this.uid = uid; }
    }

    public static final class Demand {
        public final int id;
        public int uid, cityId, cid, pattern = 1;
        public String title, remark = "", date = "", make = "", created;
        public List<String> pics = new ArrayList<>();
        /** Cents: the bounty, what was added later, the fee, what was paid in, what went out. */
        public long price, addPrice, fee, escrow, spent;
        /** unpaid, open, done, canceled */
        public String status = "unpaid";
        Demand(int id) { this.id = id; }
    }

    public static final class Sign {
        public final int id;
        public int demandId, uid;
        /** 0 waiting, 1 chosen (中榜), 2 not chosen (落榜). */
        public int confirm;
        /** -1 working, 0 handed in, 1 confirmed by the owner. */
        public int complete = -1;
        public int finish, comment, score;
        public boolean canceled;
        public String content = "", contentYs = "", contentYq = "", eye = "", summary = "", commentText = "";
        public String created, updated;
        public List<String> pics = new ArrayList<>(), summaryPics = new ArrayList<>();
        Sign(int id) { this.id = id; }
    }

    public static final class Booking {
        public final int id;
        public int uid, expertId, typeVal = 1;
        public String title = "", address = "", date = "", remark = "", created, summary = "", comment = "";
        public List<String> pics = new ArrayList<>(), summaryPics = new ArrayList<>();
        /** Cents: what the hirer pays (fee included) and the fee. */
        public long price, fee;
        public boolean paid, canceled;
        /** 0 waiting for the expert, 1 in progress, 2 handed in by the expert. */
        public int complete;
        public int score;
        Booking(int id) { this.id = id; }
    }

    public static final class Order {
        public String no, kind, content = "";
        public int uid, target, other, level;
        public long amount, fee;
        public boolean paid;
    }

    public static final class Message {
        public int id, uid;
        public String title, text, created;
        public boolean read;
    }

    public static final class MoneyLine {
        public int uid;
        public String title, created;
        public long amount;
    }

    final Map<Integer, User> users = new LinkedHashMap<>();
    final Map<Integer, Demand> demands = new LinkedHashMap<>();
    final Map<Integer, Sign> signs = new LinkedHashMap<>();
    final Map<Integer, Booking> bookings = new LinkedHashMap<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final List<Message> messages = new ArrayList<>();
    final List<MoneyLine> moneyLines = new ArrayList<>();
    final List<Map<String, String>> withdrawals = new ArrayList<>();
    final List<Map<String, String>> advices = new ArrayList<>();
    final List<String> searches = new ArrayList<>();
    /** Phone → the last SMS code sent to it (the SMS gateway's log is System.out). */
    final Map<String, String> smsCodes = new LinkedHashMap<>();

    private int nextId = 1;
    private final Random random = new Random();

    State(Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(r, JsonObject.class);
        }
        for (var top : data.getAsJsonArray("categories")) {
            Category c = category(top.getAsJsonObject(), 0);
            for (var child : top.getAsJsonObject().getAsJsonArray("children")) {
                category(child.getAsJsonObject(), c.id);
            }
        }
        for (var province : data.getAsJsonArray("cities")) {
            for (var city : province.getAsJsonObject().getAsJsonArray("city")) {
                cities.put(city.getAsJsonObject().get("id").getAsInt(), city.getAsJsonObject().get("name").getAsString());
            }
        }
    }

    private Category category(JsonObject o, int parent) {
        Category c = new Category();
        c.id = o.get("id").getAsInt();
        c.parent = parent;
        c.name = o.get("class_name").getAsString();
        c.img = o.has("img") ? o.get("img").getAsString() : "";
        categories.put(c.id, c);
        return c;
    }

    // ---------------------------------------------------------------- helpers for the handlers
    int newId() { return nextId++; }

    String newOrderNo() { return "SO" + System.currentTimeMillis() + (1000 + nextId++); }

    String smsCode() { return String.format("%06d", random.nextInt(1_000_000)); }

    static String now() { return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")); }

    /** Value of a rate in data.json ("book_rate" → 5 means 5 %). */
    BigDecimal rate(String name) {
        for (var r : data.getAsJsonArray("rates")) {
            if (name.equals(r.getAsJsonObject().get("name").getAsString())) {
                return new BigDecimal(r.getAsJsonObject().get("value").getAsString());
            }
        }
        return BigDecimal.ZERO;
    }

    /** cents × percent / 100, rounded to the cent. */
    static long percent(long cents, BigDecimal rate) {
        return BigDecimal.valueOf(cents).multiply(rate).divide(BigDecimal.valueOf(100), 0, RoundingMode.HALF_UP).longValue();
    }

    /** "12.5" → 1250; -1 when the text is not an amount. */
    static long cents(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** 1250 → "12.50". */
    static String yuan(long cents) {
        return BigDecimal.valueOf(cents).movePointLeft(2).setScale(2, RoundingMode.UNNECESSARY).toPlainString();
    }

    User user(String uid) {
        try {
            return users.get(Integer.parseInt(uid.trim()));
        } catch (RuntimeException e) {
            return null;
        }
    }

    User byPhone(String phone) {
        for (User u : users.values()) if (u.phone != null && u.phone.equals(phone)) return u;
        return null;
    }

    /** Moves money to (amount > 0) or from (amount < 0) a balance and writes the detail line. */
    void move(User u, long amount, String title) {
        u.money += amount;
        MoneyLine l = new MoneyLine();
        l.uid = u.uid;
        l.title = title;
        l.amount = amount;
        l.created = now();
        moneyLines.add(l);
    }

    void message(int uid, String title, String text) {
        Message m = new Message();
        m.id = newId();
        m.uid = uid;
        m.title = title;
        m.text = text;
        m.created = now();
        messages.add(m);
    }

    // ---------------------------------------------------------------- for tests: what it holds, and seeds
    public synchronized User userByPhone(String phone) { return byPhone(phone); }

    /** A user registered as /reg would make one. */
    public synchronized User addUser(String phone, String password, String nickname) {
        User u = new User(newId());
        u.phone = phone;
        u.password = password;
        u.nickname = nickname;
        u.created = now();
        users.put(u.uid, u);
        return u;
    }

    /** Balance of a user in yuan, e.g. "12.50"; null for an unknown uid. */
    public synchronized String balance(int uid) {
        User u = users.get(uid);
        return u == null ? null : yuan(u.money);
    }

    /** Adds money (in yuan, e.g. "100") to a balance, with a detail line. */
    public synchronized void addMoney(int uid, String amount) {
        move(users.get(uid), cents(amount), "充值");
    }

    public synchronized void addMessage(int uid, String title, String text) { message(uid, title, text); }

    public synchronized User userById(int uid) { return users.get(uid); }

    public synchronized List<Demand> demandList() { return new ArrayList<>(demands.values()); }

    public synchronized List<Sign> signList() { return new ArrayList<>(signs.values()); }

    public synchronized List<Booking> bookingList() { return new ArrayList<>(bookings.values()); }

    public synchronized List<Message> messagesOf(int uid) {
        List<Message> out = new ArrayList<>();
        for (Message m : messages) if (m.uid == uid) out.add(m);
        return out;
    }

    /** The last code /getCode sent to a phone, or null. */
    public synchronized String lastSmsCode(String phone) { return smsCodes.get(phone); }

    /** The review step: approves a pending identity (expert, bridesmaid/groomsman) and real-name submission. */
    public synchronized void approve(int uid) {
        User u = users.get(uid);
        if (u.identity != null && u.userType == -2) {
            u.authed = 1;
            u.userType = "0".equals(u.identity.get("auth_user_type")) ? 0 : 1;
            if (!u.identity.getOrDefault("username", "").isEmpty()) u.username = u.identity.get("username");
            message(uid, "认证通过", "您的身份认证已通过审核");
        }
        if (u.realName != null && u.employer == 2) {
            u.employer = 1;
            u.authed = 1;
            u.username = u.realName.getOrDefault("username", u.username);
            message(uid, "实名认证通过", "您的实名认证已通过审核");
        }
    }

    public synchronized List<Map<String, String>> withdrawalList() { return new ArrayList<>(withdrawals); }

    public synchronized List<Map<String, String>> adviceList() { return new ArrayList<>(advices); }
}

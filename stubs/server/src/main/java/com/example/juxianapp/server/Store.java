// Replacement of the app's backend server (cannot be had): the in-memory data, money movements and the test API.
package com.example.juxianapp.server;

import com.example.juxianapp.server.JuxianServer.Fail;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;

/**
 * Everything the server holds, as Gson {@link JsonObject} records (the keys are those of the app's
 * beans where they overlap). All public methods synchronize on the store, as the request handlers do.
 */
public final class Store {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String ICON_IN = "/static/img/27ae60.png", ICON_OUT = "/static/img/eb5757.png";

    /** An uploaded file, served back under /files/. */
    public static final class Upload {
        final byte[] bytes;
        final String type, name;

        Upload(byte[] bytes, String type, String name) {
            this.bytes = bytes;
            this.type = type;
            this.name = name;
        }
    }

    final JsonObject seed;
    final Map<Integer, JsonObject> members = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** SMS codes by key: {mobile, code, kind, time}. */
    final Map<String, JsonObject> codes = new HashMap<>();
    final Map<String, String> lastCodes = new HashMap<>();
    final List<JsonObject> services, recruits, comments, videos;
    final List<JsonObject> resumes = new ArrayList<>(), orders = new ArrayList<>(), trades = new ArrayList<>(),
            records = new ArrayList<>(), withdrawals = new ArrayList<>(), reports = new ArrayList<>();
    /** Member-to-thing links {kind, member_id, ref, create_time}: collections, footprints, applications, rewards. */
    final List<JsonObject> marks = new ArrayList<>();
    final Map<String, Upload> files = new HashMap<>();

    Store() {
        seed = JsonParser.parseString(JuxianServer.resource("seed.json")).getAsJsonObject();
        for (JsonObject m : list(seed.remove("members"))) members.put(i(m, "id"), m);
        services = list(seed.remove("services"));
        for (JsonObject sv : services) { sv.addProperty("is_online", 1); sv.addProperty("view_num", 0); }
        recruits = list(seed.remove("recruits"));
        for (JsonObject r : recruits) r.addProperty("refresh_time", s(r, "create_time"));
        comments = list(seed.remove("comments"));
        videos = list(seed.get("videos"));
    }

    // ---------------------------------------------------------------- test API

    /** The member record with this mobile (keys: id, mobile, password, money, coin, ...), or null. */
    public synchronized JsonObject member(String mobile) { return byMobile(mobile); }

    /** The last SMS code sent to this mobile, or null. */
    public synchronized String lastCode(String mobile) { return lastCodes.get(mobile); }

    /** Logs the member in as the app would and returns the LoginData JSON {token, user:{...}}. */
    public synchronized JsonObject loginData(String mobile) { return login(byMobile(mobile)); }

    public synchronized void setBalance(String mobile, String money) { byMobile(mobile).addProperty("money", fmt(new BigDecimal(money))); }

    public synchronized String balance(String mobile) { return s(byMobile(mobile), "money"); }

    public synchronized void setCoins(String mobile, int coins) { byMobile(mobile).addProperty("coin", coins); }

    public synchronized List<JsonObject> orders() { return new ArrayList<>(orders); }

    public synchronized List<JsonObject> recruits() { return new ArrayList<>(recruits); }

    public synchronized List<JsonObject> services() { return new ArrayList<>(services); }

    /** Adds a copy of the talent profile with this id under a new id (lists longer than a page) and returns the stored copy. */
    public synchronized JsonObject copyService(int id) {
        JsonObject sv = find(services, id).deepCopy();
        sv.addProperty("id", nextId(services));
        services.add(sv);
        return sv;
    }

    public synchronized List<JsonObject> trades() { return new ArrayList<>(trades); }

    public synchronized List<JsonObject> withdrawals() { return new ArrayList<>(withdrawals); }

    /** The seed's config (video_reward, recruit_fee, ...); changes take effect at once. */
    public synchronized JsonObject config() { return seed.getAsJsonObject("config"); }

    /** The seed's version {verson1 (version code), verson, remark, url}; changes take effect at once. */
    public synchronized JsonObject version() { return seed.getAsJsonObject("version"); }

    /** Marks a trade paid as a payment gateway's notification would, applying the purchase. */
    public synchronized void settle(String outTradeNo) {
        JsonObject t = trade(outTradeNo);
        if (t == null) throw new IllegalArgumentException("no trade " + outTradeNo);
        settle(t, "notify");
    }

    // ---------------------------------------------------------------- members

    JsonObject byMobile(String mobile) {
        for (JsonObject m : members.values()) if (s(m, "mobile").equals(mobile)) return m;
        return null;
    }

    JsonObject memberById(int id) { return members.get(id); }

    JsonObject byToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : members.get(id);
    }

    JsonObject newMember(String mobile, String password, JsonObject parent) {
        int id = members.keySet().stream().max(Integer::compare).orElse(0) + 1;
        String code;
        do code = "JX" + hex(4).toUpperCase(); while (byShareCode(code) != null);
        JsonObject m = o("id", id, "mobile", mobile, "password", password, "user_name", "用户" + mobile.substring(mobile.length() - 4),
                "avator", "/static/img/bdbdbd.png", "share_code", code, "money", "0.00", "create_time", now());
        if (parent != null) m.addProperty("parent_id", i(parent, "id"));
        members.put(id, m);
        return m;
    }

    JsonObject byShareCode(String code) {
        for (JsonObject m : members.values()) if (s(m, "share_code").equalsIgnoreCase(code)) return m;
        return null;
    }

    List<JsonObject> fans(JsonObject m) {
        return members.values().stream().filter(f -> i(f, "parent_id") == i(m, "id")).collect(Collectors.toList());
    }

    /** A new token for the member and the LoginData {token, user}. */
    JsonObject login(JsonObject m) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, i(m, "id"));
        JsonObject user = user(m);
        if (!m.has("rong_token")) m.addProperty("rong_token", "rt_" + s(m, "id") + "_" + hex(12));
        user.addProperty("rong_token", s(m, "rong_token"));
        return o("token", token, "user", user);
    }

    /** The UserBean of a member. */
    JsonObject user(JsonObject m) {
        boolean vip = active(m, "vip_end");
        JsonObject u = o("member_id", i(m, "id"), "is_vip", vip ? 1 : 0, "vip_end_time", vip ? day(l(m, "vip_end")) : "",
                "child_num", fans(m).size(), "has_service", service(m) != null ? 1 : 0);
        ints(u, m, "sex", "is_auth", "is_company_auth", "coin", "is_agent");
        return texts(u, m, "user_name", "avator", "birthday", "work_year", "mobile", "email", "province_name", "city_name", "area_name",
                "company_name", "money", "share_code", "video_url", "create_time");
    }

    /** True while the member's epoch-second field (vip_end, package_end) lies in the future. */
    static boolean active(JsonObject m, String key) { return l(m, key) > epoch(); }

    JsonObject service(JsonObject m) {
        for (JsonObject sv : services) if (i(sv, "member_id") == i(m, "id")) return sv;
        return null;
    }

    /** Issues a 4-digit SMS code for the mobile, printed on the console instead of being texted. */
    JsonObject sendCode(String mobile, String kind) {
        String key = hex(16), code = String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000));
        codes.put(key, o("mobile", mobile, "code", code, "kind", kind, "time", epoch()));
        lastCodes.put(mobile, code);
        System.out.println("[SMS] to " + mobile + ": 验证码 " + code + " (key " + key + ", " + kind + ")");
        return o("key", key);
    }

    /** Checks and consumes a code sent to the mobile under the key. */
    void checkCode(String mobile, String code, String key) {
        if (code == null || code.isEmpty()) throw new Fail("请输入验证码");
        JsonObject c = key == null ? null : codes.get(key);
        if (c == null || !s(c, "mobile").equals(mobile) || !s(c, "code").equals(code)) throw new Fail("验证码错误");
        if (epoch() - l(c, "time") > 600) throw new Fail("验证码已过期");
        codes.remove(key);
    }

    // ---------------------------------------------------------------- money

    /** Adds to the wallet; an earning (not a refund) counts as income in the wallet figures. */
    void credit(JsonObject m, BigDecimal amount, String what, boolean earning) {
        m.addProperty("money", fmt(money(m, "money").add(amount)));
        records.add(o("member_id", i(m, "id"), "icon", ICON_IN, "type_name", what, "create_time", now(),
                "account_data", "+" + fmt(amount), "income", earning ? 1 : 0));
    }

    void debit(JsonObject m, BigDecimal amount, String what) {
        BigDecimal have = money(m, "money");
        if (have.compareTo(amount) < 0) throw new Fail("余额不足");
        m.addProperty("money", fmt(have.subtract(amount)));
        records.add(o("member_id", i(m, "id"), "icon", ICON_OUT, "type_name", what, "create_time", now(),
                "account_data", "-" + fmt(amount), "income", 0));
    }

    /** A payable trade (what the app calls an order to pay): {out_trade_no, member_id, kind, ref, amount, title, paid}. */
    JsonObject newTrade(JsonObject m, String kind, int ref, BigDecimal amount, String title) {
        JsonObject t = o("out_trade_no", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyyMMddHHmmss")) + hex(6),
                "member_id", i(m, "id"), "kind", kind, "ref", ref, "amount", fmt(amount), "title", title, "paid", 0, "create_time", now());
        trades.add(t);
        return t;
    }

    JsonObject trade(String no) {
        for (JsonObject t : trades) if (s(t, "out_trade_no").equals(no)) return t;
        return null;
    }

    /** Applies what a trade bought, once. */
    void settle(JsonObject t, String payType) {
        if (i(t, "paid") == 1) return;
        t.addProperty("paid", 1);
        t.addProperty("pay_type", payType);
        JsonObject m = memberById(i(t, "member_id"));
        long now = epoch();
        switch (s(t, "kind")) {
            case "recruit": {
                JsonObject r = find(recruits, i(t, "ref"));
                if (r != null) { r.addProperty("paid", 1); if (i(r, "status") == 0) r.addProperty("status", 1); }
                break;
            }
            case "order": {
                JsonObject od = find(orders, i(t, "ref"));
                if (od != null && i(od, "order_status") == 0) {
                    od.addProperty("order_status", 1);
                    od.addProperty("code", String.valueOf(ThreadLocalRandom.current().nextInt(1000, 10000)));
                    od.addProperty("pay_time", now());
                }
                break;
            }
            case "coin":
                if (m != null) m.addProperty("coin", i(m, "coin") + i(t, "num"));
                break;
            case "vip":
            case "taocan": {
                String key = s(t, "kind").equals("vip") ? "vip_end" : "package_end";
                if (m != null) m.addProperty(key, Math.max(now, l(m, key)) + 86400L * i(t, "days"));
                break;
            }
            case "tip": {
                JsonObject to = memberById(i(t, "ref"));
                if (to != null) credit(to, money(t, "amount"), "收到打赏", true);
                break;
            }
            default:
        }
    }

    // ---------------------------------------------------------------- marks (collections, footprints, ...)

    boolean has(String kind, JsonObject m, int ref) { return m != null && mark(kind, i(m, "id"), ref) != null; }

    private JsonObject mark(String kind, int member, int ref) {
        for (JsonObject k : marks) if (s(k, "kind").equals(kind) && i(k, "member_id") == member && i(k, "ref") == ref) return k;
        return null;
    }

    /** Adds the link, or moves it to the newest place. */
    void mark(String kind, JsonObject m, int ref) {
        marks.remove(mark(kind, i(m, "id"), ref));
        marks.add(o("kind", kind, "member_id", i(m, "id"), "ref", ref, "create_time", now()));
    }

    boolean unmark(String kind, JsonObject m, int ref) { return marks.remove(mark(kind, i(m, "id"), ref)); }

    /** The member's links of a kind, newest first. */
    List<JsonObject> marksOf(String kind, JsonObject m) {
        List<JsonObject> out = new ArrayList<>();
        for (int x = marks.size() - 1; x >= 0; x--) {
            JsonObject k = marks.get(x);
            if (s(k, "kind").equals(kind) && i(k, "member_id") == i(m, "id")) out.add(k);
        }
        return out;
    }

    /** Links of a kind to a thing, newest first. */
    List<JsonObject> marksOn(String kind, int ref) {
        List<JsonObject> out = new ArrayList<>();
        for (int x = marks.size() - 1; x >= 0; x--) {
            JsonObject k = marks.get(x);
            if (s(k, "kind").equals(kind) && i(k, "ref") == ref) out.add(k);
        }
        return out;
    }

    // ---------------------------------------------------------------- look-ups

    String nameIn(String list, int id) {
        for (JsonObject x : list(seed.get(list))) if (i(x, "id") == id) return s(x, "name");
        return "";
    }

    /** The work type (a child id) or group (a parent id) name, and the group a child belongs to. */
    String workTypeName(int id) {
        for (JsonObject g : list(seed.get("work_types"))) {
            if (i(g, "id") == id) return s(g, "name");
            for (JsonObject c : list(g.get("child"))) if (i(c, "id") == id) return s(c, "name");
        }
        return "";
    }

    int workTypeGroup(int id) {
        for (JsonObject g : list(seed.get("work_types")))
            for (JsonObject c : list(g.get("child"))) if (i(c, "id") == id) return i(g, "id");
        return id;
    }

    /** The skill ids of a main skill category (for a child id: itself). */
    List<String> skillIds(int id) {
        for (JsonObject g : list(seed.get("skills")))
            if (i(g, "id") == id) return list(g.get("child")).stream().map(c -> s(c, "id")).collect(Collectors.toList());
        return List.of(String.valueOf(id));
    }

    // ---------------------------------------------------------------- helpers

    static JsonObject find(List<JsonObject> list, int id) {
        for (JsonObject x : list) if (i(x, "id") == id) return x;
        return null;
    }

    static int nextId(Collection<JsonObject> list) {
        return list.stream().mapToInt(x -> i(x, "id")).max().orElse(0) + 1;
    }

    /** Page n (from 1) of 10 items. */
    static <T> List<T> page(List<T> all, int page) {
        int from = Math.min(all.size(), (Math.max(page, 1) - 1) * 10);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + 10)));
    }

    /** A JsonObject of key/value pairs; null values are left out, collections become arrays. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int x = 0; x + 1 < kv.length; x += 2) {
            Object v = kv[x + 1];
            String k = (String) kv[x];
            if (v == null) continue;
            if (v instanceof JsonElement) o.add(k, (JsonElement) v);
            else if (v instanceof Number) o.addProperty(k, (Number) v);
            else if (v instanceof Boolean) o.addProperty(k, (Boolean) v);
            else if (v instanceof Collection) o.add(k, arr((Collection<?>) v));
            else o.addProperty(k, v.toString());
        }
        return o;
    }

    /** Copies text fields of a record ("" when absent). */
    static JsonObject texts(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.addProperty(k, s(from, k));
        return to;
    }

    /** Copies int fields of a record (0 when absent). */
    static JsonObject ints(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) to.addProperty(k, i(from, k));
        return to;
    }

    static JsonArray arr(Collection<?> items) {
        JsonArray a = new JsonArray();
        for (Object v : items) {
            if (v instanceof JsonElement) a.add((JsonElement) v);
            else if (v instanceof Number) a.add((Number) v);
            else a.add(String.valueOf(v));
        }
        return a;
    }

    static List<JsonObject> list(JsonElement e) {
        List<JsonObject> out = new ArrayList<>();
        if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) out.add(x.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e instanceof JsonNull ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static double d(JsonObject o, String k) {
        try {
            String v = s(o, k);
            return v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static int i(JsonObject o, String k) { return (int) d(o, k); }

    static long l(JsonObject o, String k) { return (long) d(o, k); }

    static BigDecimal money(JsonObject o, String k) { return parseMoney(s(o, k)); }

    static BigDecimal parseMoney(String v) {
        try {
            return v == null || v.trim().isEmpty() ? BigDecimal.ZERO : new BigDecimal(v.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    static String fmt(BigDecimal v) { return v.setScale(2, RoundingMode.HALF_UP).toPlainString(); }

    /** Comma (or 、，space) separated text as a list without empty items. */
    static List<String> split(String v) {
        return Arrays.stream(v == null ? new String[0] : v.split("[,，、\\s]+")).filter(x -> !x.isEmpty()).collect(Collectors.toList());
    }

    static String now() { return LocalDateTime.now().format(TIME); }

    static long epoch() { return System.currentTimeMillis() / 1000; }

    static String day(long epochSeconds) { return Instant.ofEpochSecond(epochSeconds).atZone(ZoneId.systemDefault()).toLocalDate().toString(); }

    static String hex(int n) {
        StringBuilder b = new StringBuilder();
        while (b.length() < n) b.append(Integer.toHexString(ThreadLocalRandom.current().nextInt(16)));
        return b.toString();
    }

    /** Newest first by a "yyyy-MM-dd HH:mm:ss" field, then by id. */
    static Comparator<JsonObject> newest(String key) {
        return Comparator.comparing((JsonObject x) -> s(x, key)).thenComparing(x -> i(x, "id")).reversed();
    }
}

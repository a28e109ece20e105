// Replacement of the app's backend server (cannot be had): service orders, payment, wallet, coins, VIP, packages, pinning and tips.
package com.example.juxianapp.server;

import static com.example.juxianapp.server.Store.fmt;
import static com.example.juxianapp.server.Store.i;
import static com.example.juxianapp.server.Store.l;
import static com.example.juxianapp.server.Store.list;
import static com.example.juxianapp.server.Store.money;
import static com.example.juxianapp.server.Store.o;
import static com.example.juxianapp.server.Store.s;

import com.example.juxianapp.server.JuxianServer.Fail;
import com.example.juxianapp.server.JuxianServer.Req;
import com.example.juxianapp.server.JuxianServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MoneyApi {
    private MoneyApi() {}

    /**
     * Order statuses per list tab. Customer's bookings (order_service/lists, 5 tabs): all, to pay,
     * in progress (awaiting acceptance, awaiting service, in service), to comment, cancelled or refused.
     * Talent's orders received (order_service/page, 6 tabs; unpaid orders are never shown to the talent):
     * all, awaiting acceptance, awaiting service, in service, completed, cancelled or refused.
     */
    static final int[][] CUSTOMER_TABS = {{0, 1, 2, 3, 4, 5, 6}, {0}, {1, 2, 6}, {3}, {4, 5}};
    static final int[][] TALENT_TABS = {{1, 2, 3, 4, 5, 6}, {1}, {2}, {6}, {3}, {4, 5}};

    static void register(Map<String, Route> r, Store st) {
        // ------------------------------------------------ booking a service
        r.put("api/order_service/service", q -> {
            JsonObject sv = service(st, q.i("service_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject x : list(st.seed.get("service_options")))
                out.add(o("name", s(x, "name"), "value", i(x, "value"), "price", s(sv, "price")));
            return out;
        });
        r.put("api/order_service/time", q -> {
            JsonObject sv = service(st, q.i("service_id"));
            List<String> week = Store.split(s(sv, "week"));
            LocalTime from = time(s(sv, "service_time_start"), LocalTime.of(8, 0)), to = time(s(sv, "service_time_end"), LocalTime.of(20, 0));
            LocalDateTime now = LocalDateTime.now();
            List<JsonObject> out = new ArrayList<>();
            for (int n = 0; n < 7; n++) {
                LocalDate day = now.toLocalDate().plusDays(n);
                if (!week.isEmpty() && !week.contains(String.valueOf(day.getDayOfWeek().getValue()))) continue;
                List<String> range = new ArrayList<>();
                for (LocalTime t = from; t.isBefore(to) && !t.isBefore(from); t = t.plusHours(1)) {
                    if (day.atTime(t).isAfter(now)) range.add(String.format("%02d:%02d", t.getHour(), t.getMinute()));
                    if (t.getHour() == 23) break;
                }
                if (!range.isEmpty()) out.add(o("date", day.toString(), "range", range));
            }
            return out;
        });
        r.put("api/order_service/create", q -> {
            JsonObject me = q.me(), sv = service(st, q.i("service_id"));
            if (i(sv, "member_id") == i(me, "id")) throw new Fail("不能预约自己的服务");
            if (i(sv, "is_online") != 1) throw new Fail("该服务者暂停接单");
            int hour = q.i("hour");
            if (hour <= 0) throw new Fail("请选择服务套餐");
            String when = q.need("subcribe_time", "请选择服务时间");
            String user = q.need("user_name", "请输入联系人"), mobile = q.need("mobile", "请输入联系电话"), address = q.need("address", "请输入服务地址");
            BigDecimal price = money(sv, "price"), total = price.multiply(BigDecimal.valueOf(hour));
            JsonObject od = o("id", Store.nextId(st.orders), "order_sn", "S" + System.currentTimeMillis() + Store.hex(2).toUpperCase(),
                    "member_id", i(me, "id"), "service_id", i(sv, "id"), "provider_id", i(sv, "member_id"), "order_status", 0,
                    "user_name", user, "mobile", mobile, "address", address, "latitude", q.d("latitude"), "longitude", q.d("longitude"),
                    "province_name", q.str("province_name", ""), "city_name", q.str("city_name", ""), "area_name", q.str("area_name", ""),
                    "hour", hour, "price", fmt(price), "total_price", fmt(total), "subcribe_time", when, "remark", q.str("remark", ""),
                    "create_time", Store.now());
            st.orders.add(od);
            JsonObject t = st.newTrade(me, "order", i(od, "id"), total, "预约服务");
            od.addProperty("out_trade_no", s(t, "out_trade_no"));
            return o("out_trade_no", s(t, "out_trade_no"), "order_id", i(od, "id"), "total_price", fmt(total));
        });

        // ------------------------------------------------ order lists and details
        r.put("api/order_service/lists", q -> orders(st, q, true));
        r.put("api/order_service/page", q -> orders(st, q, false));
        r.put("api/order_service/detail", q -> {
            JsonObject me = q.me(), od = order(st, q, me);
            return order(st, od, i(od, "member_id") == i(me, "id"));
        });
        r.put("api/order_service/agree", q -> {
            JsonObject od = asTalent(st, q, 1);
            od.addProperty("order_status", 2);
            od.addProperty("agree_time", Store.now());
            return null;
        });
        r.put("api/order_service/reject", q -> {
            JsonObject od = asTalent(st, q, 1);
            od.addProperty("order_status", 5);
            refund(st, od, "订单被拒退款");
            return null;
        });
        r.put("api/order_service/start_service", q -> {
            JsonObject od = asTalent(st, q, 2);
            if (!q.need("code", "请输入服务码").equals(s(od, "code"))) throw new Fail("服务码错误");
            long now = Store.epoch();
            od.addProperty("order_status", 6);
            od.addProperty("start_time", now);
            od.addProperty("end_time", now + 3600L * i(od, "hour"));
            return null;
        });
        r.put("api/order_service/complete", q -> {
            JsonObject me = q.me(), od = order(st, q, me);
            if (i(od, "order_status") != 6) throw new Fail("订单状态已变更");
            od.addProperty("order_status", 3);
            od.addProperty("complete_time", Store.now());
            JsonObject talent = st.memberById(i(od, "provider_id")), sv = Store.find(st.services, i(od, "service_id"));
            if (talent != null) st.credit(talent, money(od, "total_price"), "服务收入", true);
            if (sv != null) sv.addProperty("order_num", i(sv, "order_num") + 1);
            return null;
        });
        r.put("api/order_service/cancel", q -> {
            JsonObject me = q.me(), od = order(st, q, me);
            if (i(od, "member_id") != i(me, "id")) throw new Fail("无权操作该订单");
            int status = i(od, "order_status");
            if (status > 2) throw new Fail("当前订单无法取消");
            od.addProperty("order_status", 4);
            od.addProperty("cancel_reason", q.str("reason", ""));
            if (status > 0) refund(st, od, "取消订单退款");
            return null;
        });
        r.put("api/order_service/deleteOrder", q -> {
            JsonObject me = q.me(), od = order(st, q, me);
            int status = i(od, "order_status");
            if (status != 3 && status != 4 && status != 5) throw new Fail("订单进行中，无法删除");
            od.addProperty(i(od, "member_id") == i(me, "id") ? "deleted_by_customer" : "deleted_by_talent", 1);
            return null;
        });
        r.put("api/comment/addComment", q -> {
            JsonObject me = q.me(), od = Store.find(st.orders, q.i(q.has("order_id") ? "order_id" : "id"));
            if (od == null || i(od, "member_id") != i(me, "id")) throw new Fail("订单不存在");
            if (i(od, "order_status") != 3) throw new Fail("服务完成后才能评价");
            if (i(od, "is_comment") == 1) throw new Fail("您已评价过该订单");
            String content = q.need("content", "请输入评价内容");
            int stars = Math.max(1, Math.min(5, q.i("start_num")));
            st.comments.add(o("id", Store.nextId(st.comments), "service_id", i(od, "service_id"), "member_id", i(me, "id"),
                    "order_id", i(od, "id"), "content", content, "start_num", stars, "create_time", Store.now()));
            od.addProperty("is_comment", 1);
            return null;
        });

        // ------------------------------------------------ paying
        r.put("api/pay/pay", q -> {
            JsonObject me = q.me(), t = st.trade(q.need("out_trade_no", "订单号不能为空"));
            if (t == null || i(t, "member_id") != i(me, "id")) throw new Fail("订单不存在");
            BigDecimal amount = money(t, "amount");
            if (i(t, "paid") == 1 && amount.signum() > 0) throw new Fail("订单已支付");
            if (s(t, "kind").equals("order")) {
                JsonObject od = Store.find(st.orders, i(t, "ref"));
                if (od == null || i(od, "order_status") != 0) throw new Fail("订单状态已变更");
            }
            String type = q.need("pay_type", "请选择支付方式");
            switch (type) {
                case "balance":
                    if (i(t, "paid") != 1) {
                        st.debit(me, amount, s(t, "title"));
                        st.settle(t, "balance");
                    }
                    return o("data", "", "out_trade_no", s(t, "out_trade_no"));
                case "alipay":
                    return o("data", alipay(st, t));
                case "wxpay":
                    return wxpay(st, t);
                default:
                    throw new Fail("不支持的支付方式");
            }
        });
        r.put("api/member/buycoin", q -> {
            JsonObject c = combo(st, "coin_combos", q.i("id"), "请选择充值金额");
            JsonObject t = st.newTrade(q.me(), "coin", i(c, "id"), money(c, "buy_price"), "购买金币");
            t.addProperty("num", i(c, "get_num"));
            return o("out_trade_no", s(t, "out_trade_no"));
        });
        r.put("api/member/buyMember", q -> {
            JsonObject c = combo(st, "vip_combos", q.i("id"), "请选择会员套餐");
            JsonObject t = st.newTrade(q.me(), "vip", i(c, "id"), money(c, "price"), "开通会员");
            t.addProperty("days", i(c, "days"));
            return o("out_trade_no", s(t, "out_trade_no"));
        });
        r.put("api/member_service/buy_service", q -> {
            JsonObject c = null;
            for (JsonObject x : list(st.seed.getAsJsonObject("taocan").get("list"))) if (i(x, "id") == q.i("id")) c = x;
            if (c == null) throw new Fail("请选择套餐");
            JsonObject t = st.newTrade(q.me(), "taocan", i(c, "id"), money(c, "price"), "购买服务套餐");
            t.addProperty("days", i(c, "days"));
            return o("out_trade_no", s(t, "out_trade_no"));
        });
        r.put("api/im/reward", q -> {
            JsonObject me = q.me(), to = st.memberById(q.i("member_id"));
            BigDecimal amount = Store.parseMoney(q.str("money"));
            if (amount.signum() <= 0) throw new Fail("请输入打赏金额");
            if (to == null) throw new Fail("用户不存在");
            if (to == me) throw new Fail("不能打赏自己");
            JsonObject t = st.newTrade(me, "tip", i(to, "id"), amount, "打赏" + s(to, "user_name"));
            return o("out_trade_no", s(t, "out_trade_no"));
        });

        // ------------------------------------------------ pinning a posting (coins)
        r.put("api/member_recruit/top", q -> {
            JsonObject me = q.me(), rc = Store.find(st.recruits, q.i("recruit_id"));
            if (rc == null || i(rc, "member_id") != i(me, "id")) throw new Fail("职位不存在");
            if (i(rc, "status") != 1) throw new Fail("职位未上架，无法置顶");
            if (q.i("city") == 0) throw new Fail("请选择城市");
            int day = q.i("day"), num = -1;
            for (JsonObject c : list(st.seed.get("top_combos"))) if (i(c, "day") == day) num = i(c, "num");
            if (num < 0) throw new Fail("请选择置顶天数");
            if (Store.active(me, "vip_end")) num = 0; // a VIP member pins for free
            if (i(me, "coin") < num) throw new Fail("金币不足");
            me.addProperty("coin", i(me, "coin") - num);
            long end = Math.max(Store.epoch(), l(rc, "top_end")) + 86400L * day;
            rc.addProperty("is_top", 1);
            rc.addProperty("top_end", end);
            rc.addProperty("top_city", q.i("city"));
            if (!rc.has("top_log")) rc.add("top_log", new JsonArray());
            JsonArray log = rc.getAsJsonArray("top_log");
            log.add(o("create_time", Store.now(), "times", "第" + (log.size() + 1) + "次置顶，至" + Store.day(end), "day", day, "num", num));
            return o("top_end_time", Store.day(end), "coin", i(me, "coin"));
        });

        // ------------------------------------------------ wallet
        r.put("api/member_wallet/info", q -> {
            JsonObject me = q.me();
            BigDecimal income = BigDecimal.ZERO, yesterday = BigDecimal.ZERO;
            String yesterdayDate = LocalDate.now().minusDays(1).toString();
            for (JsonObject rec : st.records) {
                if (i(rec, "member_id") != i(me, "id") || i(rec, "income") != 1) continue;
                BigDecimal v = Store.parseMoney(s(rec, "account_data"));
                income = income.add(v);
                if (s(rec, "create_time").startsWith(yesterdayDate)) yesterday = yesterday.add(v);
            }
            return o("money", s(me, "money"), "income", fmt(income), "income_yesterday", fmt(yesterday), "balance_withdraw", s(me, "money"));
        });
        r.put("api/member_wallet/lists", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (int x = st.records.size() - 1; x >= 0; x--)
                if (i(st.records.get(x), "member_id") == i(q.me(), "id")) out.add(st.records.get(x));
            return Store.page(out, q.page());
        });
        r.put("api/member_withdraw/apply", q -> {
            JsonObject me = q.me();
            BigDecimal amount = Store.parseMoney(q.str("apply_money"));
            if (amount.signum() <= 0) throw new Fail("请输入提现金额");
            String way = q.str("transfer_type", "");
            if (!way.equals("bank") && !way.equals("alipay") && !way.equals("wechatpay")) throw new Fail("请选择提现方式");
            if (way.equals("bank")) q.need("bank_name", "请输入开户银行");
            if (!way.equals("wechatpay")) q.need("account_number", "请输入收款账号");
            String name = q.need("realname", "请输入真实姓名"), mobile = q.need("mobile", "请输入手机号");
            st.debit(me, amount, "提现");
            st.withdrawals.add(o("id", Store.nextId(st.withdrawals), "member_id", i(me, "id"), "apply_money", fmt(amount),
                    "transfer_type", way, "bank_name", q.str("bank_name", ""), "account_number", q.str("account_number", ""),
                    "realname", name, "mobile", mobile, "status", 0, "create_time", Store.now()));
            return null;
        });
        r.put("api/video/reward", q -> {
            JsonObject me = q.me(), v = Store.find(st.videos, q.i("video_id"));
            if (v == null) throw new Fail("视频不存在");
            if (st.has("video_reward", me, i(v, "id"))) throw new Fail("您已领取过该视频的奖励");
            st.mark("video_reward", me, i(v, "id"));
            BigDecimal amount = money(st.config(), "video_reward_money");
            st.credit(me, amount, "观看视频奖励", true);
            return o("money", fmt(amount));
        });
        r.put("api/agent/stat", q -> {
            // Figures over the paid service orders placed by the caller's fans.
            List<Integer> fans = new ArrayList<>();
            for (JsonObject f : st.fans(q.me())) fans.add(i(f, "id"));
            String today = LocalDate.now().toString(), yesterdayDate = LocalDate.now().minusDays(1).toString();
            BigDecimal total = BigDecimal.ZERO, yMoney = BigDecimal.ZERO;
            int count = 0, todayCount = 0, yCount = 0;
            for (JsonObject od : st.orders) {
                if (!fans.contains(i(od, "member_id")) || i(od, "order_status") == 0 || i(od, "order_status") == 4 || i(od, "order_status") == 5)
                    continue;
                count++;
                total = total.add(money(od, "total_price"));
                if (s(od, "pay_time").startsWith(today)) todayCount++;
                if (s(od, "pay_time").startsWith(yesterdayDate)) { yCount++; yMoney = yMoney.add(money(od, "total_price")); }
            }
            return o("total_money", fmt(total), "order_num", "" + count, "today_order_num", "" + todayCount,
                    "yesterday_order_num", "" + yCount, "yesterday_order_money", fmt(yMoney), "fans_num", fans.size());
        });
    }

    // ---------------------------------------------------------------- orders

    private static JsonObject service(Store st, int id) {
        JsonObject sv = Store.find(st.services, id);
        if (sv == null) throw new Fail("服务不存在");
        return sv;
    }

    /** The order of "order_id" if the caller is its customer or talent. */
    private static JsonObject order(Store st, Req q, JsonObject me) {
        JsonObject od = Store.find(st.orders, q.i("order_id"));
        if (od == null || (i(od, "member_id") != i(me, "id") && i(od, "provider_id") != i(me, "id"))) throw new Fail("订单不存在");
        return od;
    }

    /** The order, if the caller is its talent and it is in the expected status. */
    private static JsonObject asTalent(Store st, Req q, int status) {
        JsonObject me = q.me(), od = order(st, q, me);
        if (i(od, "provider_id") != i(me, "id")) throw new Fail("无权操作该订单");
        if (i(od, "order_status") != status) throw new Fail("订单状态已变更");
        return od;
    }

    private static void refund(Store st, JsonObject od, String what) {
        JsonObject customer = st.memberById(i(od, "member_id"));
        if (customer != null) st.credit(customer, money(od, "total_price"), what, false);
    }

    private static List<JsonObject> orders(Store st, Req q, boolean asCustomer) {
        JsonObject me = q.me();
        int[][] tabs = asCustomer ? CUSTOMER_TABS : TALENT_TABS;
        int tab = q.i("status");
        int[] want = tab >= 0 && tab < tabs.length ? tabs[tab] : tabs[0];
        List<JsonObject> out = new ArrayList<>();
        for (int x = st.orders.size() - 1; x >= 0; x--) {
            JsonObject od = st.orders.get(x);
            if (i(od, asCustomer ? "member_id" : "provider_id") != i(me, "id")) continue;
            if (i(od, asCustomer ? "deleted_by_customer" : "deleted_by_talent") == 1) continue;
            for (int w : want) if (i(od, "order_status") == w) { out.add(order(st, od, asCustomer)); break; }
        }
        return Store.page(out, q.page());
    }

    /** An OrderBean; the start code is shown to the customer only. */
    private static JsonObject order(Store st, JsonObject od, boolean customer) {
        JsonObject sv = Store.find(st.services, i(od, "service_id"));
        List<String> images = Store.split(s(sv, "image_url"));
        String image = !s(sv, "head_image").isEmpty() ? s(sv, "head_image") : images.isEmpty() ? "" : images.get(0);
        long end = l(od, "end_time");
        JsonObject out = o("id", i(od, "id"), "order_id", i(od, "id"), "full_address", s(od, "address"), "end_time", end,
                "countdown", i(od, "order_status") == 6 ? Math.max(0, end - Store.epoch()) : 0, "member_service", Store.texts(o("id", i(sv, "id"), "image_url", image,
                        "member_id", i(sv, "member_id")), sv, "user_name", "price", "mobile"));
        Store.ints(out, od, "order_status", "service_id", "member_id", "provider_id", "hour", "is_comment");
        Store.texts(out, od, "order_sn", "out_trade_no", "user_name", "mobile", "address", "subcribe_time", "price", "total_price",
                "remark", "create_time", "cancel_reason");
        if (customer && !s(od, "code").isEmpty()) out.addProperty("code", s(od, "code"));
        return out;
    }

    private static JsonObject combo(Store st, String key, int id, String missing) {
        for (JsonObject c : list(st.seed.get(key))) if (i(c, "id") == id) return c;
        throw new Fail(missing);
    }

    private static LocalTime time(String v, LocalTime def) {
        try {
            String[] p = v.trim().split(":");
            return LocalTime.of(Integer.parseInt(p[0]), p.length > 1 ? Integer.parseInt(p[1]) : 0);
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---------------------------------------------------------------- payment gateways (left unpaid by the app's stand-ins)

    /** An app-pay order string as the Alipay SDK takes it, signed with a digest (the server holds no key). */
    private static String alipay(Store st, JsonObject t) {
        String biz = o("out_trade_no", s(t, "out_trade_no"), "total_amount", s(t, "amount"), "subject", s(t, "title"),
                "product_code", "QUICK_MSECURITY_PAY").toString();
        String text = "app_id=" + s(st.config(), "alipay_appid") + "&biz_content=" + URLEncoder.encode(biz, StandardCharsets.UTF_8)
                + "&charset=utf-8&method=alipay.trade.app.pay&sign_type=RSA2&timestamp="
                + URLEncoder.encode(Store.now(), StandardCharsets.UTF_8) + "&version=1.0";
        // The sign is the lower-case hex SHA-256 digest of the text. Alipay's RSA2 sign is instead
        // an RSA signature over SHA-256, made with the merchant's private key and Base64-encoded,
        // so this string carries no signature that Alipay itself would verify.
        return text + "&sign=" + digest("SHA-256", text);
    }

    /** WeChat prepay fields for the SDK's PayReq. */
    private static JsonObject wxpay(Store st, JsonObject t) {
        // The prepayid is made up here from the time and random hex. With WeChat Pay, a prepay id
        // comes back from the payment service's order call.
        JsonObject p = o("appid", s(st.config(), "wx_appid"), "noncestr", Store.hex(32), "package", "Sign=WXPay",
                "partnerid", s(st.config(), "wx_partnerid"), "prepayid", "wx" + Store.epoch() + Store.hex(10),
                "timestamp", String.valueOf(Store.epoch()));
        StringBuilder b = new StringBuilder();
        p.entrySet().forEach(e -> b.append(e.getKey()).append('=').append(e.getValue().getAsString()).append('&'));
        // The sign is an upper-case MD5 of the fields with the trade number appended as the key.
        // WeChat Pay signs these fields with the merchant's API key instead.
        p.addProperty("sign", digest("MD5", b + "key=" + s(t, "out_trade_no")).toUpperCase());
        return p;
    }

    private static String digest(String alg, String text) {
        try {
            StringBuilder b = new StringBuilder();
            for (byte x : MessageDigest.getInstance(alg).digest(text.getBytes(StandardCharsets.UTF_8))) b.append(String.format("%02x", x));
            return b.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}

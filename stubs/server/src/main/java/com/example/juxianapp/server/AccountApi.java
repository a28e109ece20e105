// Replacement of the app's backend server (cannot be had): accounts, profile, verification, sharing and look-up lists.
package com.example.juxianapp.server;

import static com.example.juxianapp.server.Store.i;
import static com.example.juxianapp.server.Store.list;
import static com.example.juxianapp.server.Store.o;
import static com.example.juxianapp.server.Store.s;

import com.example.juxianapp.server.JuxianServer.Fail;
import com.example.juxianapp.server.JuxianServer.Req;
import com.example.juxianapp.server.JuxianServer.Route;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class AccountApi {
    private AccountApi() {}

    static void register(Map<String, Route> r, Store st) {
        // ------------------------------------------------ codes, login, register
        r.put("api/login/getMobileCode", q -> st.sendCode(mobile(q), "login"));
        r.put("api/login/getForgetMobileCode", q -> {
            String mobile = mobile(q);
            if (st.byMobile(mobile) == null) throw new Fail("该手机号未注册");
            return st.sendCode(mobile, "forget");
        });
        r.put("api/login/mobilelogin", q -> {
            String mobile = mobile(q), pwd = q.need("password", "请输入密码");
            JsonObject m = st.byMobile(mobile);
            if (m == null) throw new Fail("该手机号未注册");
            if (s(m, "password").isEmpty()) throw new Fail("该账号未设置密码，请使用验证码登录");
            if (!s(m, "password").equals(pwd)) throw new Fail("密码错误");
            return st.login(m);
        });
        r.put("api/login/mobileByCode", q -> {
            String mobile = mobile(q);
            st.checkCode(mobile, q.str("code"), q.str("key"));
            JsonObject m = st.byMobile(mobile);
            return st.login(m != null ? m : st.newMember(mobile, "", null));
        });
        r.put("api/login/mobileregister", q -> {
            String mobile = mobile(q), pwd = q.need("password", "请输入密码");
            if (pwd.length() < 6) throw new Fail("密码不能少于6位");
            if (st.byMobile(mobile) != null) throw new Fail("该手机号已注册");
            String code = q.str("shareCode", q.str("share_code", ""));
            JsonObject parent = code.isEmpty() ? null : st.byShareCode(code);
            if (!code.isEmpty() && parent == null) throw new Fail("邀请码不存在");
            st.newMember(mobile, pwd, parent);
            return null;
        });
        r.put("api/login/forgetpassword", q -> {
            String mobile = mobile(q);
            JsonObject m = st.byMobile(mobile);
            if (m == null) throw new Fail("该手机号未注册");
            st.checkCode(mobile, q.str("code"), q.str("key"));
            String pwd = q.need("password", "请输入新密码");
            if (pwd.length() < 6) throw new Fail("密码不能少于6位");
            m.addProperty("password", pwd);
            return null;
        });
        r.put("api/login/getMember", q -> {
            JsonObject m = st.memberById(q.i("member_id"));
            if (m == null) throw new Fail("用户不存在");
            return o("member_id", i(m, "id"), "user_name", s(m, "user_name"), "avator", s(m, "avator"));
        });

        // ------------------------------------------------ profile
        r.put("api/member/getInfo", q -> st.user(q.me()));
        r.put("api/member/setlatlng", q -> {
            JsonObject m = q.me();
            m.addProperty("lat", q.d("lat"));
            m.addProperty("lng", q.d("lng"));
            m.addProperty("location_area", q.str("area", ""));
            return null;
        });
        r.put("api/member/modifyHeadimg", q -> set(q, "avator", q.need("headimg", "请上传头像")));
        r.put("api/member/modifyUserName", q -> set(q, "user_name", q.need("user_name", "请输入昵称")));
        r.put("api/member/modifyEmail", q -> {
            String email = q.need("email", "请输入邮箱");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new Fail("邮箱格式不正确");
            return set(q, "email", email);
        });
        r.put("api/member/modifysex", q -> {
            int sex = q.i("sex");
            if (sex != 1 && sex != 2) throw new Fail("请选择性别");
            q.me().addProperty("sex", sex);
            return null;
        });
        r.put("api/member/modifybirthdy", q -> set(q, "birthday", date(q.need("birthday", "请选择生日"))));
        r.put("api/member/modifywork", q -> set(q, "work_year", date(q.need("work_year", "请选择参加工作时间"))));
        r.put("api/member/modifycity", q -> {
            JsonObject m = q.me();
            if (q.str("city_name", "").isEmpty() && q.str("province_name", "").isEmpty()) throw new Fail("请选择常驻地址");
            for (String k : new String[]{"province_name", "city_name", "area_name", "province", "city", "area"})
                m.addProperty(k, q.str(k, ""));
            return null;
        });
        r.put("api/member/modify", q -> {
            JsonObject m = q.me();
            boolean any = false;
            for (String k : new String[]{"video_url", "user_name", "email"})
                if (q.has(k)) { m.addProperty(k, q.str(k)); any = true; }
            if (!any) throw new Fail("没有要修改的内容");
            return null;
        });
        r.put("api/member/modifyMobile", q -> {
            JsonObject m = q.me();
            String mobile = mobile(q);
            st.checkCode(mobile, q.str("code"), q.str("key"));
            JsonObject other = st.byMobile(mobile);
            if (other != null && other != m) throw new Fail("该手机号已被绑定");
            m.addProperty("mobile", mobile);
            return null;
        });
        r.put("api/member/modifyLoginPassword", q -> {
            JsonObject m = q.me();
            String old = q.need("login_password", "请输入原密码"), pwd = q.need("password", "请输入新密码");
            if (!s(m, "password").isEmpty() && !s(m, "password").equals(old)) throw new Fail("原密码错误");
            if (pwd.length() < 6) throw new Fail("密码不能少于6位");
            m.addProperty("password", pwd);
            return null;
        });
        r.put("api/member/cancelAccount", q -> {
            JsonObject m = q.me();
            int id = i(m, "id");
            st.members.remove(id);
            st.tokens.values().removeIf(v -> v == id);
            st.services.removeIf(x -> i(x, "member_id") == id);
            st.recruits.removeIf(x -> i(x, "member_id") == id);
            st.resumes.removeIf(x -> i(x, "member_id") == id);
            st.marks.removeIf(x -> i(x, "member_id") == id);
            return null;
        });

        // ------------------------------------------------ verification
        r.put("api/member_auth/auth", q -> {
            JsonObject m = q.me();
            String name = first(q, "请输入真实姓名", "name", "realname", "user_name", "real_name");
            String card = first(q, "请输入身份证号", "card_no", "id_card", "idcard", "card");
            if (!card.matches("\\d{17}[\\dXx]")) throw new Fail("身份证号格式不正确");
            String front = first(q, "请上传身份证正面照", "card_front", "card1", "front_image");
            String back = first(q, "请上传身份证反面照", "card_back", "card2", "back_image");
            m.addProperty("realname", name);
            m.addProperty("id_card", card.toUpperCase());
            m.addProperty("card_front", front);
            m.addProperty("card_back", back);
            m.addProperty("is_auth", 1);
            return null;
        });
        r.put("api/member_auth/company_auth", q -> {
            JsonObject m = q.me();
            m.addProperty("company_name", q.need("company_name", "请输入企业名称"));
            m.addProperty("company_no", q.need("company_no", "请输入统一社会信用代码"));
            m.addProperty("license", q.need("license", "请上传营业执照"));
            m.addProperty("is_company_auth", 1);
            return null;
        });

        // ------------------------------------------------ sharing, fans, agents
        r.put("api/member/share", q -> {
            JsonObject m = q.me();
            return o("avator", s(m, "avator"), "user_name", s(m, "user_name"), "share_code", s(m, "share_code"),
                    "path", "/static/img/333333.png", "url", q.base + "page/register?code=" + s(m, "share_code"));
        });
        r.put("api/member/fans", q -> {
            List<JsonObject> fans = st.fans(q.me());
            fans.sort(Store.newest("create_time"));
            return o("total", fans.size(), "list", Store.page(fans, q.page()).stream().map(st::user).collect(Collectors.toList()));
        });
        r.put("api/agent/apply", q -> {
            JsonObject m = q.me();
            if (i(m, "is_agent") == 1) throw new Fail("您已是代理");
            m.addProperty("is_agent", 1);
            m.addProperty("agent_time", Store.now());
            return null;
        });
        r.put("api/agent/detail", q -> {
            JsonObject m = q.me();
            return o("avator", s(m, "avator"), "user_name", s(m, "user_name"), "share_code", s(m, "share_code"),
                    "is_agent", i(m, "is_agent"), "fans_num", st.fans(m).size());
        });
        r.put("api/agent/lists", q -> {
            // type 1: the fans who offer a service; anything else: all fans.
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : st.fans(q.me())) {
                JsonObject sv = st.service(f), at = sv == null ? f : sv;
                if (q.i("type") != 1 || sv != null)
                    out.add(o("member_id", i(f, "id"), "user_name", s(f, "user_name"), "title", sv == null ? "普通会员" : s(sv, "adept_name"),
                            "province_name", s(at, "province_name"), "city_name", s(at, "city_name"), "area_name", s(at, "area_name")));
            }
            return out;
        });
        r.put("api/report/suggest", q -> {
            JsonObject m = q.me();
            String text = first(q, "请输入内容", "content", "desc", "reason", "remark");
            st.reports.add(o("member_id", i(m, "id"), "content", text, "body", q.body, "create_time", Store.now()));
            return null;
        });

        // ------------------------------------------------ look-up lists (seed.json)
        r.put("api/config/index", q -> {
            JsonObject c = st.config();
            return o("service_tips", s(c, "service_tips"), "recruit_tips", s(c, "recruit_tips"), "content", s(c, "content"),
                    "video_reward", i(c, "video_reward"));
        });
        r.put("api/version/getVersion", q -> st.seed.get("version"));
        r.put("api/notice/lists", q -> list(st.seed.get("notices")).stream()
                .map(n -> o("id", i(n, "id"), "title", s(n, "title"))).collect(Collectors.toList()));
        r.put("api/service_category/lists", q -> st.seed.get("categories"));
        r.put("api/service_category/Index", q -> st.seed.get("skills"));
        r.put("api/service_category/service_label", q -> names(st, "labels"));
        r.put("api/recruit/education", q -> st.seed.get("education"));
        r.put("api/recruit/work_experience", q -> st.seed.get("experience"));
        r.put("api/member_resume/education", q -> withoutAny(st, "education"));
        r.put("api/member_resume/work_experience", q -> withoutAny(st, "experience"));
        r.put("api/recruit/remark", q -> st.seed.get("fuli"));
        r.put("api/recruit/work_type", q -> st.seed.get("work_types"));
        r.put("api/search/recruit", q -> st.seed.get("hot_recruit"));
        r.put("api/search/service", q -> st.seed.get("hot_service"));
        r.put("api/adv/detail", q -> {
            List<String> images = new ArrayList<>();
            JsonObject ads = st.seed.getAsJsonObject("ads");
            if (ads.has(q.str("keyword", ""))) ads.getAsJsonArray(q.str("keyword")).forEach(e -> images.add(e.getAsString()));
            return o("keyword", q.str("keyword", ""), "adv_list", images.stream().map(x -> o("adv_image", x)).collect(Collectors.toList()));
        });
        r.put("api/pay/paytype", q -> st.seed.get("pay_ways"));
        r.put("api/member_withdraw/transferType", q -> st.seed.get("withdraw_ways"));
        r.put("api/member/memberCombo", q -> st.seed.get("vip_combos"));
        r.put("api/member/coinCombo", q -> st.seed.get("coin_combos"));
        r.put("api/member_service/service_combo", q -> st.seed.get("taocan"));
        r.put("api/member_recruit/top_combo", q -> st.seed.get("top_combos"));
        r.put("api/order_service/cancel_reason", q -> st.seed.get("cancel_reasons"));
        r.put("api/video/category", q -> st.seed.get("video_categories"));
    }

    /** The "mobile" key, required and checked for an 11-digit mainland number. */
    static String mobile(Req q) {
        String m = q.need("mobile", "请输入手机号");
        if (!m.matches("1\\d{10}")) throw new Fail("手机号格式不正确");
        return m;
    }

    private static Object set(Req q, String key, String value) {
        q.me().addProperty(key, value);
        return null;
    }

    private static String date(String v) {
        if (!v.matches("\\d{4}-\\d{1,2}-\\d{1,2}.*")) throw new Fail("日期格式不正确");
        return v;
    }

    /** The first present, non-empty one of several accepted keys. */
    private static String first(Req q, String msg, String... keys) {
        for (String k : keys) {
            String v = q.str(k);
            if (v != null && !v.isEmpty()) return v;
        }
        throw new Fail(msg);
    }

    private static List<JsonObject> names(Store st, String key) {
        List<JsonObject> out = new ArrayList<>();
        st.seed.getAsJsonArray(key).forEach(e -> out.add(o("name", e.getAsString())));
        return out;
    }

    /** A seed id/name list without its "不限" (any) entry: a résumé states one value. */
    private static List<JsonObject> withoutAny(Store st, String key) {
        return list(st.seed.get(key)).stream().filter(x -> !s(x, "name").equals("不限")).collect(Collectors.toList());
    }
}

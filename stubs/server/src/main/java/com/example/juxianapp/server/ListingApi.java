// Replacement of the app's backend server (cannot be had): talents, jobs, résumés, collections, footprints, comments and videos.
package com.example.juxianapp.server;

import static com.example.juxianapp.server.Store.d;
import static com.example.juxianapp.server.Store.i;
import static com.example.juxianapp.server.Store.l;
import static com.example.juxianapp.server.Store.o;
import static com.example.juxianapp.server.Store.s;
import static com.example.juxianapp.server.Store.split;

import com.example.juxianapp.server.JuxianServer.Fail;
import com.example.juxianapp.server.JuxianServer.Req;
import com.example.juxianapp.server.JuxianServer.Route;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.Period;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

final class ListingApi {
    private ListingApi() {}

    /** The job keys of publishWork/editWork bodies (int keys are stored as numbers). */
    private static final String[] RECRUIT_TEXT = {"title", "salary", "people_num", "address", "province", "city", "area",
            "province_name", "city_name", "area_name", "work_desc", "contact_username", "contact_phone", "remark", "image_url",
            "start_time", "end_time"};
    private static final String[] RECRUIT_INT = {"work_type", "sex", "work_experience", "education"};
    private static final String[] SERVICE_TEXT = {"user_name", "birthday", "adept_id", "adept_name", "adept1_name", "mobile", "price",
            "province", "city", "area", "address", "service_time_start", "service_time_end", "desc", "head_image", "image_url",
            "video_url", "service_radius", "week", "province_name", "city_name", "area_name", "nation", "height", "weight"};
    private static final String[] RESUME_TEXT = {"user_name", "birthday", "salary", "area", "province_name", "city_name", "area_name",
            "desc", "contact_phone", "image_url"};
    private static final String[] WEEK = {"", "周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Map<String, Route> r, Store st) {
        // ------------------------------------------------ talents (service profiles)
        r.put("api/member_service/page", q -> {
            String kw = q.str("keyword", "");
            int cate = q.i("cate_id");
            List<String> ids = cate > 0 ? st.skillIds(cate) : List.of();
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject sv : st.services) {
                if (st.memberById(i(sv, "member_id")) == null || !inCity(sv, q.str("city", ""))) continue;
                if (cate > 0 && Collections.disjoint(ids, split(s(sv, "adept_id")))) continue;
                if (!kw.isEmpty() && !contains(sv, kw, "user_name", "adept_name", "adept1_name", "desc", "address")) continue;
                out.add(people(st, sv, q.d("latitude"), q.d("longitude")));
            }
            out.sort(Store.newest("create_time"));
            switch (q.str("order", "")) {
                case "hot": out.sort(Comparator.comparingInt((JsonObject x) -> i(x, "order_num") * 10 + i(x, "view_num")).reversed()); break;
                case "near": out.sort(Comparator.comparingDouble(ListingApi::nearKey)); break;
                case "new": break;
                default: out.sort(Comparator.comparingInt((JsonObject x) -> i(x, "rank")).reversed());
            }
            return Store.page(out, q.page());
        });
        r.put("api/member_service/info", q -> {
            JsonObject sv = Store.find(st.services, q.i("id")), me = q.meOpt();
            if (sv == null || st.memberById(i(sv, "member_id")) == null) throw new Fail("服务不存在");
            if (me != null && i(me, "id") != i(sv, "member_id")) {
                sv.addProperty("view_num", i(sv, "view_num") + 1);
                st.mark("browse_service", me, i(sv, "id"));
            }
            double lat = q.d("latitude"), lng = q.d("longitude");
            if (lat == 0 && me != null) { lat = d(me, "lat"); lng = d(me, "lng"); }
            JsonObject owner = st.memberById(i(sv, "member_id"));
            JsonObject p = people(st, sv, lat, lng);
            List<JsonObject> cs = comments(st, i(sv, "id"));
            for (String k : new String[]{"adept_id", "desc", "nation", "weight", "service_time_start", "service_time_end", "week",
                    "video_url", "service_radius", "mobile", "province_name", "city_name", "area_name"})
                p.addProperty(k, s(sv, k));
            return merge(p, o("latitude", s(sv, "latitude"), "longitude", s(sv, "longitude"), "image_url", split(s(sv, "image_url")),
                    "label", split(s(sv, "adept1_name")), "service_time", serviceTime(sv), "week_text", weekText(s(sv, "week")),
                    "is_collect", st.has("collect_service", me, i(sv, "id")) ? 1 : 0, "is_auth", i(owner, "is_auth"),
                    "work_year", s(owner, "work_year"), "avator", s(owner, "avator"), "comment_num", cs.size(),
                    "comment", cs.subList(0, Math.min(3, cs.size()))));
        });
        r.put("api/member_service/detail", q -> {
            JsonObject m = q.i("member_id") > 0 ? st.memberById(q.i("member_id")) : q.me();
            JsonObject sv = m == null ? null : st.service(m);
            if (sv == null) return null;
            JsonObject out = o("id", i(sv, "id"), "member_id", i(sv, "member_id"), "sex", i(sv, "sex"),
                    "birthday", seconds(s(sv, "birthday")), "service_time", serviceTime(sv), "image_url_arr", split(s(sv, "image_url")),
                    "latitude", s(sv, "latitude"), "longitude", s(sv, "longitude"), "is_online", i(sv, "is_online"));
            for (String k : SERVICE_TEXT) if (!out.has(k)) out.addProperty(k, s(sv, k));
            if (i(sv, "education") > 0) out.addProperty("education", s(sv, "education"));
            else out.remove("education");
            return out;
        });
        r.put("api/member_service/save", q -> {
            JsonObject me = q.me();
            q.need("user_name", "请输入姓名");
            q.need("adept_id", "请选择主要擅长");
            if (Store.parseMoney(q.str("price")).signum() <= 0) throw new Fail("请输入服务价格");
            JsonObject sv = st.service(me);
            if (sv == null) {
                sv = o("id", Store.nextId(st.services), "member_id", i(me, "id"), "is_online", 1, "view_num", 0, "order_num", 0,
                        "create_time", Store.now());
                st.services.add(sv);
            }
            for (String k : SERVICE_TEXT) if (q.has(k)) sv.addProperty(k, q.str(k));
            for (String[] k : new String[][]{{"mobile", "mobile"}, {"head_image", "avator"}})
                if (s(sv, k[0]).isEmpty()) sv.addProperty(k[0], s(me, k[1]));
            sv.addProperty("sex", q.i("sex"));
            sv.addProperty("education", q.i("education"));
            boolean located = q.d("latitude") != 0 || q.d("longitude") != 0;
            sv.addProperty("latitude", located ? q.d("latitude") : d(me, "lat"));
            sv.addProperty("longitude", located ? q.d("longitude") : d(me, "lng"));
            sv.addProperty("update_time", Store.now());
            return o("id", i(sv, "id"));
        });
        r.put("api/member_service/collect", q -> toggle(st, q, "collect_service",
                Store.find(st.services, q.i(q.has("service_id") ? "service_id" : "id")), "服务不存在"));
        r.put("api/member_service/changestatus", q -> {
            JsonObject sv = st.service(q.me());
            if (sv == null) throw new Fail("请先发布服务");
            sv.addProperty("is_online", 1 - i(sv, "is_online"));
            return o("is_online", i(sv, "is_online"));
        });
        r.put("api/comment/page", q -> Store.page(comments(st, q.i("id")), q.page()));

        // ------------------------------------------------ jobs
        r.put("api/recruit/page", q -> {
            String kw = q.str("keyword", "");
            int type = q.i("work_type") > 0 ? q.i("work_type") : q.i("id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rc : st.recruits) {
                if (i(rc, "status") != 1 || !inCity(rc, q.str("city", ""))) continue;
                if (type > 0 && i(rc, "work_type") != type && st.workTypeGroup(i(rc, "work_type")) != type) continue;
                if (!kw.isEmpty() && !contains(rc, kw, "title", "work_desc", "remark", "address", "contact_username")
                        && !st.workTypeName(i(rc, "work_type")).contains(kw)) continue;
                out.add(work(st, rc, q.d("latitude"), q.d("longitude")));
            }
            out.sort(Store.newest("refresh_time"));
            if (q.i("orderby") == 1) out.sort(Comparator.comparingDouble(ListingApi::nearKey));
            out.sort(Comparator.comparingInt((JsonObject x) -> i(x, "is_top")).reversed());
            return Store.page(out, q.page());
        });
        r.put("api/recruit/info", q -> {
            JsonObject rc = Store.find(st.recruits, q.i("id")), me = q.meOpt();
            if (rc == null) throw new Fail("职位不存在");
            boolean mine = me != null && i(me, "id") == i(rc, "member_id");
            if (i(rc, "status") != 1 && !mine) throw new Fail("职位已下架");
            if (me != null && !mine) {
                rc.addProperty("view_num", i(rc, "view_num") + 1);
                st.mark("browse_recruit", me, i(rc, "id"));
            }
            // Recommended: other listed jobs, those of the same work type group first.
            List<JsonObject> rec = new ArrayList<>();
            for (JsonObject x : st.recruits)
                if (x != rc && i(x, "status") == 1) rec.add(work(st, x, q.d("latitude"), q.d("longitude")));
            int group = st.workTypeGroup(i(rc, "work_type"));
            rec.sort(Store.newest("refresh_time"));
            rec.sort(Comparator.comparing((JsonObject x) -> st.workTypeGroup(i(x, "work_type")) != group));
            JsonObject out = work(st, rc, q.d("latitude"), q.d("longitude"));
            int sex = i(rc, "sex");
            for (String k : new String[]{"people_num", "contact_username", "contact_phone", "remark", "start_time", "end_time"})
                out.addProperty(k, s(rc, k));
            return merge(out, o("sex", sex == 1 ? "男" : sex == 2 ? "女" : "不限",
                    "work_experience", st.nameIn("experience", i(rc, "work_experience")), "education", st.nameIn("education", i(rc, "education")),
                    "latitude", s(rc, "latitude"), "longitude", s(rc, "longitude"), "recommend", rec.subList(0, Math.min(4, rec.size())),
                    "is_collect", st.has("collect_recruit", me, i(rc, "id")) ? 1 : 0, "is_apply", st.has("apply", me, i(rc, "id")) ? 1 : 0));
        });
        r.put("api/recruit/apply", q -> {
            JsonObject me = q.me(), rc = Store.find(st.recruits, q.i("recruit_id"));
            if (rc == null || i(rc, "status") != 1) throw new Fail("职位已下架");
            if (i(rc, "member_id") == i(me, "id")) throw new Fail("不能申请自己发布的职位");
            if (st.has("apply", me, i(rc, "id"))) throw new Fail("您已申请过该职位");
            st.mark("apply", me, i(rc, "id"));
            return null;
        });
        r.put("api/recruit/collect", q -> toggle(st, q, "collect_recruit", Store.find(st.recruits, q.i("id")), "职位不存在"));
        r.put("api/member_recruit/add", q -> {
            JsonObject me = q.me();
            checkRecruit(q);
            JsonObject rc = o("id", Store.nextId(st.recruits), "member_id", i(me, "id"), "status", 0, "paid", 0, "view_num", 0,
                    "create_time", Store.now(), "refresh_time", Store.now());
            fillRecruit(rc, q);
            st.recruits.add(rc);
            BigDecimal fee = Store.money(st.config(), "recruit_fee");
            JsonObject t = st.newTrade(me, "recruit", i(rc, "id"), fee, "发布职位");
            if (fee.signum() <= 0) st.settle(t, "free");
            return o("out_trade_no", s(t, "out_trade_no"), "amount", s(t, "amount"), "id", i(rc, "id"));
        });
        r.put("api/member_recruit/edit", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            checkRecruit(q);
            fillRecruit(rc, q);
            return null;
        });
        r.put("api/member_recruit/page", q -> {
            JsonObject me = q.me();
            // The tabs of "my postings" send the status they show (0 under review or unpaid, 1 listed, 2 unlisted,
            // 3 refused); recruitment management sends none and gets them all.
            int want = q.has("status") ? q.i("status") : -1;
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject rc : st.recruits)
                if (i(rc, "member_id") == i(me, "id") && (want < 0 || i(rc, "status") == want)) out.add(work(st, rc, 0, 0));
            out.sort(Store.newest("create_time"));
            return Store.page(out, q.page());
        });
        r.put("api/member_recruit/lists", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : st.marksOf("apply", q.me())) {
                JsonObject rc = Store.find(st.recruits, i(k, "ref"));
                if (rc == null) continue;
                out.add(o("recruit_id", i(rc, "id"), "create_time", s(k, "create_time"), "json", o("title", s(rc, "title"),
                        "salary", s(rc, "salary"), "full_address", s(rc, "address"), "work_desc", s(rc, "work_desc"),
                        "label", String.join(",", split(s(rc, "remark"))), "status", i(rc, "status"))));
            }
            return Store.page(out, q.page());
        });
        r.put("api/member_recruit/offRecruit", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            if (i(rc, "status") != 1) throw new Fail("职位未上架");
            rc.addProperty("status", 2);
            return null;
        });
        r.put("api/member_recruit/onRecruit", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            if (i(rc, "paid") != 1) throw new Fail("请先支付发布费用");
            if (i(rc, "status") == 1) throw new Fail("职位已上架");
            rc.addProperty("status", 1);
            rc.addProperty("refresh_time", Store.now());
            return null;
        });
        r.put("api/member_recruit/delete", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            st.recruits.remove(rc);
            st.marks.removeIf(k -> s(k, "kind").endsWith("recruit") && i(k, "ref") == i(rc, "id"));
            return null;
        });
        r.put("api/member_recruit/refresh", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            if (i(rc, "status") != 1) throw new Fail("职位未上架");
            rc.addProperty("refresh_time", Store.now());
            return null;
        });
        r.put("api/member_recruit/info", q -> {
            JsonObject rc = own(st, q, q.i("id"));
            int sex = i(rc, "sex");
            JsonObject out = o("id", i(rc, "id"), "work_type", i(rc, "work_type"), "work_type_name", st.workTypeName(i(rc, "work_type")),
                    "sex", sex, "sexName", sex == 1 ? "男" : sex == 2 ? "女" : "不限", "work_experience", i(rc, "work_experience"),
                    "workExperienceName", st.nameIn("experience", i(rc, "work_experience")), "education", i(rc, "education"),
                    "educationName", st.nameIn("education", i(rc, "education")), "full_address", s(rc, "address"),
                    "user_name", s(rc, "contact_username"), "end_time", seconds(s(rc, "end_time")), "image_url_arr", split(s(rc, "image_url")),
                    "latitude", s(rc, "latitude"), "longitude", s(rc, "longitude"), "status", i(rc, "status"));
            for (String k : RECRUIT_TEXT) if (!out.has(k)) out.addProperty(k, s(rc, k));
            return out;
        });
        r.put("api/member_recruit/cancel_apply", q -> {
            if (!st.unmark("apply", q.me(), q.i("recruit_id"))) throw new Fail("您未申请该职位");
            return null;
        });
        r.put("api/member_recruit/apply_member", q -> {
            JsonObject rc = own(st, q, q.i("recruit_id"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject k : st.marksOn("apply", i(rc, "id"))) {
                JsonObject m = st.memberById(i(k, "member_id"));
                if (m != null) out.add(o("member_id", i(m, "id"), "avator", s(m, "avator"), "user_name", s(m, "user_name"),
                        "mobile", s(m, "mobile"), "create_time", s(k, "create_time")));
            }
            return Store.page(out, q.page());
        });
        r.put("api/member_recruit/topInfo", q -> {
            JsonObject rc = own(st, q, q.i("id")), w = work(st, rc, 0, 0);
            return o("id", i(rc, "id"), "title", s(rc, "title"), "work_desc", s(rc, "work_desc"), "avatar", s(w, "avator"),
                    "company_name", s(w, "company_name"), "create_time", s(rc, "create_time"), "is_top", i(w, "is_top"),
                    "top_end_time", l(rc, "top_end") > 0 ? Store.day(l(rc, "top_end")) : "",
                    "top_log", rc.has("top_log") ? rc.get("top_log") : new JsonArray());
        });

        // ------------------------------------------------ collections and footprints
        r.put("api/collect/recruit", q -> links(st, q, "collect_recruit", st.recruits, x -> work(st, x, 0, 0)));
        r.put("api/browse/recruit", q -> links(st, q, "browse_recruit", st.recruits, x -> work(st, x, 0, 0)));
        r.put("api/collect/member_service", q -> links(st, q, "collect_service", st.services, x -> people(st, x, 0, 0)));
        r.put("api/browse/member_service", q -> links(st, q, "browse_service", st.services, x -> people(st, x, 0, 0)));

        // ------------------------------------------------ résumé
        r.put("api/member_resume/add", q -> saveResume(st, q, null));
        r.put("api/member_resume/edit", q -> saveResume(st, q, q.i("id")));
        r.put("api/member_resume/detail", q -> {
            JsonObject me = q.me(), rs = null;
            for (JsonObject x : st.resumes) if (i(x, "member_id") == i(me, "id")) rs = x;
            if (rs == null) return null;
            JsonObject out = o("id", i(rs, "id"), "sex", i(rs, "sex"), "birthday", seconds(s(rs, "birthday")),
                    "work_experience", i(rs, "work_experience"), "work_experience_name", st.nameIn("experience", i(rs, "work_experience")),
                    "education", s(rs, "education"), "education_name", st.nameIn("education", i(rs, "education")),
                    "address", s(rs, "province_name") + s(rs, "city_name") + s(rs, "area_name"), "image_url_arr", split(s(rs, "image_url")));
            for (String k : RESUME_TEXT) if (!out.has(k)) out.addProperty(k, s(rs, k));
            return out;
        });

        // ------------------------------------------------ videos
        r.put("api/video/page", q -> {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject v : st.videos) if (q.i("catid") == 0 || i(v, "catid") == q.i("catid")) out.add(video(st, v, q.meOpt()));
            out.sort(Store.newest("create_time"));
            return Store.page(out, q.page());
        });
        r.put("api/video/detail", q -> {
            JsonObject v = Store.find(st.videos, q.i("id")), me = q.meOpt();
            if (v == null) throw new Fail("视频不存在");
            if (me != null) st.mark("video_view", me, i(v, "id"));
            return video(st, v, me);
        });
    }

    // ---------------------------------------------------------------- beans

    /** A PeopleBean (talent list row); "rank" orders the recommended list. */
    static JsonObject people(Store st, JsonObject sv, double lat, double lng) {
        JsonObject m = st.memberById(i(sv, "member_id"));
        boolean vip = m != null && Store.active(m, "vip_end"), pack = m != null && Store.active(m, "package_end");
        JsonObject p = o("id", i(sv, "id"), "service_id", i(sv, "id"), "age", age(s(sv, "birthday")), "is_vip", vip ? 1 : 0,
                "rank", (pack ? 2 : 0) + (vip ? 1 : 0), "education", st.nameIn("education", i(sv, "education")),
                "distance", distance(lat, lng, d(sv, "latitude"), d(sv, "longitude")));
        Store.ints(p, sv, "member_id", "is_online", "sex", "order_num", "view_num");
        return Store.texts(p, sv, "user_name", "head_image", "adept_name", "adept1_name", "price", "address", "height", "city_name",
                "area_name", "create_time");
    }

    /** A WorkBean (job list row). */
    static JsonObject work(Store st, JsonObject rc, double lat, double lng) {
        JsonObject m = st.memberById(i(rc, "member_id"));
        String area = s(rc, "city_name") + s(rc, "area_name");
        JsonObject w = o("id", i(rc, "id"), "recruit_id", i(rc, "id"), "is_top", i(rc, "is_top") == 1 && l(rc, "top_end") > Store.epoch() ? 1 : 0,
                "address", area.isEmpty() ? s(rc, "address") : area, "full_address", s(rc, "address"),
                "company_name", m != null && !s(m, "company_name").isEmpty() ? s(m, "company_name") : s(rc, "contact_username"),
                "avator", s(m, "avator"), "user_name", s(rc, "contact_username"), "label", split(s(rc, "remark")),
                "apply_num", st.marksOn("apply", i(rc, "id")).size(), "image_url", split(s(rc, "image_url")),
                "city", s(rc, "city").matches("\\d{1,9}") ? Integer.parseInt(s(rc, "city")) : 0,
                "work_type_name", st.workTypeName(i(rc, "work_type")), "distance", distance(lat, lng, d(rc, "latitude"), d(rc, "longitude")));
        Store.ints(w, rc, "member_id", "status", "paid", "view_num", "work_type");
        return Store.texts(w, rc, "title", "salary", "work_desc", "create_time", "refresh_time", "city_name");
    }

    static List<JsonObject> comments(Store st, int serviceId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (i(c, "service_id") != serviceId) continue;
            JsonObject m = st.memberById(i(c, "member_id"));
            out.add(o("id", i(c, "id"), "avator", m == null ? "/static/img/bdbdbd.png" : s(m, "avator"),
                    "user_name", m == null ? "匿名用户" : s(m, "user_name"), "content", s(c, "content"),
                    "start_num", i(c, "start_num"), "create_time", s(c, "create_time")));
        }
        out.sort(Store.newest("create_time"));
        return out;
    }

    private static JsonObject video(Store st, JsonObject v, JsonObject me) {
        return o("id", i(v, "id"), "catid", i(v, "catid"), "title", s(v, "title"), "cover_img", s(v, "cover_img"),
                "video_url", s(v, "video_url"), "create_time", s(v, "create_time"),
                "study_num", st.marksOn("video_view", i(v, "id")).size(), "is_reward", st.has("video_reward", me, i(v, "id")) ? 1 : 0);
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject merge(JsonObject a, JsonObject b) {
        b.entrySet().forEach(e -> a.add(e.getKey(), e.getValue()));
        return a;
    }

    private static boolean contains(JsonObject x, String kw, String... keys) {
        for (String k : keys) if (s(x, k).contains(kw)) return true;
        return false;
    }

    /** The "city" filter: a province, city or district code (or name); empty or "0" means everywhere. */
    static boolean inCity(JsonObject x, String city) {
        if (city.isEmpty() || city.equals("0")) return true;
        for (String k : new String[]{"province", "city", "area", "province_name", "city_name", "area_name"})
            if (s(x, k).equals(city)) return true;
        return false;
    }

    /** Distance in km (2 decimals) by the haversine formula; 0 when either point is unknown. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        if ((lat1 == 0 && lng1 == 0) || (lat2 == 0 && lng2 == 0)) return 0;
        double p1 = Math.toRadians(lat1), p2 = Math.toRadians(lat2);
        double a = Math.pow(Math.sin((p2 - p1) / 2), 2) + Math.cos(p1) * Math.cos(p2) * Math.pow(Math.sin(Math.toRadians(lng2 - lng1) / 2), 2);
        return Math.round(6371.0 * 2 * Math.asin(Math.sqrt(a)) * 100) / 100.0;
    }

    /** Sort key of "near": unknown distances last. */
    private static double nearKey(JsonObject x) {
        double dist = d(x, "distance");
        return dist == 0 ? Double.MAX_VALUE : dist;
    }

    static int age(String birthday) {
        try {
            return Period.between(LocalDate.parse(birthday.substring(0, 10)), LocalDate.now()).getYears();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** A "yyyy-MM-dd[ HH:mm[:ss]]" text as Unix seconds (what the app's TimeUtils.timeToDay takes); 0 when unknown. */
    static long seconds(String v) {
        try {
            String t = v.length() >= 16 ? v.substring(0, 16) : v.substring(0, 10) + " 00:00";
            return java.time.LocalDateTime.parse(t.replace(' ', 'T')).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String serviceTime(JsonObject sv) {
        String a = s(sv, "service_time_start"), b = s(sv, "service_time_end");
        return a.isEmpty() ? "" : a + "-" + b;
    }

    static String weekText(String week) {
        return split(week).stream().map(w -> {
            int n = (int) Store.parseMoney(w).doubleValue();
            return n >= 1 && n <= 7 ? WEEK[n] : "";
        }).filter(w -> !w.isEmpty()).collect(Collectors.joining(" "));
    }

    /** Collects or un-collects a thing; returns {is_collect}. */
    private static Object toggle(Store st, Req q, String kind, JsonObject thing, String missing) {
        JsonObject me = q.me();
        if (thing == null) throw new Fail(missing);
        if (st.has(kind, me, i(thing, "id"))) {
            st.unmark(kind, me, i(thing, "id"));
            return o("is_collect", 0);
        }
        st.mark(kind, me, i(thing, "id"));
        return o("is_collect", 1);
    }

    /** A page of the things the caller linked (collected, viewed), newest first. */
    private static List<JsonObject> links(Store st, Req q, String kind, List<JsonObject> things, Function<JsonObject, JsonObject> bean) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject k : st.marksOf(kind, q.me())) {
            JsonObject x = Store.find(things, i(k, "ref"));
            if (x != null) out.add(merge(bean.apply(x), o("link_time", s(k, "create_time"))));
        }
        return Store.page(out, q.page());
    }

    /** The caller's own posting, or a refusal. */
    private static JsonObject own(Store st, Req q, int id) {
        JsonObject me = q.me(), rc = Store.find(st.recruits, id);
        if (rc == null) throw new Fail("职位不存在");
        if (i(rc, "member_id") != i(me, "id")) throw new Fail("无权操作该职位");
        return rc;
    }

    private static void checkRecruit(Req q) {
        q.need("title", "请输入职位名称");
        if (q.i("work_type") <= 0) throw new Fail("请选择工种");
        q.need("salary", "请输入薪资");
        q.need("people_num", "请输入招聘人数");
        q.need("contact_username", "请输入联系人");
        q.need("contact_phone", "请输入联系电话");
        q.need("work_desc", "请输入职位描述");
    }

    /** Copies the job keys of the body, as sent. */
    private static void fillRecruit(JsonObject rc, Req q) {
        for (String k : RECRUIT_TEXT) {
            String v = q.str(k);
            if (v != null) rc.addProperty(k, v);
        }
        for (String k : RECRUIT_INT) if (q.has(k) || !rc.has(k)) rc.addProperty(k, q.i(k));
        rc.addProperty("latitude", q.d("latitude"));
        rc.addProperty("longitude", q.d("longitude"));
    }

    private static Object saveResume(Store st, Req q, Integer id) {
        JsonObject me = q.me(), rs = null;
        for (JsonObject x : st.resumes) if (i(x, "member_id") == i(me, "id")) rs = x;
        if (id != null && (rs == null || i(rs, "id") != id)) throw new Fail("简历不存在");
        q.need("user_name", "请输入姓名");
        if (q.i("sex") != 1 && q.i("sex") != 2) throw new Fail("请选择性别");
        if (q.i("work_experience") <= 0) throw new Fail("请选择工作经验");
        q.need("salary", "请输入期望薪资");
        q.need("contact_phone", "请输入联系电话");
        q.need("desc", "请输入个人介绍");
        if (rs == null) {
            rs = o("id", Store.nextId(st.resumes), "member_id", i(me, "id"), "create_time", Store.now());
            st.resumes.add(rs);
        }
        for (String k : RESUME_TEXT) rs.addProperty(k, q.str(k, ""));
        for (String k : new String[]{"sex", "work_experience", "education"}) rs.addProperty(k, q.i(k));
        rs.addProperty("update_time", Store.now());
        return o("id", i(rs, "id"));
    }
}

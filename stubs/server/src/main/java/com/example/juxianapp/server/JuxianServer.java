// Replacement of the app's backend server (cannot be had): HTTP plumbing, envelope, uploads, static files and pages.
package com.example.juxianapp.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Map.Entry;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * In-memory server answering every path of the app's {@code IBaseApi} with
 * {@code {"code":1,"msg":"…","data":…}}; failures carry code 0 and a message the app shows.
 * The login token travels in the {@code token} request header.
 */
public final class JuxianServer {
    /** A request handler: returns the envelope's data (may be null) or throws {@link Fail}. */
    interface Route { Object handle(Req r) throws Exception; }

    /** A refusal whose message the app shows. */
    static final class Fail extends RuntimeException {
        Fail(String msg) { super(msg, null, false, false); }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private final Store store;
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, byte[]> pngs = new HashMap<>();
    private HttpServer http;
    private ExecutorService pool;

    private JuxianServer(Store store) {
        this.store = store;
        AccountApi.register(routes, store);
        ListingApi.register(routes, store);
        MoneyApi.register(routes, store);
        routes.put("api/upload/uploadImage", q -> upload(q, "image", "请选择图片"));
        routes.put("api/upload/uploadVideo", q -> upload(q, "file", "请选择视频"));
    }

    /** Keeps the multipart part's bytes and returns {path} = the absolute URL that serves them back. */
    private static Object upload(Req q, String part, String missing) {
        Store.Upload f = q.parts.get(part);
        if (f == null || f.bytes.length == 0) throw new Fail(missing);
        int dot = f.name.lastIndexOf('.');
        String ext = dot >= 0 && f.name.length() - dot <= 5 ? f.name.substring(dot).toLowerCase() : "";
        String name = Store.hex(16) + ext.replaceAll("[^.a-z0-9]", "");
        // OkHttp parts often say "image/*": serve a concrete type guessed from the extension.
        String type = Map.of(".png", "image/png", ".jpg", "image/jpeg", ".jpeg", "image/jpeg", ".gif", "image/gif",
                ".webp", "image/webp", ".mp4", "video/mp4").getOrDefault(ext, f.type.contains("*") ? "application/octet-stream" : f.type);
        q.store.files.put(name, new Store.Upload(f.bytes, type, f.name));
        JsonObject out = new JsonObject();
        out.addProperty("path", q.base + "files/" + name);
        return out;
    }

    /** Starts a server with fresh seed data on the port (0 = any free port). */
    public static JuxianServer start(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        JuxianServer s = new JuxianServer(new Store());
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.http.createContext("/", s::exchange);
        s.pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "juxian-server");
            t.setDaemon(true);
            return t;
        });
        s.http.setExecutor(s.pool);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    /** The in-memory data, for tests to set up and check state. */
    public Store store() { return store; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        JuxianServer s = start(port);
        System.out.println("Juxian server listening on " + s.baseUrl() + " (SMS codes are printed here)");
    }

    // ---------------------------------------------------------------- dispatch

    private void exchange(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getRawPath().replaceAll("/+", "/").replaceFirst("^/", "");
            String host = ex.getRequestHeaders().getFirst("Host");
            String base = host == null ? baseUrl() : "http://" + host + "/";
            if (path.startsWith("static/") || path.startsWith("files/") || path.startsWith("page/") || path.equals("api/notice/detail")) {
                serveFile(ex, path, query(ex.getRequestURI().getRawQuery()));
                return;
            }
            Route route = routes.get(path);
            JsonObject out = new JsonObject();
            int status = 200;
            if (route == null) {
                status = 404;
                out.addProperty("code", 0);
                out.addProperty("msg", "接口不存在");
            } else {
                try {
                    Req req = new Req(ex, path, body, base, store);
                    Object data;
                    synchronized (store) {
                        data = route.handle(req);
                    }
                    out.addProperty("code", 1);
                    out.addProperty("msg", "操作成功");
                    if (data != null) out.add("data", absolute(GSON.toJsonTree(data), base));
                } catch (Fail f) {
                    out.addProperty("code", 0);
                    out.addProperty("msg", f.getMessage());
                } catch (Exception e) {
                    e.printStackTrace();
                    out.addProperty("code", 0);
                    out.addProperty("msg", "服务器错误");
                }
            }
            send(ex, status, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** Turns the server-relative paths of the seed ("/static/…", "/files/…") into absolute URLs. */
    private static JsonElement absolute(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(absolute(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, absolute(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String s = e.getAsString();
            if (s.startsWith("/static/") || s.startsWith("/files/")) return new JsonPrimitive(base + s.substring(1));
        }
        return e;
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) ex.getResponseBody().write(bytes);
    }

    private void serveFile(HttpExchange ex, String path, Map<String, String> q) throws IOException {
        if (path.startsWith("static/img/") && path.endsWith(".png")) {
            String hex = path.substring(11, path.length() - 4);
            byte[] png;
            synchronized (pngs) {
                png = pngs.computeIfAbsent(hex, JuxianServer::png);
            }
            if (png != null) { send(ex, 200, "image/png", png); return; }
        } else if (path.startsWith("static/")) {
            // Stand-ins for the seed's videos and the update package: a few bytes, never played.
            send(ex, 200, path.endsWith(".mp4") ? "video/mp4" : "application/octet-stream",
                    ("placeholder " + path).getBytes(StandardCharsets.UTF_8));
            return;
        } else if (path.startsWith("files/")) {
            Store.Upload f;
            synchronized (store) {
                f = store.files.get(path.substring(6));
            }
            if (f != null) { send(ex, 200, f.type, f.bytes); return; }
        } else {
            String[] page = page(path, q);
            if (page != null) {
                String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" "
                        + "content=\"width=device-width\"><title>" + esc(page[0]) + "</title></head><body><h2>"
                        + esc(page[0]) + "</h2><p>" + esc(page[1]) + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private String[] page(String path, Map<String, String> q) {
        switch (path) {
            case "page/register":
                String code = q.getOrDefault("code", "");
                return new String[]{"注册协议", "注册即表示你同意遵守平台规则，如实填写信息，文明使用各项服务。"
                        + (code.isEmpty() ? "" : "你的好友邀请你加入，注册时填写邀请码：" + code)};
            case "page/apply":
                return new String[]{"发布协议", "发布的职位、简历与服务信息须真实合法，不得包含虚假或违规内容。"};
            case "page/member":
                return new String[]{"个人信息收集清单", "我们收集手机号、昵称、头像、位置与实名认证信息，仅用于提供服务。"};
            case "page/vip":
                return new String[]{"会员使用说明", "开通会员后享有优先展示、免费置顶与专属标识，有效期自支付成功起计算。"};
            case "api/notice/detail":
                // The notice page the home tab's marquee opens.
                synchronized (store) {
                    for (JsonObject n : Store.list(store.seed.get("notices")))
                        if (Store.s(n, "id").equals(q.get("id"))) return new String[]{Store.s(n, "title"), Store.s(n, "content")};
                }
                return null;
            default:
                return null;
        }
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** A small solid-colour PNG for the colour given as 6 hex digits. */
    private static byte[] png(String hex) {
        if (!hex.matches("[0-9a-fA-F]{6}")) return null;
        try {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            var g = img.createGraphics();
            g.setColor(new Color(Integer.parseInt(hex, 16)));
            g.fillRect(0, 0, 48, 48);
            g.dispose();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    static Map<String, String> query(String raw) {
        Map<String, String> m = new HashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // ---------------------------------------------------------------- request

    /** One request: query, JSON or form body, multipart parts, the caller's token. */
    static final class Req {
        final Store store;
        final String path, base, token;
        final Map<String, String> params;
        final JsonObject body;
        final Map<String, Store.Upload> parts = new HashMap<>();

        Req(HttpExchange ex, String path, byte[] raw, String base, Store store) {
            this.store = store;
            this.path = path;
            this.base = base;
            this.token = ex.getRequestHeaders().getFirst("token");
            this.params = query(ex.getRequestURI().getRawQuery());
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            JsonObject b = new JsonObject();
            if (type.startsWith("multipart/")) {
                multipart(raw, type);
            } else if (type.contains("x-www-form-urlencoded")) {
                params.putAll(query(new String(raw, StandardCharsets.UTF_8)));
            } else if (raw.length > 0) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (e.isJsonObject()) b = e.getAsJsonObject();
                } catch (RuntimeException ignored) {
                    // not JSON: no body keys
                }
            }
            this.body = b;
        }

        /** The value of a body key or query parameter as text; null when absent. */
        String str(String k) {
            JsonElement e = body.get(k);
            if (e != null && !e.isJsonNull()) return e.isJsonPrimitive() ? e.getAsString().trim() : e.toString();
            String v = params.get(k);
            return v == null ? null : v.trim();
        }

        String str(String k, String def) {
            String v = str(k);
            return v == null ? def : v;
        }

        /** A required text value; fails with the message when absent or empty. */
        String need(String k, String msg) {
            String v = str(k);
            if (v == null || v.isEmpty()) throw new Fail(msg);
            return v;
        }

        boolean has(String k) { return str(k) != null; }

        /** An int, lenient: "5", 5, "5.0" all give 5; absent or bad gives 0. */
        int i(String k) { return (int) d(k); }

        double d(String k) {
            try {
                String v = str(k);
                return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return 0;
            }
        }

        int page() { return Math.max(1, i("page")); }

        /** The logged-in member, or null. */
        JsonObject meOpt() { return store.byToken(token); }

        /** The logged-in member; fails with "请先登录" when the token is missing or unknown. */
        JsonObject me() {
            JsonObject m = meOpt();
            if (m == null) throw new Fail("请先登录");
            return m;
        }

        private void multipart(byte[] raw, String type) {
            int bi = type.indexOf("boundary=");
            if (bi < 0) return;
            String boundary = type.substring(bi + 9).split(";")[0].replace("\"", "").trim();
            // ISO-8859-1 maps bytes 1:1 to chars, so string indexes are byte offsets.
            String text = new String(raw, StandardCharsets.ISO_8859_1);
            String delim = "--" + boundary;
            int pos = text.indexOf(delim);
            while (pos >= 0) {
                int start = pos + delim.length();
                if (text.startsWith("--", start)) break;
                int headEnd = text.indexOf("\r\n\r\n", start);
                if (headEnd < 0) break;
                int next = text.indexOf("\r\n" + delim, headEnd + 4);
                if (next < 0) break;
                String head = new String(text.substring(start, headEnd).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                String name = attr(head, "name"), file = attr(head, "filename");
                String ctype = "application/octet-stream";
                for (String line : head.split("\r\n"))
                    if (line.toLowerCase().startsWith("content-type:")) ctype = line.substring(13).trim();
                byte[] data = Arrays.copyOfRange(raw, headEnd + 4, next);
                if (file == null) params.put(name, new String(data, StandardCharsets.UTF_8));
                else parts.put(name, new Store.Upload(data, ctype, file));
                pos = next + 2;
            }
        }

        private static String attr(String head, String key) {
            int i = head.indexOf("; " + key + "=\"");
            if (i < 0) i = head.indexOf(";" + key + "=\"");
            if (i < 0) return null;
            int s = head.indexOf('"', i) + 1;
            return head.substring(s, head.indexOf('"', s));
        }
    }

    /** Reads a resource of this module as text (the seed). */
    static String resource(String name) {
        try (InputStream in = JuxianServer.class.getResourceAsStream("/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("missing resource " + name, e);
        }
    }
}

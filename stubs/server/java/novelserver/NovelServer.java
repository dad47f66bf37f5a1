// Stand-in for the app's backend (not available here): a small HTTP server on 127.0.0.1 serving the paths of
// BookApiService (both hosts), the H5 pages and files, over the invented data in stubs/server/data, keeping users,
// shelves, history, feedback, orders, coins and bought chapters in memory. Orders stay unpaid and coins start at 0:
// only a test's own call (markPaid, giveCoins) pays an order or gives coins; no path lets the app do it.
package novelserver;

import com.google.gson.*;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.util.Zip4jConstants;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

import static java.nio.charset.StandardCharsets.*;

public class NovelServer {
    static final String KEY = "ZKYm5vSUhvcG9IbXNZTG1pb2", JVM_KEY = "novelserver.control";
    static final int OK = 10000, PAGE = 5;
    static final Gson G = new GsonBuilder().disableHtmlEscaping().create();

    final HttpServer http;
    final JsonObject site = load("site.json");
    final Map<Integer, JsonObject> books = new LinkedHashMap<>(), chapters = new HashMap<>();
    final Map<Integer, JsonArray> catalogs = new HashMap<>();
    final Map<Integer, String> texts = new HashMap<>();
    final Map<String, User> tokens = new HashMap<>(), guests = new HashMap<>(), accounts = new HashMap<>();
    final List<User> users = new ArrayList<>();
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<String, byte[]> files = new HashMap<>();

    static class User {
        int id, gender = -1, coin, inviteNum;
        String account, pw, nickname, birthday, pic, invitedCode;
        long vipExpire, freeExpire;
        Set<Integer> shelf = new LinkedHashSet<>();
        Map<Integer, JsonObject> history = new LinkedHashMap<>();
        Map<Integer, Integer> lastChapter = new HashMap<>();
        Map<String, List<String>> bought = new LinkedHashMap<>();
        List<Object> feedback = new ArrayList<>(), costs = new ArrayList<>();
    }

    static class Order {
        String number, payName;
        User user;
        JsonObject product;
        int status = 1;
        long time = System.currentTimeMillis() / 1000;
    }

    // ---- start / stop and the test-only controls (shared through the JVM so every class loader reaches one server)

    /** Starts the server once per JVM (later calls keep the running one); returns the port it serves. */
    public static synchronized int start(int port) {
        if (control() == null) {
            try {
                System.getProperties().put(JVM_KEY, (Function<Object[], Object>) new NovelServer(port)::admin);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return (Integer) call("port");
    }

    public static synchronized void stop() {
        if (control() != null) call("stop");
        System.getProperties().remove(JVM_KEY);
    }

    /** Marks an order paid: its user becomes VIP for the product's period. */
    public static boolean markPaid(String orderNumber) { return (Boolean) call("paid", orderNumber); }

    /** The newest order's number (null when none). */
    public static String lastOrder() { return (String) call("last"); }

    /** Gives coins to the user of a login token (or of a device id, for a guest); returns the balance. */
    public static int giveCoins(String tokenOrDeviceId, int coins) { return (Integer) call("coins", tokenOrDeviceId, coins); }

    /** Sets the upgrade entry sys/init announces. */
    public static void setUpgrade(int versionCode, int isForce) { call("upgrade", versionCode, isForce); }

    /** Sets which feature switches (module ids 1-9) sys/init announces open. */
    public static void setOpen(int... modules) { call("open", modules); }

    @SuppressWarnings("unchecked")
    static Function<Object[], Object> control() { return (Function<Object[], Object>) System.getProperties().get(JVM_KEY); }

    static Object call(Object... a) { return control().apply(a); }

    synchronized Object admin(Object[] a) {
        switch ((String) a[0]) {
            case "port": return http.getAddress().getPort();
            case "stop": http.stop(0); return null;
            case "last": return orders.isEmpty() ? null : new ArrayList<>(orders.keySet()).get(orders.size() - 1);
            case "upgrade":
                site.getAsJsonObject("upgrade").addProperty("version_code", (Integer) a[1]);
                site.getAsJsonObject("upgrade").addProperty("is_force", (Integer) a[2]);
                return null;
            case "open": site.add("open_status", G.toJsonTree(a[1])); return null;
            case "coins":
                User u = tokens.containsKey(a[1]) ? tokens.get(a[1]) : guests.get(a[1]);
                return u == null ? -1 : (u.coin += (Integer) a[2]);
            default:
                Order o = orders.get(a[1]);
                if (o == null || o.status == 2) return false;
                o.status = 2;
                o.user.vipExpire = Math.max(o.user.vipExpire, System.currentTimeMillis()) + o.product.get("period").getAsLong() * 86400000L;
                return true;
        }
    }

    NovelServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        for (JsonElement e : JsonParser.parseString(read("books.json")).getAsJsonArray()) {
            JsonObject b = e.getAsJsonObject();
            int id = b.get("book_id").getAsInt(), n = 0;
            JsonArray cat = new JsonArray();
            for (JsonElement ce : (JsonArray) b.remove("chapters")) {
                JsonObject c = ce.getAsJsonObject(), item = new JsonObject();
                String text = "";
                for (JsonElement p : c.getAsJsonArray("text")) text += p.getAsString() + "\n";
                item.addProperty("_id", id * 100 + ++n);
                item.addProperty("chapter_name", c.get("name").getAsString());
                item.addProperty("words_count", text.replaceAll("\\s", "").length());
                item.addProperty("is_free", c.get("free").getAsInt());
                item.addProperty("index", n);
                cat.add(item);
                chapters.put(id * 100 + n, item);
                texts.put(id * 100 + n, text);
                b.addProperty("chapter_new_name", c.get("name").getAsString());
            }
            b.addProperty("chapter_count", n);
            b.addProperty("book_cover", "/files/img/cover" + id + ".png");
            b.addProperty("banner_pic", "/files/img/banner" + id + ".png");
            b.addProperty("jump_id", 1);
            books.put(id, b);
            catalogs.put(id, cat);
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    static String read(String name) throws IOException {
        try (InputStream in = NovelServer.class.getResourceAsStream(name)) {
            return new String(in.readAllBytes(), UTF_8);
        }
    }

    static JsonObject load(String name) {
        try {
            return JsonParser.parseString(read(name)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ---- HTTP

    static class Req {
        Map<String, String> p = new HashMap<String, String>() {
            public String get(Object k) { return getOrDefault(k, ""); }
        };
        Map<String, byte[]> parts = new HashMap<>();
        JsonElement body;
        User u;
        String device, token;
    }

    static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) { this.status = status; this.type = type; this.body = body; }
    }

    synchronized void handle(HttpExchange x) throws IOException {
        Reply r;
        try {
            Req q = request(x);
            Object o = route(x.getRequestURI().getPath().replaceAll("/+", "/"), q);
            r = o instanceof Reply ? (Reply) o : json(200, o, "http://" + x.getRequestHeaders().getFirst("Host"));
        } catch (Exception e) {
            r = json(500, err(10500, "服务器错误：" + e), "");
        }
        x.getResponseHeaders().set("Content-Type", r.type);
        x.getResponseHeaders().set("Cache-Control", "no-store");
        x.sendResponseHeaders(r.status, r.body.length == 0 ? -1 : r.body.length);
        x.getResponseBody().write(r.body);
        x.close();
    }

    Req request(HttpExchange x) throws IOException {
        Req q = new Req();
        form(x.getRequestURI().getRawQuery(), q.p);
        byte[] raw = x.getRequestBody().readAllBytes();
        String ct = String.valueOf(x.getRequestHeaders().getFirst("Content-Type"));
        if (ct.startsWith("application/x-www-form-urlencoded")) form(new String(raw, UTF_8), q.p);
        else if (ct.startsWith("application/json")) q.body = JsonParser.parseString(new String(raw, UTF_8));
        else if (ct.startsWith("multipart/")) {
            String all = new String(raw, ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1")))) {
                int i = part.indexOf("\r\n\r\n");
                String name = find("; name=\"([^\"]*)\"", i < 0 ? "" : part.substring(0, i));
                if (name == null) continue;
                byte[] data = part.substring(i + 4, part.length() - 2).getBytes(ISO_8859_1);
                if (part.substring(0, i).contains("filename=")) q.parts.put(name, data);
                else q.p.put(name, new String(data, UTF_8));
            }
        }
        q.token = x.getRequestHeaders().getFirst("Token");
        q.device = String.valueOf(x.getRequestHeaders().getFirst("Device-Id"));
        q.u = tokens.get(q.token);
        if (q.u == null) q.u = guest(q.device, false);
        return q;
    }

    static void form(String s, Map<String, String> into) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            into.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8"), i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    static String find(String regex, String s) {
        Matcher m = Pattern.compile(regex).matcher(s);
        return m.find() ? m.group(1) : null;
    }

    static Map<String, Object> env(int code, String message, Object result) {
        return map("code", code, "message", message, "result", result);
    }

    static Map<String, Object> ok(Object result) { return env(OK, "success", result); }

    static Map<String, Object> err(int code, String message) { return env(code, message, null); }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static Reply json(int status, Object o, String base) {
        return new Reply(status, "application/json; charset=utf-8", G.toJson(abs(G.toJsonTree(o), base)).getBytes(UTF_8));
    }

    /** Paths of this server's own files and pages become absolute URLs on the host the client used. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) for (String k : new ArrayList<>(e.getAsJsonObject().keySet())) e.getAsJsonObject().add(k, abs(e.getAsJsonObject().get(k), base));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, abs(e.getAsJsonArray().get(i), base));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().matches("/(files|h5|fonts)/.*")) return new JsonPrimitive(base + e.getAsString());
        return e;
    }

    static Reply notFound() { return json(404, err(10404, "资源不存在"), ""); }

    static int num(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    // ---- the API

    Object route(String path, Req q) throws Exception {
        Map<String, String> p = q.p;
        User u = q.u;
        String[] g;
        if ((g = match("/api/book/detail/(\\d+)/(\\d+)\\.json", path)) != null) return inDir(g) ? ok(books.get(num(g[1]))) : notFound();
        if ((g = match("/api/book/catalog/(\\d+)/(\\d+)\\.json", path)) != null) return inDir(g) ? ok(catalogs.get(num(g[1]))) : notFound();
        if ((g = match("/api/book/chapter/(\\d+)/(\\d+)/(\\d+)\\.json", path)) != null)
            return inDir(g) && texts.containsKey(num(g[2])) && num(g[2]) / 100 == num(g[1]) ? chapter(num(g[2])) : notFound();
        if (match("/api/banner/([^/]+)/(\\d+)\\.json", path) != null) return ok(site.get("banners"));
        if ((g = match("/api/classify/[^/]+/(\\d+)/(\\d+)\\.json", path)) != null)
            return ok(blocks(site.getAsJsonObject(num(g[0]) == 5 ? "classify" : "rank").get(num(g[1]) == 2 ? "2" : "1")));
        if ((g = match("/api/book_city/(\\d+)\\.json", path)) != null) {
            JsonArray mods = site.getAsJsonObject("book_city").getAsJsonArray(g[0]);
            if (mods == null) return notFound();
            List<Object> out = new ArrayList<>();
            for (JsonElement m : mods) {
                JsonObject r = m.getAsJsonObject().deepCopy();
                r.add("block_list", G.toJsonTree(blocks(r.remove("blocks"))));
                r.addProperty("statistics_id", "module" + r.get("tpl_id"));
                out.add(r);
            }
            return ok(out);
        }
        if ((g = match("/api/block/(\\d+)/(\\d+)\\.json", path)) != null) {
            Map<String, Object> b = block(num(g[0]));
            if (b == null) return notFound();
            b.put("book_list", page((List<?>) b.get("book_list"), num(g[1])));
            return ok(b);
        }
        if (match("/api/vip/product/([^/]+)/([^/]+)\\.json", path) != null) return ok(site.get("vip"));
        if ((g = match("/h5/(\\w+)\\.html", path)) != null) {
            JsonArray page = site.getAsJsonObject("pages").getAsJsonArray(g[0]);
            if (page == null) return notFound();
            String t = page.get(0).getAsString();
            return new Reply(200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + t + "</title></head><body><h1>" + t + "</h1><p>" + page.get(1).getAsString() + "</p></body></html>").getBytes(UTF_8));
        }
        if ((g = match("/files/img/(\\w+)\\.png", path)) != null) return new Reply(200, "image/png", png(g[0]));
        if (path.equals("/files/app.apk")) return new Reply(200, "application/vnd.android.package-archive", apk());
        if ((g = match("/fonts/(\\w+\\.tt[fc])", path)) != null) {
            try (InputStream in = NovelServer.class.getResourceAsStream("fonts/" + g[0])) {
                return in == null ? notFound() : new Reply(200, "font/ttf", in.readAllBytes());
            }
        }
        if (files.containsKey(path)) return new Reply(200, "application/octet-stream", files.get(path));
        if (path.startsWith("/api/log/")) return ok(null);

        int bookId = num(p.get("book_id"));
        JsonObject book = books.get(bookId);
        switch (path) {
            case "/api/book/chapter": {
                int c = num(p.get("chapter_id"));
                return texts.containsKey(c) && c / 100 == bookId ? chapter(c) : err(10004, "章节不存在");
            }
            case "/api/book/multi": return ok(limit(blockBooks(num(p.get("block_id"))), num(p.get("count"))));
            case "/api/block/change": {
                List<JsonObject> all = blockBooks(num(p.get("block_id")));
                int count = Math.min(num(p.get("count")), all.size()), pn = num(p.get("pn"));
                List<JsonObject> out = new ArrayList<>();
                for (int i = 0; i < count; i++) out.add(all.get((pn * count + i) % all.size()));
                return ok(out);
            }
            case "/api/search/autocomplete": {
                List<JsonObject> hits = search(p.get("keyword"));
                return ok(limit(p.get("keyword").trim().isEmpty() ? ids(site.get("hot_words")) : hits, 10).stream()
                        .map(b -> map("book_id", b.get("book_id"), "book_name", b.get("book_name"))).collect(Collectors.toList()));
            }
            case "/api/search": {
                String kw = p.get("keyword").trim();
                if (kw.isEmpty()) return err(10001, "请输入搜索内容");
                List<JsonObject> hits = search(kw);
                int page = Math.max(1, num(p.get("page")));
                Map<String, Object> r = ok(hits.isEmpty() && page == 1 ? limit(blockBooks(106), PAGE) : page(hits, page));
                r.put("is_hit", hits.isEmpty() ? 0 : 1);
                r.put("hit_books", hits.stream().map(b -> b.get("book_name").getAsString()).collect(Collectors.joining(",")));
                return r;
            }
            case "/api/shelf/join":
                if (book == null) return err(10004, "书籍不存在");
                u.shelf.add(bookId);
                return ok(null);
            case "/api/shelf/sync": {
                Set<Integer> shelf = new LinkedHashSet<>();
                for (String s : p.get("book_ids").replaceAll("[\\[\\]\\s]", "").split(","))
                    if (books.containsKey(num(s))) shelf.add(num(s));
                u.shelf = shelf;
                return ok(null);
            }
            case "/api/history/sync": {
                JsonObject b = q.body == null ? new JsonObject() : q.body.getAsJsonObject();
                if (b.has("alldel") && b.get("alldel").getAsInt() == 1) u.history.clear();
                if (b.has("delete")) for (JsonElement h : b.getAsJsonArray("delete")) u.history.remove(h.getAsJsonObject().get("book_id").getAsInt());
                if (b.has("post")) for (JsonElement h : b.getAsJsonArray("post")) u.history.put(h.getAsJsonObject().get("book_id").getAsInt(), h.getAsJsonObject());
                List<JsonObject> list = new ArrayList<>(u.history.values());
                list.sort(Comparator.comparingLong((JsonObject h) -> h.has("read_time") ? h.get("read_time").getAsLong() : 0).reversed());
                return ok(list);
            }
            case "/api/user/register": {
                String acc = p.get("account"), pw = p.get("password");
                if (acc.isEmpty() || pw.isEmpty()) return err(10002, "请输入账号和密码");
                if (accounts.containsKey(acc)) return err(10003, "该账号已被注册");
                User a = u.account == null ? u : newUser();
                if (a == u) guests.remove(q.device);
                a.account = acc;
                a.pw = hash(acc, pw);
                accounts.put(acc, a);
                return ok(map("login_info", login(a)));
            }
            case "/api/user/login": {
                User a = accounts.get(p.get("account"));
                if (a == null || !a.pw.equals(hash(p.get("account"), p.get("password")))) return err(10005, "账号或密码错误");
                return ok(map("login_info", login(a)));
            }
            case "/api/user/logout":
                if (u.account != null) tokens.remove(q.token);
                return ok(map("login_info", login(guest(q.device, true))));
            case "/api/user/info": return ok(info(u));
            case "/api/user/update":
                if (p.containsKey("nickname")) {
                    if (p.get("nickname").trim().isEmpty()) return err(10002, "昵称不能为空");
                    u.nickname = p.get("nickname");
                }
                if (p.containsKey("birthday")) u.birthday = p.get("birthday").matches("\\d+") ? p.get("birthday")
                        : String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse(p.get("birthday")).getTime() / 1000);
                if (p.containsKey("gender")) u.gender = num(p.get("gender"));
                if (p.containsKey("pic")) u.pic = p.get("pic");
                return ok(info(u));
            case "/api/user/avatar":
                if (!q.parts.containsKey("pic")) return err(10002, "请选择头像");
                u.pic = store("avatar", ".jpg", q.parts.get("pic"));
                return ok(info(u));
            case "/api/feedback":
            case "/api/feedback/file": {
                if (p.get("content").trim().isEmpty()) return err(10002, "请填写反馈内容");
                u.feedback.add(0, map("content", p.get("content"), "contact", p.get("contact"), "book_id", p.get("book_id"), "chapters_id", p.get("chapters_id"), "type", p.get("type"),
                        "img", q.parts.containsKey("img") ? store("feedback", ".jpg", q.parts.get("img")) : null, "create_at", System.currentTimeMillis() / 1000, "user_avatar", u.pic));
                return ok(null);
            }
            case "/api/feedback/list":
                return ok(map("list", page(u.feedback, num(p.get("page"))), "total_page", (u.feedback.size() + PAGE - 1) / PAGE));
            case "/api/book/last_chapter":
                u.lastChapter.put(bookId, num(p.get("chapter_id")));
                return ok(null);
            case "/api/ad/back": return ok(null);
            case "/api/ad/info": return ok(site.get("ads"));
            case "/api/ad/get": return ok(map("img_url", "/files/img/ad" + num(p.get("pos_id")) + ".png"));
            case "/api/channel/mine": return ok(map("my_channel", site.get("channels")));
            case "/api/sys/init": {
                List<Object> open = new ArrayList<>();
                for (int i = 1; i <= 9; i++) open.add(map("module_id", i, "is_open", site.getAsJsonArray("open_status").contains(new JsonPrimitive(i)) ? 1 : 0));
                return ok(map("open_status", open, "sys_conf", map("app_pay_type", site.get("app_pay_type")), "user_info", map("is_vip", vip(u) ? 1 : 0, "vip_expire", expire(u)),
                        "upgrade_info", site.get("upgrade"), "nav_info", map("my_channel", site.get("channels"))));
            }
            case "/api/book/cache": {
                if (book == null) return err(10004, "书籍不存在");
                if (!vip(u)) return err(10007, "开通VIP后可缓存全本");
                return ok(map("url", store("cache", ".zip", zip(bookId))));
            }
            case "/api/user/video_free_time":
                u.freeExpire = Math.max(u.freeExpire, System.currentTimeMillis() / 1000) + site.get("video_free_minutes").getAsInt() * 60L;
            case "/api/user/free_time": return ok(map("free_expire", u.freeExpire));
            case "/api/order/create": {
                JsonObject product = null, method = null;
                for (JsonElement e : site.getAsJsonObject("vip").getAsJsonArray("product")) if (e.getAsJsonObject().get("product_id").getAsInt() == num(p.get("product_id"))) product = e.getAsJsonObject();
                for (JsonElement e : site.getAsJsonObject("vip").getAsJsonArray("method")) if (e.getAsJsonObject().get("pay_id").getAsInt() == num(p.get("pay_id"))) method = e.getAsJsonObject();
                if (product == null || method == null) return err(10002, "请选择套餐和支付方式");
                Order o = new Order();
                o.number = "VM" + System.currentTimeMillis() + (orders.size() + 1);
                o.user = u;
                o.product = product;
                o.payName = method.get("pay_name").getAsString();
                orders.put(o.number, o);
                return ok(map("order_id", o.number, "pay_channel", method.get("pay_id"), "method", "GET", "url", "/h5/pay.html?order=" + o.number));
            }
            case "/api/order/list":
                return ok(page(orders.values().stream().filter(o -> o.user == u).sorted((a, b) -> Long.compare(b.time, a.time))
                        .map(o -> map("order_number", o.number, "product_name", o.product.get("name"), "price", o.product.get("price"), "pay_name", o.payName, "status", o.status, "create_time", o.time))
                        .collect(Collectors.toList()), num(p.get("page"))));
            case "/api/invite/info":
                return ok(map("code", code(u), "invited_code", u.invitedCode, "url", "/h5/invite.html?code=" + code(u), "rule", site.get("invite_rule"), "invite_num", u.inviteNum, "get_vip_day", 0));
            case "/api/pass_code": {
                String c = p.get("code").trim();
                User inviter = users.stream().filter(v -> code(v).equalsIgnoreCase(c)).findFirst().orElse(null);
                if (inviter == null) return err(10008, "邀请码不存在");
                if (inviter == u) return err(10008, "不能填写自己的邀请码");
                if (u.invitedCode != null) return err(10008, "已经填写过邀请码");
                u.invitedCode = code(inviter);
                inviter.inviteNum++;
                return env(OK, "填写成功", null);
            }
            case "/api/chapter/buy": {
                if (book == null) return err(10004, "书籍不存在");
                List<String> mine = u.bought.getOrDefault(String.valueOf(bookId), new ArrayList<>()), buy = new ArrayList<>();
                int cost = 0;
                for (String s : p.get("chapter_ids").split(",")) {
                    JsonObject c = chapters.get(num(s));
                    if (c == null || num(s) / 100 != bookId) return err(10004, "章节不存在");
                    if (c.get("is_free").getAsInt() == 1 || mine.contains(s.trim()) || buy.contains(s.trim())) continue;
                    buy.add(s.trim());
                    cost += (int) (c.get("words_count").getAsInt() / 1000F * book.get("word_coin").getAsInt());
                }
                if (buy.isEmpty()) return err(10009, "所选章节已购买");
                if (u.coin < cost) return err(10010, "书币不足，请充值");
                u.coin -= cost;
                mine.addAll(buy);
                u.bought.put(String.valueOf(bookId), mine);
                JsonObject rec = book.deepCopy();
                rec.addProperty("coin", cost);
                rec.addProperty("count", buy.size());
                u.costs.add(0, rec);
                return env(OK, "购买成功", map("coin", u.coin));
            }
            case "/api/chapter/bought": return ok(u.bought);
            case "/api/chapter/cost_record":
                return ok(map("total_number", u.costs.size(), "list", page(u.costs, num(p.get("page")))));
        }
        return json(404, err(10404, "接口不存在"), "");
    }

    static String[] match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        if (!m.matches()) return null;
        String[] g = new String[m.groupCount()];
        for (int i = 0; i < g.length; i++) g[i] = m.group(i + 1);
        return g;
    }

    boolean inDir(String[] g) { return books.containsKey(num(g[1])) && num(g[1]) / 1000 == num(g[0]); }

    Map<String, Object> chapter(int id) throws Exception {
        Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
        c.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(UTF_8), "AES"));
        JsonObject o = new JsonObject();
        o.addProperty("content", texts.get(id));
        return map("code", OK, "message", "", "data", Base64.getEncoder().encodeToString(c.doFinal(o.toString().getBytes(UTF_8))));
    }

    List<JsonObject> ids(JsonElement ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) if (books.containsKey(e.getAsInt())) out.add(books.get(e.getAsInt()));
        return out;
    }

    List<JsonObject> blockBooks(int id) {
        JsonObject b = site.getAsJsonObject("blocks").getAsJsonObject(String.valueOf(id));
        return b == null ? new ArrayList<>() : ids(b.get("books"));
    }

    Map<String, Object> block(int id) {
        JsonObject b = site.getAsJsonObject("blocks").getAsJsonObject(String.valueOf(id));
        if (b == null) return null;
        return map("block_id", id, "block_name", b.get("block_name"), "block_intro", b.get("block_intro"), "block_cover", "/files/img/block" + id + ".png",
                "num", b.getAsJsonArray("books").size(), "book_list", blockBooks(id));
    }

    List<Object> blocks(JsonElement ids) {
        List<Object> out = new ArrayList<>();
        for (JsonElement e : ids.getAsJsonArray()) out.add(block(e.getAsInt()));
        return out;
    }

    static <T> List<T> page(List<T> all, int page) {
        return all.subList(Math.max(0, Math.min(all.size(), (page - 1) * PAGE)), Math.max(0, Math.min(all.size(), page * PAGE)));
    }

    static <T> List<T> limit(List<T> all, int n) { return all.subList(0, Math.min(all.size(), Math.max(n, 0))); }

    List<JsonObject> search(String kw) {
        String k = String.valueOf(kw).trim().toLowerCase();
        return k.isEmpty() ? new ArrayList<>() : books.values().stream().filter(b -> b.get("book_name").getAsString().toLowerCase().contains(k)
                || b.get("author_name").getAsString().toLowerCase().contains(k)).collect(Collectors.toList());
    }

    // ---- users

    User newUser() {
        User u = new User();
        u.id = 10001 + users.size();
        users.add(u);
        return u;
    }

    /** The device's guest (a fresh one when asked or when its guest became an account). */
    User guest(String device, boolean fresh) {
        User g = guests.get(device);
        if (g == null || fresh && g.account != null) guests.put(device, g = newUser());
        return g;
    }

    Map<String, Object> login(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u);
        return map("token", t, "login_type", u.account == null ? 1 : 2, "user_id", u.id);
    }

    static String code(User u) { return "V" + u.id; }

    static boolean vip(User u) { return u.vipExpire > System.currentTimeMillis(); }

    static String expire(User u) { return vip(u) ? new SimpleDateFormat("yyyy-MM-dd").format(new Date(u.vipExpire)) : ""; }

    static Map<String, Object> info(User u) {
        return map("user_id", u.id, "account", u.account, "nickname", u.nickname, "gender", u.gender, "birthday", u.birthday, "pic", u.pic,
                "coin", u.coin, "is_vip", vip(u) ? 1 : 0, "vip_expire", expire(u));
    }

    static String hash(String account, String password) throws Exception {
        StringBuilder s = new StringBuilder();
        for (byte b : MessageDigest.getInstance("SHA-256").digest((account + ":" + password).getBytes(UTF_8))) s.append(String.format("%02x", b));
        return s.toString();
    }

    // ---- files

    String store(String dir, String ext, byte[] data) {
        String path = "/files/" + dir + "/" + (files.size() + 1) + ext;
        files.put(path, data);
        return path;
    }

    static byte[] png(String name) throws IOException {
        BufferedImage im = new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 80; y++) for (int x = 0; x < 60; x++) im.setRGB(x, y, name.hashCode() & 0x7f7f7f | 0x404040);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(im, "png", out);
        return out.toByteArray();
    }

    static byte[] apk() throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (java.util.zip.ZipOutputStream z = new java.util.zip.ZipOutputStream(out)) {
            z.putNextEntry(new java.util.zip.ZipEntry("AndroidManifest.xml"));
        }
        return out.toByteArray();
    }

    /** The whole book for offline reading: list.txt (catalog) and INDEX.txt (from 0, as the reader looks chapters up), in a zip locked as DownloadBookService opens it. */
    byte[] zip(int bookId) throws Exception {
        File f = File.createTempFile("book", ".zip");
        f.delete();
        try {
            ZipFile z = new ZipFile(f);
            Map<String, String> entries = new LinkedHashMap<>();
            entries.put("list.txt", catalogs.get(bookId).toString());
            for (JsonElement c : catalogs.get(bookId)) entries.put(c.getAsJsonObject().get("index").getAsInt() - 1 + ".txt", texts.get(c.getAsJsonObject().get("_id").getAsInt()));
            for (Map.Entry<String, String> e : entries.entrySet()) {
                ZipParameters zp = new ZipParameters();
                zp.setCompressionMethod(Zip4jConstants.COMP_DEFLATE);
                zp.setEncryptFiles(true);
                zp.setEncryptionMethod(Zip4jConstants.ENC_METHOD_STANDARD);
                zp.setPassword("ZKYm5vSUhvcG9" + bookId + "IbXNZTG1pb296NUxpcU");
                zp.setSourceExternalStream(true);
                zp.setFileNameInZip(e.getKey());
                z.addStream(new ByteArrayInputStream(e.getValue().getBytes(UTF_8)), zp);
            }
            return Files.readAllBytes(f.toPath());
        } finally {
            f.delete();
        }
    }
}

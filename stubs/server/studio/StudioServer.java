// A stand-in for the studio API server that the Pinit app calls, doing its work in memory (JDK only).
package studio;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * In-memory replacement for the API behind the app's fake hosts (see notes/model.md §1).
 *
 * <p>Run: {@code java stubs/server/studio/StudioServer.java [port]} (default 8090), or in-process:
 * {@code StudioServer s = StudioServer.start(0); s.port(); s.stop();}.
 *
 * <p>Routing is by path only (the host is ignored): the part after the last "/api/" names the call.
 * Every path, unknown ones too, gets HTTP 200 and {"result":bool,"data":...,"errorInfo":"..."}; the only
 * exception is /files/&lt;name&gt; (after any host prefix and slashes), which serves an uploaded picture as
 * image/jpeg, or HTTP 404 for a name it does not hold.
 * Parameters come from the query string, x-www-form-urlencoded bodies and multipart/form-data bodies.
 * Ids are growing decimal strings (one counter per kind); lists are newest first; {@code start} is a page
 * index (items [start*size, start*size+size)); a missing or negative start/size returns everything.
 * SMS codes are printed on the console and are also available through {@link #lastCode(String)}.
 */
public final class StudioServer {
    public static final int DEFAULT_PORT = 8090;
    static final String NOT_LOGGED_IN = "请先登录";

    private final HttpServer http;
    private final ExecutorService pool;
    private final SecureRandom random = new SecureRandom();
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    // All state below is guarded by 'this'.
    private int userSeq, productSeq, categorySeq, pinSeq, fileSeq;
    private long lastProductMillis;
    private final Map<String, User> users = new LinkedHashMap<String, User>();      // id -> user
    private final Map<String, String> sessions = new HashMap<String, String>();     // sessionID -> user id
    private final Map<String, String> codes = new HashMap<String, String>();        // mobile|type -> live code
    private final Map<String, String> lastCodes = new HashMap<String, String>();    // mobile -> last code sent
    private final TreeMap<Integer, Product> products = new TreeMap<Integer, Product>();
    private final TreeMap<Integer, Category> categories = new TreeMap<Integer, Category>();
    private final Map<String, byte[]> files = new HashMap<String, byte[]>();        // name -> bytes

    // Calls whose data is a list: on failure they still carry "data":[] (product/query reads data first).
    private static final Set<String> LIST_CALLS = new HashSet<String>(Arrays.asList(
            "product/list", "product/query", "category/list", "category/products"));

    private StudioServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            private int n;
            @Override
            public synchronized Thread newThread(Runnable r) {
                Thread t = new Thread(r, "studio-server-" + (++n));
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                StudioServer.this.handle(exchange);
            }
        });
    }

    /** Starts a server on 127.0.0.1:port (0 picks a free port). */
    public static StudioServer start(int port) throws IOException {
        StudioServer server = new StudioServer(port);
        server.http.start();
        System.out.println("StudioServer listening on http://127.0.0.1:" + server.port());
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this mobile (any type), or null when none was sent. */
    public synchronized String lastCode(String mobile) {
        return lastCodes.get(mobile);
    }

    /** The pictures uploaded for the product so far, by sequence (1 first); empty for no product. */
    public synchronized Map<Integer, byte[]> pictures(String pid) {
        Map<Integer, byte[]> out = new TreeMap<Integer, byte[]>();
        Product p = products.get(Integer.valueOf(pid));
        if (p != null) {
            for (Map.Entry<Integer, String> e : p.pictures.entrySet()) out.put(e.getKey(), files.get(e.getValue()));
        }
        return out;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : DEFAULT_PORT;
        start(port);
    }

    // ---------------------------------------------------------------- state

    static final class User {
        String id, mobile = "", password = "", nickname = "", avatar = "";
        final Set<String> thirdKeys = new HashSet<String>();   // "uid:<platform>:<uid>", "openid:<platform>:<openid>"
    }

    static final class Pin {
        String id, title;
    }

    static final class Product {
        int id;
        String owner, name = "", description = "", createdDate, updatedDate, frontPath = "", prefix = "",
                thumbPath = "", thumbPathY = "", uploadLocation = "", uploadGeo = "", hidden = "0", type = "0",
                deleted = "0", trafficType = "0", width = "", height = "", frontWidth = "", frontHeight = "",
                percent = "0";
        long fileSize;
        int completed, uploadDone;
        boolean removeBack;
        final TreeMap<Integer, String> pictures = new TreeMap<Integer, String>();   // sequence -> file name
        final List<Pin> pins = new ArrayList<Pin>();
    }

    static final class Category {
        int id;
        String owner, name = "", icon = "", sequence = "1", hidden = "0", type = "1", createdDate, updatedDate;
        final TreeSet<Integer> pids = new TreeSet<Integer>(Collections.<Integer>reverseOrder());
    }

    /** A refused call: result false with this errorInfo. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;

        Fail(String message) {
            super(message);
        }
    }

    /** One parsed request: its call name, its text parameters and its file parts. */
    static final class Req {
        final String path, call;
        final Map<String, String> params = new HashMap<String, String>();
        final Map<String, byte[]> files = new HashMap<String, byte[]>();

        Req(String path, String call) {
            this.path = path;
            this.call = call;
        }

        boolean has(String key) {
            return params.containsKey(key);
        }

        String str(String key) {
            String v = params.get(key);
            return v == null ? "" : v;
        }

        String trimmed(String key) {
            return str(key).trim();
        }

        int num(String key, int fallback) {
            try {
                return Integer.parseInt(trimmed(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        List<Integer> ids(String key) {
            List<Integer> out = new ArrayList<Integer>();
            for (String s : str(key).split(",")) {
                try {
                    if (!s.trim().isEmpty()) out.add(Integer.valueOf(s.trim()));
                } catch (NumberFormatException ignored) {
                    // not one of our ids
                }
            }
            return out;
        }
    }

    // ---------------------------------------------------------------- HTTP plumbing

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            // "//files/x.jpg" (a host prefix ending in "/" before a stored path) parses as an authority.
            if (ex.getRequestURI().getAuthority() != null) path = "//" + ex.getRequestURI().getAuthority() + path;
            if (path == null || path.isEmpty()) path = "/";
            String call = callOf(path);
            byte[] body = readAll(ex.getRequestBody());
            if (call.startsWith("files/")) {
                byte[] picture;
                synchronized (this) {
                    picture = files.get(call.substring("files/".length()));
                }
                if (picture == null) {
                    ex.sendResponseHeaders(404, -1);
                } else {
                    send(ex, "image/jpeg", picture);
                }
                return;
            }
            String json;
            boolean ok = false;
            String error = "";
            try {
                Req req = new Req(path, call);
                parseForm(ex.getRequestURI().getRawQuery(), req.params);
                String type = ex.getRequestHeaders().getFirst("Content-Type");
                String lower = type == null ? "" : type.toLowerCase();
                if (lower.startsWith("multipart/")) {
                    parseMultipart(body, boundaryOf(type), req);
                } else if (body.length > 0) {
                    parseForm(new String(body, StandardCharsets.UTF_8), req.params);
                }
                String data;
                synchronized (this) {
                    data = route(req);
                }
                json = envelope(true, data, "");
                ok = true;
            } catch (Fail f) {
                error = f.getMessage();
                json = envelope(false, LIST_CALLS.contains(call) ? "[]" : "null", error);
            } catch (RuntimeException e) {
                e.printStackTrace();
                error = "服务器错误：" + e;
                json = envelope(false, LIST_CALLS.contains(call) ? "[]" : "null", error);
            }
            System.out.println(ex.getRequestMethod() + " " + path + " -> " + (ok ? "ok" : "failed: " + error));
            send(ex, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /** "/api/product/list/" -> "product/list"; "/files/x.jpg" -> "files/x.jpg". */
    static String callOf(String path) {
        int api = path.lastIndexOf("/api/");
        String call = api >= 0 ? path.substring(api + 5) : path;
        while (call.startsWith("/")) call = call.substring(1);
        while (call.endsWith("/")) call = call.substring(0, call.length() - 1);
        return call;
    }

    private static void send(HttpExchange ex, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(200, bytes.length == 0 ? -1 : bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            if (!key.isEmpty()) into.put(key, value);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundaryOf(String contentType) {
        Matcher m = Pattern.compile("(?i)boundary=(\"([^\"]*)\"|[^;\\s]+)").matcher(contentType);
        if (!m.find()) throw new Fail("multipart 缺少 boundary");
        return m.group(2) != null ? m.group(2) : m.group(1);
    }

    private static final Pattern PART_NAME = Pattern.compile("(?i)(?:^|[;\\s])name=\"([^\"]*)\"");
    private static final Pattern PART_FILENAME = Pattern.compile("(?i)filename=\"([^\"]*)\"");

    /** A tiny multipart/form-data parser: text parts go to params, parts with a filename to files. */
    static void parseMultipart(byte[] body, String boundary, Req req) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = {'\r', '\n', '\r', '\n'};
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;   // closing delimiter
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') start += 2;
            int headersEnd = indexOf(body, headerEnd, start);
            if (headersEnd < 0) break;
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            int dataStart = headersEnd + 4;
            int next = indexOf(body, delimiter, dataStart);
            if (next < 0) break;
            int dataEnd = next;
            if (dataEnd - 2 >= dataStart && body[dataEnd - 2] == '\r' && body[dataEnd - 1] == '\n') dataEnd -= 2;
            Matcher name = PART_NAME.matcher(headers);
            if (name.find()) {
                byte[] data = Arrays.copyOfRange(body, dataStart, dataEnd);
                if (PART_FILENAME.matcher(headers).find()) {
                    req.files.put(name.group(1), data);
                } else {
                    req.params.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                }
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) continue outer;
            }
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- JSON output

    static String envelope(boolean result, String data, String errorInfo) {
        return "{\"result\":" + result + ",\"data\":" + data + ",\"errorInfo\":" + quote(errorInfo) + "}";
    }

    static String quote(String s) {
        if (s == null) return "null";
        StringBuilder sb = new StringBuilder(s.length() + 2).append('"');
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            switch (c) {
                case '"': sb.append("\\\""); break;
                case '\\': sb.append("\\\\"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '\t': sb.append("\\t"); break;
                default:
                    if (c < 0x20 || c == 0x2028 || c == 0x2029) sb.append(String.format("\\u%04x", (int) c));
                    else sb.append(c);
            }
        }
        return sb.append('"').toString();
    }

    static String array(List<String> jsonItems) {
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < jsonItems.size(); i++) {
            if (i > 0) sb.append(',');
            sb.append(jsonItems.get(i));
        }
        return sb.append(']').toString();
    }

    /** Builds one JSON object, key by key. */
    static final class Json {
        private final StringBuilder sb = new StringBuilder("{");

        private Json key(String k) {
            if (sb.length() > 1) sb.append(',');
            sb.append(quote(k)).append(':');
            return this;
        }

        Json s(String k, String v) {
            key(k).sb.append(quote(v));
            return this;
        }

        Json n(String k, long v) {
            key(k).sb.append(v);
            return this;
        }

        Json b(String k, boolean v) {
            key(k).sb.append(v);
            return this;
        }

        Json raw(String k, String json) {
            key(k).sb.append(json);
            return this;
        }

        String end() {
            return sb.append('}').toString();
        }
    }

    private String userJson(User u, String sessionID) {
        return new Json().s("id", u.id).s("sessionID", sessionID).s("mobile", u.mobile)
                .s("nickname", u.nickname).s("avatar", u.avatar).end();
    }

    private String productJson(Product p) {
        List<String> cats = new ArrayList<String>();
        for (Category c : categories.descendingMap().values()) {
            if (c.pids.contains(p.id)) cats.add(new Json().s("id", String.valueOf(c.id)).s("name", c.name).end());
        }
        List<String> pins = new ArrayList<String>();
        for (Pin pin : p.pins) pins.add(new Json().s("id", pin.id).s("title", pin.title).end());
        return new Json().s("id", String.valueOf(p.id)).s("name", p.name).s("description", p.description)
                .s("createdDate", p.createdDate).s("updatedDate", p.updatedDate)
                .s("frontPath", p.frontPath).s("prefix", p.prefix)
                .s("thumbPath", p.thumbPath).s("thumbPathY", p.thumbPathY).s("owner", p.owner)
                .s("uploadLocation", p.uploadLocation).s("uploadGeo", p.uploadGeo)
                .s("hidden", p.hidden).s("type", p.type).s("deleted", p.deleted).s("trafficType", p.trafficType)
                .s("fileSize", String.valueOf(p.fileSize)).s("width", p.width).s("height", p.height)
                .s("frontWidth", p.frontWidth).s("frontHeight", p.frontHeight).s("percent", p.percent)
                .n("completed", p.completed).n("uploadDone", p.uploadDone).b("removeBack", p.removeBack)
                .raw("categorys", array(cats)).raw("pins", array(pins)).end();
    }

    private String categoryJson(Category c) {
        List<Product> members = membersOf(c);
        List<String> thumbs = new ArrayList<String>();
        for (Product p : members) {
            if (thumbs.size() < 5 && !p.frontPath.isEmpty()) thumbs.add(quote(p.frontPath));
        }
        return new Json().s("id", String.valueOf(c.id)).s("name", c.name).s("icon", c.icon)
                .s("sequence", c.sequence).s("deleted", "0").s("createdDate", c.createdDate)
                .s("updatedDate", c.updatedDate).s("owner", c.owner).s("hidden", c.hidden).s("type", c.type)
                .n("count", members.size()).raw("thumbs", array(thumbs)).end();
    }

    private String productArray(List<Product> list) {
        List<String> items = new ArrayList<String>();
        for (Product p : list) items.add(productJson(p));
        return array(items);
    }

    // ---------------------------------------------------------------- helpers on state

    /** Now, never earlier than a product creation time already handed out (see productCreatedDate). */
    private String now() {
        return dateFormat.format(new Date(Math.max(System.currentTimeMillis() / 1000 * 1000, lastProductMillis)));
    }

    /** Creation time for a product: strictly later than the previous one, so date order equals id order. */
    private String productCreatedDate() {
        long millis = System.currentTimeMillis() / 1000 * 1000;
        if (millis <= lastProductMillis) millis = lastProductMillis + 1000;
        lastProductMillis = millis;
        return dateFormat.format(new Date(millis));
    }

    private String newSession(User u) {
        byte[] bytes = new byte[18];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_";
        for (byte b : bytes) sb.append(alphabet.charAt(b & 63));
        String sid = sb.toString();
        sessions.put(sid, u.id);
        return sid;
    }

    private User sessionUser(Req r) {
        String uid = sessions.get(r.trimmed("sessionID"));
        User u = uid == null ? null : users.get(uid);
        if (u == null) throw new Fail(NOT_LOGGED_IN);
        return u;
    }

    private User byMobile(String mobile) {
        if (mobile.isEmpty()) return null;
        for (User u : users.values()) {
            if (mobile.equals(u.mobile)) return u;
        }
        return null;
    }

    private User newUser(String mobile) {
        User u = new User();
        u.id = String.valueOf(++userSeq);
        u.mobile = mobile;
        u.nickname = mobile.length() >= 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + u.id;
        users.put(u.id, u);
        return u;
    }

    private static String mobileOf(Req r) {
        String m = r.trimmed("mobile");
        if (m.isEmpty()) throw new Fail("请输入手机号");
        return m;
    }

    /** Checks the live code for mobile+type; consumes it when asked. */
    private void checkCode(String mobile, int type, String code, boolean consume) {
        String key = mobile + "|" + type;
        String live = codes.get(key);
        if (live == null || !live.equals(code.trim())) throw new Fail("验证码错误");
        if (consume) codes.remove(key);
    }

    private Product ownedProduct(User u, String id) {
        Product p = null;
        try {
            p = products.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException ignored) {
            // falls through to the failure below
        }
        if (p == null || !p.owner.equals(u.id)) throw new Fail("作品不存在");
        return p;
    }

    private Category ownedCategory(User u, String id) {
        Category c = null;
        try {
            c = categories.get(Integer.valueOf(id.trim()));
        } catch (NumberFormatException ignored) {
            // falls through to the failure below
        }
        if (c == null || !c.owner.equals(u.id)) throw new Fail("相册不存在");
        return c;
    }

    private List<Product> productsOf(User u) {
        List<Product> out = new ArrayList<Product>();
        for (Product p : products.descendingMap().values()) {
            if (p.owner.equals(u.id)) out.add(p);
        }
        return out;
    }

    private List<Product> membersOf(Category c) {
        List<Product> out = new ArrayList<Product>();
        for (Integer pid : c.pids) {   // newest first
            Product p = products.get(pid);
            if (p != null) out.add(p);
        }
        return out;
    }

    /** Adds each of the user's products in pids to each of the user's categories in cats (unknown ids skipped). */
    private int addToCategories(User u, List<Integer> cats, List<Integer> pids) {
        int added = 0;
        for (Integer cid : cats) {
            Category c = categories.get(cid);
            if (c == null || !c.owner.equals(u.id)) continue;
            for (Integer pid : pids) {
                Product p = products.get(pid);
                if (p != null && p.owner.equals(u.id) && c.pids.add(pid)) added++;
            }
            c.updatedDate = now();
        }
        return added;
    }

    /** Page `start` of size `size` (start is a page index); everything when either is missing or negative. */
    private static <T> List<T> page(List<T> all, Req r) {
        int start = r.num("start", -1), size = r.num("size", -1);
        if (start < 0 || size <= 0) return all;
        long from = (long) start * size;
        if (from >= all.size()) return new ArrayList<T>();
        return all.subList((int) from, (int) Math.min(from + size, all.size()));
    }

    /** Reads the width and height from a JPEG's SOF segment; null when it is not a readable JPEG. */
    static int[] jpegSize(byte[] b) {
        if (b.length < 4 || (b[0] & 0xFF) != 0xFF || (b[1] & 0xFF) != 0xD8) return null;
        int i = 2;
        while (i + 9 < b.length) {
            if ((b[i] & 0xFF) != 0xFF) return null;
            int marker = b[i + 1] & 0xFF;
            if (marker == 0xFF) { i++; continue; }
            if (marker == 0xD8 || marker == 0x01 || (marker >= 0xD0 && marker <= 0xD7)) { i += 2; continue; }
            int length = ((b[i + 2] & 0xFF) << 8) | (b[i + 3] & 0xFF);
            boolean sof = marker >= 0xC0 && marker <= 0xCF && marker != 0xC4 && marker != 0xC8 && marker != 0xCC;
            if (sof) {
                int height = ((b[i + 5] & 0xFF) << 8) | (b[i + 6] & 0xFF);
                int width = ((b[i + 7] & 0xFF) << 8) | (b[i + 8] & 0xFF);
                return new int[]{width, height};
            }
            if (marker == 0xDA || marker == 0xD9 || length < 2) return null;
            i += 2 + length;
        }
        return null;
    }

    private String storeFile(String prefix, byte[] bytes) {
        String name = prefix + "_" + (++fileSeq) + ".jpg";
        files.put(name, bytes);
        return name;
    }

    // ---------------------------------------------------------------- the calls

    private String route(Req r) {
        switch (r.call) {
            case "user/getCode": return getCode(r);
            case "user/checkCode": checkCode(mobileOf(r), r.num("type", 0), r.str("code"), false); return "null";
            case "user/regist": return regist(r);
            case "user/login": return login(r);
            case "user/thirdLogin": return thirdLogin(r);
            case "user/bindMobile": return bindMobile(r);
            case "user/setMobile": return setMobile(r);
            case "user/resetPassword": return resetPassword(r);
            case "user/update": return updateUser(r);
            case "user/uploadAvatar": return uploadAvatar(r);
            case "user/current": return userJson(sessionUser(r), r.trimmed("sessionID"));
            case "user/logout": sessions.remove(r.trimmed("sessionID")); return "null";
            case "product/list": return listProducts(r);
            case "product/create": return createProduct(r);
            case "product/get": return getProduct(r);
            case "product/update": return updateProduct(r);
            case "product/delete": return deleteProducts(r);
            case "product/query": return queryProducts(r);
            case "pin/create": return createPin(r);
            case "pin/delete": return deletePin(r);
            case "resource/upload": return upload(r);
            case "category/list": return listCategories(r);
            case "category/create": return createCategory(r);
            case "category/update": return updateCategory(r);
            case "category/delete": return deleteCategories(r);
            case "category/products": return categoryProducts(r);
            case "category/remove": return removeFromCategory(r);
            case "category/add": return addToCategory(r);
            case "category/get": return categoryJson(ownedCategory(sessionUser(r), r.str("id")));
            default:
                throw new Fail("未知接口：" + r.path);
        }
    }

    // ---- user

    private String getCode(Req r) {
        String mobile = mobileOf(r);
        int type = r.num("type", 0);
        User known = byMobile(mobile);
        if (type == 0 && known != null) throw new Fail("该手机号已注册");
        if (type == 2 && known == null) throw new Fail("该手机号未注册");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(mobile + "|" + type, code);
        lastCodes.put(mobile, code);
        System.out.println("SMS code for " + mobile + " (type " + type + "): " + code);
        return "null";
    }

    private String regist(Req r) {
        String mobile = mobileOf(r);
        if (byMobile(mobile) != null) throw new Fail("该手机号已注册");
        if (r.str("password").isEmpty()) throw new Fail("请输入密码");
        checkCode(mobile, 0, r.str("code"), true);
        User u = newUser(mobile);
        u.password = r.str("password");
        return userJson(u, newSession(u));
    }

    private String login(Req r) {
        User u = byMobile(r.trimmed("mobile"));
        if (u == null || u.password.isEmpty() || !u.password.equals(r.str("password"))) throw new Fail("账号或密码错误");
        return userJson(u, newSession(u));
    }

    private String thirdLogin(Req r) {
        String platform = r.trimmed("platform");
        List<String> keys = new ArrayList<String>();
        if (!r.trimmed("uid").isEmpty()) keys.add("uid:" + platform + ":" + r.trimmed("uid"));
        if (!r.trimmed("openid").isEmpty()) keys.add("openid:" + platform + ":" + r.trimmed("openid"));
        if (keys.isEmpty()) throw new Fail("缺少第三方账号信息");
        User found = null;
        for (User u : users.values()) {
            for (String k : keys) if (u.thirdKeys.contains(k)) found = u;
            if (found != null) break;
        }
        if (found == null) {
            found = newUser("");
            if (!r.trimmed("nickname").isEmpty()) found.nickname = r.trimmed("nickname");
            found.avatar = r.trimmed("avatar");
        }
        found.thirdKeys.addAll(keys);
        return userJson(found, newSession(found));
    }

    private String bindMobile(Req r) {
        User u = sessionUser(r);
        String mobile = mobileOf(r);
        User other = byMobile(mobile);
        if (other != null && other != u) throw new Fail("该手机号已被绑定");
        checkCode(mobile, 1, r.str("code"), true);
        u.mobile = mobile;
        if (!r.str("password").isEmpty()) u.password = r.str("password");
        return userJson(u, r.trimmed("sessionID"));
    }

    private String setMobile(Req r) {
        User u = sessionUser(r);
        String mobile = mobileOf(r);
        User other = byMobile(mobile);
        if (other != null && other != u) throw new Fail("该手机号已被绑定");
        checkCode(mobile, 1, r.str("code"), true);
        u.mobile = mobile;
        return userJson(u, r.trimmed("sessionID"));
    }

    private String resetPassword(Req r) {
        String mobile = mobileOf(r);
        User u = byMobile(mobile);
        if (u == null) throw new Fail("该手机号未注册");
        if (r.str("password").isEmpty()) throw new Fail("请输入密码");
        checkCode(mobile, 2, r.str("code"), true);
        u.password = r.str("password");
        return "null";
    }

    private String updateUser(Req r) {
        User u = sessionUser(r);
        if (r.has("nickname")) u.nickname = r.trimmed("nickname");
        return userJson(u, r.trimmed("sessionID"));
    }

    private String uploadAvatar(Req r) {
        User u = sessionUser(r);
        byte[] picture = r.files.get("file");
        if (picture == null || picture.length == 0) throw new Fail("请选择图片");
        u.avatar = "/files/" + storeFile("avatar" + u.id, picture);
        if (!r.trimmed("nickname").isEmpty()) u.nickname = r.trimmed("nickname");
        return userJson(u, r.trimmed("sessionID"));
    }

    // ---- products

    private String listProducts(Req r) {
        User u = sessionUser(r);
        int completed = r.num("completed", -1);
        List<Product> out = new ArrayList<Product>();
        for (Product p : productsOf(u)) {
            if (completed < 0 || p.completed == completed) out.add(p);
        }
        return productArray(page(out, r));
    }

    private String createProduct(Req r) {
        User u = sessionUser(r);
        Product p = new Product();
        p.id = ++productSeq;
        p.owner = u.id;
        p.name = r.trimmed("name");
        p.description = r.str("description");
        if (r.has("hidden")) p.hidden = r.trimmed("hidden");
        p.uploadLocation = r.str("uploadLocaion");
        p.uploadGeo = r.str("uploadGeo");
        p.createdDate = productCreatedDate();
        p.updatedDate = p.createdDate;
        products.put(p.id, p);
        addToCategories(u, r.ids("cats"), Collections.singletonList(p.id));
        return productJson(p);
    }

    private String getProduct(Req r) {
        Product p = null;
        try {
            p = products.get(Integer.valueOf(r.trimmed("id")));
        } catch (NumberFormatException ignored) {
            // falls through
        }
        if (p == null) throw new Fail("作品不存在");
        return productJson(p);
    }

    private String updateProduct(Req r) {
        User u = sessionUser(r);
        Product p = ownedProduct(u, r.str("id"));
        if (r.has("name")) p.name = r.trimmed("name");
        if (r.has("description")) p.description = r.str("description");
        if (r.has("hidden")) p.hidden = r.trimmed("hidden");
        if (r.has("cats")) {
            for (Category c : categories.values()) {
                if (c.owner.equals(u.id) && c.pids.remove(p.id)) c.updatedDate = now();
            }
            addToCategories(u, r.ids("cats"), Collections.singletonList(p.id));
        }
        if ("1".equals(r.trimmed("uploadDone"))) {   // no real processing here: done at once
            p.uploadDone = 1;
            p.completed = 1;
            p.percent = "100";
        }
        p.updatedDate = now();
        return productJson(p);
    }

    private String deleteProducts(Req r) {
        User u = sessionUser(r);
        for (Integer id : r.ids("ids")) {
            Product p = products.get(id);
            if (p == null || !p.owner.equals(u.id)) continue;
            products.remove(id);
            for (String name : p.pictures.values()) files.remove(name);
            for (Category c : categories.values()) c.pids.remove(id);
        }
        return "null";
    }

    private String queryProducts(Req r) {
        User u = sessionUser(r);
        String kw = r.trimmed("kw").toLowerCase();
        Category c = r.trimmed("catID").isEmpty() ? null : ownedCategory(u, r.str("catID"));
        List<Product> out = new ArrayList<Product>();
        for (Product p : c == null ? productsOf(u) : membersOf(c)) {
            if (p.name.toLowerCase().contains(kw) || p.description.toLowerCase().contains(kw)) out.add(p);
        }
        return productArray(page(out, r));
    }

    /** The app makes no pins; the studio's other clients do, with pid and title. */
    private String createPin(Req r) {
        Product p = ownedProduct(sessionUser(r), r.str("pid"));
        Pin pin = new Pin();
        pin.id = String.valueOf(++pinSeq);
        pin.title = r.trimmed("title");
        p.pins.add(pin);
        p.updatedDate = now();
        return new Json().s("id", pin.id).s("title", pin.title).end();
    }

    private String deletePin(Req r) {
        User u = sessionUser(r);
        String id = r.trimmed("id");
        for (Product p : productsOf(u)) {
            for (Iterator<Pin> it = p.pins.iterator(); it.hasNext(); ) {
                if (it.next().id.equals(id)) {
                    it.remove();
                    p.updatedDate = now();
                    return "null";
                }
            }
        }
        throw new Fail("标记不存在");
    }

    private String upload(Req r) {
        User u = sessionUser(r);
        Product p = ownedProduct(u, r.str("pid"));
        byte[] picture = r.files.get("file");
        if (picture == null || picture.length == 0) throw new Fail("请选择图片");
        int sequence = r.num("sequence", p.pictures.isEmpty() ? 1 : p.pictures.lastKey() + 1);
        String old = p.pictures.get(sequence);
        if (old != null) {   // a re-sent picture replaces the earlier one
            byte[] previous = files.remove(old);
            if (previous != null) p.fileSize -= previous.length;
        }
        String name = storeFile("p" + p.id + "_" + sequence, picture);
        p.pictures.put(sequence, name);
        p.fileSize += picture.length;
        if (sequence == 1) {
            p.frontPath = "/files/" + name;
            p.thumbPath = p.frontPath;
            int[] size = jpegSize(picture);
            if (size != null) {
                p.width = p.frontWidth = String.valueOf(size[0]);
                p.height = p.frontHeight = String.valueOf(size[1]);
            }
        }
        p.updatedDate = now();
        return new Json().s("pid", String.valueOf(p.id)).n("sequence", sequence).s("path", "/files/" + name).end();
    }

    // ---- categories

    private String listCategories(Req r) {
        User u = sessionUser(r);
        String type = r.trimmed("type");
        boolean all = type.isEmpty() || type.startsWith("-");
        List<String> out = new ArrayList<String>();
        for (Category c : page(categoriesOf(u, all ? null : type), r)) out.add(categoryJson(c));
        return array(out);
    }

    private List<Category> categoriesOf(User u, String type) {
        List<Category> out = new ArrayList<Category>();
        for (Category c : categories.descendingMap().values()) {
            if (c.owner.equals(u.id) && (type == null || type.equals(c.type))) out.add(c);
        }
        return out;
    }

    private String createCategory(Req r) {
        User u = sessionUser(r);
        if (r.trimmed("name").isEmpty()) throw new Fail("请输入相册名称");
        Category c = new Category();
        c.id = ++categorySeq;
        c.owner = u.id;
        c.name = r.trimmed("name");
        if (r.has("hidden")) c.hidden = r.trimmed("hidden");
        if (r.has("type")) c.type = r.trimmed("type");
        if (r.has("sequence")) c.sequence = r.trimmed("sequence");
        c.createdDate = now();
        c.updatedDate = c.createdDate;
        categories.put(c.id, c);
        return categoryJson(c);
    }

    private String updateCategory(Req r) {
        User u = sessionUser(r);
        Category c = ownedCategory(u, r.str("catID"));
        if (r.has("name")) {
            if (r.trimmed("name").isEmpty()) throw new Fail("请输入相册名称");
            c.name = r.trimmed("name");
        }
        if (r.has("hidden")) c.hidden = r.trimmed("hidden");
        if (r.has("sequence")) c.sequence = r.trimmed("sequence");
        c.updatedDate = now();
        return categoryJson(c);
    }

    private String deleteCategories(Req r) {
        User u = sessionUser(r);
        for (Integer id : r.ids("ids")) {
            Category c = categories.get(id);
            if (c != null && c.owner.equals(u.id)) categories.remove(id);
        }
        return "null";
    }

    private String categoryProducts(Req r) {
        User u = sessionUser(r);
        return productArray(page(membersOf(ownedCategory(u, r.str("catID"))), r));
    }

    private String removeFromCategory(Req r) {
        User u = sessionUser(r);
        Category c = ownedCategory(u, r.str("catID"));
        for (Integer pid : r.ids("pids")) c.pids.remove(pid);
        c.updatedDate = now();
        return "null";
    }

    private String addToCategory(Req r) {
        User u = sessionUser(r);
        List<Integer> cats = r.ids("cats");
        boolean any = false;
        for (Integer cid : cats) {
            Category c = categories.get(cid);
            if (c != null && c.owner.equals(u.id)) any = true;
        }
        if (!any) throw new Fail("相册不存在");
        addToCategories(u, cats, r.ids("pids"));
        return "null";
    }
}

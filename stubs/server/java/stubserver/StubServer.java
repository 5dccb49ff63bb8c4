/*
 * Replacement for the app's backend (which can't be had here), for local runs and tests: one
 * HTTP server on 127.0.0.1 answering every method of the eight Retrofit services in
 * common/http/service from in-memory state seeded from stubs/server/seed.json. Answers use the
 * envelope Response<T> reads: {"code": 200, "msg": ..., "data": ...}.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** The server, its state, and the helpers the endpoint groups share. */
public final class StubServer {
    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";
    static final int OK = 200;
    static final Gson GSON = new Gson();

    /** An endpoint: reads the request, returns the envelope's data (or throws Fail). */
    interface Route {
        Object handle(Req r);
    }

    /** A refusal: the envelope carries this code and message. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One uploaded multipart file. */
    static final class Upload {
        String fileName;
        byte[] bytes;
    }

    /** A request: JSON body, query and form fields merged in {@code in}; the caller, if any. */
    static final class Req {
        final JsonObject in = new JsonObject();
        final List<Upload> uploads = new ArrayList<>();
        JsonObject user;

        String s(String k) {
            return str(in, k);
        }

        int i(String k, int def) {
            return num(in, k, def);
        }

        JsonObject o(String k) {
            JsonElement e = in.get(k);
            return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        }

        /** The caller from the satoken header; refused when there is none. */
        JsonObject me() {
            if (user == null) throw new Fail(401, "未登录或登录已过期");
            return user;
        }
    }

    /** The privacy policy page (UserPrivateActivity), with the privacy text the app shows at first start. */
    private static final String PRIVACY_PAGE = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>IKit隐私政策</title></head>"
            + "<body><h3>IKit隐私政策</h3>"
            + "<p>欢迎使用IKit！我们非常重视您的个人信息和隐私保护。在您使用本应用前，请仔细阅读《IKit用户协议》与《IKit隐私政策》，"
            + "了解我们如何收集、使用和保存您的个人信息，以及您享有的权利。</p>"
            + "<p>为向您提供扫码、定位、图片上传和文件下载等服务，我们会在使用相应功能时申请相机、位置和存储权限，"
            + "您可以在系统设置中随时关闭。</p></body></html>";

    private final Map<String, Route> routes = new HashMap<>();
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private HttpServer http;
    private long nextId = 100000;
    private String lastToken;
    String base;

    private StubServer() {
        AccountApi.install(this);
        UserApi.install(this);
        CheckerApi.install(this);
        CoderApi.install(this);
    }

    /** Starts on 127.0.0.1:port (0 = any free port) with the default seed file. */
    public static StubServer start(int port) throws IOException {
        return start(port, System.getProperty("stubserver.seed", DEFAULT_SEED));
    }

    public static StubServer start(int port, String seedPath) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.base = "http://127.0.0.1:" + s.http.getAddress().getPort();
        s.seed(new String(Files.readAllBytes(Paths.get(seedPath)), StandardCharsets.UTF_8));
        s.http.createContext("/", s::serve);
        s.http.start();
        log("stub server listening on " + s.base + " (seed " + seedPath + ")");
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return base;
    }

    /** The live rows of a table (accounts, devices, sheets, messages, feedback, ...). */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** The SMS code last sent to a phone and not yet used, or null. */
    public synchronized String lastSmsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** The satoken header of the latest request that carried one. */
    public synchronized String lastToken() {
        return lastToken;
    }

    /** The stored file behind a /files/ URL, or null. */
    public synchronized byte[] file(String name) {
        return files.get(name);
    }

    static void log(String line) {
        System.out.println("[stub-server] " + line);
    }

    // ---- seed ---------------------------------------------------------------------------------

    private void seed(String text) {
        text = text.replace("{base}", base);
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Map.Entry<String, JsonElement> t : root.entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            List<JsonObject> rows = table(t.getKey());
            for (JsonElement e : t.getValue().getAsJsonArray()) rows.add(e.getAsJsonObject());
        }
        // plan records are given relative to today (dayOffset), so the meter's month has data
        for (JsonObject p : table("planRecords")) {
            if (p.has("dayOffset")) p.addProperty("date", day(num(p, "dayOffset", 0)));
        }
        // the files the seed points at (certificates, reports, the APK, photos) are made here
        Matcher m = Pattern.compile(Pattern.quote(base + "/files/") + "([\\w.-]+)").matcher(text);
        while (m.find()) files.put(m.group(1), makeFile(m.group(1)));
    }

    /** A small valid file of the kind its name says: PDF, APK (a zip) or PNG. */
    private static byte[] makeFile(String name) {
        try {
            if (name.endsWith(".pdf")) return pdf(name);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            if (name.endsWith(".apk")) {
                try (ZipOutputStream zip = new ZipOutputStream(out)) {
                    zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
                    zip.write("Manifest-Version: 1.0\n".getBytes(StandardCharsets.UTF_8));
                    zip.closeEntry();
                }
            } else {
                return png();
            }
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A 16x16 solid blue PNG. */
    private static byte[] png() throws IOException {
        byte[] rows = new byte[16 * 49]; // 16 rows: filter byte 0, then 16 RGB pixels
        for (int y = 0; y < 16; y++) {
            for (int x = 0; x < 16; x++) {
                int at = y * 49 + 1 + x * 3;
                rows[at] = 0x2D;
                rows[at + 1] = (byte) 0x8C;
                rows[at + 2] = (byte) 0xDF;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(rows);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(16).putInt(16).put((byte) 8).put((byte) 2).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(StandardCharsets.US_ASCII));
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(type.getBytes(StandardCharsets.US_ASCII));
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    private static byte[] pdf(String title) {
        String text = "BT /F1 18 Tf 40 100 Td (" + title.replaceAll("[()\\\\]", "") + ") Tj ET";
        String[] objs = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 200] /Contents 4 0 R"
                + " /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", b.length()));
            b.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = b.length();
        b.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    // ---- HTTP ---------------------------------------------------------------------------------

    void on(String path, Route route) {
        routes.put(path, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/privacy/")) {
                send(ex, 200, "text/html; charset=utf-8", PRIVACY_PAGE.getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.startsWith("/files/")) {
                byte[] body = file(path.substring(7));
                send(ex, body == null ? 404 : 200, contentType(path), body == null ? new byte[0] : body);
                return;
            }
            // the route is the method path; the service prefix before it is whatever the client sends
            String key = null;
            for (String k : routes.keySet()) {
                if ((path.endsWith("/" + k) || path.equals(k)) && (key == null || k.length() > key.length())) key = k;
            }
            JsonObject env = new JsonObject();
            if (key == null) {
                env.addProperty("code", 404);
                env.addProperty("msg", "接口不存在: " + path);
            } else {
                Req r = read(ex);
                synchronized (this) {
                    String token = ex.getRequestHeaders().getFirst("satoken");
                    if (token != null && !token.isEmpty()) lastToken = token;
                    String uid = token == null ? null : tokens.get(token);
                    r.user = uid == null ? null : find(table("accounts"), a -> uid.equals(str(a, "userId")));
                    try {
                        Object data = routes.get(key).handle(r);
                        env.addProperty("code", OK);
                        env.addProperty("msg", "操作成功");
                        if (data != null) env.add("data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
                    } catch (Fail f) {
                        env.addProperty("code", f.code);
                        env.addProperty("msg", f.getMessage());
                    }
                }
            }
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            JsonObject env = new JsonObject();
            env.addProperty("code", 500);
            env.addProperty("msg", "服务器错误: " + e);
            send(ex, 200, "application/json; charset=utf-8", env.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private static String contentType(String path) {
        if (path.endsWith(".pdf")) return "application/pdf";
        if (path.endsWith(".apk")) return "application/vnd.android.package-archive";
        if (path.endsWith(".png")) return "image/png";
        if (path.endsWith(".jpg") || path.endsWith(".jpeg")) return "image/jpeg";
        return "application/octet-stream";
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            multipart(r, body, type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            form(r.in, new String(body, StandardCharsets.UTF_8));
        } else if (body.length > 0) {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) r.in.add(f.getKey(), f.getValue());
        }
        form(r.in, ex.getRequestURI().getRawQuery());
        return r;
    }

    private static void form(JsonObject into, String raw) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            if (!into.has(k)) into.addProperty(k, v);
        }
    }

    private static void multipart(Req r, byte[] body, String boundary) {
        byte[] sep = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, sep, 0);
        while (pos >= 0) {
            int start = pos + sep.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, sep, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, next - 2);
            String name = head.replaceAll("(?s).*\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=\"")) {
                Upload u = new Upload();
                u.fileName = head.replaceAll("(?s).*filename=\"([^\"]*)\".*", "$1");
                u.bytes = content;
                r.uploads.add(u);
            } else {
                r.in.addProperty(name, new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = from; i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- shared routines ----------------------------------------------------------------------

    /** Keeps an uploaded file and answers the URL that serves it. */
    String saveFile(Upload u) {
        String name = (nextId++) + "-" + u.fileName.replaceAll("[^A-Za-z0-9._-]", "_");
        files.put(name, u.bytes);
        return base + "/files/" + name;
    }

    /** The first uploaded file of a request, or a refusal. */
    static Upload upload(Req r) {
        if (r.uploads.isEmpty()) throw new Fail(400, "没有上传文件");
        return r.uploads.get(0);
    }

    long newId() {
        return nextId++;
    }

    /** Makes, keeps and logs (the SMS gateway's part) a 6-digit code for a phone. */
    String sendSms(String phone) {
        if (phone == null || !phone.matches("1\\d{10}")) throw new Fail(400, "手机号格式不正确");
        // The code is only kept in memory and printed to standard output, never delivered to the
        // phone as an SMS gateway would; tests read it back through lastSmsCode.
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(phone, code);
        log("SMS to " + phone + ": " + code);
        return code;
    }

    /** Checks a code against the one sent to any of the phones, and uses it up. */
    void checkSms(String code, String... phones) {
        for (String p : phones) {
            if (p != null && code != null && code.equals(smsCodes.get(p))) {
                smsCodes.remove(p);
                return;
            }
        }
        throw new Fail(400, "验证码错误或已失效");
    }

    String newToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** One page of rows, from whichever paging fields the request carries (base = first page number). */
    static List<JsonObject> page(List<JsonObject> rows, JsonObject in, int base) {
        JsonObject p = in;
        int index, size;
        if (in.has("voPageInfo") && in.get("voPageInfo").isJsonObject()) {
            p = in.getAsJsonObject("voPageInfo");
            index = num(p, "page", base);
            size = num(p, "size", 0);
        } else if (in.has("page") && in.get("page").isJsonObject()) {
            p = in.getAsJsonObject("page");
            index = num(p, "current", base);
            size = num(p, "size", 0);
        } else {
            index = first(p, base, "pageIndex", "pageNum", "current", "page");
            size = first(p, 0, "pageLine", "pageSize", "size", "limit");
        }
        // a page number without a page size (RequestCompanyListModel) pages by 10
        if (size <= 0 && index >= 1 && in.has("page")) size = 10;
        if (size <= 0) return rows;
        int from = Math.max(0, index - base) * size;
        return from >= rows.size() ? new ArrayList<>() : new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + size)));
    }

    private static int first(JsonObject o, int def, String... keys) {
        for (String k : keys) {
            JsonElement e = o.get(k);
            if (e != null && e.isJsonPrimitive() && !e.getAsJsonPrimitive().isBoolean()) return num(o, k, def);
        }
        return def;
    }

    static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            // whole numbers read back as "12", not "12.0"
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) return String.valueOf(p.getAsLong());
            return p.getAsString();
        }
        return e.toString();
    }

    static int num(JsonObject o, String k, int def) {
        String v = str(o, k);
        try {
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String k) {
        String v = str(o, k);
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static boolean empty(String v) {
        return v == null || v.isEmpty();
    }

    /** True when the filter value is unset, or the row's field equals it. */
    static boolean eq(JsonObject row, String field, String value) {
        return empty(value) || value.equals(str(row, field));
    }

    /** True when the filter value is unset, or the row's field contains it. */
    static boolean like(JsonObject row, String field, String value) {
        return empty(value) || (str(row, field) != null && str(row, field).contains(value));
    }

    static JsonObject find(List<JsonObject> rows, Predicate<JsonObject> p) {
        for (JsonObject r : rows) if (p.test(r)) return r;
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> rows, Predicate<JsonObject> p) {
        return rows.stream().filter(p).collect(Collectors.toList());
    }

    static JsonArray array(List<? extends JsonElement> rows) {
        JsonArray a = new JsonArray();
        rows.forEach(a::add);
        return a;
    }

    /** Copies the named fields (those present) from one object to another. */
    static JsonObject pick(JsonObject to, JsonObject from, String... keys) {
        for (String k : keys) {
            JsonElement e = from.get(k);
            if (e != null && !e.isJsonNull()) to.add(k, e.deepCopy());
        }
        return to;
    }

    /** Sets a field unless the value is missing. */
    static void put(JsonObject to, String key, JsonElement value) {
        if (value != null && !value.isJsonNull()) to.add(key, value);
    }

    /** Stores a copy of a submitted object under a new id. */
    JsonObject insert(String table, JsonObject body) {
        JsonObject row = body.deepCopy();
        row.addProperty("id", newId());
        table(table).add(row);
        return row;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** The date (yyyy-MM-dd) offset days from today. */
    static String day(int offset) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(System.currentTimeMillis() + offset * 86400000L));
    }
}

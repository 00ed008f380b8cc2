// Stand-in for the app's back-end server (which cannot be had): a small in-memory HTTP/JSON server
// built on the JDK's com.sun.net.httpserver, answering the REST routes the app's repositories call.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Routes (all under /api/ need "Authorization: Bearer token" from /api/authenticate, except that
 * one): POST authenticate, GET/PUT account, PUT account/password, GET app-versions/{appId}/latest,
 * GET departments, GET targets, GET/POST/PUT onsites, GET onsites/{id}, GET/POST survey-questions,
 * GET survey-questions/{id}, POST files (multipart). Files are served unauthenticated at /files/name.
 * Every API answer is {code, message, result}; code "200" means success. Refusals come as HTTP 200
 * with another code, except a missing or unknown token (HTTP 401) and a refused password change
 * (HTTP 400), as the app reaches its session-lost and password-failed paths only through an error.
 */
public final class StubServer {

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final java.util.concurrent.atomic.AtomicInteger requests = new java.util.concurrent.atomic.AtomicInteger();

    private StubServer(int port, InputStream seed) throws IOException {
        try {
            store = new Store(seed);
        } finally {
            seed.close();
        }
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stubserver");
                t.setDaemon(true);
                return t;
            }
        });
        http.setExecutor(pool);
        http.createContext("/", ex -> {
            requests.incrementAndGet();
            try {
                handle(ex);
            } catch (Store.Refusal r) {
                reply(ex, r.status, envelope(r.code, r.getMessage(), null));
            } catch (Exception e) {
                reply(ex, 500, envelope("500", String.valueOf(e), null));
            } finally {
                ex.close();
            }
        });
    }

    /** Starts a server on port (0 = any free port). */
    public static StubServer start(int port) throws IOException {
        return start(port, openSeed());
    }

    /** Starts a server on port (0 = any free port) with the data of another seed file. */
    public static StubServer start(int port, String seedPath) throws IOException {
        return start(port, new FileInputStream(seedPath));
    }

    private static StubServer start(int port, InputStream seed) throws IOException {
        StubServer s = new StubServer(port, seed);
        s.http.start();
        return s;
    }

    /** e.g. http://127.0.0.1:8080/ (ends with a slash, usable as Retrofit base URL). */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** How many requests have reached the server so far. */
    public int requests() {
        return requests.get();
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer s = args.length > 1 ? start(port, args[1]) : start(port);
        System.out.println("Stub server running at " + s.baseUrl());
    }

    private static InputStream openSeed() throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/stubserver/seed.json");
        return in != null ? in : new FileInputStream(new File("stubs/server/resources/stubserver/seed.json"));
    }

    // ---------------------------------------------------------------- routing

    private void handle(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod(), path = ex.getRequestURI().getPath();
        if (path.startsWith("/files/") && (method.equals("GET") || method.equals("HEAD"))) {
            Store.StoredFile f = store.file(path.substring(7));
            if (f == null) {
                reply(ex, 404, envelope("404", "文件不存在", null));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", f.contentType);
            ex.sendResponseHeaders(200, method.equals("HEAD") ? -1 : f.bytes.length);
            if (!method.equals("HEAD")) ex.getResponseBody().write(f.bytes);
            return;
        }
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String route = method + " " + path.replaceAll("/+$", "").replaceAll("/\\d+(/|$)", "/{id}$1");
        if (route.equals("POST /api/authenticate")) {
            JsonObject body = body(ex);
            JsonObject token = new JsonObject();
            token.addProperty("id_token", store.login(Store.str(body, "username"), Store.str(body, "password")));
            ok(ex, token);
            return;
        }
        if (!path.startsWith("/api/")) {
            reply(ex, 404, envelope("404", "无此接口: " + route, null));
            return;
        }
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        Store.User user = store.userForToken(auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : null);
        if (user == null) {
            reply(ex, 401, envelope("401", "未登录或登录已失效，请重新登录", null));
            return;
        }
        String base = "http://" + host(ex) + "/";
        switch (route) {
            case "GET /api/account":
                ok(ex, store.userJson(user));
                break;
            case "PUT /api/account":
                ok(ex, store.userJson(store.updateAccount(user, body(ex))));
                break;
            case "PUT /api/account/password":
                store.changePassword(user, body(ex));
                ok(ex, null);
                break;
            case "GET /api/app-versions/{id}/latest":
                if (Store.num(path.split("/")[3]) != store.version.appId) throw new Store.Refusal("404", "无此应用");
                JsonObject v = new JsonObject();
                v.addProperty("id", store.version.id);
                v.addProperty("update", store.version.update);
                v.addProperty("content", store.version.content);
                v.addProperty("url", base + "files/" + store.version.fileName);
                ok(ex, v);
                break;
            case "GET /api/departments":
                ok(ex, store.departments(q));
                break;
            case "GET /api/targets":
                ok(ex, store.targets(q));
                break;
            case "GET /api/onsites":
                ok(ex, store.onsites(q));
                break;
            case "GET /api/onsites/{id}":
                ok(ex, store.onsite(lastId(path)));
                break;
            case "POST /api/onsites":
            case "PUT /api/onsites":
                ok(ex, store.saveOnsite(user, body(ex), method.equals("POST")));
                break;
            case "GET /api/survey-questions":
                ok(ex, store.questions(q));
                break;
            case "GET /api/survey-questions/{id}":
                ok(ex, store.questionFlow(lastId(path)));
                break;
            case "POST /api/survey-questions":
                ok(ex, store.saveQuestion(user, body(ex)));
                break;
            case "POST /api/files":
                upload(ex, base);
                break;
            default:
                reply(ex, 404, envelope("404", "无此接口: " + route, null));
        }
    }

    /** multipart/form-data: the part with a filename is the file; text parts onsiteId and userId. */
    private void upload(HttpExchange ex, String base) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        if (b < 0) throw new Store.Refusal("400", "需要 multipart/form-data");
        byte[] all = readAll(ex.getRequestBody());
        byte[] delim = ("--" + type.substring(b + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
        Map<String, String> fields = new HashMap<>();
        String rawName = null, contentType = "application/octet-stream";
        byte[] data = null;
        int pos = indexOf(all, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < all.length && all[start] == '-' && all[start + 1] == '-') break;
            int headEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(all, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(all, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(all, headEnd + 4, Math.max(headEnd + 4, next - 2));
            String name = param(head, "name"), file = param(head, "filename");
            if (file != null) {
                rawName = file;
                data = content;
                for (String line : head.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) contentType = line.substring(13).trim();
                }
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8).trim());
            }
            pos = next;
        }
        if (data == null) throw new Store.Refusal("400", "没有文件");
        long onsiteId = Store.num(fields.containsKey("onsiteId") ? fields.get("onsiteId") : "0");
        JsonObject info;
        try {
            info = store.upload(onsiteId, rawName, contentType, data, base);
        } catch (Store.Refusal r) {
            JsonObject failed = new JsonObject();
            failed.addProperty("onsiteId", onsiteId);
            failed.addProperty("rawName", rawName);
            failed.addProperty("linkURL", rawName);
            reply(ex, 200, envelope(r.code, r.getMessage(), failed));
            return;
        }
        ok(ex, info);
    }

    // ---------------------------------------------------------------- helpers

    private static String param(String head, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + key + "=\"([^\"]*)\"").matcher(head);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static JsonObject body(HttpExchange ex) throws IOException {
        String s = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8).trim();
        if (s.isEmpty()) return new JsonObject();
        try {
            return JsonParser.parseString(s).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Store.Refusal("400", "请求体不是 JSON 对象");
        }
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new LinkedHashMap<>();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            q.put(k, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return q;
    }

    private static long lastId(String path) {
        String[] parts = path.replaceAll("/+$", "").split("/");
        return Long.parseLong(parts[parts.length - 1]);
    }

    private String host(HttpExchange ex) {
        String h = ex.getRequestHeaders().getFirst("Host");
        return h != null && !h.isEmpty() ? h : "127.0.0.1:" + port();
    }

    private Map<String, Object> envelope(String code, String message, Object result) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        m.put("result", result);
        return m;
    }

    private void ok(HttpExchange ex, Object result) throws IOException {
        reply(ex, 200, envelope("200", "OK", result));
    }

    private void reply(HttpExchange ex, int status, Object body) throws IOException {
        byte[] bytes = gson.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
    }
}

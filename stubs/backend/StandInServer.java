/*
 * Stand-in for the app's backend (the hosts api.market.example, api.store.example, api.shop.example,
 * api.mall.example, api.app.example, api.service.example, backend.example, backend.mall.example and
 * the COS bucket/image host), which this project can't have. A small working HTTP server in plain
 * Java (com.sun.net.httpserver), state in memory, started in-process on a free port by the start
 * command and by tests (StandInServer.start(0)), or alone with main.
 *
 * Conventions: every request is /api/<name>, GET query or form POST; the
 * logged-in user's session comes as the request parameter "token"; every reply is
 * {"code": int, "msg": String, "data": ...} with code 0 = success, anything else = failure.
 * Pages are {"list": [...], "page_info": cursor} (see page()).
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class StandInServer {
    /** Envelope codes: 0 success; the others are this server's own failure codes. */
    public static final int CODE_OK = 0;
    public static final int CODE_FAIL = 1;
    public static final int CODE_NOT_LOGGED_IN = 401;
    public static final int CODE_NOT_FOUND = 404;
    public static final int CODE_SERVER_ERROR = 500;

    public static final int PAGE_SIZE = 20;

    /** One endpoint: computes the reply's data from the request and the store, or throws ApiError. */
    public interface Handler {
        Object handle(Request request) throws ApiError;
    }

    /** A failure reply: the envelope carries code and msg, data null. */
    public static class ApiError extends Exception {
        public final int code;

        public ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }

        public ApiError(String msg) {
            this(CODE_FAIL, msg);
        }
    }

    /** One call to /api/<name>: its parameters (query + form body), raw body and headers. */
    public static class Request {
        public final String name;
        public final Map<String, String> params;
        public final byte[] body;
        public final Headers headers;
        public final Store store;

        Request(String name, Map<String, String> params, byte[] body, Headers headers, Store store) {
            this.name = name;
            this.params = params;
            this.body = body;
            this.headers = headers;
            this.store = store;
        }

        public String param(String key) {
            return params.get(key);
        }

        public String param(String key, String fallback) {
            String value = params.get(key);
            return value == null || value.isEmpty() ? fallback : value;
        }

        /** A parameter that must be present and non-empty. */
        public String require(String key) throws ApiError {
            String value = params.get(key);
            if (value == null || value.trim().isEmpty()) throw new ApiError("缺少参数 " + key);
            return value.trim();
        }

        public int intParam(String key, int fallback) throws ApiError {
            String value = param(key, null);
            if (value == null) return fallback;
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                throw new ApiError("参数 " + key + " 不是数字");
            }
        }

        /** The session token: parameter "token" (as the app's transport sends it), else the header. */
        public String token() {
            String token = param("token", null);
            return token != null ? token : headers.getFirst("token");
        }

        /** The logged-in user, or null. */
        public Store.User optUser() {
            Store.User user = store.userByToken(token());
            if (user != null) user.lastSeen = Store.now();
            return user;
        }

        /** The logged-in user; fails with CODE_NOT_LOGGED_IN when the token is absent or stale. */
        public Store.User user() throws ApiError {
            Store.User user = optUser();
            if (user == null) throw new ApiError(CODE_NOT_LOGGED_IN, "请先登录");
            return user;
        }
    }

    public final Store store = new Store();
    public final Gson gson = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private final Map<String, Handler> handlers = new HashMap<>();
    /** Endpoints whose POST body is data (an uploaded file), not form fields. */
    private final Set<String> rawBody = new HashSet<>();
    private HttpServer server;
    private ExecutorService executor;

    public StandInServer() {
        AccountApi.install(this);
        UploadApi.install(this);
        AppraisalApi.install(this);
        LabelApi.install(this);
        ProductApi.install(this);
        FollowApi.install(this);
        UserApi.install(this);
        AddressApi.install(this);
        OrderApi.install(this);
        SellApi.install(this);
        MomentApi.install(this);
        WalletApi.install(this);
        HistoryApi.install(this);
        NotifyApi.install(this);
        FeedbackApi.install(this);
        RefundApi.install(this);
        ImApi.install(this);
        PushApi.install(this);
        NoticeApi.install(this);
    }

    /** Adds (or replaces) the endpoint /api/<name>. */
    public void handle(String name, Handler handler) {
        handlers.put(name, handler);
    }

    /** Adds an endpoint whose body is passed on as bytes instead of being read as a form. */
    public void handleRaw(String name, Handler handler) {
        handlers.put(name, handler);
        rawBody.add(name);
    }

    /** Starts a server on the port (0 = any free port) of the loopback address. */
    public static StandInServer start(int port) throws IOException {
        StandInServer s = new StandInServer();
        s.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-backend");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/api/", s::serveApi);
        s.server.createContext("/files/", s::serveFile);
        s.server.createContext("/", s::servePage);
        s.server.start();
        log("listening on " + s.getBaseUrl());
        return s;
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to a phone (tests read it as the user reads the SMS), or null. */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            Store.Sms sms = store.sms.get(phone);
            return sms == null ? null : sms.code;
        }
    }

    static void log(String msg) {
        System.out.println("[stand-in backend] " + msg);
    }

    private void serveApi(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/api/".length());
        byte[] body = readAll(ex.getRequestBody());
        Map<String, String> params = new LinkedHashMap<>();
        parseForm(ex.getRequestURI().getRawQuery(), params);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (!rawBody.contains(name) && body.length > 0
                && (type == null || type.startsWith("application/x-www-form-urlencoded"))) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }
        Handler handler = handlers.get(name);
        int status = 200;
        Map<String, Object> envelope = new LinkedHashMap<>();
        if (handler == null) {
            status = 404;
            envelope.put("code", CODE_NOT_FOUND);
            envelope.put("msg", "接口不存在: " + name);
            envelope.put("data", null);
        } else {
            try {
                Object data;
                synchronized (store) {
                    data = handler.handle(new Request(name, params, body, ex.getRequestHeaders(), store));
                    envelope.put("code", CODE_OK);
                    envelope.put("msg", "ok");
                    // Serialized inside the lock: data may be a live view of the store.
                    envelope.put("data", gson.toJsonTree(data));
                }
            } catch (ApiError e) {
                envelope.put("code", e.code);
                envelope.put("msg", e.getMessage());
                envelope.put("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                status = 500;
                envelope.put("code", CODE_SERVER_ERROR);
                envelope.put("msg", String.valueOf(e));
                envelope.put("data", null);
            }
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<key>: the bytes uploaded under key; "<key>/l" and "<key>/h" (the app's image sizes) too. */
    private void serveFile(HttpExchange ex) throws IOException {
        String key = ex.getRequestURI().getPath().substring("/files/".length());
        Store.Blob blob;
        synchronized (store) {
            blob = store.files.get(key);
            if (blob == null && (key.endsWith("/l") || key.endsWith("/h"))) {
                blob = store.files.get(key.substring(0, key.length() - 2));
            }
        }
        if (blob == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no file " + key).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, blob.contentType, blob.bytes);
        }
    }

    /** GET /<page>: one of the server's web pages (PageApi.PAGES). */
    private void servePage(HttpExchange ex) throws IOException {
        String html = PageApi.PAGES.get(ex.getRequestURI().getPath());
        if (html == null) {
            send(ex, 404, "text/plain; charset=utf-8", ("no page " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** An ordered JSON object from key, value pairs. */
    public static Map<String, Object> map(Object... keyValues) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < keyValues.length; i += 2) m.put((String) keyValues[i], keyValues[i + 1]);
        return m;
    }

    /**
     * One page {list, page_info} of items. The cursor is the offset of the next page, optionally
     * after a prefix ("<prefix>:<offset>", for lists that must know what they page, e.g. a comment
     * thread); empty page_info means the first page. Past the end the list is empty and the cursor
     * stays non-empty, since the client never stops asking.
     */
    public static Map<String, Object> page(List<?> items, String pageInfo, int size, String prefix) throws ApiError {
        int from = Math.min(offset(pageInfo), items.size());
        int to = Math.min(from + size, items.size());
        String next = prefix == null || prefix.isEmpty() ? String.valueOf(to) : prefix + ":" + to;
        return map("list", new ArrayList<>(items.subList(from, to)), "page_info", next);
    }

    public static Map<String, Object> page(List<?> items, String pageInfo) throws ApiError {
        return page(items, pageInfo, PAGE_SIZE, null);
    }

    /** The offset in a cursor made by page() (0 for an empty one). */
    public static int offset(String pageInfo) throws ApiError {
        if (pageInfo == null || pageInfo.isEmpty()) return 0;
        try {
            return Math.max(0, Integer.parseInt(pageInfo.substring(pageInfo.lastIndexOf(':') + 1)));
        } catch (NumberFormatException e) {
            throw new ApiError("page_info 无效");
        }
    }

    /** The prefix of a cursor made by page() ("" when it has none). */
    public static String cursorPrefix(String pageInfo) {
        int colon = pageInfo == null ? -1 : pageInfo.lastIndexOf(':');
        return colon < 0 ? "" : pageInfo.substring(0, colon);
    }

    /** Runs the server alone: port from the first argument, default 9999 (ServerUrlProvider's). */
    public static void main(String[] args) throws Exception {
        StandInServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 9999);
        System.out.println(s.getBaseUrl());
        Thread.currentThread().join();
    }
}

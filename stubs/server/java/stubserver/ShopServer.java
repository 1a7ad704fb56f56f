package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stand-in for the shop's backend: a small HTTP server on 127.0.0.1 that answers the app's
 * app.php?c=..&a=.. (and webapp.php) calls with the app's envelope {"err_code":..,"err_msg":..}.
 * Its data are the JSON files of stubs/server/data; what the calls change it keeps in memory.
 * Run: java stubserver.ShopServer [port] (default 8600).
 */
public class ShopServer {

    /** An endpoint: the request's fields in, the err_msg payload out (or a Fail). */
    public interface Endpoint {
        Object handle(Request request);
    }

    /** A reply with a non-zero err_code. */
    public static class Fail extends RuntimeException {
        final int code;
        final Object msg;

        public Fail(int code, Object msg) {
            super(String.valueOf(msg));
            this.code = code;
            this.msg = msg;
        }
    }

    /** A payload with fields of the envelope beside err_msg (bargain/detail's my_order). */
    public static class WithSiblings {
        final Object msg;
        final JsonObject siblings;

        public WithSiblings(Object msg, JsonObject siblings) {
            this.msg = msg;
            this.siblings = siblings;
        }
    }

    /** One call: its c and a, its form fields and, when the call needs one, its user. */
    public static class Request {
        public final String c;
        public final String a;
        public final Map<String, String> fields;
        public final Map<String, byte[]> files;
        Shop.User user;

        Request(String c, String a, Map<String, String> fields, Map<String, byte[]> files) {
            this.c = c;
            this.a = a;
            this.fields = fields;
            this.files = files;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int defaultValue) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public Shop.User user() {
            return user;
        }
    }

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Map<String, Endpoint> endpoints = new HashMap<>();
    private final Map<String, Boolean> needsLogin = new HashMap<>();
    private final Shop shop;
    private HttpServer server;

    public ShopServer(Path dataDir) throws IOException {
        this.shop = new Shop(dataDir);
        Endpoints.register(this, shop);
    }

    public Shop shop() {
        return shop;
    }

    /** Registers an endpoint that anyone may call. */
    public void open(String c, String a, Endpoint endpoint) {
        endpoints.put(c + "/" + a, endpoint);
        needsLogin.put(c + "/" + a, false);
    }

    /** Registers an endpoint that needs a valid ticket (else err_code 10000). */
    public void member(String c, String a, Endpoint endpoint) {
        endpoints.put(c + "/" + a, endpoint);
        needsLogin.put(c + "/" + a, true);
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The address the app's ServiceUrlManager takes as its base URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                String name = path.substring("/static/".length());
                byte[] file = shop.staticFile(name);
                send(exchange, file == null ? 404 : 200, name.endsWith(".html") ? "text/html; charset=utf-8" : "image/png",
                        file == null ? new byte[0] : file);
                return;
            }
            if (path.startsWith("/qr/")) {
                // A member card's QR code, made from the card's code (AccountEndpoints my/card).
                send(exchange, 200, "image/png", AccountBook.qrPng(path.substring("/qr/".length())));
                return;
            }
            if (path.startsWith("/upload/")) {
                // Files sent to attachment/file_upload (CommunityBoard).
                CommunityBoard.Upload upload = shop.community().uploaded(path.substring("/upload/".length()));
                send(exchange, upload == null ? 404 : 200, upload == null ? "text/plain" : upload.type,
                        upload == null ? new byte[0] : upload.bytes);
                return;
            }
            Map<String, String> query = parseForm(exchange.getRequestURI().getRawQuery());
            if (path.startsWith("/wap/") || path.startsWith("/webapp/")) {
                // The shop's web pages that replies link to, and its web app's stand-in (WapPages).
                String page = WapPages.page(shop, path, query);
                send(exchange, page == null ? 404 : 200, "text/html; charset=utf-8",
                        page == null ? new byte[0] : page.replace("{base}", baseUrl()).getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            Map<String, byte[]> files = new LinkedHashMap<>();
            Map<String, String> fields = type != null && type.startsWith("multipart/form-data")
                    ? Multipart.parse(body, type, files) : parseForm(new String(body, StandardCharsets.UTF_8));
            // Image paths in the data are written {base}/static/..., the address of this server.
            String reply = GSON.toJson(call(new Request(query.get("c"), query.get("a"), fields, files)))
                    .replace("{base}", baseUrl());
            System.out.println("[stub] " + query.get("c") + "/" + query.get("a") + " " + fields.keySet() + " -> "
                    + (reply.length() > 300 ? reply.substring(0, 300) + "..." : reply));
            send(exchange, 200, "application/json; charset=utf-8", reply.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** Answers one call with the envelope. */
    JsonObject call(Request request) {
        String key = request.c + "/" + request.a;
        Endpoint endpoint = endpoints.get(key);
        try {
            if (endpoint == null) {
                throw new Fail(404, "接口不存在: " + key);
            }
            String storeId = request.fields.get("store_id");
            if (storeId != null && !storeId.equals(shop.storeId())) {
                throw new Fail(30001, shop.storeId());
            }
            if (needsLogin.get(key)) {
                request.user = shop.userByTicket(request.get("ticket"));
                if (request.user == null) {
                    throw new Fail(10000, "请先登录");
                }
            }
            Object payload = endpoint.handle(request);
            if (payload instanceof WithSiblings) {
                JsonObject reply = envelope(0, ((WithSiblings) payload).msg);
                ((WithSiblings) payload).siblings.entrySet().forEach(e -> reply.add(e.getKey(), e.getValue()));
                return reply;
            }
            return envelope(0, payload);
        } catch (Fail fail) {
            JsonObject reply = envelope(fail.code, fail.msg);
            if (fail.code == 30001) {
                // err_dom 1: take the store id in err_msg and send again (2 would open that store's home)
                reply.addProperty("err_dom", "1");
            }
            return reply;
        }
    }

    private static JsonObject envelope(int code, Object msg) {
        JsonObject object = new JsonObject();
        object.addProperty("err_code", code);
        object.add("err_msg", msg instanceof JsonElement ? (JsonElement) msg : GSON.toJsonTree(msg));
        return object;
    }

    static Map<String, String> parseForm(String text) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return fields;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            // A list field (name[]) sent several times keeps all its values, joined by commas.
            fields.merge(name, value, (old, added) -> name.endsWith("[]") ? old + "," + added : added);
        }
        return fields;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static ShopServer running;

    /**
     * The one server of this JVM, started on first use on the port of the setting shop.stub.port
     * with the data of shop.stub.data (the tests' build sets both).
     */
    public static synchronized ShopServer running() throws IOException {
        if (running == null) {
            running = new ShopServer(Paths.get(System.getProperty("shop.stub.data", "stubs/server/data")));
            running.start(Integer.getInteger("shop.stub.port", 8600));
        }
        return running;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8600;
        ShopServer server = new ShopServer(Paths.get(System.getProperty("shop.stub.data", "stubs/server/data")));
        server.start(port);
        System.out.println("[stub] shop backend on " + server.baseUrl());
    }
}

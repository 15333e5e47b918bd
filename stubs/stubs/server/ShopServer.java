/*
 * Stand-in for the shop backend that the app calls through Retrofit (SwnnApi, CatalogApi).
 * A JDK HttpServer on 127.0.0.1 serving the same paths under /WS/hs/ (the form of the app's
 * base_url), with Basic auth as the app sends it, and state in memory (ShopState) seeded from
 * shop-data.json. The endpoints are registered by AccountEndpoints, MainPageEndpoints,
 * CatalogEndpoints, RatingEndpoints, DeliveryEndpoints, CheckoutEndpoints, ProfileEndpoints,
 * CouponEndpoints, SalesEndpoints and OrderEndpoints.
 *
 * Use: ShopServer server = new ShopServer(); String baseUrl = server.start(0);
 * then point ConfigRepository.setSwnnBaseUrl(baseUrl) at it; server.state() for tests; server.stop().
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ShopServer {

    /** The path the app's base URL ends in ("https://shop.example/WS/hs/"). */
    public static final String ROOT = "/WS/hs/";

    /** One request as the endpoints see it. */
    public static class Request {
        public final String method;
        /** Path placeholders by name, as in the Retrofit templates ({IMEI}, {phone}, ...). */
        public final Map<String, String> path;
        public final Map<String, String> query;
        public final String contentType;
        public final byte[] bytes;

        Request(String method, Map<String, String> path, Map<String, String> query, String contentType, byte[] bytes) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.contentType = contentType == null ? "" : contentType;
            this.bytes = bytes;
        }

        public String path(String name) {
            return path.get(name);
        }

        public String body() {
            return new String(bytes, StandardCharsets.UTF_8);
        }

        /** The JSON body as an object; empty when there is none. */
        public JsonObject json() {
            String body = body();
            if (body.trim().isEmpty()) {
                return new JsonObject();
            }
            return JsonParser.parseString(body).getAsJsonObject();
        }

        /** The parts of a multipart/form-data body, in order. */
        public List<Part> parts() {
            List<Part> parts = new ArrayList<>();
            int b = contentType.indexOf("boundary=");
            if (b < 0) {
                return parts;
            }
            byte[] delimiter = ("--" + contentType.substring(b + 9).replace("\"", "").split(";")[0].trim())
                    .getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(bytes, delimiter, 0);
            while (start >= 0) {
                int headersStart = start + delimiter.length + 2;
                int next = indexOf(bytes, delimiter, headersStart);
                if (next < 0) {
                    break;
                }
                int headersEnd = indexOf(bytes, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
                String headers = new String(bytes, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(bytes, headersEnd + 4, next - 2);
                parts.add(new Part(attribute(headers, "name"), attribute(headers, "filename"), content));
                start = next;
            }
            return parts;
        }

        private static String attribute(String headers, String name) {
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = from; i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One part of a multipart body: a form field (filename null) or a file. */
    public static class Part {
        public final String name;
        public final String filename;
        public final byte[] content;

        Part(String name, String filename, byte[] content) {
            this.name = name;
            this.filename = filename;
            this.content = content;
        }

        public String text() {
            return new String(content, StandardCharsets.UTF_8);
        }
    }

    /** Answers a JsonElement, sent as JSON, or a byte[] (a stored photo), sent as an image. */
    public interface Endpoint {
        Object handle(Request request, ShopState state) throws Exception;
    }

    private static class Route {
        final String method;
        final String[] segments;
        final Map<String, String> fixedQuery;
        final Endpoint endpoint;

        Route(String method, String template, Endpoint endpoint) {
            this.method = method;
            int q = template.indexOf('?');
            this.segments = (q < 0 ? template : template.substring(0, q)).split("/", -1);
            this.fixedQuery = q < 0 ? new HashMap<>() : parseQuery(template.substring(q + 1));
            this.endpoint = endpoint;
        }

        /** The placeholders when the path matches; null otherwise. */
        Map<String, String> match(String method, String[] parts, Map<String, String> query) {
            if (!this.method.equals(method) || parts.length != segments.length) {
                return null;
            }
            Map<String, String> values = new HashMap<>();
            for (int i = 0; i < parts.length; i++) {
                String s = segments[i];
                if (s.startsWith("{") && s.endsWith("}")) {
                    values.put(s.substring(1, s.length() - 1), decode(parts[i]));
                } else if (!s.equals(parts[i])) {
                    return null;
                }
            }
            for (Map.Entry<String, String> e : fixedQuery.entrySet()) {
                if (!query.containsKey(e.getKey())) {
                    return null;
                }
            }
            return values;
        }
    }

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final List<Route> routes = new ArrayList<>();
    private ShopState state;
    private HttpServer server;
    private ExecutorService executor;

    public ShopServer() {
        AccountEndpoints.register(this);
        CatalogEndpoints.register(this);
        RatingEndpoints.register(this);
        DeliveryEndpoints.register(this);
        CheckoutEndpoints.register(this);
        MainPageEndpoints.register(this);
        ProfileEndpoints.register(this);
        CouponEndpoints.register(this);
        SalesEndpoints.register(this);
        OrderEndpoints.register(this);
    }

    /**
     * Registers an endpoint under a Retrofit path template. A template with a fixed query
     * (e.g. "...?DeliveryFromStore=true") is matched before the same path without it.
     */
    void route(String method, String template, Endpoint endpoint) {
        Route route = new Route(method, template, endpoint);
        if (route.fixedQuery.isEmpty()) {
            routes.add(route);
        } else {
            routes.add(0, route);
        }
    }

    /** Loads the data file and listens on 127.0.0.1:port (0 = any free port); returns the base URL. */
    public synchronized String start(int port) throws IOException {
        state = ShopState.load();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext(ROOT, this::serve);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        state.baseUrl = baseUrl();
        return state.baseUrl;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public synchronized String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + ROOT;
    }

    public ShopState state() {
        return state;
    }

    /** Runs the stand-in alone: java stubs.server.ShopServer [port]; prints the base URL. */
    public static void main(String[] args) throws IOException {
        ShopServer server = new ShopServer();
        System.out.println(server.start(args.length > 0 ? Integer.parseInt(args[0]) : 0));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String rawPath = exchange.getRequestURI().getRawPath().substring(ROOT.length());
            // Photo links are opened by image loaders, which send no credentials.
            if (!rawPath.startsWith("photos/") && !authorized(exchange.getRequestHeaders().getFirst("Authorization"))) {
                exchange.getResponseHeaders().add("WWW-Authenticate", "Basic realm=\"shop\"");
                send(exchange, 401, error("Требуется авторизация", 401));
                return;
            }
            String[] parts = rawPath.split("/", -1);
            Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
            String method = exchange.getRequestMethod();
            for (Route route : routes) {
                Map<String, String> values = route.match(method, parts, query);
                if (values != null) {
                    Request request = new Request(method, values, query,
                            exchange.getRequestHeaders().getFirst("Content-Type"), readBody(exchange.getRequestBody()));
                    Object answer;
                    synchronized (state) {
                        answer = route.endpoint.handle(request, state);
                    }
                    if (answer instanceof String) {
                        answer = ((String) answer).getBytes(StandardCharsets.UTF_8);
                        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
                    } else if (answer instanceof byte[]) {
                        exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                    }
                    if (answer instanceof byte[]) {
                        exchange.sendResponseHeaders(200, ((byte[]) answer).length);
                        try (OutputStream out = exchange.getResponseBody()) {
                            out.write((byte[]) answer);
                        }
                    } else {
                        send(exchange, 200, (JsonElement) answer);
                    }
                    return;
                }
            }
            send(exchange, 404, error("Метод не найден: " + method + " " + rawPath, 404));
        } catch (Exception e) {
            send(exchange, 500, error("Ошибка сервера: " + e, 500));
        } finally {
            exchange.close();
        }
    }

    private boolean authorized(String header) {
        if (header == null || !header.startsWith("Basic ")) {
            return false;
        }
        String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
        int colon = pair.indexOf(':');
        if (colon < 0) {
            return false;
        }
        String login = pair.substring(0, colon);
        String password = pair.substring(colon + 1);
        return (state.login == null || state.login.equals(login))
                && (state.password == null || state.password.equals(password));
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> query = new HashMap<>();
        if (raw == null || raw.isEmpty()) {
            return query;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return query;
    }

    private static String decode(String s) {
        return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
    }

    // ----- answers in the shape of the app's BaseResponse ("Success", "Message", "КодОшибки") -----

    static JsonObject ok(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("Message", message);
        o.addProperty("КодОшибки", 0);
        return o;
    }

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = ok(message);
        o.add("Data", data);
        return o;
    }

    static JsonObject error(String message, int code) {
        JsonObject o = new JsonObject();
        o.addProperty("Success", false);
        o.addProperty("Message", message);
        o.addProperty("КодОшибки", code);
        return o;
    }

    /** The answer to a phone that no confirmed user has: 404, on which the app resets its user (ErrorHandler). */
    static JsonObject notRegistered() {
        return error("Пользователь не найден", 404);
    }

    /** One named table of the "TableName"/"Data" arrays that the app's TableNameDeserializer reads. */
    static JsonObject table(String name, JsonArray rows) {
        JsonObject o = new JsonObject();
        o.addProperty("TableName", name);
        o.add("Data", rows);
        return o;
    }
}

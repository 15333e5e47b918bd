/*
 * Stand-in for the chat server that gb.smartchat.library.data.http.HttpApi talks to (its HTTP part; the
 * socket.io events on /chat_v1 are not served yet). JDK HttpServer on 127.0.0.1, Gson, state in memory:
 * users (id from the X-User-Id header, display name) and one support chat per store that a user opens.
 * start(port) returns the base URL that the app's setting smart_chat/base_url takes.
 */
package stubs.chat;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public final class SmartChatServer {
    private final Gson gson = new Gson();
    private HttpServer http;
    /** User id to display name ("" until the user gives one). */
    public final Map<String, String> names = new LinkedHashMap<>();
    /** The chats, in the order they were made. */
    public final Map<Long, JsonObject> chats = new LinkedHashMap<>();

    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** A chat of the user with the named store's support, as the server keeps it. */
    public synchronized JsonObject addChat(String userId, String storeId, String name) {
        JsonObject chat = new JsonObject();
        chat.addProperty("id", (long) chats.size() + 1);
        chat.addProperty("name", name);
        chat.addProperty("storeId", storeId);
        chat.addProperty("pinned", false);
        chat.addProperty("archived", false);
        chat.addProperty("unreadCount", 0);
        JsonArray users = new JsonArray();
        JsonObject user = new JsonObject();
        user.addProperty("id", userId);
        users.add(user);
        chat.add("users", users);
        chats.put(chat.get("id").getAsLong(), chat);
        return chat;
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String path = uri.getPath().replaceAll("^/+", "");
        Map<String, String> query = new HashMap<>();
        if (uri.getRawQuery() != null) {
            for (String pair : uri.getRawQuery().split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? java.net.URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
        }
        String user = ex.getRequestHeaders().getFirst("X-User-Id");
        String route = ex.getRequestMethod() + " " + path;
        int code = 200;
        JsonElement result;
        if (user == null || user.isEmpty()) {
            code = 401;
            result = error("Пользователь не указан");
        } else if (route.equals("GET user/profile")) {
            names.putIfAbsent(user, "");
            JsonObject profile = new JsonObject();
            profile.addProperty("id", user);
            profile.addProperty("name", names.get(user).isEmpty() ? null : names.get(user));
            profile.add("avatar", JsonNull.INSTANCE);
            result = ok(profile);
        } else if (route.equals("POST user/username")) {
            JsonObject body = gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class);
            String name = body == null || !body.has("name") ? "" : body.get("name").getAsString().trim();
            if (name.isEmpty()) {
                code = 400;
                result = error("Имя не может быть пустым");
            } else {
                names.put(user, name);
                result = ok(JsonNull.INSTANCE);
            }
        } else if (route.equals("GET chat/list")) {
            boolean archived = "true".equals(query.get("archived"));
            int page = Integer.parseInt(query.getOrDefault("page", "1"));
            int size = Integer.parseInt(query.getOrDefault("page_count", "20"));
            JsonArray list = new JsonArray();
            int skip = (Math.max(page, 1) - 1) * size;
            for (JsonObject chat : chats.values()) {
                if (chat.get("archived").getAsBoolean() != archived || !hasUser(chat, user)) continue;
                if (skip-- > 0) continue;
                if (list.size() < size) list.add(chat);
            }
            result = ok(list);
        } else if (route.equals("GET chat/favorite")) {
            JsonObject favorite = new JsonObject();
            favorite.add("chat", chats.values().stream().filter(c -> hasUser(c, user)).findFirst()
                    .map(c -> (JsonElement) c).orElse(JsonNull.INSTANCE));
            result = ok(favorite);
        } else if (route.equals("GET chat/unread_count")) {
            int unread = 0;
            for (JsonObject chat : chats.values()) {
                if (hasUser(chat, user)) unread += chat.get("unreadCount").getAsInt();
            }
            result = ok(new com.google.gson.JsonPrimitive(unread));
        } else {
            code = 404;
            result = error("Метод не найден: " + route);
        }
        byte[] bytes = gson.toJson(result).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static boolean hasUser(JsonObject chat, String user) {
        for (JsonElement u : chat.getAsJsonArray("users")) {
            if (user.equals(u.getAsJsonObject().get("id").getAsString())) return true;
        }
        return false;
    }

    private static JsonObject ok(JsonElement result) {
        JsonObject o = new JsonObject();
        o.add("result", result);
        return o;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }
}

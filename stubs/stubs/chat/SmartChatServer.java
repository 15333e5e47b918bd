/*
 * Stand-in for the chat server that gb.smartchat.library.data.http.HttpApi and SocketApiImpl talk to.
 * HTTP: JDK HttpServer; socket.io (namespace /chat_v1, Engine.IO 3): netty-socketio. Both sit behind one
 * loopback port that hands each connection on by its request path (/socket.io or not). State in memory:
 * users (id from the X-User-Id header, display name), the contacts a user can add to a group (by store),
 * chats, each chat's messages, and uploaded files; a message sent on the socket is stored and sent to
 * every member of its chat as message:new. A search finds the user's chats and the contacts by name.
 * start(port) returns the base URL that the app's setting smart_chat/base_url takes.
 */
package stubs.chat;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIONamespace;
import com.corundumstudio.socketio.SocketIOServer;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SmartChatServer {
    private final Gson gson = new Gson();
    private HttpServer http;
    /** User id to display name ("" until the user gives one). */
    public final Map<String, String> names = new LinkedHashMap<>();
    /** The chats, in the order they were made. */
    public final Map<Long, JsonObject> chats = new LinkedHashMap<>();
    /** Each chat's messages, oldest first. */
    public final Map<Long, List<JsonObject>> messages = new HashMap<>();
    /** The contacts by id: each a chat user of a store (id, name, storeId, storeName). */
    public final Map<String, JsonObject> contacts = new LinkedHashMap<>();
    /** Uploaded files by id: the file's description (fileId, url, name, size, type) and its bytes. */
    public final Map<String, JsonObject> files = new LinkedHashMap<>();
    private final Map<String, byte[]> fileBytes = new HashMap<>();
    private long lastMessageId;
    private SocketIOServer io;
    private SocketIONamespace chatSocket;
    private ServerSocket front;

    public String start(int port) throws IOException {
        InetAddress loopback = InetAddress.getLoopbackAddress();
        http = HttpServer.create(new InetSocketAddress(loopback, 0), 0);
        http.createContext("/", this::handle);
        http.start();
        Configuration config = new Configuration();
        config.setHostname(loopback.getHostAddress());
        try (ServerSocket free = new ServerSocket(0, 1, loopback)) {
            config.setPort(free.getLocalPort());
        }
        io = new SocketIOServer(config);
        chatSocket = io.addNamespace("/chat_v1");
        chatSocket.addConnectListener(client -> {
            String user = client.getHandshakeData().getHttpHeaders().get("X-User-Id");
            if (user != null) client.joinRoom(user);
        });
        chatSocket.addEventListener("message:send", Map.class, (client, data, ack) -> {
            JsonObject sent = gson.toJsonTree(data).getAsJsonObject();
            String user = client.getHandshakeData().getHttpHeaders().get("X-User-Id");
            JsonObject chat = chats.get(sent.get("chatId").getAsLong());
            if (user != null && chat != null && hasUser(chat, user)) {
                addMessage(chat.get("id").getAsLong(), user, withUploadedFile(sent));
            }
        });
        io.start();
        front = new ServerSocket(port, 50, loopback);
        Thread accept = new Thread(() -> {
            while (!front.isClosed()) {
                try {
                    Socket in = front.accept();
                    new Thread(() -> route(in, config.getPort())).start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "chat-front");
        accept.setDaemon(true);
        accept.start();
        return "http://127.0.0.1:" + front.getLocalPort() + "/";
    }

    public void stop() {
        try {
            front.close();
        } catch (IOException ignored) {
        }
        io.stop();
        http.stop(0);
    }

    /**
     * Stores a message of senderId in the chat (its text, clientId, quote, mentions and file taken from sent) and
     * sends it to the chat's members.
     */
    public synchronized JsonObject addMessage(long chatId, String senderId, JsonObject sent) {
        JsonObject message = new JsonObject();
        message.addProperty("id", ++lastMessageId);
        message.addProperty("chatId", chatId);
        message.addProperty("senderId", senderId);
        for (String key : new String[]{"clientId", "text", "quotedMessage", "mentions", "file"}) {
            if (sent.has(key)) message.add(key, sent.get(key));
        }
        message.addProperty("createTime", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        message.addProperty("type", "USER");
        JsonObject user = new JsonObject();
        user.addProperty("id", senderId);
        user.addProperty("name", names.getOrDefault(senderId, ""));
        message.add("user", user);
        messages.computeIfAbsent(chatId, id -> new ArrayList<>()).add(message);
        try {
            Object payload = new ObjectMapper().readTree(gson.toJson(message));
            for (JsonElement member : chats.get(chatId).getAsJsonArray("users")) {
                chatSocket.getRoomOperations(member.getAsJsonObject().get("id").getAsString())
                        .sendEvent("message:new", payload);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return message;
    }

    /** The sent message with its file (sent by the url that the upload answered) described as the upload kept it. */
    private JsonObject withUploadedFile(JsonObject sent) {
        JsonElement file = sent.get("file");
        if (file == null || !file.isJsonObject() || !file.getAsJsonObject().has("url")) return sent;
        String url = file.getAsJsonObject().get("url").getAsString();
        for (JsonObject uploaded : files.values()) {
            if (uploaded.get("url").getAsString().equals(url)) sent.add("file", uploaded.deepCopy());
        }
        return sent;
    }

    /** Sends the event to every member of the chat. */
    private void sendToMembers(JsonObject chat, String event, JsonElement payload) {
        try {
            Object data = new ObjectMapper().readTree(gson.toJson(payload));
            for (JsonElement member : chat.getAsJsonArray("users")) {
                chatSocket.getRoomOperations(member.getAsJsonObject().get("id").getAsString()).sendEvent(event, data);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long lastRead(JsonObject member) {
        return member != null && member.has("lastReadMessageId") ? member.get("lastReadMessageId").getAsLong() : 0;
    }

    /** How many messages of others in the chat the member has not read: those after the last one the member read. */
    public synchronized int unreadCount(long chatId, String user) {
        return unreadCount(chats.get(chatId), user);
    }

    /**
     * The member has read the chat up to messageId: the member's last read message moves on (never back), and the
     * chat's members are sent message:read with the ids of the others' messages read now.
     */
    public synchronized void read(long chatId, String user, long messageId) {
        JsonObject chat = chats.get(chatId);
        JsonObject member = member(chat, user);
        long before = lastRead(member);
        if (messageId <= before) return;
        member.addProperty("lastReadMessageId", messageId);
        JsonArray ids = new JsonArray();
        for (JsonObject message : messages.getOrDefault(chatId, List.of())) {
            long id = message.get("id").getAsLong();
            if (id > before && id <= messageId && !user.equals(message.get("senderId").getAsString())) ids.add(id);
        }
        JsonObject read = new JsonObject();
        read.addProperty("chatId", chatId);
        read.addProperty("contactId", user);
        read.add("messageIds", ids);
        if (ids.size() > 0) sendToMembers(chat, "message:read", read);
    }

    /** The member's read state of the chat: the member's last read message, the newest one another member read, the unread count. */
    private JsonObject readInfo(JsonObject chat, String user) {
        long readOut = 0;
        for (JsonElement u : chat.getAsJsonArray("users")) {
            if (!user.equals(u.getAsJsonObject().get("id").getAsString())) readOut = Math.max(readOut, lastRead(u.getAsJsonObject()));
        }
        JsonObject info = new JsonObject();
        info.addProperty("readIn", lastRead(member(chat, user)));
        info.addProperty("readOut", readOut);
        info.addProperty("unreadCount", unreadCount(chat.get("id").getAsLong(), user));
        return info;
    }

    /** A new text (and mentions) of a message: kept with the time of the change and sent to the members as message:change. */
    private void edit(JsonObject chat, JsonObject message, JsonObject change) {
        message.add("text", change.get("text"));
        message.add("mentions", change.has("mentions") ? change.get("mentions") : new JsonArray());
        message.addProperty("lastModified", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        JsonObject changed = new JsonObject();
        for (String key : new String[]{"chatId", "text", "mentions", "lastModified"}) changed.add(key, message.get(key));
        changed.add("messageId", message.get("id"));
        sendToMembers(chat, "message:change", changed);
    }

    /** A deleted message stays in its place as a system line without its text, file, quote and mentions; the members are sent it as message:delete. */
    private void delete(JsonObject chat, JsonObject message) {
        for (String key : new String[]{"file", "quotedMessage", "mentions"}) message.remove(key);
        message.addProperty("text", "Сообщение удалено");
        message.addProperty("type", "SYSTEM");
        message.addProperty("lastModified", Instant.now().truncatedTo(ChronoUnit.MILLIS).toString());
        JsonArray deleted = new JsonArray();
        deleted.add(message);
        sendToMembers(chat, "message:delete", deleted);
    }

    /** The conversation's calls: read info, read, edit and delete (own messages only) of a message of a chat of the user. */
    private JsonElement conversation(String route, String user, Map<String, String> query, HttpExchange ex, int[] code) {
        JsonObject body = route.equals("POST message/edit")
                ? gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class) : null;
        long chatId = body != null ? body.get("chatId").getAsLong() : Long.parseLong(query.getOrDefault("chat_id", "0"));
        JsonObject chat = chats.get(chatId);
        if (chat == null || !hasUser(chat, user)) {
            code[0] = 404;
            return error("Чат не найден");
        }
        if (route.equals("GET chat/read_info")) return ok(readInfo(chat, user));
        long messageId = body != null ? body.get("messageId").getAsLong() : Long.parseLong(query.getOrDefault("message_id", "0"));
        JsonObject message = messages.getOrDefault(chatId, List.of()).stream()
                .filter(m -> m.get("id").getAsLong() == messageId).findFirst().orElse(null);
        if (message == null) {
            code[0] = 404;
            return error("Сообщение не найдено");
        }
        if (route.equals("POST message/read")) {
            read(chatId, user, messageId);
        } else if (!user.equals(message.get("senderId").getAsString()) || "SYSTEM".equals(message.get("type").getAsString())) {
            code[0] = 403;
            return error("Можно менять только свои сообщения");
        } else if (route.equals("POST message/edit")) {
            edit(chat, message, body);
        } else if (route.equals("POST message/delete")) {
            delete(chat, message);
        } else {
            code[0] = 404;
            return error("Метод не найден: " + route);
        }
        return ok(JsonNull.INSTANCE);
    }

    /** Hands a connection to the socket.io server or to the HTTP server by its first request's path. */
    private void route(Socket in, int socketPort) {
        try (Socket client = in) {
            InputStream from = client.getInputStream();
            byte[] head = new byte[16];
            int n = 0;
            for (int r; n < head.length && (r = from.read(head, n, head.length - n)) > 0; ) n += r;
            String line = new String(head, 0, n, StandardCharsets.ISO_8859_1);
            int target = line.contains(" /socket.io") ? socketPort : http.getAddress().getPort();
            try (Socket server = new Socket(InetAddress.getLoopbackAddress(), target)) {
                server.getOutputStream().write(head, 0, n);
                Thread back = new Thread(() -> pipe(server, client));
                back.start();
                pipe(client, server);
                back.join();
            }
        } catch (IOException | InterruptedException ignored) {
        }
    }

    private static void pipe(Socket from, Socket to) {
        try {
            from.getInputStream().transferTo(to.getOutputStream());
        } catch (IOException ignored) {
        }
        try {
            to.shutdownOutput();
        } catch (IOException ignored) {
        }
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

    /** A person of a store whom users can add to a group. */
    public synchronized JsonObject addContact(String id, String name, String storeId, String storeName) {
        JsonObject contact = new JsonObject();
        contact.addProperty("id", id);
        contact.addProperty("name", name);
        contact.addProperty("storeId", storeId);
        contact.addProperty("storeName", storeName);
        contacts.put(id, contact);
        names.put(id, name);
        return contact;
    }

    /** The page (from 1) of the list. */
    private static <T> List<T> page(List<T> all, Map<String, String> query) {
        int size = Integer.parseInt(query.getOrDefault("page_count", "20"));
        int from = Math.min(all.size(), (Math.max(Integer.parseInt(query.getOrDefault("page", "1")), 1) - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }

    /** The user's chats and (with_contacts) the other contacts whose names contain the query, contacts grouped by store. */
    private JsonObject search(String user, Map<String, String> query) {
        String text = query.getOrDefault("query", "").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject chat : chats.values()) {
            if (hasUser(chat, user) && chat.get("name").getAsString().toLowerCase().contains(text)) found.add(rowFor(chat, user));
        }
        JsonObject result = new JsonObject();
        result.add("chats", gson.toJsonTree(page(found, query)));
        List<JsonObject> people = new ArrayList<>();
        for (JsonObject contact : contacts.values()) {
            if (!contact.get("id").getAsString().equals(user) && contact.get("name").getAsString().toLowerCase().contains(text)) {
                people.add(contact);
            }
        }
        Map<String, JsonObject> groups = new LinkedHashMap<>();
        if ("true".equals(query.get("with_contacts"))) {
            for (JsonObject contact : page(people, query)) {
                JsonObject group = groups.computeIfAbsent(contact.get("storeId").getAsString(), store -> {
                    JsonObject g = new JsonObject();
                    g.addProperty("id", groups.size() + 1);
                    g.add("name", contact.get("storeName"));
                    g.add("contacts", new JsonArray());
                    return g;
                });
                group.getAsJsonArray("contacts").add(contact);
            }
        }
        result.add("contacts", gson.toJsonTree(groups.values()));
        return result;
    }

    /** A group chat of the named users in a store, made by the user, who must be one of them. */
    private JsonObject createChat(String user, JsonObject body) {
        String name = body == null || !body.has("name") ? "" : body.get("name").getAsString().trim();
        JsonArray ids = body == null || !body.has("userIds") ? new JsonArray() : body.getAsJsonArray("userIds");
        if (name.isEmpty() || ids.size() < 2 || !ids.contains(new com.google.gson.JsonPrimitive(user))) return null;
        JsonObject chat = addChat(user, body.has("storeId") && !body.get("storeId").isJsonNull() ? body.get("storeId").getAsString() : null, name);
        chat.add("avatar", body.get("photoUrl"));
        JsonArray users = new JsonArray();
        for (JsonElement id : ids) {
            JsonObject member = new JsonObject();
            member.add("id", id);
            member.addProperty("name", names.getOrDefault(id.getAsString(), ""));
            member.addProperty("role", id.getAsString().equals(user) ? "CREATOR" : "MEMBER");
            users.add(member);
        }
        chat.add("users", users);
        return chat;
    }

    /** Keeps the file part of a multipart body and describes it, with the url it is served from. */
    private JsonObject upload(HttpExchange ex) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).trim();
        int head = text.indexOf("\r\n\r\n", text.indexOf("filename="));
        int end = text.indexOf("\r\n" + boundary, head);
        if (text.indexOf("filename=") < 0 || head < 0 || end < 0) return null;
        String headers = new String(body, 0, head, StandardCharsets.UTF_8);
        java.util.regex.Matcher name = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
        java.util.regex.Matcher mime = java.util.regex.Pattern.compile("Content-Type: *(\\S+)").matcher(headers.substring(headers.indexOf("filename=")));
        String id = String.valueOf(files.size() + 1);
        fileBytes.put(id, java.util.Arrays.copyOfRange(body, head + 4, end));
        JsonObject file = new JsonObject();
        file.addProperty("fileId", id);
        file.addProperty("url", "http://127.0.0.1:" + front.getLocalPort() + "/file/" + id);
        file.addProperty("name", name.find() ? name.group(1) : "file");
        file.addProperty("size", end - head - 4);
        file.addProperty("type", mime.find() ? mime.group(1) : "application/octet-stream");
        files.put(id, file);
        return file;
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
        if (route.startsWith("GET file/") && fileBytes.containsKey(path.substring(5))) {
            byte[] bytes = fileBytes.get(path.substring(5));
            ex.getResponseHeaders().set("Content-Type", files.get(path.substring(5)).get("type").getAsString());
            ex.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
            return;
        } else if (user == null || user.isEmpty()) {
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
                if (!hasUser(chat, user) || rowFor(chat, user).get("archived").getAsBoolean() != archived) continue;
                if (skip-- > 0) continue;
                if (list.size() < size) list.add(rowFor(chat, user));
            }
            result = ok(list);
        } else if (route.equals("GET chat/favorite")) {
            JsonObject favorite = new JsonObject();
            favorite.add("chat", rowFor(favoriteChat(user), user));
            result = ok(favorite);
        } else if (route.equals("GET chat/messages")) {
            long chatId = Long.parseLong(query.getOrDefault("chat_id", "0"));
            int size = Integer.parseInt(query.getOrDefault("page_count", "20"));
            String from = query.get("from_message_id");
            List<JsonObject> all = messages.getOrDefault(chatId, List.of());
            List<JsonObject> page = new ArrayList<>();
            for (JsonObject message : all) {
                long id = message.get("id").getAsLong();
                if (from == null || ("true".equals(query.get("forward")) ? id < Long.parseLong(from) : id >= Long.parseLong(from))) {
                    page.add(message);
                }
            }
            boolean newest = from == null || "true".equals(query.get("forward"));
            page = newest ? page.subList(Math.max(0, page.size() - size), page.size()) : page.subList(0, Math.min(size, page.size()));
            if (!chats.containsKey(chatId) || !hasUser(chats.get(chatId), user)) {
                code = 404;
                result = error("Чат не найден");
            } else {
                result = ok(gson.toJsonTree(page));
            }
        } else if (route.startsWith("POST message/") || route.equals("GET chat/read_info")) {
            int[] status = {200};
            result = conversation(route, user, query, ex, status);
            code = status[0];
        } else if (route.equals("GET chat/files")) {
            long chatId = Long.parseLong(query.getOrDefault("chat_id", "0"));
            boolean media = "media".equals(query.get("type"));
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject message : messages.getOrDefault(chatId, List.of())) {
                JsonObject file = message.has("file") && message.get("file").isJsonObject() ? message.getAsJsonObject("file") : null;
                String type = file == null || !file.has("type") ? "" : file.get("type").getAsString();
                if (file != null && media == (type.startsWith("image/") || type.startsWith("video/"))) found.add(0, file);
            }
            if (!chats.containsKey(chatId) || !hasUser(chats.get(chatId), user)) {
                code = 404;
                result = error("Чат не найден");
            } else {
                result = ok(gson.toJsonTree(page(found, query)));
            }
        } else if (route.equals("GET chat/search")) {
            result = ok(search(user, query));
        } else if (route.equals("POST chat/create")) {
            JsonObject chat = createChat(user, gson.fromJson(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class));
            code = chat == null ? 400 : 200;
            result = chat == null ? error("Нужны название группы и её участники") : ok(chat);
        } else if (route.equals("POST file/upload")) {
            JsonObject file = upload(ex);
            code = file == null ? 400 : 200;
            result = file == null ? error("Файл не передан") : ok(file);
        } else if (route.equals("GET chat/unread_count")) {
            int unread = 0;
            for (JsonObject chat : chats.values()) {
                if (hasUser(chat, user)) unread += unreadCount(chat, user);
            }
            result = ok(new com.google.gson.JsonPrimitive(unread));
        } else if (route.equals("POST chat/pin") || route.equals("POST chat/archive")) {
            boolean done = setFlag(user, query, path.equals("chat/pin") ? "pinned" : "archived");
            code = done ? 200 : 404;
            result = done ? ok(JsonNull.INSTANCE) : error("Чат не найден");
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

    /** The user's entry among the chat's members, which also keeps the user's own pin, archive and last read message; null when the user is not one. */
    private static JsonObject member(JsonObject chat, String user) {
        for (JsonElement u : chat.getAsJsonArray("users")) {
            if (user.equals(u.getAsJsonObject().get("id").getAsString())) return u.getAsJsonObject();
        }
        return null;
    }

    /** Sets the user's own flag (pinned or archived) of the chat chat_id to the query's value of that name; false when the user is not in the chat. */
    private boolean setFlag(String user, Map<String, String> query, String flag) {
        JsonObject chat = chats.get(Long.parseLong(query.getOrDefault("chat_id", "0")));
        JsonObject member = chat == null ? null : member(chat, user);
        if (member != null) member.addProperty(flag, "true".equals(query.get(flag)));
        return member != null;
    }

    /** How many messages of the chat's other members came after the last one that the user has read (lastReadMessageId). */
    private int unreadCount(JsonObject chat, String user) {
        long read = lastRead(member(chat, user));
        int unread = 0;
        for (JsonObject message : messages.getOrDefault(chat.get("id").getAsLong(), List.of())) {
            if (!user.equals(message.get("senderId").getAsString()) && message.get("id").getAsLong() > read) unread++;
        }
        return unread;
    }

    /** The chat as the user's list shows it: with the user's own pin, archive and unread count, and its last message. */
    private JsonObject rowFor(JsonObject chat, String user) {
        JsonObject row = chat.deepCopy();
        JsonObject member = member(chat, user);
        row.addProperty("pinned", member.has("pinned") && member.get("pinned").getAsBoolean());
        row.addProperty("archived", member.has("archived") && member.get("archived").getAsBoolean());
        row.addProperty("unreadCount", unreadCount(chat, user));
        List<JsonObject> all = messages.getOrDefault(chat.get("id").getAsLong(), List.of());
        if (!all.isEmpty()) row.add("lastMessage", all.get(all.size() - 1));
        return row;
    }

    /** The user's favourites chat: the chat marked favorite that the user is in, made for the user at the first ask. */
    private JsonObject favoriteChat(String user) {
        for (JsonObject chat : chats.values()) {
            if (chat.has("favorite") && chat.get("favorite").getAsBoolean() && hasUser(chat, user)) return chat;
        }
        JsonObject chat = addChat(user, null, "Избранное");
        chat.addProperty("favorite", true);
        return chat;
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

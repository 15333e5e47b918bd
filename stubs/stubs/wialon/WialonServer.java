/*
 * Stand-in for the Wialon vehicle tracking service that gb.cydatra.model.api.WialonApi calls at
 * https://{partner's vialon server}/wialon/ajax.html. Loopback JDK HttpsServer (the app builds an https URL),
 * its key pair made at start by the JDK's keytool (for localhost and 127.0.0.1) into a temporary PKCS12
 * file, which the caller makes the app's HTTP clients trust (keyStore(), keyStorePassword()).
 * State in memory: the tokens it accepts, the sessions it issued and the units with their last position.
 * svc=token/login with params {"token":...} opens a session ({"eid":sid}; an unknown token answers
 * {"error":8}); svc=core/search_item with params {"id":N,"flags":F} and sid answers the unit, with its
 * position when F holds 0x400000; an unknown sid answers {"error":1}, an unknown unit {"error":4}.
 * start() returns the server name ("localhost:PORT") that a partner's vialon server takes.
 */
package stubs.wialon;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class WialonServer {
    private static final int LAST_POSITION = 0x400000;
    private final String password = UUID.randomUUID().toString();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Unit id: latitude, longitude, course, seconds of the fix. */
    private final Map<Integer, double[]> units = new ConcurrentHashMap<>();
    private File keyStore;
    private HttpsServer https;

    public String start() throws Exception {
        keyStore = new File(Files.createTempDirectory("wialon").toFile(), "wialon.p12");
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "wialon", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=localhost",
                "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", keyStore.getPath(),
                "-storepass", password, "-keypass", password, "-noprompt").redirectErrorStream(true).start();
        String output = new String(keytool.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (keytool.waitFor() != 0) throw new IOException("keytool: " + output);
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore)) {
            keys.load(in, password.toCharArray());
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password.toCharArray());
        // The first provider's TLS: under Robolectric that is Conscrypt, with which the JDK's own TLS fails to start.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(managers.getKeyManagers(), null, null);
        https = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        https.setHttpsConfigurator(new HttpsConfigurator(tls));
        https.createContext("/wialon/ajax.html", this::handle);
        https.start();
        return "localhost:" + https.getAddress().getPort();
    }

    public void stop() {
        https.stop(0);
        keyStore.delete();
        keyStore.getParentFile().delete();
    }

    /** The PKCS12 file holding the server's certificate, for a trust store. */
    public String keyStore() {
        return keyStore.getPath();
    }

    public String keyStorePassword() {
        return password;
    }

    public void acceptToken(String token) {
        tokens.add(token);
    }

    /** The unit reports a fix at the point, heading from its last one (north is 0, clockwise). */
    public void moveUnit(int id, double lat, double lon) {
        double[] last = units.get(id);
        double course = last == null ? 0 : (Math.toDegrees(Math.atan2(lon - last[1], lat - last[0])) + 360) % 360;
        units.put(id, new double[]{lat, lon, Math.round(course), System.currentTimeMillis() / 1000});
    }

    /** Every session issued so far times out. */
    public void endSessions() {
        sessions.clear();
    }

    private void handle(HttpExchange exchange) throws IOException {
        String raw = exchange.getRequestURI().getRawQuery();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Map<String, String> q = new HashMap<>();
        for (String pair : ((raw == null ? "" : raw) + "&" + body).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(q.getOrDefault("params", "{}")).getAsJsonObject();
        } catch (RuntimeException e) {
            params = null;
        }
        String svc = q.getOrDefault("svc", "");
        JsonObject answer;
        if (params == null) {
            answer = error(4);
        } else if (svc.equals("token/login")) {
            answer = login(params);
        } else if (svc.equals("core/search_item")) {
            answer = sessions.containsKey(q.getOrDefault("sid", "")) ? search(params) : error(1);
        } else {
            answer = error(2);
        }
        byte[] bytes = new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private JsonObject login(JsonObject params) {
        String token = params.has("token") ? params.get("token").getAsString() : "";
        if (!tokens.contains(token)) return error(8);
        String sid = UUID.randomUUID().toString().replace("-", "");
        sessions.put(sid, token);
        JsonObject answer = new JsonObject();
        answer.addProperty("eid", sid);
        answer.addProperty("tm", System.currentTimeMillis() / 1000);
        return answer;
    }

    private JsonObject search(JsonObject params) {
        double[] unit = params.has("id") ? units.get(params.get("id").getAsInt()) : null;
        if (unit == null) return error(4);
        JsonObject item = new JsonObject();
        item.addProperty("id", params.get("id").getAsInt());
        if (params.has("flags") && (params.get("flags").getAsLong() & LAST_POSITION) != 0) {
            JsonObject pos = new JsonObject();
            pos.addProperty("t", (long) unit[3]);
            pos.addProperty("y", unit[0]);
            pos.addProperty("x", unit[1]);
            pos.addProperty("c", (int) unit[2]);
            pos.addProperty("s", 0);
            item.add("pos", pos);
        }
        JsonObject answer = new JsonObject();
        answer.add("item", item);
        return answer;
    }

    private static JsonObject error(int code) {
        JsonObject answer = new JsonObject();
        answer.addProperty("error", code);
        return answer;
    }
}

/*
 * Stand-in for the Yandex geocoder (HTTP 1.x) that gb.cydatra.model.api.YandexGeocoderApi calls. Loopback JDK
 * HttpServer answering GET /1.x from a few seeded addresses with coordinates: a text "geocode" finds the addresses
 * holding every word of it (inside "bbox", or "spn" around "ll", when rspn=1); a "lon,lat" geocode finds the
 * nearest address. Answers are a GeoObjectCollection as the app's YandexGeocoderResponse reads it.
 * start() returns the base URL that the app's setting geocoder_url takes.
 */
package stubs.geocoder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class GeocoderServer {
    /** City, street, house ("" for a street), latitude, longitude. */
    private static final Object[][] ADDRESSES = {
            {"Москва", "Тверская улица", "7", 55.7603, 37.6110},
            {"Москва", "улица Арбат", "20", 55.7500, 37.5930},
            {"Москва", "улица Арбат", "", 55.7510, 37.5960},
            {"Санкт-Петербург", "Невский проспект", "30", 59.9350, 30.3270},
            {"Казань", "улица Баумана", "15", 55.7900, 49.1140},
    };
    private HttpServer http;

    public String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/1.x", this::handle);
        http.start();
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        // Only geocode, rspn, bbox, ll and spn are read here. The Yandex geocoder also requires a
        // valid apikey and answers in XML unless format=json is sent. This stub accepts any key or
        // none, always answers JSON, and ignores results, skip, lang and kind.
        String geocode = q.getOrDefault("geocode", "").trim();
        List<Object[]> found = new ArrayList<>();
        if (geocode.matches("-?[\\d.]+\\s*,\\s*-?[\\d.]+")) {
            double[] p = pair(geocode);
            Object[] nearest = null;
            for (Object[] a : ADDRESSES) {
                if (nearest == null || distance(a, p) < distance(nearest, p)) nearest = a;
            }
            // A coordinate query gets exactly one address, the nearest seeded one. The Yandex
            // geocoder returns several objects around the point, up to the results limit.
            found.add(nearest);
        } else if (!geocode.isEmpty()) {
            double[] box = box(q);
            for (Object[] a : ADDRESSES) {
                String text = text(a).toLowerCase(Locale.ROOT);
                boolean all = true;
                // A text query matches only addresses where each word is a plain substring of the
                // address text. There is no ranking or typo tolerance as in the Yandex geocoder.
                for (String word : geocode.toLowerCase(Locale.ROOT).split("[\\s,]+")) all &= text.contains(word);
                if (all && (box == null || inside(a, box))) found.add(a);
            }
        }
        JsonArray members = new JsonArray();
        for (Object[] a : found) members.add(member(a));
        JsonObject collection = new JsonObject();
        collection.add("featureMember", members);
        JsonObject response = new JsonObject();
        response.add("GeoObjectCollection", collection);
        JsonObject body = new JsonObject();
        body.add("response", response);
        byte[] bytes = new Gson().toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The search area as min lon, min lat, max lon, max lat, or null where rspn isn't 1. */
    private static double[] box(Map<String, String> q) {
        if (!"1".equals(q.get("rspn"))) return null;
        if (q.containsKey("bbox")) {
            String[] corners = q.get("bbox").split("~");
            double[] a = pair(corners[0]);
            double[] b = pair(corners[1]);
            return new double[]{a[0], a[1], b[0], b[1]};
        }
        if (!q.containsKey("ll") || !q.containsKey("spn")) return null;
        double[] c = pair(q.get("ll"));
        double[] s = pair(q.get("spn"));
        return new double[]{c[0] - s[0] / 2, c[1] - s[1] / 2, c[0] + s[0] / 2, c[1] + s[1] / 2};
    }

    private static double[] pair(String text) {
        String[] parts = text.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    private static boolean inside(Object[] a, double[] box) {
        double lat = (double) a[3];
        double lon = (double) a[4];
        return lon >= box[0] && lat >= box[1] && lon <= box[2] && lat <= box[3];
    }

    /** Squared degrees between the address and the point (lon, lat): enough to rank a few addresses. */
    private static double distance(Object[] a, double[] p) {
        double dLat = (double) a[3] - p[1];
        double dLon = (double) a[4] - p[0];
        return dLat * dLat + dLon * dLon;
    }

    private static String text(Object[] a) {
        return "Россия, " + a[0] + ", " + a[1] + (((String) a[2]).isEmpty() ? "" : ", " + a[2]);
    }

    private static JsonObject component(String kind, String name) {
        JsonObject c = new JsonObject();
        c.addProperty("kind", kind);
        c.addProperty("name", name);
        return c;
    }

    private static JsonObject member(Object[] a) {
        boolean house = !((String) a[2]).isEmpty();
        JsonArray components = new JsonArray();
        components.add(component("country", "Россия"));
        components.add(component("locality", (String) a[0]));
        components.add(component("street", (String) a[1]));
        if (house) components.add(component("house", (String) a[2]));
        JsonObject address = new JsonObject();
        address.addProperty("country_code", "RU");
        address.addProperty("formatted", text(a));
        address.add("Components", components);
        JsonObject meta = new JsonObject();
        meta.addProperty("kind", house ? "house" : "street");
        meta.addProperty("text", text(a));
        meta.addProperty("precision", house ? "exact" : "street");
        meta.add("Address", address);
        JsonObject metaProperty = new JsonObject();
        metaProperty.add("GeocoderMetaData", meta);
        JsonObject point = new JsonObject();
        point.addProperty("pos", a[4] + " " + a[3]);
        JsonObject geo = new JsonObject();
        geo.add("metaDataProperty", metaProperty);
        geo.addProperty("name", house ? a[1] + ", " + a[2] : (String) a[1]);
        geo.addProperty("description", a[0] + ", Россия");
        geo.add("Point", point);
        JsonObject member = new JsonObject();
        member.add("GeoObject", geo);
        return member;
    }
}

/*
 * Stand-in for the shop backend (SwnnApi / CatalogApi): the server's state, kept in memory.
 * Seeded at start from the one data file shop-data.json beside this class; tests read and change
 * it through ShopServer.state() (e.g. the confirmation code issued for a phone).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class ShopState {

    /** Where the data file is looked for, after the system property {@link #DATA_PROPERTY}. */
    static final String DATA_RESOURCE = "/stubs/server/shop-data.json";
    static final String DATA_FILE = "stubs/stubs/server/shop-data.json";
    static final String DATA_PROPERTY = "stubs.shop.data";

    /** One user of the shop, known by the ten digits of the phone number. */
    public static class User {
        public final String phone;
        public String name = "";
        public String email = "";
        public int territory;
        public String store = "";
        public String promo;
        public String birthday = "0001-01-01T00:00:00";
        public boolean checksByEmail;
        public boolean notifications = true;
        /** True once a confirmation code was accepted. */
        public boolean confirmed;
        /** The last confirmation code issued (what the SMS would carry); null when none is due. */
        public String code;
        public final List<JsonObject> shops = new ArrayList<>();
        public boolean popupShown;
        public final Set<String> readMessages = new LinkedHashSet<>();
        public final List<JsonObject> orders = new ArrayList<>();
        /** Goods in the cart: article to count, in the order they were put in. */
        public final Map<String, Double> cart = new LinkedHashMap<>();
        public final Set<String> favorites = new LinkedHashSet<>();
        public final List<String> searchHistory = new ArrayList<>();
        public final Set<String> watchedStories = new LinkedHashSet<>();
        /** The delivery address the user saved (the keys of the app's DeliveryInfo); null when none. */
        public JsonObject deliveryAddress;
        /** The saved addresses of delivery from the warehouse and of delivery from the store (PrevAddress keys). */
        public final List<JsonObject> addresses = new ArrayList<>();
        public final List<JsonObject> ultraAddresses = new ArrayList<>();
        /** The address chosen for delivery from the store (one of ultraAddresses); null when none. */
        public JsonObject ultraAddress;
        /** The pickup stores the user keeps, and the one chosen (empty: the user's store). */
        public final List<String> pickupStores = new ArrayList<>();
        public String pickupStore = "";
        /** The time window chosen for each delivery type (its query value): start and end. */
        public final Map<String, String[]> intervals = new HashMap<>();
        /** The game coupons the user played: number to status ("Выдан"). */
        public final Map<String, String> coupons = new HashMap<>();

        User(String phone) {
            this.phone = phone;
        }
    }

    public final JsonObject data;
    /** The Basic-auth login and password the server accepts; a null one accepts any. */
    public String login;
    public String password;
    public int latestVersion;
    public String versionText;
    /** Phones whose next version check asks the app to clear its cache. */
    public final Set<String> clearCacheFor = new LinkedHashSet<>();
    public final Map<String, User> users = new LinkedHashMap<>();
    /** The phone of the last login or registration started from a device (IMEI). */
    public final Map<String, String> lastRegistrationByImei = new HashMap<>();
    /** The push token sent by a device (IMEI). */
    public final Map<String, String> tokens = new HashMap<>();
    /** Product ratings: the seeded ones and those users write. */
    public final List<JsonObject> ratings = new ArrayList<>();
    /** Uploaded rating photos by id, served at photos/{id}. */
    public final Map<String, byte[]> photos = new HashMap<>();
    /** Reviews and scores of the shop's people: phone, person, estimate, comment. */
    public final List<JsonObject> reviews = new ArrayList<>();
    /** Problem reports sent to support. */
    public final List<JsonObject> problems = new ArrayList<>();
    /** Pushes sent (token and the push's data), as a push service would deliver them. */
    public final List<JsonObject> pushes = new ArrayList<>();
    /** The server's own base URL, for the links to uploaded photos. */
    public String baseUrl = "";
    private final Random random = new Random();
    private int nextShopCode = 100;

    ShopState(JsonObject data) {
        this.data = data;
        JsonObject auth = data.has("auth") ? data.getAsJsonObject("auth") : new JsonObject();
        login = auth.has("login") ? auth.get("login").getAsString() : null;
        password = auth.has("password") ? auth.get("password").getAsString() : null;
        JsonObject version = data.getAsJsonObject("version");
        latestVersion = version.get("latest").getAsInt();
        versionText = str(version, "text");
        for (JsonElement e : array("ratings")) {
            ratings.add(e.getAsJsonObject().deepCopy());
        }
        for (JsonElement e : array("users")) {
            JsonObject o = e.getAsJsonObject();
            User user = new User(normalizePhone(str(o, "phone")));
            user.name = str(o, "name");
            user.email = str(o, "email");
            user.territory = o.get("territory").getAsInt();
            user.store = str(o, "store");
            user.pickupStores.add(user.store);
            users.put(user.phone, user);
            confirm(user);
            for (JsonElement order : array("orders")) {
                if (normalizePhone(str(order.getAsJsonObject(), "Телефон")).equals(user.phone)) {
                    user.orders.add(OrderEndpoints.seed(order.getAsJsonObject()));
                }
            }
        }
    }

    /** Reads the data file: the system property's path, the class path, or stubs/ under the working directory. */
    public static ShopState load() {
        try {
            String property = System.getProperty(DATA_PROPERTY);
            if (property != null) {
                return fromPath(Paths.get(property));
            }
            InputStream in = ShopState.class.getResourceAsStream(DATA_RESOURCE);
            if (in != null) {
                try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new ShopState(JsonParser.parseReader(reader).getAsJsonObject());
                }
            }
            return fromPath(Paths.get(DATA_FILE));
        } catch (IOException e) {
            throw new IllegalStateException("Нет файла данных стенда сервера магазина", e);
        }
    }

    private static ShopState fromPath(Path path) throws IOException {
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            return new ShopState(JsonParser.parseReader(reader).getAsJsonObject());
        }
    }

    /** The ten digits of a Russian phone number ("+7 (999) 000-00-01", "89990000001" and "9990000001" are one phone). */
    public static String normalizePhone(String phone) {
        if (phone == null) {
            return "";
        }
        String digits = phone.replaceAll("\\D", "");
        if (digits.length() == 11 && (digits.startsWith("7") || digits.startsWith("8"))) {
            digits = digits.substring(1);
        }
        return digits;
    }

    public synchronized User user(String phone) {
        return users.get(normalizePhone(phone));
    }

    /** A confirmed user, or null. */
    public synchronized User confirmedUser(String phone) {
        User user = user(phone);
        return user != null && user.confirmed ? user : null;
    }

    /** The code issued for the phone by the last login or registration (what a test types in). */
    public synchronized String code(String phone) {
        User user = user(phone);
        return user == null ? null : user.code;
    }

    synchronized User register(String phone) {
        return users.computeIfAbsent(normalizePhone(phone), User::new);
    }

    synchronized String issueCode(User user) {
        user.code = String.format("%04d", random.nextInt(10000));
        return user.code;
    }

    /** Accepts the code: the user becomes registered and gets a shop with each partner. */
    synchronized void confirm(User user) {
        user.confirmed = true;
        user.code = null;
        if (user.shops.isEmpty()) {
            JsonObject store = store(user.store);
            for (JsonElement e : array("partners")) {
                JsonObject partner = e.getAsJsonObject();
                int partnerCode = partner.get("Код").getAsInt();
                JsonObject shop = new JsonObject();
                shop.addProperty("Код", nextShopCode++);
                shop.addProperty("Наименование", user.name);
                shop.addProperty("НаименованиеНаСервере", user.name);
                shop.addProperty("ЭлектроннаяПочта", user.email);
                shop.addProperty("Ссылка", "shop-" + user.phone + "-" + partnerCode);
                shop.addProperty("Партнер", partnerCode);
                shop.addProperty("КодКонтрагента", partnerCode);
                shop.addProperty("ФактАдрес", store == null ? "" : str(store, "Адрес"));
                shop.addProperty("ГеографическаяШирота", store == null ? 0 : store.get("Широта").getAsDouble());
                shop.addProperty("ГеографическаяДолгота", store == null ? 0 : store.get("Долгота").getAsDouble());
                user.shops.add(shop);
            }
        }
    }

    public synchronized JsonObject territory(int code) {
        for (JsonElement e : array("territories")) {
            if (e.getAsJsonObject().get("Код").getAsInt() == code) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    public synchronized JsonObject store(String reference) {
        for (JsonElement e : array("stores")) {
            if (str(e.getAsJsonObject(), "Дискаунтер").equals(reference)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A user's estimate of a person replaces the user's earlier one. */
    public synchronized void review(String phone, String person, float estimate, String comment) {
        reviews.removeIf(o -> str(o, "phone").equals(phone) && str(o, "person").equals(person));
        JsonObject o = new JsonObject();
        o.addProperty("phone", phone);
        o.addProperty("person", person);
        o.addProperty("estimate", estimate);
        o.addProperty("comment", comment);
        reviews.add(o);
    }

    /** The mean estimate of a person, 0 when none. */
    public synchronized float rating(String person) {
        return (float) reviews.stream().filter(o -> str(o, "person").equals(person))
                .mapToDouble(o -> o.get("estimate").getAsDouble()).average().orElse(0);
    }

    public JsonArray array(String name) {
        return data.has(name) ? data.getAsJsonArray(name) : new JsonArray();
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }
}

/*
 * Stand-in for the shop backend: the user's delivery settings (GetDeliverySettings/v2, SetDeliverySettings/v2):
 * pickup from a store the user keeps, and courier delivery ("from the warehouse" and "from the store") in the
 * user's city to an address the user saved, each with the time window the user chose; the saved addresses and
 * pickup stores (list, delete, flat and entrance details) and the free time windows of the next days.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class DeliveryEndpoints {

    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final String DELIVERY = "ДоставкаСоСклада";
    static final String ULTRA = "ДоставкаИзМагазина";
    static final String STORE = "СамовывозИзМагазина";
    private static final String[] ADDRESS_KEYS = {"Адрес", "Область", "Район", "НаселенныйПункт", "Улица", "Дом", "Подъезд",
            "Этаж", "Квартира", "Домофон", "Комментарий", "Широта", "Долгота", "ЧастныйДом", "ЕстьШлагбаум"};
    /** The time windows offered each day: start and end hours. */
    private static final int[][] WINDOWS = {{10, 12}, {14, 16}, {18, 20}};

    private DeliveryEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/GetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::settings);
        server.route("POST", "exchange/SetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::setSettings);
        server.route("GET", "exchange/getDeliveryAddresses/{IMEI}/{phone}/{shopRef}", (r, s) -> addresses(r, s, false));
        server.route("GET", "exchange/getDeliveryAddresses/{IMEI}/{phone}/{shopRef}?DeliveryFromStore=true", (r, s) -> addresses(r, s, true));
        server.route("POST", "exchange/deleteMyAddress/{IMEI}/{phone}/{shopRef}", (r, s) -> deleteAddress(r, s, false));
        server.route("POST", "exchange/deleteMyAddress/{IMEI}/{phone}/{shopRef}?DeliveryFromStore=true", (r, s) -> deleteAddress(r, s, true));
        server.route("GET", "exchange/getStoresWithPickUp/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::stores);
        server.route("POST", "exchange/deleteMyStore/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::deleteStore);
        server.route("POST", "exchange/changeAddressData/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::changeAddress);
        server.route("POST", "exchange/getTimesOfDelivery/v2/{IMEI}/{phone}/{reference}", DeliveryEndpoints::times);
    }

    private static JsonElement settings(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        return ok("", settingsOf(s, user));
    }

    private static String pickupStore(ShopState.User user) {
        return user.pickupStore.isEmpty() ? user.store : user.pickupStore;
    }

    static JsonObject settingsOf(ShopState s, ShopState.User user) {
        JsonObject store = s.store(pickupStore(user));
        JsonObject pickup = new JsonObject();
        pickup.addProperty("Дискаунтер", store == null ? "" : pickupStore(user));
        pickup.addProperty("Адрес", str(store, "Адрес"));
        pickup.addProperty("НаселенныйПункт", str(store, "НаселенныйПункт"));
        pickup.addProperty("ИмяПолучателя", user.name);
        pickup.addProperty("ТелефонПолучателя", user.phone);
        interval(pickup, store != null, user.intervals.get(STORE));
        pickup.addProperty("ЕстьАдресаСамовывоза", !user.pickupStores.isEmpty());
        JsonObject defaultStore = new JsonObject();
        defaultStore.addProperty("Ссылка", user.store);
        JsonObject data = new JsonObject();
        data.add("ТорговыйОбъектПоУмолчанию", defaultStore);
        data.add("Самовывоз", pickup);
        data.add("Доставка", courier(s, user, "", user.deliveryAddress, !user.addresses.isEmpty(), user.intervals.get(DELIVERY)));
        data.add("ДоставкаИзМагазина", courier(s, user, user.store, user.ultraAddress, !user.ultraAddresses.isEmpty(),
                user.intervals.get(ULTRA)));
        return data;
    }

    /**
     * Saves the settings of the body's delivery type: the pickup store, or the delivery address (a saved one by
     * its id, or a new one, which must lie in a city with home delivery), and the time window when one is sent.
     * A body that names no store or address (the app's fresh settings of a type) keeps the one the settings show.
     * The delivery bodies name their fields with the type's suffix ("АдресДоставкиИзМагазина"): it is dropped.
     */
    private static JsonElement setSettings(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = new JsonObject();
        for (Map.Entry<String, JsonElement> e : r.json().entrySet()) {
            body.add(e.getKey().replaceAll("(Доставка|Доставки|Самовывоза)(ИзМагазина|СоСклада)?$", ""), e.getValue());
        }
        String type = str(r.json(), "ТипДоставки");
        if (STORE.equals(type)) {
            String store = str(body, "Дискаунтер").isEmpty() ? pickupStore(user) : str(body, "Дискаунтер");
            if (s.store(store) == null) {
                return error("Магазин не найден", AccountEndpoints.ERROR_BAD_REQUEST);
            }
            user.pickupStore = store;
            if (!user.pickupStores.contains(store)) {
                user.pickupStores.add(store);
            }
        } else if (DELIVERY.equals(type) || ULTRA.equals(type)) {
            List<JsonObject> saved = ULTRA.equals(type) ? user.ultraAddresses : user.addresses;
            JsonObject address = find(saved, str(body, "ИдентификаторАдреса"));
            if (address == null && str(body, "ИдентификаторАдреса").isEmpty() && number(body, "Широта") == 0) {
                address = ULTRA.equals(type) ? user.ultraAddress : user.deliveryAddress;
            }
            if (address == null) {
                JsonObject territory = territoryAt(s, number(body, "Широта"), number(body, "Долгота"));
                if (territory == null || !territory.get("ДоступнаДоставкаНаДом").getAsBoolean()) {
                    return error("Адрес вне зоны доставки", AccountEndpoints.ERROR_BAD_REQUEST);
                }
                address = new JsonObject();
                address.addProperty("ИдентификаторАдреса", UUID.randomUUID().toString());
                address.add("КодТерритории", territory.get("Код"));
                address.add("Город", territory.get("Наименование"));
                saved.add(address);
            }
            for (String key : ADDRESS_KEYS) {
                if (body.has(key) && !body.get(key).isJsonNull()) {
                    address.add(key, body.get(key));
                }
            }
            if (ULTRA.equals(type)) {
                user.ultraAddress = address;
            } else {
                user.deliveryAddress = address;
            }
        } else {
            return error("Неизвестный способ доставки: " + type, AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (!str(body, "НачалоИнтервала").isEmpty()) {
            user.intervals.put(type, new String[]{str(body, "НачалоИнтервала"), str(body, "КонецИнтервала")});
        }
        return ok("", settingsOf(s, user));
    }

    private static double number(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : 0;
    }

    private static JsonObject find(List<JsonObject> addresses, String id) {
        for (JsonObject a : addresses) {
            if (!id.isEmpty() && str(a, "ИдентификаторАдреса").equals(id)) {
                return a;
            }
        }
        return null;
    }

    /** The city whose bounds hold the point, or null. */
    static JsonObject territoryAt(ShopState s, double lat, double lon) {
        for (JsonElement e : s.array("territories")) {
            JsonObject t = e.getAsJsonObject();
            if (lat >= number(t, "МинШирота") && lat <= number(t, "МаксШирота")
                    && lon >= number(t, "МинДолгота") && lon <= number(t, "МаксДолгота")) {
                return t;
            }
        }
        return null;
    }

    private static JsonElement addresses(ShopServer.Request r, ShopState s, boolean ultra) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray list = new JsonArray();
        (ultra ? user.ultraAddresses : user.addresses).forEach(list::add);
        JsonArray tables = new JsonArray();
        tables.add(ShopServer.table("ПредыдущиеАдреса", list));
        return ok("", tables);
    }

    private static JsonElement deleteAddress(ShopServer.Request r, ShopState s, boolean ultra) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject address = find(ultra ? user.ultraAddresses : user.addresses, str(r.json(), "ИдентификаторАдреса"));
        if (address == null) {
            return error("Адрес не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        (ultra ? user.ultraAddresses : user.addresses).remove(address);
        if (address == user.ultraAddress) {
            user.ultraAddress = null;
        }
        if (address == user.deliveryAddress) {
            user.deliveryAddress = null;
        }
        return ok("Адрес удален");
    }

    private static JsonElement stores(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray list = new JsonArray();
        for (String reference : user.pickupStores) {
            if (s.store(reference) != null) {
                list.add(s.store(reference));
            }
        }
        JsonObject data = new JsonObject();
        data.add("Дискаунтеры", list);
        return ok("", data);
    }

    private static JsonElement deleteStore(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        String store = str(r.json(), "Дискаунтер");
        if (!user.pickupStores.remove(store)) {
            return error("Магазин не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (store.equals(pickupStore(user))) {
            user.pickupStore = user.pickupStores.isEmpty() ? "-" : user.pickupStores.get(0);
        }
        return ok("Магазин удален");
    }

    /** The flat, entrance, floor, intercom and kind of house of a saved address. */
    private static JsonElement changeAddress(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String id = str(body, "ИдентификаторАдреса");
        JsonObject address = find(user.addresses, id);
        if (address == null) {
            address = find(user.ultraAddresses, id);
        }
        if (address == null) {
            return error("Адрес не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        for (String key : new String[]{"Квартира", "Подъезд", "Этаж", "Домофон", "ЧастныйДом", "ЕстьШлагбаум"}) {
            address.add(key, body.get(key));
        }
        return ok("Адрес изменен");
    }

    /**
     * The windows of the next two days, where the type is available: pickup from a kept store, delivery in a
     * city with home delivery. Each is start, end, the delivery's fee and what is left (the app's TimesOfDelivery).
     */
    private static JsonElement times(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        JsonObject body = r.json();
        String type = str(body, "ТипДоставки");
        JsonObject o = new JsonObject();
        JsonArray times = new JsonArray();
        o.add("ДоступноеВремя", times);
        if (user == null) {
            return o;
        }
        boolean pickup = STORE.equals(type);
        JsonObject territory = s.territory(body.has("КодТерритории") && !body.get("КодТерритории").isJsonNull()
                ? body.get("КодТерритории").getAsInt() : user.territory);
        boolean available = pickup ? s.store(pickupStore(user)) != null
                : territory != null && territory.get("ДоступнаДоставкаНаДом").getAsBoolean();
        double fee = pickup ? 0 : s.data.getAsJsonObject("cartLimits").get("СтоимостьДоставки").getAsDouble();
        for (int day = 1; available && day <= 2; day++) {
            for (int[] w : WINDOWS) {
                JsonArray slot = new JsonArray();
                slot.add(LocalDate.now().plusDays(day).atTime(w[0], 0).format(SERVER_TIME));
                slot.add(LocalDate.now().plusDays(day).atTime(w[1], 0).format(SERVER_TIME));
                slot.add(String.format(java.util.Locale.ROOT, "%.0f ₽", fee));
                slot.add("");
                times.add(slot);
            }
        }
        o.add("ПоУмолчанию", times.size() == 0 ? new JsonArray() : times.get(0));
        return o;
    }

    /**
     * The window the user chose, or, where delivery is available and the user chose none, the nearest one
     * (checkout sends its start back as the shipping date): tomorrow, 10:00 to 12:00.
     */
    private static void interval(JsonObject o, boolean available, String[] chosen) {
        JsonArray times = new JsonArray();
        LocalDate day = LocalDate.now().plusDays(1);
        String[] window = chosen != null ? chosen
                : new String[]{day.atTime(10, 0).format(SERVER_TIME), day.atTime(12, 0).format(SERVER_TIME)};
        if (available) {
            times.add(window[0]);
            times.add(window[1]);
        }
        o.add("ВыбранныйИнтервал", times);
        o.addProperty("ПредставлениеВыбранногоИнтервала", available ? window[0].substring(8, 10) + "." + window[0].substring(5, 7)
                + " с " + window[0].substring(11, 16) + " до " + window[1].substring(11, 16) : "Выбрать время");
        o.addProperty("ОписаниеИнтервала", "");
        o.addProperty("ДополнительнаяИнформация", "");
        o.addProperty("ДоступностьИнтервала", available ? "Доступен" : "Недоступен");
    }

    private static JsonObject courier(ShopState s, ShopState.User user, String store, JsonObject chosen, boolean hasAddresses,
                                      String[] window) {
        JsonObject territory = s.territory(user.territory);
        JsonObject address = chosen == null ? new JsonObject() : chosen;
        JsonObject o = new JsonObject();
        o.addProperty("ИдентификаторАдреса", str(address, "ИдентификаторАдреса"));
        interval(o, territory != null && territory.get("ДоступнаДоставкаНаДом").getAsBoolean(), window);
        o.addProperty("ЕстьАдресаДоставки", hasAddresses);
        o.addProperty("Широта", number(address, "Широта"));
        o.addProperty("Долгота", number(address, "Долгота"));
        for (String key : new String[]{"Адрес", "Область", "Район", "НаселенныйПункт", "Улица", "Дом", "Подъезд", "Этаж",
                "Квартира", "Домофон", "Комментарий"}) {
            o.addProperty(key, str(address, key));
        }
        o.addProperty("ЧастныйДом", address.has("ЧастныйДом") && address.get("ЧастныйДом").getAsBoolean());
        o.addProperty("ЕстьШлагбаум", address.has("ЕстьШлагбаум") && address.get("ЕстьШлагбаум").getAsBoolean());
        o.addProperty("Город", str(territory, "Наименование"));
        o.addProperty("КодТерритории", user.territory);
        o.addProperty("Дискаунтер", store);
        o.addProperty("ИмяПолучателя", user.name);
        o.addProperty("ТелефонПолучателя", user.phone);
        return o;
    }
}

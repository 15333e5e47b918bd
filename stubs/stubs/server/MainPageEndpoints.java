/*
 * Stand-in for the shop backend: what the main page and the store choice ask for. Delivery
 * territories (with the user's saved addresses), choosing the city and the store, the stores of
 * a city, the information block, the main buttons and the "share the app" text with the user's
 * promo code.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopServer.table;
import static stubs.server.ShopState.str;

final class MainPageEndpoints {

    private MainPageEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("GET", "exchange/getTerritories/{IMEI}/{phone}/{shopId}", (r, s) -> territories(r, s, false));
        server.route("POST", "exchange/getTerritories/{IMEI}/{phone}/{shopId}", (r, s) -> territories(r, s,
                r.json().has("DeliveryFromStore") && r.json().get("DeliveryFromStore").getAsBoolean()));
        server.route("POST", "exchange/selectTerritory/{IMEI}/{phone}/{shopId}", MainPageEndpoints::selectTerritory);
        server.route("POST", "exchange/getStoresByTerritory/{IMEI}/{phone}/{shopId}", MainPageEndpoints::stores);
        server.route("POST", "exchange/SetStore/{IMEI}/{phone}/{shopId}", MainPageEndpoints::setStore);
        server.route("POST", "exchange/getInformationBlock/v2/{IMEI}/{phone}/{shopId}",
                (r, s) -> s.confirmedUser(r.path("phone")) == null ? notRegistered() : ok("", s.data.get("informationBlock")));
        server.route("GET", "exchange/getButtonsForMain/{IMEI}/{phone}/{shopId}",
                (r, s) -> s.confirmedUser(r.path("phone")) == null ? notRegistered() : ok("", s.array("mainButtons")));
        server.route("GET", "exchange/shareApp/{IMEI}/{phone}/{reference}", MainPageEndpoints::shareApp);
    }

    private static boolean hasStore(ShopState s, int territory) {
        for (JsonElement e : s.array("stores")) {
            if (e.getAsJsonObject().get("Территория").getAsInt() == territory) {
                return true;
            }
        }
        return false;
    }

    /**
     * The delivery territories (a rectangle polygon from each one's bounds) with the user's saved
     * addresses; "from the store" gives the zones of delivery from a store (own codes) in the
     * cities that have a store.
     */
    private static JsonElement territories(ShopServer.Request r, ShopState s, boolean fromStore) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array(fromStore ? "ultraTerritories" : "territories")) {
            JsonObject t = e.getAsJsonObject();
            if (fromStore ? !hasStore(s, t.get("Город").getAsInt()) : !t.get("ДоступнаДоставкаНаДом").getAsBoolean()) {
                continue;
            }
            double minLat = t.get("МинШирота").getAsDouble();
            double minLon = t.get("МинДолгота").getAsDouble();
            double maxLat = t.get("МаксШирота").getAsDouble();
            double maxLon = t.get("МаксДолгота").getAsDouble();
            JsonArray ring = new JsonArray();
            for (double[] point : new double[][]{{minLat, minLon}, {minLat, maxLon}, {maxLat, maxLon}, {maxLat, minLon}, {minLat, minLon}}) {
                JsonArray p = new JsonArray();
                p.add(point[0]);
                p.add(point[1]);
                ring.add(p);
            }
            JsonArray polygon = new JsonArray();
            polygon.add(ring);
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Код", "Наименование", "Информация", "МинШирота", "МинДолгота", "МаксШирота", "МаксДолгота"}) {
                row.add(key, t.get(key));
            }
            row.addProperty("Полигон", polygon.toString());
            row.addProperty("Магазин", r.path("shopId"));
            rows.add(row);
        }
        JsonArray addresses = new JsonArray();
        if (user.deliveryAddress != null) {
            addresses.add(user.deliveryAddress);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Территории", rows));
        tables.add(table("ПредыдущиеАдреса", addresses));
        return ok("", tables);
    }

    /** Moves the user to another city; the store becomes the city's first one (none when it has none). */
    private static JsonElement selectTerritory(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        int code = body.has("КодТерритории") && !body.get("КодТерритории").isJsonNull() ? body.get("КодТерритории").getAsInt() : -1;
        if (s.territory(code) == null) {
            return error("Город не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (user.territory != code) {
            user.territory = code;
            user.store = "";
            user.deliveryAddress = null;
            for (JsonElement e : s.array("stores")) {
                if (e.getAsJsonObject().get("Территория").getAsInt() == code) {
                    user.store = str(e.getAsJsonObject(), "Дискаунтер");
                    break;
                }
            }
        }
        return ok("Город выбран: " + str(s.territory(code), "Наименование"));
    }

    /** The stores of a city (all the shop's stores when no code is sent), the user's store marked. */
    private static JsonElement stores(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        boolean all = !body.has("КодТерритории") || body.get("КодТерритории").isJsonNull();
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (!all && store.get("Территория").getAsInt() != body.get("КодТерритории").getAsInt()) {
                continue;
            }
            JsonObject territory = s.territory(store.get("Территория").getAsInt());
            boolean homeDelivery = territory != null && territory.get("ДоступнаДоставкаНаДом").getAsBoolean();
            JsonObject row = new JsonObject();
            row.add("GUIDТорговогоОбъекта", store.get("Дискаунтер"));
            for (String key : new String[]{"Наименование", "НаселенныйПункт", "Адрес", "ВремяРаботы", "Широта", "Долгота"}) {
                row.add(key, store.get(key));
            }
            row.addProperty("ДоступенКаталогДоставкиИзМагазина", homeDelivery);
            row.addProperty("ДоступенКаталогСамовывозаИзМагазина", true);
            row.addProperty("ДоступенКаталогДоставкиСоСклада", homeDelivery);
            row.addProperty("Выбран", str(store, "Дискаунтер").equals(user.store));
            rows.add(row);
        }
        return ok("", rows);
    }

    private static JsonElement setStore(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject store = s.store(str(r.json(), "Дискаунтер"));
        if (store == null) {
            return error("Магазин не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        user.store = str(store, "Дискаунтер");
        user.territory = store.get("Территория").getAsInt();
        return ok("Выбран магазин: " + str(store, "Наименование"));
    }

    /** The user's own promo code for friends, put into the share text. */
    private static JsonElement shareApp(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        String promo = "DRUG" + user.phone.substring(user.phone.length() - 4);
        JsonObject answer = ok("");
        answer.addProperty("ГенерироватьСсылкуСПромокодом", true);
        answer.addProperty("Промокод", promo);
        answer.addProperty("Текст", String.format(str(s.data, "shareText"), promo));
        return answer;
    }
}

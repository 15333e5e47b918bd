/*
 * Stand-in for the shop backend: the user's delivery settings as the catalog and the cart read
 * them (GetDeliverySettings/v2): pickup from the user's store, and courier delivery ("from the
 * warehouse" and "from the store") in the user's city, with the address the user saved, if any.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class DeliveryEndpoints {

    private static final DateTimeFormatter SERVER_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private DeliveryEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/GetDeliverySettings/v2/{IMEI}/{phone}/{shopRef}", DeliveryEndpoints::settings);
    }

    private static JsonElement settings(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return error("Пользователь не зарегистрирован", AccountEndpoints.ERROR_NOT_REGISTERED);
        }
        JsonObject store = s.store(user.store);
        JsonObject pickup = new JsonObject();
        pickup.addProperty("Дискаунтер", user.store);
        pickup.addProperty("Адрес", str(store, "Адрес"));
        pickup.addProperty("НаселенныйПункт", str(store, "НаселенныйПункт"));
        pickup.addProperty("ИмяПолучателя", user.name);
        pickup.addProperty("ТелефонПолучателя", user.phone);
        interval(pickup, store != null);
        pickup.addProperty("ЕстьАдресаСамовывоза", store != null);
        JsonObject defaultStore = new JsonObject();
        defaultStore.addProperty("Ссылка", user.store);
        JsonObject data = new JsonObject();
        data.add("ТорговыйОбъектПоУмолчанию", defaultStore);
        data.add("Самовывоз", pickup);
        data.add("Доставка", courier(s, user, ""));
        data.add("ДоставкаИзМагазина", courier(s, user, user.store));
        return ok("", data);
    }

    /**
     * Where delivery is available and the user chose no time, the nearest window stands chosen (checkout
     * sends its start back as the shipping date): tomorrow, 10:00 to 12:00.
     */
    private static void interval(JsonObject o, boolean available) {
        JsonArray times = new JsonArray();
        LocalDate day = LocalDate.now().plusDays(1);
        if (available) {
            times.add(day.atTime(10, 0).format(SERVER_TIME));
            times.add(day.atTime(12, 0).format(SERVER_TIME));
        }
        o.add("ВыбранныйИнтервал", times);
        o.addProperty("ПредставлениеВыбранногоИнтервала", available
                ? day.format(DateTimeFormatter.ofPattern("dd.MM")) + " с 10:00 до 12:00" : "Выбрать время");
        o.addProperty("ОписаниеИнтервала", "");
        o.addProperty("ДополнительнаяИнформация", "");
        o.addProperty("ДоступностьИнтервала", available ? "Доступен" : "Недоступен");
    }

    private static JsonObject courier(ShopState s, ShopState.User user, String store) {
        JsonObject territory = s.territory(user.territory);
        JsonObject address = user.deliveryAddress == null ? new JsonObject() : user.deliveryAddress;
        JsonObject o = new JsonObject();
        o.addProperty("ИдентификаторАдреса", str(address, "ИдентификаторАдреса"));
        interval(o, territory != null && territory.get("ДоступнаДоставкаНаДом").getAsBoolean());
        o.addProperty("ЕстьАдресаДоставки", user.deliveryAddress != null);
        o.addProperty("Широта", address.has("Широта") ? address.get("Широта").getAsDouble() : 0);
        o.addProperty("Долгота", address.has("Долгота") ? address.get("Долгота").getAsDouble() : 0);
        for (String key : new String[]{"Адрес", "Область", "Район", "НаселенныйПункт", "Улица", "Дом", "Подъезд", "Этаж",
                "Квартира", "Домофон", "Комментарий"}) {
            o.addProperty(key, str(address, key));
        }
        o.addProperty("Город", str(territory, "Наименование"));
        o.addProperty("КодТерритории", user.territory);
        o.addProperty("Дискаунтер", store);
        o.addProperty("ИмяПолучателя", user.name);
        o.addProperty("ТелефонПолучателя", user.phone);
        return o;
    }
}

/*
 * Stand-in for the shop backend: the user's current orders and the deliveries on their way.
 * A user's orders (the data file's "orders" by phone, and those placed since) are listed for the
 * asked shop as the order list's two tables, orders and their goods, priced from the catalog; a
 * finished order ("Завершен") is no longer listed. The vehicles carrying orders that are on their
 * way ("ВДоставке") make the delivery list, their drivers from "sellers"; a vehicle's position
 * ("vehicles": Широта, Долгота, Курс) answers the shop's own GPS tracking; the user's shop gives
 * its place, where the map of deliveries centres.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Map;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopServer.table;
import static stubs.server.ShopState.str;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("GET", "exchange/OrderListIndividuals/{IMEI}/{phone}/{shopRef}", OrderEndpoints::orders);
        server.route("GET", "exchange/VehicleList/{IMEI}/{phone}", OrderEndpoints::deliveries);
        server.route("GET", "gps/getCoordinates/{car}", OrderEndpoints::coordinates);
        server.route("GET", "exchange/shop/{IMEI}/{phone}/{shopRef}?isIndividual=true", OrderEndpoints::shopPlace);
    }

    /** The user's order as the data file holds it; one on its way ships today. */
    static JsonObject seed(JsonObject order) {
        JsonObject o = order.deepCopy();
        if (o.has("ВДоставке") && o.get("ВДоставке").getAsBoolean()) {
            o.addProperty("ДатаОтгрузки", LocalDate.now() + "T00:00:00");
        }
        return o;
    }

    private static JsonElement orders(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        String shop = r.path("shopRef");
        JsonArray orders = new JsonArray();
        JsonArray goods = new JsonArray();
        for (JsonObject order : user.orders) {
            if (!str(order, "Магазин").isEmpty() && !str(order, "Магазин").equals(shop)
                    || order.has("Завершен") && order.get("Завершен").getAsBoolean()) {
                continue;
            }
            JsonObject row = new JsonObject();
            for (String key : new String[]{"Автомобиль", "ДатаОтгрузки", "ТипДоставки", "Интервал", "Статус", "ДатаЗаказа", "ОписаниеАвтомобиля"}) {
                row.addProperty(key, str(order, key));
            }
            row.addProperty("Магазин", shop);
            double sum = 0;
            for (JsonElement e : order.getAsJsonArray("Товары")) {
                JsonObject line = e.getAsJsonObject();
                JsonObject g = CatalogEndpoints.goodsByArticle(s, str(line, "Артикул"));
                double count = line.get("Количество").getAsDouble();
                double price = g.get("ЦенаСоСкидкой").getAsDouble();
                JsonObject item = new JsonObject();
                for (String key : new String[]{"Магазин", "Автомобиль", "ДатаЗаказа", "ДатаОтгрузки", "ТипДоставки", "Статус"}) {
                    item.add(key, row.get(key));
                }
                item.addProperty("Ошибка", false);
                item.addProperty("Артикул", str(line, "Артикул"));
                item.addProperty("Номенклатура", str(g, "Наименование"));
                item.addProperty("ЕдиницаИзмерения", str(g, "ЕдИзм"));
                item.addProperty("Количество", count);
                item.addProperty("Цена", price);
                item.addProperty("Сумма", Math.round(price * count * 100) / 100.0);
                goods.add(item);
                sum += price * count;
            }
            row.addProperty("Сумма", Math.round(sum * 100) / 100.0);
            row.addProperty("ЕстьОшибки", false);
            orders.add(row);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Заказы", orders));
        tables.add(table("ТоварыЗаказов", goods));
        return ok("", tables);
    }

    private static JsonObject vehicle(ShopState s, String car) {
        for (JsonElement e : s.array("vehicles")) {
            if (str(e.getAsJsonObject(), "Автомобиль").equals(car)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** One row per vehicle that carries the user's orders today, with its driver. */
    private static JsonElement deliveries(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        Map<String, JsonObject> rows = new LinkedHashMap<>();
        for (JsonObject order : user.orders) {
            JsonObject car = vehicle(s, str(order, "Автомобиль"));
            if (car == null || !order.has("ВДоставке") || !order.get("ВДоставке").getAsBoolean()) {
                continue;
            }
            JsonObject driver = new JsonObject();
            for (JsonElement e : s.array("sellers")) {
                if (str(e.getAsJsonObject(), "ФизЛицо").equals(str(car, "Водитель"))) {
                    driver = e.getAsJsonObject();
                }
            }
            JsonObject row = new JsonObject();
            row.addProperty("Автомобиль", str(car, "Автомобиль"));
            row.addProperty("Описание", str(car, "Описание"));
            row.addProperty("Водитель", str(car, "Водитель"));
            row.addProperty("ФИО", str(driver, "ФИО"));
            row.addProperty("Телефон", str(driver, "Телефон"));
            row.addProperty("Фото", "");
            row.addProperty("Рейтинг", s.rating(str(car, "Водитель")));
            String shop = str(order, "Магазин");
            row.addProperty("Магазин", shop.isEmpty() && !user.shops.isEmpty() ? str(user.shops.get(0), "Ссылка") : shop);
            row.addProperty("ДатаОкончания", LocalDate.now() + "T23:59:59");
            row.addProperty("GpsПровайдерСЖ", car.get("GpsПровайдерСЖ").getAsBoolean());
            row.addProperty("ИдТахографа", str(car, "ИдТахографа"));
            row.addProperty("токен", str(car, "токен"));
            row.addProperty("ШиротаПоУмолчанию", car.get("Широта").getAsDouble());
            row.addProperty("ДолготаПоУмолчанию", car.get("Долгота").getAsDouble());
            rows.put(str(car, "Автомобиль"), row);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Доставки", new JsonArray()));
        rows.values().forEach(tables.get(0).getAsJsonObject().getAsJsonArray("Data")::add);
        return ok("", tables);
    }

    /** The vehicle's last position; none for a vehicle that the shop does not track itself. */
    private static JsonElement coordinates(ShopServer.Request r, ShopState s) {
        JsonObject car = vehicle(s, r.path("car"));
        JsonObject answer = new JsonObject();
        if (car != null && car.get("GpsПровайдерСЖ").getAsBoolean()) {
            JsonObject gps = new JsonObject();
            gps.addProperty("eventId", System.currentTimeMillis());
            gps.addProperty("latitude", car.get("Широта").getAsDouble());
            gps.addProperty("longitude", car.get("Долгота").getAsDouble());
            gps.addProperty("speed", 0);
            gps.addProperty("course", car.get("Курс").getAsInt());
            gps.addProperty("eventTime", System.currentTimeMillis() / 1000);
            answer.add("gps", gps);
        }
        return answer;
    }

    private static JsonElement shopPlace(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        JsonArray places = new JsonArray();
        for (JsonObject shop : user == null ? new java.util.ArrayList<JsonObject>() : user.shops) {
            if (str(shop, "Ссылка").equals(r.path("shopRef"))) {
                JsonObject place = new JsonObject();
                for (String key : new String[]{"ГеографическаяШирота", "ГеографическаяДолгота", "ФактАдрес"}) {
                    place.add(key, shop.get(key));
                }
                places.add(place);
            }
        }
        if (places.size() == 0) {
            return error("Магазин не найден", 404);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Координаты", places));
        return ok("", tables);
    }
}

/*
 * Stand-in for the shop backend: the user's purchase history. The past sales of the data file
 * ("sales", by phone), filtered by period, sum and way of getting the order, newest first, in pages
 * of PAGE_SIZE; one sale's goods; and a sale put back into the user's cart.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class SalesEndpoints {

    static final int PAGE_SIZE = 20;

    private SalesEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/getSalesHistory/{IMEI}/{phone}/{shopRef}", SalesEndpoints::history);
        server.route("POST", "exchange/getSale/{IMEI}/{phone}/{shopRef}", SalesEndpoints::sale);
        server.route("POST", "exchange/setCartFromSalesHystory/{IMEI}/{phone}/{shopRef}", SalesEndpoints::toCart);
    }

    /** The day of "yyyy-MM-dd..." or "dd.MM.yyyy..."; null for none. */
    private static LocalDate day(JsonObject body, String key) {
        String value = str(body, key);
        if (value.length() < 10) {
            return null;
        }
        String d = value.substring(0, 10);
        return d.charAt(2) == '.' ? LocalDate.parse(d, DateTimeFormatter.ofPattern("dd.MM.yyyy")) : LocalDate.parse(d);
    }

    private static double num(JsonObject body, String key, double fallback) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsDouble() : fallback;
    }

    /** The sale as the list shows it, its sum and count from its goods at their prices. */
    private static JsonObject row(ShopState s, JsonObject sale) {
        JsonObject row = new JsonObject();
        double sum = 0;
        int count = 0;
        for (JsonElement e : sale.getAsJsonArray("Товары")) {
            JsonObject goods = CatalogEndpoints.goodsByArticle(s, str(e.getAsJsonObject(), "Артикул"));
            sum += goods.get("ЦенаСоСкидкой").getAsDouble() * e.getAsJsonObject().get("Количество").getAsDouble();
            count++;
        }
        for (String key : new String[]{"СсылкаНаПродажу", "НомерДокумента", "ДатаПродажи", "СпособПолученияЗаказа", "Адрес"}) {
            row.addProperty(key, str(sale, key));
        }
        row.addProperty("КонецИнтервала", str(sale, "ДатаПродажи"));
        row.addProperty("Широта", num(sale, "Широта", 0));
        row.addProperty("Долгота", num(sale, "Долгота", 0));
        row.addProperty("Сумма", Math.round(sum * 100) / 100.0);
        row.addProperty("КоличествоТоваров", count);
        return row;
    }

    private static List<JsonObject> sales(ShopState s, String phone) {
        List<JsonObject> sales = new ArrayList<>();
        for (JsonElement e : s.array("sales")) {
            if (ShopState.normalizePhone(str(e.getAsJsonObject(), "Телефон")).equals(phone)) {
                sales.add(e.getAsJsonObject());
            }
        }
        sales.sort((a, b) -> str(b, "ДатаПродажи").compareTo(str(a, "ДатаПродажи")));
        return sales;
    }

    private static JsonElement history(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        LocalDate from = day(body, "НачалоПериода");
        LocalDate to = day(body, "КонецПериода");
        String type = str(body, "СпособПолученияЗаказа");
        List<JsonObject> found = new ArrayList<>();
        double total = 0;
        for (JsonObject sale : sales(s, user.phone)) {
            JsonObject row = row(s, sale);
            LocalDate date = LocalDate.parse(str(sale, "ДатаПродажи").substring(0, 10));
            double sum = row.get("Сумма").getAsDouble();
            if ((from == null || !date.isBefore(from)) && (to == null || !date.isAfter(to))
                    && sum >= num(body, "МинСумма", 0) && sum <= num(body, "МаксСумма", Double.MAX_VALUE)
                    && (type.isEmpty() || type.equals(str(sale, "СпособПолученияЗаказа")))) {
                found.add(row);
                total += sum;
            }
        }
        int page = (int) num(body, "НомерСтраницы", 1);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            rows.add(found.get(i));
        }
        JsonObject data = new JsonObject();
        data.addProperty("ИтогоЗаПериод", Math.round(total * 100) / 100.0);
        data.add("Продажи", rows);
        return ok("", data);
    }

    private static JsonObject find(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        String ref = str(r.json(), "СсылкаНаПродажу");
        for (JsonObject sale : user == null ? new ArrayList<JsonObject>() : sales(s, user.phone)) {
            if (str(sale, "СсылкаНаПродажу").equals(ref)) {
                return sale;
            }
        }
        return null;
    }

    /** The goods of one sale; it can go back to the cart while all of its goods are sold. */
    private static JsonElement sale(ShopServer.Request r, ShopState s) {
        JsonObject sale = find(r, s);
        if (sale == null) {
            return error("Продажа не найдена", 404);
        }
        JsonArray goods = new JsonArray();
        boolean available = true;
        for (JsonElement e : sale.getAsJsonArray("Товары")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = CatalogEndpoints.goodsByArticle(s, str(line, "Артикул"));
            available &= g != null;
            double count = line.get("Количество").getAsDouble();
            JsonObject row = new JsonObject();
            row.addProperty("Артикул", str(line, "Артикул"));
            row.addProperty("Количество", count);
            if (g != null) {
                row.addProperty("Наименование", str(g, "Наименование"));
                row.addProperty("Цена", g.get("Цена").getAsDouble());
                row.addProperty("ЦенаСоСкидкой", g.get("ЦенаСоСкидкой").getAsDouble());
                row.addProperty("Сумма", Math.round(g.get("ЦенаСоСкидкой").getAsDouble() * count * 100) / 100.0);
                row.addProperty("ЕдИзм", str(g, "ЕдИзм"));
                row.addProperty("Квант", g.get("Квант").getAsDouble());
                row.addProperty("УРЛКартинки", str(g, "УРЛКартинкиПревью"));
            }
            goods.add(row);
        }
        JsonObject data = new JsonObject();
        data.addProperty("МожноПоложитьВКорзину", available);
        data.add("Товары", goods);
        return ok("", data);
    }

    /** Adds the goods of the sale to the user's cart. */
    private static JsonElement toCart(ShopServer.Request r, ShopState s) {
        JsonObject sale = find(r, s);
        if (sale == null) {
            return error("Продажа не найдена", 404);
        }
        ShopState.User user = s.confirmedUser(r.path("phone"));
        for (JsonElement e : sale.getAsJsonArray("Товары")) {
            JsonObject line = e.getAsJsonObject();
            user.cart.merge(str(line, "Артикул"), line.get("Количество").getAsDouble(), Double::sum);
        }
        return ok("Товары добавлены в корзину");
    }
}

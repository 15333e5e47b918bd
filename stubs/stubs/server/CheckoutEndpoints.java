/*
 * Stand-in for the shop backend: what the checkout asks for. The totals (CalculateTotal) are worked out from
 * the user's cart in ShopState: the goods at their sale prices, the courier's fee by the data file's
 * cartLimits (none for pickup, none from the free-delivery sum on), and what the sale prices saved.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/CalculateTotal/{IMEI}/{phone}/{shopRef}", CheckoutEndpoints::calculateTotal);
    }

    /** The fee a delivery type adds to the goods' sum: pickup ("store") costs nothing. */
    static double deliveryFee(ShopState s, String deliveryType, double sum) {
        JsonObject limits = s.data.getAsJsonObject("cartLimits");
        if ("store".equals(deliveryType) || sum >= limits.get("БесплатнаяДоставкаОт").getAsDouble()) {
            return 0;
        }
        return limits.get("СтоимостьДоставки").getAsDouble();
    }

    private static JsonElement calculateTotal(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return error("Пользователь не зарегистрирован", AccountEndpoints.ERROR_NOT_REGISTERED);
        }
        double[] totals = CatalogEndpoints.totals(s, user);
        double fee = deliveryFee(s, str(r.json(), "ТипДоставки"), totals[0]);
        JsonArray rows = new JsonArray();
        rows.add(row("Сумма заказа", totals[0], "#000000"));
        rows.add(row("Доставка", fee, "#000000"));
        rows.add(row("Экономия", totals[1], "#2E7D32"));
        JsonObject data = new JsonObject();
        data.add("РезультатыРасчета", rows);
        data.add("Итого", row("Итого", Math.round((totals[0] + fee) * 100) / 100.0, "#000000"));
        return ok("", data);
    }

    private static JsonObject row(String key, double value, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("ИмяКлюча", key);
        o.addProperty("ЦветЗначения", color);
        o.addProperty("ЗначениеКлюча", String.format(java.util.Locale.ROOT, "%.2f ₽", value));
        return o;
    }
}

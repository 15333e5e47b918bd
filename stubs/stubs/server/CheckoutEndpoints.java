/*
 * Stand-in for the shop backend: what the checkout asks for. The totals (CalculateTotal) are worked out from
 * the user's cart in ShopState: the goods at their sale prices, the courier's fee by the data file's
 * cartLimits (none for pickup, none from the free-delivery sum on), what the sale prices saved and what a valid
 * promo code takes off (CouponEndpoints.promoDiscount; an order with it uses the code up once). The
 * payment types of a delivery type (cash only to a courier), an order made from the cart (createOrder/v2,
 * which empties the cart; an online payment gets the link of its payment page) and the user's orders by
 * number (getOrderInfo). The payment page (pay/{phone}/{n}, the user's n-th order) shows the sum and a button;
 * paying marks the order paid and the page asks the app (its AndroidFunctions bridge) to close it.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class CheckoutEndpoints {

    private CheckoutEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/CalculateTotal/{IMEI}/{phone}/{shopRef}", CheckoutEndpoints::calculateTotal);
        server.route("POST", "exchange/getPaymentsTypes/{IMEI}/{phone}/{reference}", CheckoutEndpoints::paymentTypes);
        server.route("POST", "exchange/createOrder/v2/{IMEI}/{phone}/{shopCode}", CheckoutEndpoints::createOrder);
        server.route("POST", "exchange/getOrderInfo/{IMEI}/{phone}/{shopCode}", CheckoutEndpoints::orderInfo);
        server.route("GET", "exchange/actionsAfterCreateOrder/{IMEI}/{phone}/{reference}", CheckoutEndpoints::actionsAfterOrder);
        server.route("GET", "pay/{phone}/{n}", (r, s) -> paymentPage(r, s, false));
        server.route("POST", "pay/{phone}/{n}", (r, s) -> paymentPage(r, s, true));
    }

    /** The fee a delivery type adds to the goods' sum: pickup ("store") costs nothing. */
    static double deliveryFee(ShopState s, String deliveryType, double sum) {
        JsonObject limits = s.data.getAsJsonObject("cartLimits");
        if (DeliveryEndpoints.STORE.equals(deliveryType) || sum >= limits.get("БесплатнаяДоставкаОт").getAsDouble()) {
            return 0;
        }
        return limits.get("СтоимостьДоставки").getAsDouble();
    }

    private static JsonElement calculateTotal(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        double[] totals = CatalogEndpoints.totals(s, user);
        double fee = deliveryFee(s, str(r.json(), "ТипДоставки"), totals[0]);
        double promo = CouponEndpoints.promoDiscount(s, str(r.json(), "Промокод"), str(r.json(), "ТипДоставки"), totals[0]);
        JsonArray rows = new JsonArray();
        rows.add(row("Сумма заказа", totals[0], "#000000"));
        rows.add(row("Доставка", fee, "#000000"));
        rows.add(row("Экономия", totals[1], "#2E7D32"));
        if (promo > 0) {
            rows.add(row("Скидка по промокоду", promo, "#2E7D32"));
        }
        JsonObject data = new JsonObject();
        data.add("РезультатыРасчета", rows);
        data.add("Итого", row("Итого", Math.round((totals[0] + fee - promo) * 100) / 100.0, "#000000"));
        return ok("", data);
    }

    /** The payment types of a delivery type: value to what the user sees; a courier takes cash, a store does not. */
    private static java.util.Map<String, String> paymentTypesOf(String deliveryType) {
        java.util.Map<String, String> types = new java.util.LinkedHashMap<>();
        types.put("КартойОнлайн", "Картой онлайн");
        types.put("КартойПриПолучении", "Картой при получении");
        if (!DeliveryEndpoints.STORE.equals(deliveryType)) {
            types.put("Наличными", "Наличными курьеру");
        }
        return types;
    }

    private static JsonElement paymentTypes(ShopServer.Request r, ShopState s) {
        if (s.confirmedUser(r.path("phone")) == null) {
            return notRegistered();
        }
        JsonArray list = new JsonArray();
        paymentTypesOf(str(r.json(), "ТипДоставки")).forEach((value, name) -> {
            JsonObject o = new JsonObject();
            o.addProperty("Значение", value);
            o.addProperty("Представление", name);
            list.add(o);
        });
        return ok("", list);
    }

    /**
     * Makes an order of the user's cart for the body's delivery type, payment type and shipping date, to the
     * address the user chose for the type (the store for pickup), and empties the cart.
     */
    private static JsonElement createOrder(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String type = str(body, "ТипДоставки");
        String payment = paymentTypesOf(type).get(str(body, "ТипОплаты"));
        JsonObject settings = DeliveryEndpoints.settingsOf(s, user);
        JsonObject place = settings.getAsJsonObject(DeliveryEndpoints.STORE.equals(type) ? "Самовывоз"
                : DeliveryEndpoints.ULTRA.equals(type) ? "ДоставкаИзМагазина" : "Доставка");
        if (user.cart.isEmpty()) {
            return error("Корзина пуста", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (payment == null) {
            return error("Выберите способ оплаты", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (str(place, "Адрес").isEmpty()) {
            return error("Не выбран адрес доставки", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        double[] totals = CatalogEndpoints.totals(s, user);
        double fee = deliveryFee(s, type, totals[0]);
        double promo = CouponEndpoints.promoDiscount(s, str(body, "Промокод"), type, totals[0]);
        if (promo > 0) {
            JsonObject code = CouponEndpoints.promoCode(s, str(body, "Промокод"));
            code.addProperty("ОсталосьПрименений", code.get("ОсталосьПрименений").getAsInt() - 1);
        }
        String number = String.format(java.util.Locale.ROOT, "ЗК-%05d", user.orders.size() + 1);
        boolean online = "КартойОнлайн".equals(str(body, "ТипОплаты"));
        boolean another = body.has("ДругойПолучатель") && body.get("ДругойПолучатель").getAsBoolean();
        JsonObject order = new JsonObject();
        JsonArray numbers = new JsonArray();
        numbers.add(number);
        order.add("МассивЗаказов", numbers);
        order.addProperty("ТипДоставки", type);
        order.addProperty("Интервал", str(place, "ПредставлениеВыбранногоИнтервала"));
        order.addProperty("ТекстСообщения", "Заказ " + number + " оформлен");
        order.addProperty("ИмяПолучателя", another ? str(body, "ИмяПолучателя") : user.name);
        order.addProperty("ТелефонПолучателя", Long.parseLong(another ? str(body, "ТелефонПолучателя") : user.phone));
        order.addProperty("Адрес", str(place, "Адрес"));
        order.addProperty("СпособОплаты", payment);
        order.addProperty("СуммаЗаказа", Math.round((totals[0] + fee - promo) * 100) / 100.0);
        order.addProperty("УрлОплаты", online ? s.baseUrl + "pay/" + user.phone + "/" + (user.orders.size() + 1) : "");
        order.addProperty("СтатусЗаказа", online ? "Ожидает оплаты" : "Принят");
        order.addProperty("СтоимостьДоставки", fee);
        order.addProperty("Комментарий", str(body, "Комментарий"));
        // What the order list reads of it (OrderEndpoints): its goods, its date and its status.
        JsonArray lines = new JsonArray();
        user.cart.forEach((article, count) -> {
            JsonObject line = new JsonObject();
            line.addProperty("Артикул", article);
            line.addProperty("Количество", count);
            lines.add(line);
        });
        order.add("Товары", lines);
        order.addProperty("ДатаЗаказа", java.time.LocalDateTime.now().withNano(0).toString());
        order.addProperty("Статус", str(order, "СтатусЗаказа"));
        user.orders.add(order);
        user.cart.clear();
        return ok("", order);
    }

    /**
     * What the shop asks of the user after a new order: to share the app after the first order made in the app, to
     * rate it after a later one; nothing before any (a bare list, as the app reads it).
     */
    private static JsonElement actionsAfterOrder(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        long made = user.orders.stream().filter(o -> o.has("МассивЗаказов")).count();
        JsonArray actions = new JsonArray();
        if (made > 0) {
            JsonObject action = new JsonObject();
            action.addProperty("ИмяДействия", made == 1 ? "ПоделитьсяПриложением" : "ОценитьПриложение");
            action.addProperty("Заголовок", made == 1 ? "Первый заказ оформлен!" : "Оцените приложение");
            action.addProperty("Текст", made == 1 ? "Расскажите друзьям о «" + str(s.array("partners").get(0).getAsJsonObject(),
                    "Наименование") + "»" : "Нам важно ваше мнение");
            actions.add(action);
        }
        return actions;
    }

    private static JsonElement orderInfo(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray wanted = r.json().getAsJsonArray("МассивЗаказов");
        for (JsonObject order : user.orders) {
            if (order.has("МассивЗаказов") && wanted != null && wanted.contains(order.getAsJsonArray("МассивЗаказов").get(0))) {
                return ok("", order);
            }
        }
        return error("Заказ не найден", AccountEndpoints.ERROR_BAD_REQUEST);
    }

    private static Object paymentPage(ShopServer.Request r, ShopState s, boolean pay) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        int n = Integer.parseInt(r.path("n"));
        if (user == null || n < 1 || n > user.orders.size() || str(user.orders.get(n - 1), "УрлОплаты").isEmpty()) {
            return "<html><body><p>Заказ не найден</p></body></html>";
        }
        JsonObject order = user.orders.get(n - 1);
        if (pay) {
            order.addProperty("СтатусЗаказа", "Оплачен");
            order.addProperty("Статус", "Оплачен");
        }
        String number = order.getAsJsonArray("МассивЗаказов").get(0).getAsString();
        return "<html><body><h3>Оплата заказа " + number + "</h3><p>К оплате: "
                + String.format(java.util.Locale.ROOT, "%.2f ₽", order.get("СуммаЗаказа").getAsDouble()) + "</p>"
                + ("Оплачен".equals(str(order, "СтатусЗаказа"))
                ? "<p>Заказ оплачен</p><script>AndroidFunctions.closeWebView()</script>"
                : "<form method=\"post\"><button type=\"submit\">Оплатить</button></form>")
                + "</body></html>";
    }

    private static JsonObject row(String key, double value, String color) {
        JsonObject o = new JsonObject();
        o.addProperty("ИмяКлюча", key);
        o.addProperty("ЦветЗначения", color);
        o.addProperty("ЗначениеКлюча", String.format(java.util.Locale.ROOT, "%.2f ₽", value));
        return o;
    }
}

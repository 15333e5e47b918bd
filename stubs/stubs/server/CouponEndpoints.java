/*
 * Stand-in for the shop backend: coupons, the coupon games, gifts and promo codes. The coupons of
 * the data file with their goods and title parts; a game coupon stays "НеВыдан" for a user until
 * the user plays it (CreateCoupon), then it is "Выдан" with the prize the game drew; the gifts that
 * the user's cart sum reaches; the promo codes still valid today, and a typed one checked (applyPromocode): the
 * totals and the order count a valid one (promoDiscount).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopServer.table;
import static stubs.server.ShopState.str;

final class CouponEndpoints {

    static final String ISSUED = "Выдан";
    static final String NOT_ISSUED = "НеВыдан";

    private CouponEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("GET", "exchange/Coupons/{IMEI}/{phone}/{shopRef}", CouponEndpoints::coupons);
        server.route("POST", "exchange/CreateCoupon/{IMEI}/{phone}/{shopRef}/{coupon}", CouponEndpoints::create);
        server.route("GET", "exchange/getBonusPage/{IMEI}/{phone}/{shopId}", CouponEndpoints::bonusPage);
        server.route("GET", "exchange/getPromocodes/{IMEI}/{phone}/{reference}", CouponEndpoints::promoCodes);
        server.route("POST", "exchange/applyPromocode/{IMEI}/{phone}/{reference}", CouponEndpoints::applyPromoCode);
    }

    /** The promo code of the data file with that code, or null. */
    static JsonObject promoCode(ShopState s, String code) {
        for (JsonElement e : s.array("promoCodes")) {
            if (str(e.getAsJsonObject(), "Код").equalsIgnoreCase(code.trim())) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** Why the promo code can't be used today for the delivery type ("Доставка" covers both courier types); null when it can. */
    static String refusal(JsonObject promo, String deliveryType) {
        LocalDate today = LocalDate.now();
        if (promo == null) {
            return "Промокод не найден";
        }
        if (today.isBefore(LocalDate.parse(str(promo, "НачДействия").substring(0, 10)))
                || today.isAfter(LocalDate.parse(str(promo, "КонДействия").substring(0, 10)))) {
            return "Срок действия промокода истёк";
        }
        if (promo.get("ОсталосьПрименений").getAsInt() <= 0) {
            return "Промокод уже использован";
        }
        if (!deliveryType.startsWith(str(promo, "ТипДоставки"))) {
            return "Промокод не действует для этого способа доставки";
        }
        return null;
    }

    /** What a usable promo code takes off the goods' sum (a percentage or a sum; a gift takes nothing); 0 for any other code. */
    static double promoDiscount(ShopState s, String code, String deliveryType, double sum) {
        JsonObject promo = code == null || code.trim().isEmpty() ? null : promoCode(s, code);
        if (refusal(promo, deliveryType) != null) {
            return 0;
        }
        double size = promo.get("Размер").getAsDouble();
        double discount = "Процентом".equals(str(promo, "ВидПромокода")) ? sum * size / 100
                : "Суммой".equals(str(promo, "ВидПромокода")) ? size : 0;
        return Math.round(Math.min(discount, sum) * 100) / 100.0;
    }

    private static JsonElement applyPromoCode(ShopServer.Request r, ShopState s) {
        if (s.confirmedUser(r.path("phone")) == null) {
            return notRegistered();
        }
        JsonObject promo = promoCode(s, str(r.json(), "Промокод"));
        String refusal = refusal(promo, str(r.json(), "ТипДоставки"));
        if (refusal != null) {
            return error(refusal, AccountEndpoints.ERROR_BAD_REQUEST);
        }
        JsonObject answer = ok("Промокод " + str(promo, "Код") + " применён: " + str(promo, "ОбщееОписание"));
        answer.add("Промокод", promo.get("Код"));
        answer.add("ВидПромокода", promo.get("ВидПромокода"));
        answer.add("Размер", promo.get("Размер"));
        answer.add("ОбщееОписание", promo.get("ОбщееОписание"));
        return answer;
    }

    /**
     * The coupon as the user has it: game coupons carry the user's status; the prize, the first of
     * the coupon's goods, comes with every coupon (a game shows it before it is won).
     */
    private static JsonObject coupon(ShopState s, ShopState.User user, JsonObject seed) {
        JsonObject c = seed.deepCopy();
        c.remove("Товары");
        c.remove("Заголовки");
        c.addProperty("Ссылка", str(seed, "Номер"));
        c.addProperty("Заголовок", str(seed, "Наименование"));
        boolean game = !"БезРозыгрыша".equals(str(seed, "ТипРозыгрыша"));
        c.addProperty("СтатусКупона", game ? user.coupons.getOrDefault(str(seed, "Номер"), NOT_ISSUED) : ISSUED);
        JsonArray goods = seed.has("Товары") ? seed.getAsJsonArray("Товары") : new JsonArray();
        if (goods.size() > 0) {
            JsonObject prize = CatalogEndpoints.goodsByArticle(s, goods.get(0).getAsString());
            c.addProperty("БонусныйАртикул", str(prize, "Артикул"));
            c.addProperty("БонусныйАртикулНаименование", str(prize, "Наименование"));
            c.addProperty("БонусныйАртикулКоличество", 1);
            c.addProperty("БонусныйАртикулЕдиницаИзмерения", str(prize, "ЕдИзм"));
            c.addProperty("БонусныйАртикулУрлФото", str(prize, "УРЛКартинкиПревью"));
            c.addProperty("БонусныйАртикулЦенаСоСкидкой", prize.get("ЦенаСоСкидкой").getAsDouble());
        }
        return c;
    }

    private static JsonElement coupons(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray coupons = new JsonArray();
        JsonArray goods = new JsonArray();
        JsonArray titles = new JsonArray();
        for (JsonElement e : s.array("coupons")) {
            JsonObject seed = e.getAsJsonObject();
            coupons.add(coupon(s, user, seed));
            for (JsonElement g : seed.has("Товары") ? seed.getAsJsonArray("Товары") : new JsonArray()) {
                JsonObject row = CatalogEndpoints.goodsByArticle(s, g.getAsString());
                JsonObject line = new JsonObject();
                line.addProperty("Ссылка", str(seed, "Номер"));
                line.addProperty("Артикул", str(row, "Артикул"));
                line.addProperty("Наименование", str(row, "Наименование"));
                line.addProperty("Количество", 1);
                line.addProperty("Цена", row.get("Цена").getAsDouble());
                line.addProperty("ЕдиницаИзмерения", str(row, "ЕдИзм"));
                line.addProperty("УрлФото", str(row, "УРЛКартинкиПревью"));
                goods.add(line);
            }
            for (JsonElement t : seed.has("Заголовки") ? seed.getAsJsonArray("Заголовки") : new JsonArray()) {
                JsonObject title = t.getAsJsonObject().deepCopy();
                title.addProperty("Купон", str(seed, "Номер"));
                titles.add(title);
            }
        }
        JsonObject answer = ok("");
        if (coupons.size() == 0) {
            answer.addProperty("Заголовок", "Купонов пока нет");
            answer.addProperty("ТекстЗаглушки", "Они появятся здесь после покупок");
            return answer;
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Купоны", coupons));
        tables.add(table("ТоварыДляИгр", goods));
        tables.add(table("ЗаголовкиКупона", titles));
        answer.add("Data", tables);
        return answer;
    }

    /** Plays a game coupon for the user: it is issued once, with its prize. */
    private static JsonElement create(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        for (JsonElement e : s.array("coupons")) {
            JsonObject seed = e.getAsJsonObject();
            if (str(seed, "Номер").equals(r.path("coupon"))) {
                if (ISSUED.equals(user.coupons.get(r.path("coupon")))) {
                    return error("Купон уже выдан", 1);
                }
                user.coupons.put(r.path("coupon"), ISSUED);
                return ok("", coupon(s, user, seed));
            }
        }
        return error("Купон не найден: " + r.path("coupon"), 404);
    }

    /** The gifts whose threshold the sum of the user's cart reaches. */
    private static JsonElement bonusPage(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        double sum = 0;
        for (java.util.Map.Entry<String, Double> line : user.cart.entrySet()) {
            JsonObject goods = CatalogEndpoints.goodsByArticle(s, line.getKey());
            sum += goods == null ? 0 : goods.get("ЦенаСоСкидкой").getAsDouble() * line.getValue();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("gifts")) {
            JsonObject gift = e.getAsJsonObject();
            if (gift.get("ОтСуммыКорзины").getAsDouble() <= sum) {
                JsonObject goods = CatalogEndpoints.goodsByArticle(s, str(gift, "Артикул"));
                JsonObject row = new JsonObject();
                row.addProperty("Артикул", str(goods, "Артикул"));
                row.addProperty("Наименование", str(goods, "Наименование"));
                row.addProperty("УРЛКартинки", str(goods, "УРЛКартинкиПревью"));
                row.addProperty("Цена", goods.get("Цена").getAsDouble());
                row.addProperty("ЦенаСоСкидкой", 0);
                row.addProperty("Количество", gift.get("Количество").getAsInt());
                row.addProperty("ЕдИзм", str(goods, "ЕдИзм"));
                rows.add(row);
            }
        }
        return ok("", rows);
    }

    /** The promo codes whose period has not ended. */
    private static JsonElement promoCodes(ShopServer.Request r, ShopState s) {
        if (s.confirmedUser(r.path("phone")) == null) {
            return notRegistered();
        }
        JsonArray codes = new JsonArray();
        for (JsonElement e : s.array("promoCodes")) {
            if (!LocalDate.parse(str(e.getAsJsonObject(), "КонДействия").substring(0, 10)).isBefore(LocalDate.now())) {
                codes.add(e);
            }
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Промокоды", codes));
        return ok("", tables);
    }
}

/*
 * Stand-in for the shop backend: the endpoints of the account screens (personal data, its change
 * and the account's deletion, the shop's reports) and of the shop's people (sales representatives,
 * their reviews and scores of recent visits, problem reports), and the developer tools (a test
 * personal message, a test push, kept as sent to the device's token). Each works on ShopState.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static stubs.server.AccountEndpoints.ERROR_NOT_REGISTERED;
import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopServer.table;
import static stubs.server.ShopState.str;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("GET", "exchange/getPersonalData/{IMEI}/{phone}/{shopRef}", ProfileEndpoints::personalData);
        server.route("POST", "exchange/setPersonalData/{IMEI}/{phone}/{shopRef}", ProfileEndpoints::setPersonalData);
        server.route("POST", "exchange/deleteProfile/{IMEI}/{phone}/{reference}", ProfileEndpoints::deleteProfile);
        server.route("GET", "exchange/reports/{IMEI}/{phone}", ProfileEndpoints::reports);
        server.route("GET", "exchange/salesmen/{IMEI}/{phone}", ProfileEndpoints::sellers);
        server.route("GET", "exchange/feedback/{IMEI}/{phone}/{shopReference}/{personReference}/{estimate}", ProfileEndpoints::review);
        server.route("POST", "exchange/sendRates/{IMEI}/{phone}", ProfileEndpoints::scoreVisits);
        server.route("POST", "exchange/sendIssue/{IMEI}/{phone}/{shop}", ProfileEndpoints::reportProblem);
        server.route("GET", "develop/CreateMessage/{IMEI}/{phone}", ProfileEndpoints::createMessage);
        server.route("GET", "exchange/push/{IMEI}/{phone}/{reference}", ProfileEndpoints::push);
    }

    private static JsonElement personalData(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject territory = s.territory(user.territory);
        JsonObject o = new JsonObject();
        o.addProperty("ИмяФизЛица", user.name);
        o.addProperty("Телефон", "+7" + user.phone);
        o.addProperty("ЭлектроннаяПочта", user.email);
        o.addProperty("Город", territory == null ? "" : str(territory, "Наименование"));
        o.addProperty("КодТерритории", user.territory);
        o.addProperty("ПолучатьЧекиНаПочту", user.checksByEmail);
        o.addProperty("ПолучатьУведомления", user.notifications);
        o.addProperty("ДатаРождения", user.birthday);
        return ok("", o);
    }

    /** Keeps the name, e-mail, city, birthday and the two switches sent; an empty name is refused. */
    private static JsonElement setPersonalData(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        if (str(body, "ИмяФизЛица").trim().isEmpty()) {
            return error("Укажите имя", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        user.name = str(body, "ИмяФизЛица");
        user.email = str(body, "ЭлектроннаяПочта");
        if (body.has("КодТерритории") && s.territory(body.get("КодТерритории").getAsInt()) != null) {
            user.territory = body.get("КодТерритории").getAsInt();
        }
        if (!str(body, "ДатаРождения").isEmpty()) {
            user.birthday = str(body, "ДатаРождения");
        }
        user.checksByEmail = body.has("ПолучатьЧекиНаПочту") && body.get("ПолучатьЧекиНаПочту").getAsBoolean();
        user.notifications = body.has("ПолучатьУведомления") && body.get("ПолучатьУведомления").getAsBoolean();
        return ok("Данные сохранены");
    }

    /** The user is forgotten: a new login starts as a new registration. */
    private static JsonElement deleteProfile(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        synchronized (s) {
            s.users.remove(user.phone);
            s.tokens.remove(r.path("IMEI"));
        }
        JsonObject o = ok("Аккаунт удалён");
        o.addProperty("Caption", "Удаление аккаунта");
        return o;
    }

    /** The data file's reports, once for each of the user's shops. */
    private static JsonElement reports(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray rows = new JsonArray();
        for (JsonObject shop : user.shops) {
            for (JsonElement e : s.array("reports")) {
                JsonObject report = e.getAsJsonObject().deepCopy();
                report.addProperty("Магазин", str(shop, "Ссылка"));
                rows.add(report);
            }
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Отчеты", rows));
        return ok("", tables);
    }

    /** The data file's sellers and their routes, for each of the user's shops; a rating is the mean of the reviews. */
    private static JsonElement sellers(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray tables = new JsonArray();
        JsonArray[] rows = sellerRows(s, user);
        tables.add(table("ТП", rows[0]));
        tables.add(table("Маршруты", rows[1]));
        return ok("", tables);
    }

    private static JsonArray[] sellerRows(ShopState s, ShopState.User user) {
        JsonArray sellers = new JsonArray();
        JsonArray routes = new JsonArray();
        for (JsonObject shop : user.shops) {
            for (JsonElement e : s.array("sellers")) {
                JsonObject seller = e.getAsJsonObject().deepCopy();
                JsonObject route = seller.remove("Маршрут").getAsJsonObject();
                seller.addProperty("Магазин", str(shop, "Ссылка"));
                seller.addProperty("Рейтинг", s.rating(str(seller, "ФизЛицо")));
                sellers.add(seller);
                route.addProperty("ФизЛицо", str(seller, "ФизЛицо"));
                route.addProperty("Магазин", str(shop, "Ссылка"));
                routes.add(route);
            }
        }
        return new JsonArray[] {sellers, routes};
    }

    /** Keeps the user's estimate and comment of a seller and answers with the sellers as they now stand. */
    private static JsonElement review(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        float estimate = Float.parseFloat(r.path("estimate"));
        if (estimate <= 0) {
            return error("Поставьте оценку", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        s.review(user.phone, r.path("personReference"), estimate, r.query.getOrDefault("response", ""));
        JsonArray[] rows = sellerRows(s, user);
        JsonArray tables = new JsonArray();
        tables.add(table("ТП", rows[0]));
        tables.add(table("Маршруты", rows[1]));
        tables.add(table("Доставки", new JsonArray()));
        return ok("Спасибо за отзыв!", tables);
    }

    /** Keeps each score of the body and marks the visits of those people scored. */
    private static JsonElement scoreVisits(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray items = r.json().getAsJsonArray("Data");
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            s.review(user.phone, str(item, "ИД"), item.get("Оценка").getAsFloat(), str(item, "Комментарий"));
            for (JsonObject order : user.orders) {
                if (order.has("Визит") && str(order.getAsJsonObject("Визит"), "ФизЛицо").equals(str(item, "ИД"))) {
                    order.addProperty("Оценен", true);
                }
            }
        }
        return ok(items.size() == 0 ? "" : "Спасибо за оценку!");
    }

    /** Keeps the problem report (message, contacts, photo names) for the shop's support. */
    private static JsonElement reportProblem(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject problem = new JsonObject();
        JsonArray photos = new JsonArray();
        for (ShopServer.Part part : r.parts()) {
            if (part.filename != null) {
                photos.add(part.filename);
            } else {
                problem.addProperty(part.name, part.text());
            }
        }
        if (str(problem, "Сообщение").trim().isEmpty()) {
            return error("Опишите проблему", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        problem.addProperty("Магазин", r.path("shop"));
        problem.add("Фотографии", photos);
        synchronized (s) {
            s.problems.add(problem);
        }
        return ok("Обращение №" + s.problems.size() + " принято");
    }

    /** Adds a new personal message, which the next getMessagesList lists unread. */
    private static JsonElement createMessage(ShopServer.Request r, ShopState s) {
        if (s.confirmedUser(r.path("phone")) == null) {
            return notRegistered();
        }
        synchronized (s) {
            JsonArray messages = s.data.getAsJsonArray("personalMessages");
            int number = messages.size() + 1;
            JsonObject m = new JsonObject();
            m.addProperty("Ссылка", "msg-" + number);
            m.addProperty("Дата", java.time.LocalDateTime.now().withNano(0).toString());
            m.addProperty("Номер", String.valueOf(number));
            m.addProperty("Заголовок", "Тестовое сообщение " + number);
            m.addProperty("КраткоеОписание", "Создано для проверки");
            m.addProperty("УРЛ", "https://shop.example/messages/" + number);
            m.addProperty("Всплывающее", false);
            messages.add(m);
        }
        return ok("Сообщение создано");
    }

    /** Keeps the push as sent to the token the device registered (screen = alert type, store = the shop's code). */
    private static JsonElement push(ShopServer.Request r, ShopState s) {
        String token = s.tokens.get(r.path("IMEI"));
        if (s.confirmedUser(r.path("phone")) == null || token == null) {
            return error("Устройство не зарегистрировано для уведомлений", ERROR_NOT_REGISTERED);
        }
        JsonObject push = new JsonObject();
        push.addProperty("token", token);
        push.addProperty("title", r.query.getOrDefault("title", ""));
        push.addProperty("text", r.query.getOrDefault("text", ""));
        push.addProperty("screen", r.query.getOrDefault("alert", ""));
        for (JsonObject shop : s.confirmedUser(r.path("phone")).shops) {
            if (str(shop, "Ссылка").equals(r.path("reference"))) {
                push.addProperty("store", str(shop, "Код"));
            }
        }
        synchronized (s) {
            s.pushes.add(push);
        }
        return ok("Уведомление отправлено");
    }
}

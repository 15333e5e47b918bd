/*
 * Stand-in for the shop backend: the endpoints the app's start calls (version message, shop
 * catalog and refresh, settings, last registration, badges, main-page popup, personal messages,
 * push token, browser links) and those of login by phone, confirmation code, registration and
 * choice of city. Each works on ShopState; no SMS is sent, the code stays in the state.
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

final class AccountEndpoints {

    static final int ERROR_NOT_REGISTERED = 1;
    static final int ERROR_WRONG_CODE = 2;
    static final int ERROR_BAD_REQUEST = 3;

    private AccountEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("GET", "exchange/getMessage/{IMEI}/{phone}/{version}/{all}", AccountEndpoints::versionMessage);
        server.route("GET", "exchange/shops/v4/{IMEI}/{phone}", (r, s) -> ok("", shopTables(s, s.confirmedUser(r.path("phone")))));
        server.route("GET", "exchange/refresh/{IMEI}/{phone}", AccountEndpoints::refresh);
        server.route("GET", "exchange/getSettings/v2/{IMEI}/{phone}/{shopId}", AccountEndpoints::settings);
        server.route("GET", "new_point/registered/{IMEI}", AccountEndpoints::lastRegistration);
        server.route("GET", "exchange/getBadges/{IMEI}/{phone}/{shopRef}", AccountEndpoints::badges);
        server.route("GET", "exchange/getPopUpForMainPage/{IMEI}/{phone}/{shopRef}", AccountEndpoints::popup);
        server.route("GET", "exchange/getMessagesList/{IMEI}/{phone}?adNum", AccountEndpoints::personalMessages);
        server.route("GET", "exchange/readout/{IMEI}/{phone}/{reference}", AccountEndpoints::readMessage);
        server.route("GET", "exchange/setToken/Android/{IMEI}/{phone}/{token}", AccountEndpoints::setToken);
        server.route("GET", "exchange/arrayURLOpenBrowser/{IMEI}/{phone}", (r, s) -> ok("", s.array("urlsForBrowser")));
        server.route("GET", "exchange/getPersonsList/{IMEI}/{phone}", AccountEndpoints::visitsToScore);
        server.route("GET", "new_point/login/{phone}/{IMEI}?isIndividual=true", AccountEndpoints::login);
        server.route("GET", "new_point/verify/{IMEI}/{phone}/{shopCode}/{confirmCode}?isIndividual=true", AccountEndpoints::verify);
        server.route("POST", "new_point/RegisterAnIndividual", AccountEndpoints::registerIndividual);
        server.route("GET", "new_point/logout/{phone}/{IMEI}", AccountEndpoints::logout);
        server.route("GET", "exchange/getTerritoriesIndividuals", (r, s) -> ok("", territories(s, false)));
        server.route("GET", "exchange/getTerritoriesIndividualsByStore/{IMEI}/{phone}/{reference}", (r, s) -> ok("", territories(s, true)));
    }

    /** A text only when the app's version (a path segment) is older than the latest one. */
    private static JsonElement versionMessage(ShopServer.Request r, ShopState s) {
        int version;
        try {
            version = Integer.parseInt(r.path("version").trim());
        } catch (NumberFormatException e) {
            version = 0;
        }
        JsonObject answer = ok("");
        answer.addProperty("Текст", version < s.latestVersion ? s.versionText : "");
        JsonObject cache = new JsonObject();
        cache.addProperty("НужноОчиститьКэш", s.clearCacheFor.contains(ShopState.normalizePhone(r.path("phone"))));
        answer.add("НастройкиОчисткиКэша", cache);
        return answer;
    }

    /** The user's shops with partners, links, settings and chosen store; empty tables for an unknown phone. */
    static JsonArray shopTables(ShopState s, ShopState.User user) {
        JsonArray shops = new JsonArray();
        JsonArray partners = new JsonArray();
        JsonArray references = new JsonArray();
        JsonArray settings = new JsonArray();
        JsonArray discounters = new JsonArray();
        if (user != null) {
            user.shops.forEach(shops::add);
            partners = s.array("partners");
            references = s.array("partnerReferences");
            settings.add(shopSettings(s, user));
            JsonObject store = s.store(user.store);
            if (store != null) {
                discounters.add(store);
            }
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Магазины", shops));
        tables.add(table("Партнеры", partners));
        tables.add(table("СсылкиПартнеров", references));
        tables.add(table("Настройки", settings));
        tables.add(table("Дискаунтер", discounters));
        tables.add(table("НастройкиСортировкиОценок", user == null ? new JsonArray() : s.array("ratingsOrder")));
        return tables;
    }

    private static JsonObject shopSettings(ShopState s, ShopState.User user) {
        JsonObject territory = s.territory(user.territory);
        boolean homeDelivery = territory != null && territory.get("ДоступнаДоставкаНаДом").getAsBoolean();
        JsonObject o = new JsonObject();
        o.addProperty("ИмяФизЛица", user.name);
        o.addProperty("ЕстьНезаполненныеПоля", user.name.isEmpty() || user.email.isEmpty());
        o.addProperty("СсылкаПользователя", "user-" + user.phone);
        o.addProperty("ИдентификаторДляБезопасности", "gib-" + user.phone);
        o.addProperty("ОтображатьЧатПоддержки", true);
        o.addProperty("ДоступенКаталогДоставкиСоСклада", homeDelivery);
        o.addProperty("ДоступенКаталогДоставкиИзМагазина", homeDelivery && !user.store.isEmpty());
        o.addProperty("ДоступенКаталогСамовывозаИзМагазина", !user.store.isEmpty());
        o.addProperty("КоличествоДоступныхКупонов", s.array("coupons").size());
        o.addProperty("Активность", false);
        o.addProperty("АктивностьОбщееКоличество", 0);
        o.addProperty("НомерВиртуальнойКартыДляQRКода", "2000" + user.phone);
        o.addProperty("ИдентификаторДляБезопасности", "gib-" + user.phone);
        o.addProperty("МаксСуммаЧека", 50000);
        return o;
    }

    private static JsonElement refresh(ShopServer.Request r, ShopState s) {
        s.clearCacheFor.remove(ShopState.normalizePhone(r.path("phone")));
        return ok("Данные обновлены");
    }

    private static JsonElement settings(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject o = shopSettings(s, user);
        o.remove("Активность");
        o.remove("АктивностьОбщееКоличество");
        int delivering = 0;
        for (JsonObject order : user.orders) {
            if (order.has("ВДоставке") && order.get("ВДоставке").getAsBoolean()) {
                delivering++;
            }
        }
        o.addProperty("КоличествоЗаказов", user.orders.size());
        o.addProperty("Доставка", delivering);
        o.addProperty("СсылкаКонтрагент", user.shops.isEmpty() ? "" : str(user.shops.get(0), "Ссылка"));
        JsonObject territory = s.territory(user.territory);
        o.addProperty("КодТерритории", user.territory);
        o.addProperty("НаименованиеТерритории", str(territory, "Наименование"));
        JsonObject store = s.store(user.store);
        o.addProperty("ТорговыйОбъект", user.store);
        o.addProperty("НаименованиеТорговогоОбъекта", str(store, "Наименование"));
        JsonObject share = new JsonObject();
        share.addProperty("ПоказыватьКнопкуПоделиться", true);
        share.addProperty("ЗаголовокКнопкиПоделиться", "Поделиться приложением");
        share.addProperty("ПодзаголовокКнопкиПоделиться", "Расскажите друзьям о нашей лавке");
        o.add("БлокПоделитьсяПриложением", share);
        return ok("", o);
    }

    /** The registration last started from this device and not yet confirmed; all fields empty when none. */
    private static JsonElement lastRegistration(ShopServer.Request r, ShopState s) {
        JsonObject o = new JsonObject();
        ShopState.User user = s.user(s.lastRegistrationByImei.get(r.path("IMEI")));
        if (user != null && !user.confirmed) {
            o.addProperty("телефон", user.phone);
            o.addProperty("Наименование", user.name);
            o.addProperty("ИНН", "");
            o.addProperty("КодТТ", "");
            o.addProperty("guidМагазина", "");
        }
        return o;
    }

    private static JsonElement badges(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        int orders = 0;
        int delivering = 0;
        if (user != null) {
            for (JsonObject order : user.orders) {
                if (order.has("ВДоставке") && order.get("ВДоставке").getAsBoolean()) {
                    delivering++;
                } else if (!order.has("Завершен") || !order.get("Завершен").getAsBoolean()) {
                    orders++;
                }
            }
        }
        JsonObject o = new JsonObject();
        o.addProperty("КоличествоЗаказов", orders);
        o.addProperty("КоличествоДоставок", delivering);
        o.addProperty("Всего", orders + delivering);
        return o;
    }

    /** The main-page popup is shown once to each user: later calls say there is nothing to show. */
    private static JsonElement popup(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        JsonObject popup = s.data.has("popup") ? s.data.getAsJsonObject("popup").deepCopy() : new JsonObject();
        boolean show = user != null && !user.popupShown && s.data.has("popup");
        if (show) {
            user.popupShown = true;
        } else {
            popup = new JsonObject();
        }
        popup.addProperty("ПоказыватьВсплывающееСообщение", show);
        return ok("", popup);
    }

    private static JsonElement personalMessages(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray messages = new JsonArray();
        for (JsonElement e : s.array("personalMessages")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            m.addProperty("НеПрочитано", !user.readMessages.contains(str(m, "Ссылка")));
            messages.add(m);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Сообщения", messages));
        return ok("", tables);
    }

    private static JsonElement readMessage(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        for (JsonElement e : s.array("personalMessages")) {
            if (str(e.getAsJsonObject(), "Ссылка").equals(r.path("reference"))) {
                user.readMessages.add(r.path("reference"));
                return ok("");
            }
        }
        return error("Сообщение не найдено", ERROR_BAD_REQUEST);
    }

    private static JsonElement setToken(ShopServer.Request r, ShopState s) {
        s.tokens.put(r.path("IMEI"), r.path("token"));
        return ok("");
    }

    private static JsonElement visitsToScore(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        JsonArray visits = new JsonArray();
        if (user != null) {
            for (JsonObject order : user.orders) {
                if (order.has("Визит") && !order.has("Оценен")) {
                    visits.add(order.get("Визит"));
                }
            }
        }
        JsonObject answer = ok("");
        answer.add("List", visits);
        return answer;
    }

    /**
     * A known phone gets a new code ("sent by SMS", kept in the state); an unknown one is told to
     * register (ЕстьРегистрация false).
     */
    private static JsonElement login(ShopServer.Request r, ShopState s) {
        String phone = ShopState.normalizePhone(r.path("phone"));
        if (phone.length() != 10) {
            return error("Неверный номер телефона", ERROR_BAD_REQUEST);
        }
        s.lastRegistrationByImei.put(r.path("IMEI"), phone);
        ShopState.User user = s.user(phone);
        JsonObject row = new JsonObject();
        row.addProperty("КодТТ", "");
        row.addProperty("ИНН", "");
        row.addProperty("Наименование", user == null ? "" : user.name);
        row.addProperty("guidМагазина", user == null || user.shops.isEmpty() ? "" : str(user.shops.get(0), "Ссылка"));
        row.addProperty("ЕстьРегистрация", user != null);
        JsonArray data = new JsonArray();
        data.add(row);
        if (user == null) {
            return ok("Номер +7" + phone + " не зарегистрирован. Зарегистрироваться?", data);
        }
        s.issueCode(user);
        return ok("Код подтверждения отправлен на номер +7" + phone, data);
    }

    /** Accepts the code last issued for the phone; the answer carries the user's shops as shops/v4 does. */
    private static JsonElement verify(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.user(r.path("phone"));
        if (user == null) {
            return error("Номер не зарегистрирован", ERROR_NOT_REGISTERED);
        }
        if (user.code == null || !user.code.equals(r.path("confirmCode").trim())) {
            return error("Неверный код подтверждения", ERROR_WRONG_CODE);
        }
        s.confirm(user);
        s.lastRegistrationByImei.remove(r.path("IMEI"));
        return ok("Номер подтверждён", shopTables(s, user));
    }

    /** Starts the registration of a person: keeps the entered data and issues a confirmation code. */
    private static JsonElement registerIndividual(ShopServer.Request r, ShopState s) {
        JsonObject body = r.json();
        String phone = ShopState.normalizePhone(str(body, "Телефон"));
        if (phone.length() != 10) {
            return error("Неверный номер телефона", ERROR_BAD_REQUEST);
        }
        int territory = body.has("ГруппаТерриторий") ? body.get("ГруппаТерриторий").getAsInt() : 0;
        if (s.territory(territory) == null) {
            return error("Выберите город", ERROR_BAD_REQUEST);
        }
        ShopState.User existing = s.user(phone);
        if (existing != null && existing.confirmed) {
            return error("Номер +7" + phone + " уже зарегистрирован. Войдите по номеру телефона", ERROR_BAD_REQUEST);
        }
        ShopState.User user = s.register(phone);
        user.name = str(body, "НаименованиеМагазина");
        user.email = str(body, "Почта");
        user.territory = territory;
        user.promo = body.has("Промокод") && !body.get("Промокод").isJsonNull() ? body.get("Промокод").getAsString() : null;
        for (JsonElement e : s.array("stores")) {
            if (e.getAsJsonObject().get("Территория").getAsInt() == territory) {
                user.store = str(e.getAsJsonObject(), "Дискаунтер");
                break;
            }
        }
        s.lastRegistrationByImei.put(str(body, "IMEI"), phone);
        s.issueCode(user);
        return ok("Код подтверждения отправлен на номер +7" + phone);
    }

    private static JsonElement logout(ShopServer.Request r, ShopState s) {
        s.tokens.remove(r.path("IMEI"));
        return ok("");
    }

    /** Cities in their order; "by store" keeps those with a store of the shop. */
    private static JsonArray territories(ShopState s, boolean withStoreOnly) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("territories")) {
            JsonObject t = e.getAsJsonObject();
            boolean hasStore = false;
            for (JsonElement st : s.array("stores")) {
                hasStore |= st.getAsJsonObject().get("Территория").getAsInt() == t.get("Код").getAsInt();
            }
            if (!withStoreOnly || hasStore) {
                rows.add(t);
            }
        }
        JsonArray tables = new JsonArray();
        tables.add(table("ТерриторииФизическихЛиц", rows));
        return tables;
    }
}

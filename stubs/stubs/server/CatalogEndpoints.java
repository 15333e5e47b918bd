/*
 * Stand-in for the shop backend: catalog groups, goods lists, sorting, filters, search with
 * history, the product card, favourites and the cart (with its widget). Everything is computed
 * from the goods of shop-data.json and the user's cart, favourites and history in ShopState.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopServer.table;
import static stubs.server.ShopState.str;

final class CatalogEndpoints {

    static final int PAGE_SIZE = 20;
    static final String FILTER_MAKER = "Производитель";
    static final String FILTER_COUNTRY = "Страна";
    static final String FILTER_SALE = "СоСкидкой";

    private CatalogEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/getCatalogGroups/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::groups);
        server.route("POST", "exchange/getItems/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::items);
        server.route("GET", "exchange/GetSorting/v2", (r, s) -> sorting(s, false));
        server.route("GET", "exchange/GetSorting/v2?search=true", (r, s) -> sorting(s, "true".equals(r.query.get("search"))));
        server.route("POST", "exchange/getFilters/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::filters);
        server.route("POST", "exchange/searchByLine/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::search);
        server.route("POST", "exchange/searchItemsByBarcode/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::byBarcode);
        server.route("GET", "exchange/getSearchHistory/{IMEI}/{phone}/{shopRef}", CatalogEndpoints::searchHistory);
        server.route("POST", "exchange/deleteSearchString/{IMEI}/{phone}/{shopId}", CatalogEndpoints::deleteSearchString);
        server.route("POST", "exchange/deleteSearchHistory/{IMEI}/{phone}/{shopId}", CatalogEndpoints::clearSearchHistory);
        server.route("POST", "exchange/getItem/v2/{IMEI}/{phone}/{shopCode}", CatalogEndpoints::goodInfo);
        server.route("POST", "exchange/favorites/v2/{IMEI}/{phone}/{shopRef}", CatalogEndpoints::favorite);
        server.route("POST", "exchange/getCartIndividual/{IMEI}/{phone}/{shopId}", CatalogEndpoints::cart);
        server.route("POST", "exchange/setCartIndividual/v2/{IMEI}/{phone}/{shopId}", CatalogEndpoints::setCart);
        server.route("DELETE", "exchange/removeCart/{IMEI}/{phone}/{shopId}", CatalogEndpoints::clearCart);
        server.route("POST", "exchange/getCartWidget/{IMEI}/{phone}/{shopId}", CatalogEndpoints::cartWidget);
        server.route("POST", "exchange/getPromotionPage/{IMEI}/{phone}/{shopId}", CatalogEndpoints::promotion);
        server.route("POST", "exchange/getStories/v3/{IMEI}/{phone}/{reference}", CatalogEndpoints::stories);
        server.route("POST", "exchange/readoutStoriesV2/{IMEI}/{phone}/{shopRef}", CatalogEndpoints::storyWatched);
    }

    // ----- groups -----

    /** The groups under РодительКод (the top ones when it is empty), with their goods counted. */
    private static JsonElement groups(ShopServer.Request r, ShopState s) {
        String parent = str(r.json(), "РодительКод");
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("groups")) {
            JsonObject group = e.getAsJsonObject();
            if (!str(group, "РодительКод").equals(parent)) {
                continue;
            }
            JsonObject row = group.deepCopy();
            String code = str(group, "Код");
            row.addProperty("КоличествоТоваров", goods(s, g -> inGroup(s, g, code)).size());
            row.addProperty("ЕстьПодкатегории", !children(s, code).isEmpty());
            row.addProperty("ВсеТовары", false);
            rows.add(row);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("ГруппыКатегорий", rows));
        return ok("", tables);
    }

    private static List<String> children(ShopState s, String code) {
        List<String> result = new ArrayList<>();
        for (JsonElement e : s.array("groups")) {
            if (str(e.getAsJsonObject(), "РодительКод").equals(code)) {
                result.add(str(e.getAsJsonObject(), "Код"));
            }
        }
        return result;
    }

    /** True when the goods lie in the group or one of its subgroups (an empty code is the whole catalog). */
    private static boolean inGroup(ShopState s, JsonObject goods, String code) {
        if (code == null || code.isEmpty()) {
            return true;
        }
        String group = str(goods, "Группа");
        while (!group.isEmpty()) {
            if (group.equals(code)) {
                return true;
            }
            String parent = "";
            for (JsonElement e : s.array("groups")) {
                if (str(e.getAsJsonObject(), "Код").equals(group)) {
                    parent = str(e.getAsJsonObject(), "РодительКод");
                }
            }
            group = parent;
        }
        return false;
    }

    private static List<JsonObject> goods(ShopState s, Predicate<JsonObject> filter) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : s.array("goods")) {
            if (filter.test(e.getAsJsonObject())) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    static JsonObject goodsByArticle(ShopState s, String article) {
        for (JsonElement e : s.array("goods")) {
            if (str(e.getAsJsonObject(), "Артикул").equals(article)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static double price(JsonObject goods) {
        return goods.get("ЦенаСоСкидкой").getAsDouble();
    }

    private static boolean onSale(JsonObject goods) {
        return price(goods) < goods.get("Цена").getAsDouble();
    }

    // ----- goods lists -----

    /** The goods that a list type selects: a group, favourites, special offers, new or trending goods, or all. */
    private static Predicate<JsonObject> byGroupType(ShopState s, ShopState.User user, String groupType, String group) {
        Predicate<JsonObject> inGroup = g -> inGroup(s, g, group);
        switch (groupType == null ? "" : groupType) {
            case "favorites":
                return g -> user.favorites.contains(str(g, "Артикул"));
            case "catalog_favorites":
                return inGroup.and(g -> user.favorites.contains(str(g, "Артикул")));
            case "main_special_offers":
                return CatalogEndpoints::onSale;
            case "main_trending":
                return g -> g.get("Тренд").getAsBoolean();
            case "main_new":
                return g -> g.get("Новинка").getAsBoolean();
            case "catalog_sale":
                return inGroup.and(CatalogEndpoints::onSale);
            case "catalog_new":
                return inGroup.and(g -> g.get("Новинка").getAsBoolean());
            case "catalog_trending":
                return inGroup.and(g -> g.get("Тренд").getAsBoolean());
            default:
                return inGroup;
        }
    }

    /** Keeps the goods that have one of the chosen values of each filter ("ЗначенияФильтров"). */
    private static Predicate<JsonObject> byFilters(JsonObject body) {
        Predicate<JsonObject> result = g -> true;
        if (!body.has("ЗначенияФильтров") || body.get("ЗначенияФильтров").isJsonNull()) {
            return result;
        }
        java.util.Map<String, List<String>> chosen = new java.util.LinkedHashMap<>();
        for (JsonElement e : body.getAsJsonArray("ЗначенияФильтров")) {
            JsonObject value = e.getAsJsonObject();
            chosen.computeIfAbsent(str(value, "Идентификатор"), k -> new ArrayList<>()).add(str(value, "Значение"));
        }
        for (Map.Entry<String, List<String>> entry : chosen.entrySet()) {
            String filter = entry.getKey();
            List<String> values = entry.getValue();
            if (filter.equals(FILTER_SALE)) {
                result = result.and(g -> !values.contains("true") || onSale(g));
            } else {
                result = result.and(g -> values.contains(str(g, filter)));
            }
        }
        return result;
    }

    private static Comparator<JsonObject> bySortCode(ShopState s, int code) {
        switch (code) {
            case 2:
                return Comparator.comparingDouble(CatalogEndpoints::price);
            case 3:
                return Comparator.comparingDouble(CatalogEndpoints::price).reversed();
            case 4:
                return Comparator.comparing(g -> str(g, "Наименование"));
            case 1:
                return Comparator.comparingDouble((JsonObject g) -> RatingEndpoints.summary(s, str(g, "Артикул"))[1]).reversed();
            default:
                return (a, b) -> 0;
        }
    }

    private static int intOf(JsonObject body, String key, int fallback) {
        return body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsInt() : fallback;
    }

    private static List<String> articles(JsonObject body) {
        if (!body.has("Артикулы") || body.get("Артикулы").isJsonNull()) {
            return null;
        }
        List<String> result = new ArrayList<>();
        body.getAsJsonArray("Артикулы").forEach(e -> result.add(e.getAsString()));
        return result;
    }

    /** One goods row as the lists show it, with the user's favourite mark and count in the cart. */
    private static JsonObject listRow(ShopState s, JsonObject goods, ShopState.User user) {
        String article = str(goods, "Артикул");
        JsonObject row = new JsonObject();
        for (String key : new String[]{"Артикул", "Наименование", "УРЛКартинкиПревью", "Цена", "ЦенаСоСкидкой", "Квант",
                "МаксКолво", "ЕдИзм", "Вес", "Тег"}) {
            row.add(key, goods.get(key));
        }
        double[] rating = RatingEndpoints.summary(s, article);
        row.addProperty("Рейтинг", rating[0]);
        row.addProperty("КоличествоОтзывов", (int) rating[1]);
        row.addProperty("Избранное", user.favorites.contains(article));
        row.addProperty("КоличествоВКорзине", user.cart.getOrDefault(article, 0.0));
        row.addProperty("ВМесте", goods.get("Квант").getAsDouble());
        row.addProperty("ДатаОкончания", onSale(goods) ? "2026-12-31T23:59:59" : "");
        return row;
    }

    /** Sorts and cuts one page (numbered from 1) of the goods into the answer's "Товары" table and PageCount. */
    private static JsonObject page(ShopState s, List<JsonObject> found, JsonObject body, ShopState.User user, JsonArray tables) {
        found.sort(bySortCode(s, intOf(body, "КодСортировки", 0)));
        int page = Math.max(1, intOf(body, "НомерСтраницы", 1));
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            rows.add(listRow(s, found.get(i), user));
        }
        tables.add(table("Товары", rows));
        JsonObject answer = ok("", tables);
        answer.addProperty("PageCount", Math.max(1, (found.size() + PAGE_SIZE - 1) / PAGE_SIZE));
        return answer;
    }

    private static JsonElement items(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        List<String> articles = articles(body);
        Predicate<JsonObject> filter = byGroupType(s, user, str(body, "ТипГруппы"), str(body, "КодГруппы"))
                .and(byFilters(body));
        if (articles != null && !articles.isEmpty()) {
            filter = filter.and(g -> articles.contains(str(g, "Артикул")));
        }
        return page(s, goods(s, filter), body, user, new JsonArray());
    }

    private static JsonElement sorting(ShopState s, boolean forSearch) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : s.array("sorting")) {
            JsonObject item = e.getAsJsonObject();
            if (item.get(forSearch ? "Поиск" : "Каталог").getAsBoolean()) {
                JsonObject row = new JsonObject();
                row.add("Код", item.get("Код"));
                row.add("Наименование", item.get("Наименование"));
                rows.add(row);
            }
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Сортировка", rows));
        return ok("", tables);
    }

    /** The filters of the goods in the group (or of the listed articles): makers, countries and "on sale". */
    private static JsonElement filters(ShopServer.Request r, ShopState s) {
        JsonObject body = r.json();
        String group = str(body, "КодГруппы").isEmpty() ? str(body, "РодительКод") : str(body, "КодГруппы");
        List<String> articles = articles(body);
        List<JsonObject> found = goods(s, g -> inGroup(s, g, group)
                && (articles == null || articles.isEmpty() || articles.contains(str(g, "Артикул"))));
        JsonArray rows = new JsonArray();
        rows.add(listFilter(found, FILTER_MAKER, "Производитель", "Найти производителя", false));
        rows.add(listFilter(found, FILTER_COUNTRY, "Страна", "Найти страну", true));
        if (found.stream().anyMatch(CatalogEndpoints::onSale)) {
            JsonObject sale = new JsonObject();
            sale.addProperty("Ссылка", FILTER_SALE);
            sale.addProperty("ТипФильтра", "Булево");
            sale.addProperty("Наименование", "Со скидкой");
            sale.addProperty("НаименованиеЖенскогоРода", false);
            JsonArray values = new JsonArray();
            values.add(filterValue(FILTER_SALE, "true", "Со скидкой"));
            sale.add("Значения", values);
            rows.add(sale);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Фильтр", rows));
        return ok("", tables);
    }

    private static JsonObject listFilter(List<JsonObject> goods, String field, String name, String placeholder, boolean feminine) {
        TreeSet<String> names = new TreeSet<>();
        goods.forEach(g -> names.add(str(g, field)));
        JsonObject filter = new JsonObject();
        filter.addProperty("Ссылка", field);
        filter.addProperty("ТипФильтра", "СписокНесколькоЗначений");
        filter.addProperty("Наименование", name);
        filter.addProperty("ПлейсхолдерПоляПоиска", placeholder);
        filter.addProperty("НаименованиеЖенскогоРода", feminine);
        JsonArray values = new JsonArray();
        names.forEach(n -> values.add(filterValue(field, n, n)));
        filter.add("Значения", values);
        return filter;
    }

    /** A value of a filter; its id names the filter, as the chosen values come back in "ЗначенияФильтров". */
    private static JsonObject filterValue(String filter, String value, String name) {
        JsonObject o = new JsonObject();
        o.addProperty("Идентификатор", filter);
        o.addProperty("Значение", value);
        o.addProperty("Наименование", name);
        return o;
    }

    // ----- search -----

    /** Goods whose name, maker or brand holds every word of the line; the line goes to the history. */
    private static JsonElement search(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String line = str(body, "СтрокаПоиска").trim();
        String[] words = line.toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> found = goods(s, g -> {
            String text = (str(g, "Наименование") + " " + str(g, "Производитель") + " " + str(g, "Бренд"))
                    .toLowerCase(Locale.ROOT);
            for (String word : words) {
                if (!text.contains(word)) {
                    return false;
                }
            }
            return !line.isEmpty();
        });
        found.removeIf(byFilters(body).negate());
        if (!line.isEmpty()) {
            user.searchHistory.remove(line);
            user.searchHistory.add(0, line);
        }
        JsonArray articleRows = new JsonArray();
        found.forEach(g -> articleRows.add(str(g, "Артикул")));
        JsonArray tables = new JsonArray();
        tables.add(table("Артикулы", articleRows));
        if (!body.has("ВыводитьПолныеДанные") || body.get("ВыводитьПолныеДанные").getAsBoolean()) {
            return page(s, found, body, user, tables);
        }
        JsonObject answer = ok("", tables);
        answer.addProperty("PageCount", 1);
        return answer;
    }

    /** The goods whose barcode is the scanned one (none for an unknown code), as a page of the list. */
    private static JsonElement byBarcode(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String barcode = str(body, "Штрихкод").trim();
        return page(s, goods(s, g -> barcode.equals(str(g, "Штрихкод"))), body, user, new JsonArray());
    }

    /** The history, latest first; a line's id is the line itself. */
    private static JsonElement searchHistory(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray rows = new JsonArray();
        for (String line : user.searchHistory) {
            JsonObject row = new JsonObject();
            row.addProperty("Текст", line);
            row.addProperty("Идентификатор", line);
            rows.add(row);
        }
        return ok("", rows);
    }

    private static JsonElement deleteSearchString(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        return user.searchHistory.remove(str(r.json(), "ИдЗапросаПоиска"))
                ? ok("") : error("Запрос не найден в истории", AccountEndpoints.ERROR_BAD_REQUEST);
    }

    private static JsonElement clearSearchHistory(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        user.searchHistory.clear();
        return ok("");
    }

    // ----- product card and favourites -----

    private static JsonElement goodInfo(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject goods = goodsByArticle(s, str(r.json(), "Артикул"));
        if (goods == null) {
            return error("Товар не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        JsonObject info = listRow(s, goods, user);
        info.add("Бренд", goods.get("Бренд"));
        info.add("Производитель", goods.get("Производитель"));
        info.add("Страна", goods.get("Страна"));
        info.add("СрокГодности", goods.get("СрокГодности"));
        info.addProperty("ВерхнийТег", str(goods, "Тег"));
        info.addProperty("НижнийТег", goods.get("Новинка").getAsBoolean() ? "Новинка" : "");
        JsonArray photos = new JsonArray();
        photos.add(str(goods, "УРЛКартинкиПревью"));
        info.add("Фото", photos);
        info.addProperty("МожноОставитьОтзыв", true);
        info.addProperty("Подарок", false);
        info.addProperty("ПоказыватьQRКод", goods.has("ПоказыватьQRКод") && goods.get("ПоказыватьQRКод").getAsBoolean());
        JsonArray goodsRows = new JsonArray();
        goodsRows.add(info);
        JsonArray crumbs = new JsonArray();
        String group = str(goods, "Группа");
        while (!group.isEmpty()) {
            String code = group;
            group = "";
            for (JsonElement e : s.array("groups")) {
                JsonObject g = e.getAsJsonObject();
                if (str(g, "Код").equals(code)) {
                    crumbs.add(nameValue(str(g, "Наименование"), code));
                    group = str(g, "РодительКод");
                }
            }
        }
        JsonArray ordered = new JsonArray();
        for (int i = crumbs.size() - 1; i >= 0; i--) {
            ordered.add(crumbs.get(i));
        }
        JsonArray params = new JsonArray();
        params.add(nameValue("Производитель", str(goods, "Производитель")));
        params.add(nameValue("Страна", str(goods, "Страна")));
        params.add(nameValue("Срок годности, дней", str(goods, "СрокГодности")));
        JsonArray last = new JsonArray();
        RatingEndpoints.of(s, str(goods, "Артикул")).stream()
                .max(java.util.Comparator.comparing((JsonObject x) -> str(x, "ДатаОтзыва")))
                .ifPresent(x -> last.add(RatingEndpoints.view(x, user)));
        JsonArray tables = new JsonArray();
        tables.add(table("Товары", goodsRows));
        tables.add(table("ХлебныеКрошки", ordered));
        tables.add(table("Свойства", params));
        tables.add(table("ПоследнийОтзыв", last));
        return ok("", tables);
    }

    private static JsonObject nameValue(String name, String value) {
        JsonObject o = new JsonObject();
        o.addProperty("name", name);
        o.addProperty("value", value);
        return o;
    }

    private static JsonElement favorite(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String article = str(body, "Артикул");
        if (goodsByArticle(s, article) == null) {
            return error("Товар не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        if (body.get("ДобавлениеВИзбранное").getAsBoolean()) {
            user.favorites.add(article);
        } else {
            user.favorites.remove(article);
        }
        JsonObject data = new JsonObject();
        data.addProperty("Артикул", article);
        data.addProperty("Избранное", user.favorites.contains(article));
        return ok("", data);
    }

    // ----- cart -----

    /** Sets the count of each listed article (0 takes it out), kept to whole quanta and the maximum. */
    private static JsonElement setCart(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray rows = new JsonArray();
        for (JsonElement e : r.json().getAsJsonArray("Корзина")) {
            JsonObject item = e.getAsJsonObject();
            String article = str(item, "Артикул");
            JsonObject goods = goodsByArticle(s, article);
            if (goods == null) {
                continue;
            }
            double quantum = goods.get("Квант").getAsDouble();
            double count = Math.min(item.get("Количество").getAsDouble(), goods.get("МаксКолво").getAsDouble());
            count = Math.floor(count / quantum + 1e-9) * quantum;
            if (count > 0) {
                user.cart.put(article, count);
            } else {
                user.cart.remove(article);
            }
            JsonObject row = new JsonObject();
            row.addProperty("Артикул", article);
            row.addProperty("КоличествоТовараВКорзине", count > 0 ? count : 0);
            rows.add(row);
        }
        return ok("", rows);
    }

    private static JsonElement clearCart(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        user.cart.clear();
        return ok("Корзина очищена");
    }

    static double[] totals(ShopState s, ShopState.User user) {
        double sum = 0;
        double full = 0;
        double weight = 0;
        for (Iterator<Map.Entry<String, Double>> it = user.cart.entrySet().iterator(); it.hasNext(); ) {
            Map.Entry<String, Double> line = it.next();
            JsonObject goods = goodsByArticle(s, line.getKey());
            sum += price(goods) * line.getValue();
            full += goods.get("Цена").getAsDouble() * line.getValue();
            weight += goods.get("Вес").getAsDouble() * line.getValue();
        }
        return new double[]{round(sum), round(full - sum), round(weight)};
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    private static String goodsWord(int n) {
        int mod100 = n % 100;
        int mod10 = n % 10;
        if (mod100 >= 11 && mod100 <= 14) {
            return n + " товаров";
        }
        return n + (mod10 == 1 ? " товар" : mod10 >= 2 && mod10 <= 4 ? " товара" : " товаров");
    }

    private static JsonElement cart(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray items = new JsonArray();
        for (Map.Entry<String, Double> line : user.cart.entrySet()) {
            JsonObject goods = goodsByArticle(s, line.getKey());
            JsonObject item = new JsonObject();
            for (String key : new String[]{"Артикул", "Наименование", "УРЛКартинкиПревью", "Цена", "ЦенаСоСкидкой", "Квант",
                    "МаксКолво", "ЕдИзм", "Тег"}) {
                item.add(key, goods.get(key));
            }
            item.addProperty("Количество", line.getValue());
            item.addProperty("Сумма", round(price(goods) * line.getValue()));
            item.addProperty("ТоварДоступен", true);
            item.addProperty("Избранное", user.favorites.contains(line.getKey()));
            item.addProperty("ДатаОкончания", onSale(goods) ? "2026-12-31T23:59:59" : "");
            items.add(item);
        }
        double[] totals = totals(s, user);
        JsonObject total = new JsonObject();
        total.addProperty("ИтогоСумма", totals[0]);
        total.addProperty("ИтогоЭкономия", totals[1]);
        total.addProperty("ИтогоВес", totals[2]);
        total.addProperty("Бонусов", (int) (totals[0] / 100));
        total.addProperty("НедоступноТоваров", "");
        total.addProperty("ИтогоТовары", goodsWord(user.cart.size()));
        JsonObject limits = new JsonObject();
        JsonObject config = s.data.getAsJsonObject("cartLimits");
        double minSum = config.get("МинимальнаяСуммаЗаказа").getAsDouble();
        double maxWeight = config.get("МаксимальныйВесЗаказа").getAsDouble();
        limits.addProperty("МинимальнаяСуммаЗаказа", minSum);
        limits.addProperty("МаксимальныйВесЗаказа", maxWeight);
        limits.addProperty("НужноОбновитьНастройкиДоставки", false);
        if (!user.cart.isEmpty() && totals[0] < minSum) {
            String text = "До минимальной суммы заказа ещё " + round(minSum - totals[0]) + " ₽";
            limits.addProperty("ТекстДляМиниЯчейки", text);
            limits.addProperty("ЗаголовокПредупреждения", "Сумма заказа меньше минимальной");
            limits.addProperty("ТекстПредупреждения", text);
        } else if (totals[2] > maxWeight) {
            limits.addProperty("ТекстДляМиниЯчейки", "Превышен вес заказа");
            limits.addProperty("ЗаголовокПредупреждения", "Слишком тяжёлый заказ");
            limits.addProperty("ТекстПредупреждения", "Вес заказа больше " + maxWeight + " кг");
        }
        JsonObject data = new JsonObject();
        data.add("Итого", total);
        data.add("Корзина", items);
        data.add("ОграниченияПоСуммеВесу", limits);
        return ok("", data);
    }

    private static JsonElement cartWidget(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        double[] totals = totals(s, user);
        JsonObject data = new JsonObject();
        data.addProperty("ИтогоСумма", totals[0]);
        data.addProperty("Бонусов", (int) (totals[0] / 100));
        data.addProperty("ИтогоТоваров", user.cart.size());
        data.addProperty("ИтогоТоваровЗаголовок", goodsWord(user.cart.size()));
        data.addProperty("НедоступноТоваров", "");
        return ok("", data);
    }

    // ----- promotions and stories -----

    /** The banner and goods of a promotion ("КодАкции"). */
    private static JsonElement promotion(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        String code = str(r.json(), "КодАкции");
        for (JsonElement e : s.array("promotions")) {
            JsonObject promotion = e.getAsJsonObject();
            if (!str(promotion, "КодАкции").equals(code)) {
                continue;
            }
            JsonArray banner = new JsonArray();
            JsonObject row = new JsonObject();
            row.add("Баннер", promotion.get("Баннер"));
            banner.add(row);
            JsonArray goods = new JsonArray();
            for (JsonElement article : promotion.getAsJsonArray("Артикулы")) {
                JsonObject g = goodsByArticle(s, article.getAsString());
                if (g != null) {
                    goods.add(listRow(s, g, user));
                }
            }
            JsonArray tables = new JsonArray();
            tables.add(table("Баннер", banner));
            tables.add(table("Товары", goods));
            return ok("", tables);
        }
        return error("Акция не найдена", AccountEndpoints.ERROR_BAD_REQUEST);
    }

    /** The stories with their pages and goods, each marked as watched or not by this user. */
    private static JsonElement stories(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonArray stories = new JsonArray();
        JsonArray pages = new JsonArray();
        JsonArray articles = new JsonArray();
        for (JsonElement e : s.array("stories")) {
            JsonObject story = e.getAsJsonObject().deepCopy();
            String id = str(story, "История");
            for (JsonElement p : story.getAsJsonArray("Страницы")) {
                JsonObject page = p.getAsJsonObject();
                page.addProperty("История", id);
                pages.add(page);
                if (page.has("КодАкции")) {
                    for (JsonElement promotion : s.array("promotions")) {
                        if (str(promotion.getAsJsonObject(), "КодАкции").equals(str(page, "КодАкции"))) {
                            for (JsonElement article : promotion.getAsJsonObject().getAsJsonArray("Артикулы")) {
                                JsonObject row = new JsonObject();
                                row.add("СтраницаИстории", page.get("СтраницаИстории"));
                                row.add("Артикул", article);
                                articles.add(row);
                            }
                        }
                    }
                }
            }
            story.remove("Страницы");
            story.addProperty("Магазин", r.path("reference"));
            story.addProperty("ИсторияПросмотрена", user.watchedStories.contains(id));
            stories.add(story);
        }
        JsonArray tables = new JsonArray();
        tables.add(table("Истории", stories));
        tables.add(table("СтраницыИсторий", pages));
        tables.add(table("Артикулы", articles));
        return ok("", tables);
    }

    private static JsonElement storyWatched(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        String id = str(r.json(), "Документ");
        for (JsonElement e : s.array("stories")) {
            if (str(e.getAsJsonObject(), "История").equals(id)) {
                user.watchedStories.add(id);
                return ok("");
            }
        }
        return error("История не найдена", AccountEndpoints.ERROR_BAD_REQUEST);
    }
}

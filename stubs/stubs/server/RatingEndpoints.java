/*
 * Stand-in for the shop backend: product ratings. The list of a product's ratings with its
 * summary, the user's own rating, and writing, changing and deleting it (a multipart form with
 * photos, which are kept in ShopState and served back at photos/{id}).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static stubs.server.ShopServer.error;
import static stubs.server.ShopServer.notRegistered;
import static stubs.server.ShopServer.ok;
import static stubs.server.ShopState.str;

final class RatingEndpoints {

    static final String PART_RATING = "Оценка";
    static final String PART_COMMENT = "Комментарий";
    static final String PART_ARTICLE = "Артикул";
    static final String PART_PHOTOS = "Фотографии[]";
    static final String PART_KEPT_PHOTOS = "УРЛыФотографий[]";

    private RatingEndpoints() {
    }

    static void register(ShopServer server) {
        server.route("POST", "exchange/getRates/{IMEI}/{phone}/{shopCode}", RatingEndpoints::ratings);
        server.route("POST", "exchange/getMyRate/{IMEI}/{phone}/{shopCode}", RatingEndpoints::myRating);
        server.route("POST", "exchange/rateProduct/{IMEI}/{phone}/{shopCode}", (r, s) -> save(r, s, null));
        server.route("POST", "exchange/rerateProduct/{IMEI}/{phone}/{shopCode}/{ratingRef}", (r, s) -> save(r, s, r.path("ratingRef")));
        server.route("POST", "exchange/deleteRate/{IMEI}/{phone}/{shopCode}/{ratingRef}", RatingEndpoints::delete);
        server.route("GET", "photos/{id}", (r, s) -> s.photos.containsKey(r.path("id"))
                ? s.photos.get(r.path("id")) : error("Фото не найдено", AccountEndpoints.ERROR_BAD_REQUEST));
    }

    static List<JsonObject> of(ShopState s, String article) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject rating : s.ratings) {
            if (str(rating, "Артикул").equals(article)) {
                result.add(rating);
            }
        }
        return result;
    }

    /** The average mark (rounded to a tenth) and the number of ratings of the goods. */
    static double[] summary(ShopState s, String article) {
        List<JsonObject> ratings = of(s, article);
        double sum = 0;
        for (JsonObject rating : ratings) {
            sum += rating.get("Оценка").getAsInt();
        }
        return new double[]{ratings.isEmpty() ? 0 : Math.round(sum * 10 / ratings.size()) / 10.0, ratings.size()};
    }

    /** A rating as the app reads it, marked as the asking user's own or not. */
    static JsonObject view(JsonObject rating, ShopState.User user) {
        JsonObject o = rating.deepCopy();
        o.remove("Телефон");
        o.remove("Артикул");
        o.addProperty("ЭтоМойОтзыв", user != null && user.phone.equals(str(rating, "Телефон")));
        return o;
    }

    /** What the user's rating reads as before the user rated the goods: no reference, no mark. */
    private static JsonObject blank(ShopState.User user) {
        JsonObject o = new JsonObject();
        o.addProperty("Ссылка", "");
        o.addProperty("Оценка", 0);
        o.addProperty("ИмяПользователя", user.name);
        o.addProperty("ЭтоМойОтзыв", false);
        o.addProperty("ДатаОтзыва", "");
        o.addProperty("Плюсы", "");
        o.addProperty("Минусы", "");
        o.addProperty("Комментарий", "");
        o.addProperty("Полезность", 0);
        o.addProperty("Бесполезность", 0);
        o.add("Фотографии", new JsonArray());
        return o;
    }

    private static JsonObject mine(ShopState s, ShopState.User user, String article) {
        for (JsonObject rating : of(s, article)) {
            if (user.phone.equals(str(rating, "Телефон"))) {
                return rating;
            }
        }
        return null;
    }

    /** One page of the product's ratings, sorted by the chosen field and direction, with the summary. */
    private static Object ratings(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject body = r.json();
        String article = str(body, "Артикул");
        List<JsonObject> all = of(s, article);
        int[] marks = new int[6];
        all.forEach(x -> marks[x.get("Оценка").getAsInt()]++);
        List<JsonObject> shown = new ArrayList<>(all);
        if (body.has("ТолькоСФото") && body.get("ТолькоСФото").getAsBoolean()) {
            shown.removeIf(x -> x.getAsJsonArray("Фотографии").size() == 0);
        }
        String field = str(body, "ПолеСортировки").isEmpty() ? "ДатаОтзыва" : str(body, "ПолеСортировки");
        Comparator<JsonObject> order = field.equals("ДатаОтзыва")
                ? Comparator.comparing((JsonObject x) -> str(x, field))
                : Comparator.comparingDouble((JsonObject x) -> x.has(field) ? x.get(field).getAsDouble() : 0);
        shown.sort("Возр".equals(str(body, "НаправлениеСортировкиЗапроса")) ? order : order.reversed());
        int page = Math.max(1, body.has("НомерСтраницы") ? body.get("НомерСтраницы").getAsInt() : 1);
        int size = Math.max(1, body.has("ОценокНаСтранице") ? body.get("ОценокНаСтранице").getAsInt() : 20);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(shown.size(), page * size); i++) {
            rows.add(view(shown.get(i), user));
        }
        double[] summary = summary(s, article);
        JsonObject general = new JsonObject();
        general.addProperty("КоличествоОценок", all.size());
        general.addProperty("СредняяОценка", summary[0]);
        general.addProperty("ОценокПять", marks[5]);
        general.addProperty("ОценокЧетыре", marks[4]);
        general.addProperty("ОценокТри", marks[3]);
        general.addProperty("ОценокДва", marks[2]);
        general.addProperty("ОценокОдин", marks[1]);
        JsonObject data = new JsonObject();
        data.add("ОбщаяИнформация", general);
        data.addProperty("РазрешеноОценитьТовар", mine(s, user, article) == null);
        data.add("Оценки", rows);
        JsonObject answer = ok("", data);
        answer.addProperty("Caption", "Отзывы");
        return answer;
    }

    private static Object myRating(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject rating = mine(s, user, str(r.json(), "Артикул"));
        JsonObject answer = ok("", rating == null ? blank(user) : view(rating, user));
        answer.addProperty("Caption", rating == null ? "Оцените товар" : "Ваш отзыв");
        return answer;
    }

    /** Writes a new rating (ratingRef null) or changes the user's rating ratingRef, keeping the listed old photos. */
    private static Object save(ShopServer.Request r, ShopState s, String ratingRef) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject rating;
        JsonArray photos = new JsonArray();
        List<ShopServer.Part> parts = r.parts();
        if (ratingRef == null) {
            String article = "";
            for (ShopServer.Part part : parts) {
                if (PART_ARTICLE.equals(part.name)) {
                    article = part.text();
                }
            }
            if (CatalogEndpoints.goodsByArticle(s, article) == null) {
                return error("Товар не найден", AccountEndpoints.ERROR_BAD_REQUEST);
            }
            if (mine(s, user, article) != null) {
                return error("Вы уже оценили этот товар", AccountEndpoints.ERROR_BAD_REQUEST);
            }
            rating = new JsonObject();
            rating.addProperty("Ссылка", "rate-" + user.phone + "-" + article + "-" + System.nanoTime());
            rating.addProperty("Артикул", article);
            rating.addProperty("ИмяПользователя", user.name);
            rating.addProperty("Телефон", user.phone);
            rating.addProperty("Плюсы", "");
            rating.addProperty("Минусы", "");
            rating.addProperty("Полезность", 0);
            rating.addProperty("Бесполезность", 0);
        } else {
            rating = own(s, user, ratingRef);
            if (rating == null) {
                return error("Отзыв не найден", AccountEndpoints.ERROR_BAD_REQUEST);
            }
            for (ShopServer.Part part : parts) {
                if (PART_KEPT_PHOTOS.equals(part.name)) {
                    for (JsonElement old : rating.getAsJsonArray("Фотографии")) {
                        if (str(old.getAsJsonObject(), "Фотография").equals(part.text())) {
                            photos.add(old);
                        }
                    }
                }
            }
        }
        int mark = 0;
        String comment = "";
        for (ShopServer.Part part : parts) {
            if (PART_RATING.equals(part.name)) {
                mark = Integer.parseInt(part.text().trim());
            } else if (PART_COMMENT.equals(part.name)) {
                comment = part.text();
            } else if (PART_PHOTOS.equals(part.name) && part.filename != null) {
                String id = "photo-" + (s.photos.size() + 1);
                s.photos.put(id, part.content);
                JsonObject photo = new JsonObject();
                photo.addProperty("Фотография", s.baseUrl + "photos/" + id);
                photo.addProperty("Превью", s.baseUrl + "photos/" + id);
                photos.add(photo);
            }
        }
        if (mark < 1 || mark > 5) {
            return error("Поставьте оценку от 1 до 5", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        String now = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ROOT).format(new Date());
        rating.addProperty("Оценка", mark);
        rating.addProperty("Комментарий", comment);
        rating.addProperty("ДатаОтзыва", now);
        rating.add("Фотографии", photos);
        if (ratingRef == null) {
            s.ratings.add(rating);
        }
        JsonObject answer = ok(ratingRef == null ? "Спасибо за отзыв" : "Отзыв изменён");
        answer.addProperty("Caption", "Ваш отзыв");
        for (String key : new String[]{"Оценка", "Плюсы", "Минусы", "Комментарий", "Полезность", "Бесполезность", "Ссылка"}) {
            answer.add(key, rating.get(key));
        }
        answer.add("Фотографии[]", photos);
        answer.addProperty("ДатаИзменения", now);
        return answer;
    }

    private static JsonObject own(ShopState s, ShopState.User user, String ratingRef) {
        for (JsonObject rating : s.ratings) {
            if (str(rating, "Ссылка").equals(ratingRef) && user.phone.equals(str(rating, "Телефон"))) {
                return rating;
            }
        }
        return null;
    }

    private static Object delete(ShopServer.Request r, ShopState s) {
        ShopState.User user = s.confirmedUser(r.path("phone"));
        if (user == null) {
            return notRegistered();
        }
        JsonObject rating = own(s, user, r.path("ratingRef"));
        if (rating == null) {
            return error("Отзыв не найден", AccountEndpoints.ERROR_BAD_REQUEST);
        }
        s.ratings.remove(rating);
        JsonObject answer = ok("Отзыв удалён");
        answer.addProperty("Caption", "Отзыв удалён");
        answer.add("Ссылка", rating.get("Ссылка"));
        return answer;
    }
}

/*
 * Maps each constant to a fixed Russian-language string returned by getParamValue(). The constants
 * cover buttons, availability, screens, carousels, delivery modes and entry points. getEntries()
 * exposes them as a Kotlin EnumEntries list.
 */
package app.cydatra.utils;

public enum ProductParamValue {

    HAS_BUTTON("Есть"),
    DOES_NOT_HAVE_BUTTON("Нет"),

    AVAILABLE("Доступен"),
    NOT_AVAILABLE("Недоступен"),
    ERROR("Ошибка"),

    SPECIAL_OFFER("Спецпредложения"),
    GOODS_INFO_SCREEN("Страница товара"),
    USER_CAN_SAND_REPORT("Пользователь может оставить отзыв о товаре"),
    USER_CANT_SAND_REPORT("Пользователь не может оставить отзыв о товаре"),

    GO("Перейти"),
    CLOSE("Закрыть"),

    QUANTUM_SWITCHED("Переключен квант"),

    CATALOG("Каталог"),

    SPECIAL_OFFER_CAROUSEL("Карусель спецпредложения"),
    PROMOTIONS_CAROUSEL("Карусель акции супермаркета"),

    PRODUCT_IS_FOUND("Товар найден"),
    /**
     * PRODUCT_IS_NOT_FOUND and SEARCH_EMPTY carry the same text, so a string cannot be mapped back
     * to a single constant.
     */
    PRODUCT_IS_NOT_FOUND("Товар не найден"),
    SCAN_BARCODE_SCREEN("Страница сканирования штрихкода"),

    CATEGORY_NAME("Наименование категории"),


    DELIVERY_DARKSTORE("Доставка со склада"),
    DELIVERY_DISCOUNTER("Доставка из магазина"),
    PICKUP("Самовывоз"),
    DELIVERY_UNKNOWN("Без доставки"),
    DELIVERY_PICKUP("Выбрано “Закажи и забери”"),
    DELIVERY_FROM_STORE("Выбрана доставка из магазина"),

    MAIN_SCREEN("Главный экран"),
    CART("Корзина"),
    PURCHASE_HISTORY("История покупок"),
    PRODUCT_LIST("Список товаров"),

    BUTTON_IN_STORIES("По кнопке из сториз"),
    BUTTON_ON_MAIN("По кнопке на главной"),

    SEARCH_RESULTS("Поисковая выдача"),
    SEARCH_EMPTY("Товар не найден"),

    MAP_SOURCE_MAIN("Главная"),
    MAP_SOURCE_BOTTOM_SHEET("боттом шит “Адреса магазинов“"),
    MAP_SOURCE_SELECT_STORE(""),

    ;

    private final String paramValue;
    ProductParamValue(String paramValue) {
        this.paramValue = paramValue;
    }

    public final String getParamValue() {
        return paramValue;
    }

    /**
     * Built from values() once, at class initialisation, so every getEntries() call returns the
     * same list.
     */
    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    public static kotlin.enums.EnumEntries getEntries() {
        return entries;
    }
}

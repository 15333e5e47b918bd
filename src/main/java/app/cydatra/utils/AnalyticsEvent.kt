/*
 * Defines the analytics events the app reports. Each constant pairs a display name with an
 * optional parameter key, and the display name is sent unchanged as the event name.
 * AnalyticsReporter reads eventName for every report. When paramName is set, the reporter uses it
 * as the outer key of the event's parameter map; otherwise the caller's own values become the
 * keys.
 */
package app.cydatra.utils

/**
 * paramName defaults to null and no constant here passes one, so every event takes the reporter's
 * null branches. For example, reportEventWithParam(CART, "x") sends the map {x: ""}. Editing an
 * eventName string changes the name the event is recorded under, so earlier and later reports of
 * the same action would no longer share a name.
 */
enum class AnalyticsEvent(val eventName: String, val paramName: String? = null) {
    SELECT_CITY("Переход на страницу выбора города"),
    SELECT_STORE("Переход на страницу выбора магазина"),
    STORE_SELECTED("Выбор магазина"),
    NOTIFICATIONS_ON_MAIN("Просмотр уведомлений на главном экране"),
    CLIENT_CARD("Открыта карта клиента"),
    SPEC_CATEGORY_ON_MAIN("Просмотр товаров спецкатегории на главном экране"),
    SPEC_CATEGORY_ON_CATALOG("Просмотр товаров спецкатегории в каталоге"),
    PRODUCT_CARD("Просмотр страницы товара"),
    MAIN_SCREEN("Главный экран"),
    CATALOG("Каталог"),
    CART("Корзина"),
    ORDERS("Заказы"),
    PROFILE("Профиль"),
    STORIES_ON_MAIN("Просмотр сториз на главном экране"),
    STORIES_ON_CATALOG("Просмотр сториз в каталоге"),
    STORIES_BUTTON_AVAILABILITY("Кнопка действий в сториз"),
    STORIES_BUTTON_CLICK("Тап на кнопку в сториз"),
    CONNECT_US_TAP("Открыт экран “Связаться с нами”"),
    SUPPORT_CHAT("Чат поддержки"),
    CHAT_CLICK("Открыта страница чата"),
    BUTTONS_ON_MAIN("Специальные кнопки на главном экране"),
    SEND_GOODS_REVIEW_SCREEN("Оставить отзыв о товаре на странице оценки товара"),
    CHANGE_GOODS_RATE_SORT("Смена сортировки оценок товара"),
    RATE_ONLY_WITH_PHOTO("Просмотр отзывов о товаре только с фото"),
    OPEN_RATE_GOODS_SCREEN("Переход на страницу добавления отзыва"),
    GOODS_RATE_ADDED("Оставлен отзыв о товаре"),
    /**
     * This name describes a failure, but the reporter sends it the same way as any other event,
     * with no separate error reporting.
     */
    PHOTO_LOADING_TIME_OUT_EVENT("Ошибка загрузки фотографий. Длительное ожидание ответа бека"),
    ADD_TO_FAVORITES("Добавление в избранное"),
    REMOVE_FROM_FAVORITES("Удаление из избранного"),
    RATE_PRODUCT_AVAILABILITY("Оставить отзыв о товаре на странице товара"),
    OPEN_CATEGORY_FROM_GOODS_INFO_SCREEN("Переход в категорию со страницы товара"),
    QUANTUM_SWITCH_AVAILABILITY("Переключение кванта"),
    ADD_TO_CART("Добавление в корзину"),
    SCAN_BARCODE("Сканирование штрихкода"),
    OPEN_CATALOG_SUBGROUP("Просмотр категорий каталога"),
    OPEN_SEARCH("Переход на страницу поиска"),
    OPEN_BARCODE("Открыт сканер штрихкода"),
    SELECT_DISCOUNTER("Открыт каталог дискаунтера"),
    SELECT_DARKSTORE("Открыт каталог даркстора"),
    SELECT_DELIVERY_PICKUP_TYPE("Выбор способа получения"),
    DELIVERY_ADDRESS_CLICK_IN_CART("Смена адреса доставки из корзины"),
    SCAN_BARCODE_IN_CART("Сканер штрихкода в корзине"),
    CLEAR_CART("Очистка корзины"),
    REMOVE_ITEM_IN_CART("Удаление товара из корзины"),
    BONUS_PAGE_IN_CART("Открытие страницы бонусов из корзины"),
    MAKE_ORDER_IN_CART("Переход к оформлению заказа из корзины"),
    SEARCH_RESULT("Выдача результатов поиска"),
    SEARCH_CLOSE("Выход со страницы поиска"),
    CLEAR_SEARCH_HISTORY("Удаление истории поиска"),
    DELETE_SEARCH_ITEM("Удаление запроса из истории поиска"),
    VOICE_SEARCH("Голосовой поиск"),
    SEARCH_SORTING_CHANGE("Смена сортировки при поиске"),
    SELECTING_FILTERS("Выбор фильтров"),
    MAP_OPEN("Открыта карта"),
    MAP_SEARCH_OPEN("Использование поиска в списке магазинов на карте"),
    QUANTUM_SWITCH_IN_PRODUCT_LIST("Переключение кванта на странице список товаров")
}

package gb.cydatra.domain.model.button

import gb.cydatra.domain.model.CartItem
import gb.cydatra.model.enums.DeliveryType

/**
 * Only buttonAction, profilePage and deliveryType may be null. Every other field except
 * couponCount must be supplied, and couponCount defaults to 0 when omitted.
 */
data class ButtonForMain(
    // Айди кнопки
    val id : String,
    // Текст кнопки
    val text : String,
    // Цвет текста кнопки
    val textColor : String,
    // Действие кнопки
    val buttonAction: ButtonAction?,
    // Ссылка на картинку кнопки
    val imageUrl : String,
    // Цвет фона кнопки
    val backgroundColor : String,
    // Ссылка, куда перейдет действие кнопки
    val buttonUrl : String,
    // Айди перехода на группу товаров
    val groupCode: String,
    // Айди перехода на акцию
    val actionCode : String,
    // Вкладка профиля куда переводит кнопка
    val profilePage: ProfilePage?,
    // Ссылка на фото в кнопке
    val photoUrl : String,
    // Артикула товаров для перехода на каталог с фильтрацией
    val articles : List<String>,
    // Записи товаров которые будут положены в корзину
    val itemsForCart : List<CartItem>,
    // Артикул кнопки
    val article : String,
    // Тип доставки
    val deliveryType: DeliveryType?,

    // Количество купонов
    val couponCount: Int = 0
)

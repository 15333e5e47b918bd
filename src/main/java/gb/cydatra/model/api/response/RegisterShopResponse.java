package gb.cydatra.model.api.response;

/**
 * Класс для ответа на метод RegisterShop
 * Этот класс использует GSON
 */
public class RegisterShopResponse extends BaseResponse
{
}

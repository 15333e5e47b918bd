package gb.cydatra.model.api.response;

/**
 * Ответ с сервера на запрос для регистрации токена
 */
public class SetTokenResponse extends BaseResponse
{
}

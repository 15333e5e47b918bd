package gb.cydatra.model.api.response;

/**
 * Класс для ответа на метод MarkMessageAsRead
 * Этот класс использует GSON
 */
public class MarkMessageAsReadResponse extends BaseResponse
{
}

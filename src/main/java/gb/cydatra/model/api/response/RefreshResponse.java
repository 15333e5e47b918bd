package gb.cydatra.model.api.response;

/**
 * Ответ на запрос API Refresh
 */
public class RefreshResponse extends BaseResponse
{
}

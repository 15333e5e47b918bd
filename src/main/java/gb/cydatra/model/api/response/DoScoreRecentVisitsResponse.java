package gb.cydatra.model.api.response;

/**
 * Ответ на запрос API ДоПоставитьОценкиНедавнимПосещениям
 */
public class DoScoreRecentVisitsResponse extends BaseResponse
{
}

package gb.cydatra.model.api.response;

/**
 * Класс для ответа на метод ReportProblem
 * Этот класс использует GSON
 */
public class ReportProblemResponse extends BaseResponse
{
}

/*
 * Base fields that every other response type here inherits: whether the request succeeded, a
 * message and an error code. Gson fills them from the server's JSON, and a response with no extra
 * payload uses this class unchanged.
 */
package gb.cydatra.model.api.response;

import com.google.gson.annotations.SerializedName;

/**
 * Базовый ответ с сервера
 * Поля должны соответствовать тем, что приходит от сервера
 * Класс определяет результат запроса
 */
public class BaseResponse
{
	/**
	 * Gson writes the value name and also accepts the alternate name when reading, so either
	 * spelling of the key fills the field. A missing key leaves false.
	 */
	@SerializedName(alternate = "success", value = "Success")
	private boolean success;

	@SerializedName(alternate = "message", value = "Message")
	private String message;

	/**
	 * A missing key leaves 0, so 0 cannot tell "no error code" apart from an explicit 0.
	 */
	@SerializedName(alternate = "errorCode", value = "КодОшибки")
	private int errorCode;

	public int getErrorCode()
	{
		return errorCode;
	}

	public String getMessage()
	{
		return message;
	}

	public boolean isSuccess()
	{
		return success;
	}

	public void setErrorCode(int errorCode)
	{
		this.errorCode = errorCode;
	}

	public void setMessage(String message)
	{
		this.message = message;
	}

	public void setSuccess(boolean success)
	{
		this.success = success;
	}
}

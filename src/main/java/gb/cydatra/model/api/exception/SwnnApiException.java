/*
 * Signals a failed API interaction as an unchecked Error that carries a message, a numeric code
 * and a caption; the setters return this so they can be chained.
 */
package gb.cydatra.model.api.exception;

/**
 * Исключение, возникающее из-за ошибок при взаимодействии с API СВН
 */

public class SwnnApiException extends Error {

	public SwnnApiException(String message) {
		super(message);
	}

	/**
	 * Sets the code through setCode, while with the one-argument constructor the code stays 0 and
	 * the caption stays null.
	 */
	public SwnnApiException(String detailMessage, int code) {
		super(detailMessage);
		setCode(code);
	}

	/**
	 * Заголовок сообщения
	 */
	private String caption;

	/**
	 * Код сообщения
	 */
	private int code;

	public String getCaption() {
		return caption;
	}

	public int getCode() {
		return code;
	}

	public SwnnApiException setCaption(final String caption) {
		this.caption = caption;
		return this;
	}

	public SwnnApiException setCode(final int code) {
		this.code = code;
		return this;
	}
}

package gb.cydatra.model.api.exception;

/**
 * Для уведомлений в приложении данное исключение выбрасывается,
 * если мы не можем получить код контакт в свводке
 */

public class UnregisteredClientException extends Error {
	/**
	 * Extends Error, so catch (Exception) misses it; the message is always this fixed text.
	 */
	public UnregisteredClientException() {
		super("Unregistered client");
	}
}

package gb.cydatra.model.api.exception;

/**
 * Нет активных данных, что курьел поехал
 */

public class CarOnlineError extends Error {
}

package app.error

/**
 * Исключение об отмене аутентификации.
 */
class AuthCanceledException(
    private val code: Int = 0,
    private val errorMessage: String? = null
) : Exception("Auth canceled") {

    /**
     * Возвращает true, если пользователь отменил авторизацию, явным образом не указав код ошибки.
     */
    val isUnknownCancel: Boolean get() = code == 0 && errorMessage.isNullOrEmpty()
}

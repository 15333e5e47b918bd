package app.cydatra.utils

import android.os.Bundle
import logging.Logger
import app.support.AnalyticsLogger
import app.support.CrashReporter

object Analytics {
    /**
     * Логирует ошибку обработки диплинка событием аналитики средством [AnalyticsLogger]
     * и передаёт её в [CrashReporter].
     *
     * @param error [Exception] Ошибка.
     */
    fun logError(error: Exception) {
        val bundle = Bundle()

        // A cause or message that is null or empty is left out of the bundle.
        error.cause?.localizedMessage?.let { cause ->
            if (cause.isNotEmpty()) {
                bundle.putString("cause", cause)
            }
        }

        if (error.message.isNullOrEmpty().not()) {
            bundle.putString("message", error.message)
        }

        // This constant parameter goes with every failure event.
        bundle.putString("test", "Работает")
        // The analytics event is sent before the exception is handed to CrashReporter.
        logEvent("DEEPLINK_FAILURE", bundle)
        CrashReporter.recordException(error)
    }

    /**
     * Логирует событие аналитики [AnalyticsLogger].
     *
     * @param name [String] Название события.
     * @param bundle [Bundle] Данные для отправки с событием.
     */
    fun logEvent(name: String, bundle: Bundle = Bundle()) {
        // Every event is first written to the debug log and passed to the hook, then sent.
        logDebug(name)
        onEventTracked(name)
        AnalyticsLogger.logEvent(name, bundle)
    }

    /**
     * Логирует с параметрами аналитики [AnalyticsLogger].
     *
     * @param name [String] Название события.
     * @param stringParams [Map<String, String>] Данные для отправки с событием.
     */
    fun logEventWithParams(name: String, stringParams: Map<String, String>) {
        logEvent(name, toBundle(stringParams))
    }

    /**
     * Логирует полученную ссылку диплинка.
     *
     * @param link [String] Захваченная ссылка.
     */
    fun logDeepLink(link: String) {
        logEventWithParams("DEEPLINK_RECEIVE", mapOf("link" to link))
    }

    /**
     * Метод для преобразования карты пар ключ-значение в [Bundle],
     * который не умеет принимать карту.
     *
     * @param params [Map<String, String>] Пар ключ-значение.
     */
    private fun toBundle(params: Map<String, String>): Bundle {
        return Bundle().apply {
            params.keys.forEach {
                // Map keys are unique, so no entry overwrites another, and each lookup returns a
                // value.
                putString(it, params[it])
            }
        }
    }

    /**
     * Обработчик отправленного события, ничего не делает.
     *
     * @param name [String] Название события.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onEventTracked(name: String) {
    }

    /**
     * Логирует информацию в отладочную выдачу.
     *
     * @param name [String] Сообщение для выдачи.
     */
    private fun logDebug(name: String) {
        Logger.debug("Analytics event: $name")
    }
}

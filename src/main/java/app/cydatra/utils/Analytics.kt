package app.cydatra.utils

import android.os.Bundle
import logging.Logger
import app.support.AnalyticsLogger
import app.support.CrashReporter
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.ConcurrentHashMap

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
    fun logEventWithParams(name: String, stringParams: Map<String, String> = emptyMap()) {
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

    // The in-app event bus: screens post events (a time slot was chosen, an address changed, a chat
    // push came in...) and other screens listen for them by type. A listener keeps its
    // subscriptions under itself as the owner and drops them all with unregisterConsumer when
    // destroyed.

    private val bus = PublishSubject.create<Any>().toSerialized()

    /** One group of subscriptions per owner. */
    private val owners: MutableMap<Any, CompositeDisposable> = ConcurrentHashMap()

    /** The bus itself, this object. */
    @JvmStatic
    val instance: Analytics
        get() = this

    /** Every event posted from now on. */
    fun eventsFlow(): Observable<Any> = bus

    /** The subscriptions kept per owner. */
    fun subscriptions(): MutableMap<Any, CompositeDisposable> = owners

    fun post(event: Any) {
        bus.onNext(event)
    }

    /** Disposes the subscriptions kept under the owner and forgets them. */
    fun unregisterConsumer(owner: Any) {
        owners.remove(owner)?.dispose()
    }

    /**
     * A listener of the bus: an exception thrown by the handler is logged, so one failing event
     * does not end the subscription.
     */
    class EventBusConsumer<T : Any>(private val handler: (T) -> Unit) : Consumer<T> {
        override fun accept(event: T) {
            try {
                handler(event)
            } catch (e: Exception) {
                Logger.error(e)
            }
        }
    }
}

/*
 * Sends AnalyticsEvent entries to YandexMetrica, either bare or with parameters. The methods that
 * take parameters build a map whose outer key is the event's paramName when it is set. The vararg
 * variant chains several strings into nested maps through buildParamMap and buildNestedMap.
 */
package app.cydatra.utils

import com.yandex.metrica.YandexMetrica

object AnalyticsReporter {

    fun reportEvent(event: AnalyticsEvent) {
        YandexMetrica.reportEvent(event.eventName)
    }

    /**
     * When paramName is null, the value itself becomes the key and maps to an empty string; when
     * paramName is set, the map is {paramName: value}.
     */
    fun reportEventWithValue(event: AnalyticsEvent, value: ProductParamValue) {
        val eventParams =
            mapOf(
                Pair(
                    event.paramName ?: value.paramValue,
                    if (event.paramName != null) value.paramValue else ""
                )
            )
        YandexMetrica.reportEvent(event.eventName, eventParams)
    }

    fun reportEventWithParam(event: AnalyticsEvent, paramValue: String) {
        YandexMetrica.reportEvent(
            event.eventName,
            mapOf(
                event.paramName.let {
                    Pair(
                        it ?: paramValue,
                        if (it != null) {
                            paramValue
                        } else {
                            ""
                        }
                    )
                }
            )
        )
    }

    /**
     * With no params, the bare event is reported and the method returns early. Otherwise
     * paramName, if set, is put first, so ("a", "b") with paramName "p" is sent as {p: {a: "b"}}.
     */
    fun reportEventWithParams(event: AnalyticsEvent, vararg params: String) {
        val params = if (params.isEmpty()) {
            YandexMetrica.reportEvent(event.eventName)
            return
        } else {
            mutableListOf<String>().apply {
                if (event.paramName != null) {
                    add(event.paramName)
                }
                addAll(params)
            }
        }

        YandexMetrica.reportEvent(
            event.eventName,
            buildParamMap(params)
        )
    }

    private fun buildParamMap(params: List<String>): Map<String, Any> {
        return when (params.size) {
            0 -> emptyMap()
            1 -> mapOf(Pair(params[0], ""))
            else -> buildNestedMap(params)
        }
    }

    /**
     * Needs at least two items: the last two form the innermost pair and each earlier item wraps
     * the map built from the rest, so [a, b, c] gives {a: {b: c}}.
     */
    private fun buildNestedMap(params: List<String>): MutableMap<String, Any> {
        val map = mutableMapOf<String, Any>()
        if (params.size == 2) {
            map[params[0]] = params[1]
        } else {
            map[params[0]] = buildNestedMap(params.subList(1, params.size))
        }
        return map
    }
}

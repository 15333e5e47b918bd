package app.ui.util

/**
 * One-shot wrapper of a value handed from a view model to its screen: [value] gives the data the
 * first time it is read and null afterwards, so a replayed event is not handled twice; [get] reads
 * it without using it up.
 */
open class Event<out T>(private val data: T) {

    var isHandled: Boolean = false
        private set

    val value: T?
        get() = if (isHandled) {
            null
        } else {
            isHandled = true
            data
        }

    fun get(): T = data
}

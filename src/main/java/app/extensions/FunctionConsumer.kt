package app.extensions

import io.reactivex.functions.Consumer

/**
 * Wraps a plain lambda so it can be passed as a Consumer<Any>.
 */
class FunctionConsumer(
    private val function: (Any) -> Unit,
) : Consumer<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}

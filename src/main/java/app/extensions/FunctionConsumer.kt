package app.extensions

import app.functional.f_2

/**
 * Wraps a plain lambda so it can be passed as an f_2<Any>.
 */
class FunctionConsumer(
    private val function: (Any) -> Unit,
) : f_2<Any> {
    override fun accept(value: Any) {
        function(value)
    }
}

package app.extensions

import disposable.b_2

/**
 * Any error disposes the held disposable. The error itself is dropped.
 */
class DisposeOnError(
    private val disposable: b_2,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        disposable.dispose()
    }
}

/*
 * Error callback that resumes the held continuation exceptionally, so the error is thrown at its
 * suspension point.
 */
package app.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resumeWithException

class EmitErrorAction(
    private val emitter: CancellableContinuation<Any>,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        emitter.resumeWithException(it)
    }
}

/*
 * Resumes the held continuation with each value it receives; IgnoreErrorAction is passed as the
 * cancellation handler, so a cancelled continuation drops the value silently.
 */
package app.extensions

import kotlinx.coroutines.CancellableContinuation

class EmitNextAction(
    private val emitter: CancellableContinuation<Any>,
) : (Any) -> Unit {
    override fun invoke(it: Any) {
        emitNext(it)
    }

    private fun emitNext(next: Any) {
        emitter.resume(next, IgnoreErrorAction)
    }
}

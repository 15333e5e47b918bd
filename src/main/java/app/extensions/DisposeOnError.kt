/*
 * Error callback that disposes the held Disposable on any error and ignores the error itself.
 */
package app.extensions

import io.reactivex.disposables.Disposable

class DisposeOnError(
    private val disposable: Disposable,
) : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        disposable.dispose()
    }
}

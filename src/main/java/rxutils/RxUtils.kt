package rxutils

import io.reactivex.Completable
import io.reactivex.disposables.Disposable

/**
 * Subscribes a Completable: [completable] runs when it completes, [errorConsumer] gets the error
 * (the callers show it to the user).
 */
fun Completable.subscribeWithSnackbar(
    errorConsumer: (Throwable) -> Unit,
    completable: () -> Unit
): Disposable = subscribe({ completable() }, { errorConsumer(it) })

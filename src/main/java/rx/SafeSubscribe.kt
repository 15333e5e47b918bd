package rx

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import logging.Logger

/**
 * subscribeBy that never leaves an error unhandled: without onError the error is logged instead
 * of reaching RxJava's global handler.
 */
private val logError: (Throwable) -> Unit = { Logger.error(it) }

fun <T : Any> Single<T>.safeSubscribeBy(
    onError: (Throwable) -> Unit = logError,
    onSuccess: (T) -> Unit = {}
): Disposable = subscribe({ onSuccess(it) }, { onError(it) })

fun Completable.safeSubscribeBy(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {}
): Disposable = subscribe({ onComplete() }, { onError(it) })

fun <T : Any> Observable<T>.safeSubscribeBy(
    onError: (Throwable) -> Unit = logError,
    onComplete: () -> Unit = {},
    onNext: (T) -> Unit = {}
): Disposable = subscribe({ onNext(it) }, { onError(it) }, { onComplete() })

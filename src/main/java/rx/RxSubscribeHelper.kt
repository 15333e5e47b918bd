/*
 * Adapts Single, Observable and Flowable subscriptions to a handler order of error first and
 * result second. Each handler is wrapped in a lambda so that Kotlin functions fit RxJava's
 * consumers.
 */
package rx

import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable

/**
 * Subscribes a source with an error handler and a result handler, errors first as the callers
 * pass them.
 */
object RxSubscribeHelper {

    /**
     * Each overload maps onto RxJava's two-consumer subscribe, so Observable and Flowable
     * completion is not reported, and disposing the returned Disposable is left to the caller.
     */
    fun <T : Any> subscribe(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        source.subscribe({ onSuccess(it) }, { onError(it) })

    fun <T : Any> subscribe(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribe({ onNext(it) }, { onError(it) })

    fun <T : Any> subscribe(source: Flowable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        source.subscribe({ onNext(it) }, { onError(it) })

    /**
     * The subscribeBy overloads only forward to subscribe with the same arguments.
     */
    fun <T : Any> subscribeBy(source: Single<T>, onError: (Throwable) -> Unit, onSuccess: (T) -> Unit): Disposable =
        subscribe(source, onError, onSuccess)

    fun <T : Any> subscribeBy(source: Observable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        subscribe(source, onError, onNext)

    fun <T : Any> subscribeBy(source: Flowable<T>, onError: (Throwable) -> Unit, onNext: (T) -> Unit): Disposable =
        subscribe(source, onError, onNext)
}

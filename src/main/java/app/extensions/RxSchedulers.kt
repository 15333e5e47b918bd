package app.extensions

import io.reactivex.schedulers.Schedulers
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Subscribes on the computation scheduler and observes on AndroidSchedulers.mainThread().
 */
fun <T> Observable<T>.applyComputationThenMain(): Observable<T> {
    return subscribeOn(Schedulers.computation())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

fun <T> Single<T>.subscribeOnIo(): Single<T> = subscribeOn(Schedulers.io())

fun <T> Single<T>.subscribeOnIoThenMain(): Single<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

/**
 * Subscribes on the io scheduler and observes on AndroidSchedulers.mainThread().
 */
fun <T> Observable<T>.applySchedulers(): Observable<T> {
    return subscribeOn(Schedulers.io())
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}

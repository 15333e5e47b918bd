package app.extensions

import io.reactivex.schedulers.Schedulers
import za.n_2
import za.v_2

/**
 * Subscribes on the computation scheduler and observes on bb.a_2.a().
 */
fun <T> n_2<T>.applyComputationThenMain(): n_2<T> {
    return subscribeOn(Schedulers.computation())
        .observeOn(bb.a_2.a())
}

fun <T> v_2<T>.subscribeOnIo(): v_2<T> = y(Schedulers.io())

fun <T> v_2<T>.subscribeOnIoThenMain(): v_2<T> {
    return y(Schedulers.io())
        .u(bb.a_2.a())
}

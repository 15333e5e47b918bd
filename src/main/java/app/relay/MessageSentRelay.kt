/*
 * Relays untyped pairs from accept to main-thread subscribers via a PublishRelay; the pair's
 * element types are unchecked, so subscribers must cast both sides themselves.
 */
package app.relay

import io.reactivex.functions.Consumer
import kotlin.Pair
import io.reactivex.Observable
import io.reactivex.Observer

class MessageSentRelay : Observable<Pair<*, *>>(), Consumer<Pair<*, *>> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<Pair<*, *>>()

    override fun accept(t: Pair<*, *>) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in Pair<*, *>>) {
        // Subscribers receive pairs on the main thread, never the ones accepted before
        // subscribing.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

/*
 * Pushes strings given to accept through a PublishRelay to subscribers on the Android main thread,
 * with no buffering for later subscribers.
 */
package app.relay

import io.reactivex.functions.Consumer
import io.reactivex.Observable
import io.reactivex.Observer

class StringRelay : Observable<String>(), Consumer<String> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<String>()

    override fun accept(t: String) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in String>) {
        // Delivery hops to the main thread for each observer.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

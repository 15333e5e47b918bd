/*
 * Turns MessageRead values handed to accept into a main-thread stream through a PublishRelay;
 * observers see only values accepted after they subscribe, and the stream never completes.
 */
package app.relay

import io.reactivex.functions.Consumer
import gb.smartchat.library.entity.MessageRead
import io.reactivex.Observable
import io.reactivex.Observer

class MessageReadRelay : Observable<MessageRead>(), Consumer<MessageRead> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<MessageRead>()

    override fun accept(t: MessageRead) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in MessageRead>) {
        // observeOn lets the thread calling accept return without waiting for observers.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

/*
 * Carries selected chats from accept to subscribers through a PublishRelay, delivering them on the
 * Android main thread; there is no replay of prior selections.
 */
package app.relay

import io.reactivex.functions.Consumer
import gb.smartchat.library.entity.Chat
import io.reactivex.Observable
import io.reactivex.Observer

class ChatSelectedRelay : Observable<Chat>(), Consumer<Chat> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<Chat>()

    override fun accept(t: Chat) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in Chat>) {
        // Wrapping in hide stops subscribers from reaching the underlying relay.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

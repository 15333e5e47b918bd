/*
 * Broadcasts whole chat lists: accept pushes into a PublishRelay, and each subscriber receives
 * later lists on the Android main thread, never earlier ones, and never a completion or error.
 */
package app.relay

import io.reactivex.functions.Consumer
import gb.smartchat.library.entity.Chat
import io.reactivex.Observable
import io.reactivex.Observer

class ChatListRelay : Observable<List<Chat>>(), Consumer<List<Chat>> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<List<Chat>>()

    override fun accept(t: List<Chat>) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in List<Chat>>) {
        // Delivery is moved to the main thread here, so subscribers can touch views even when
        // accept ran on a background thread.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

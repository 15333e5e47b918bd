package app.relay

import app.functional.f_2
import gb.smartchat.library.entity.Chat
import za.n_2
import za.t_2

class ChatListRelay : n_2<List<Chat>>(), f_2<List<Chat>> {

    /**
     * Private, so values can only be pushed in through accept.
     */
    private val subject = c4.c_2.g<List<Chat>>()

    override fun accept(t: List<Chat>) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in List<Chat>>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

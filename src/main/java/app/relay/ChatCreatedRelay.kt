package app.relay

import app.functional.f_2
import gb.smartchat.library.entity.Chat
import za.n_2
import za.t_2

class ChatCreatedRelay : n_2<Chat>(), f_2<Chat> {

    /**
     * Private, so values enter only via accept below.
     */
    private val subject = c4.c_2.g<Chat>()

    override fun accept(t: Chat) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in Chat>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

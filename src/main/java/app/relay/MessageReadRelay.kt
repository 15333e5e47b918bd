package app.relay

import app.functional.f_2
import gb.smartchat.library.entity.MessageRead
import za.n_2
import za.t_2

class MessageReadRelay : n_2<MessageRead>(), f_2<MessageRead> {

    /**
     * Private, so read events can only be pushed in through accept.
     */
    private val subject = c4.c_2.g<MessageRead>()

    override fun accept(t: MessageRead) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in MessageRead>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

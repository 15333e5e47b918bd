package app.relay

import app.functional.f_2
import gb.smartchat.library.entity.Contact
import za.n_2
import za.t_2

class ContactRelay : n_2<Contact>(), f_2<Contact> {

    /**
     * Private, so values can only be pushed in through accept.
     */
    private val subject = c4.c_2.g<Contact>()

    override fun accept(t: Contact) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in Contact>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

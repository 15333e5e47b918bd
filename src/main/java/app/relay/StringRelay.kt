package app.relay

import app.functional.f_2
import za.n_2
import za.t_2

class StringRelay : n_2<String>(), f_2<String> {

    /**
     * Private, so values enter only via accept.
     */
    private val subject = c4.c_2.g<String>()

    override fun accept(t: String) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in String>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

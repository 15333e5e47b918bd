package app.relay

import app.functional.f_2
import qc.m_2
import za.n_2
import za.t_2

class MessageSentRelay : n_2<m_2>(), f_2<m_2> {

    /**
     * Private, so values enter only via accept below.
     */
    private val subject = c4.c_2.g<m_2>()

    override fun accept(t: m_2) = subject.accept(t)

    override fun subscribeActual(observer: t_2<in m_2>) {
        subject.hide()
            .observeOn(bb.a_2.a())
            .subscribe(observer)
    }
}

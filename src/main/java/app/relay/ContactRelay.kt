/*
 * Passes contacts given to accept through a PublishRelay to subscribers, delivering on the main
 * thread; a contact accepted while nobody is subscribed is dropped.
 */
package app.relay

import io.reactivex.functions.Consumer
import gb.smartchat.library.entity.Contact
import io.reactivex.Observable
import io.reactivex.Observer

class ContactRelay : Observable<Contact>(), Consumer<Contact> {

    private val subject = com.jakewharton.rxrelay2.PublishRelay.create<Contact>()

    override fun accept(t: Contact) = subject.accept(t)

    override fun subscribeActual(observer: Observer<in Contact>) {
        // A fresh main-thread chain per observer keeps one observer's disposal from affecting
        // others.
        subject.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}

/*
 * Binds RegistrationShopPresenter into the presenter property of RegistrationShopFragment for
 * Moxy, taking the instance from the fragment's providePresenter. The list holds one field with a
 * null tag. The untyped bind and providePresenter overrides cast their arguments to the fragment
 * and presenter types, so any other type throws ClassCastException.
 */
package gb.cydatra.ui.feature.auth.container

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `RegistrationShopFragment$$PresentersBinder` : PresenterBinder<RegistrationShopFragment>() {

	inner class RegistrationShopPresenterField: PresenterField<Any>(
	    "presenter",
        null,
        RegistrationShopPresenter::class.java
    ) {

	    fun setPresenterOf(target: RegistrationShopFragment, presenter: MvpPresenter<*>): Unit {
	        target.presenter = presenter as RegistrationShopPresenter
	    }

	    fun providePresenterOf(delegated: RegistrationShopFragment): MvpPresenter<*> {
	        return delegated.providePresenter()
	    }

	    override fun bind(target: Any, presenter: MvpPresenter<*>): Unit {
	        setPresenterOf(target as RegistrationShopFragment, presenter)
	    }

	    override fun providePresenter(delegated: Any): MvpPresenter<*> {
	        return providePresenterOf(delegated as RegistrationShopFragment)
	    }
	}
	override fun getPresenterFields(): MutableList<PresenterField<in RegistrationShopFragment>> {
		// A capacity of 1 matches the single presenter field.
		val list = ArrayList<PresenterField<in RegistrationShopFragment>>(1)
		list.add(RegistrationShopPresenterField())
		return list
	}
}

/*
 * Tells Moxy how to fill OrderProductListFragment's presenter field. The single PresenterField
 * obtains an instance from the fragment's providePresenter and assigns it back to the field
 * through bind.
 */
package gb.cydatra.ui.feature.order.products

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderProductListFragment$$PresentersBinder` :
    PresenterBinder<OrderProductListFragment>() {
    override fun getPresenterFields(): List<PresenterField<in OrderProductListFragment>> {
        val result = ArrayList<PresenterField<in OrderProductListFragment>>(1)
        result.add(PresenterFieldBinder())
        return result
    }

    /**
     * The field tag "presenter" and the presenter class tell Moxy which field this binder serves
     * and what type it creates.
     */
    inner class PresenterFieldBinder : PresenterField<Any>(
        "presenter",
        null,
        OrderProductListPresenter::class.java
    ) {

        fun bindPresenter(target: OrderProductListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderProductListPresenter
        }

        fun obtainPresenter(delegateTarget: OrderProductListFragment): MvpPresenter<*> {
            return delegateTarget.providePresenter()
        }

        /**
         * Both overrides cast their untyped argument to the fragment, so any other target type
         * throws ClassCastException.
         */
        override fun bind(target: Any, presenter: MvpPresenter<*>) {
            bindPresenter(target as OrderProductListFragment, presenter)
        }

        public override fun providePresenter(delegateTarget: Any): MvpPresenter<*> {
            return obtainPresenter(delegateTarget as OrderProductListFragment)
        }

    }
}

/*
 * Tells Moxy how to fill OrderListFragment's one presenter field: providePresenter builds the
 * instance through the fragment's createPresenter, and bind casts it and stores it in the
 * fragment's presenter property. getPresenterFields returns a list holding just that single
 * binding.
 */
package gb.cydatra.ui.feature.order.orders

import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

class `OrderListFragment$$PresentersBinder` : PresenterBinder<OrderListFragment>() {
    inner class PresenterFieldBinding : PresenterField<OrderListFragment>(
        "presenter",
        null,
        OrderListPresenter::class.java
    ) {
        override fun bind(target: OrderListFragment, presenter: MvpPresenter<*>) {
            target.presenter = presenter as OrderListPresenter
        }

        override fun providePresenter(target: OrderListFragment): MvpPresenter<*> {
            return target.createPresenter()
        }
    }

    override fun getPresenterFields(): List<PresenterField<in OrderListFragment>> {
        val fieldsList: MutableList<PresenterField<in OrderListFragment>> = ArrayList<PresenterField<in OrderListFragment>>(1)
        fieldsList.add(PresenterFieldBinding())
        return fieldsList
    }
}

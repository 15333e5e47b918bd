/*
 * Lists payment methods supplied by the presenter and lets the user confirm one. The presenter
 * pushes the list through showPaymentMethods, and each row choice goes to
 * presenter.setSelectedMethod. The select button calls presenter.confirmSelection, and the
 * presenter can then call closeScreen to dismiss the parent dialog. setupComponent must assign
 * clientComponent before the presenter is first built.
 */
package app.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.PaymentMethodAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.decoration.VerticalSpacingDecoration
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPaymentMethodsBinding
import gb.cydatra.model.api.response.PaymentMethod
import gb.cydatra.ui.feature.checkout.paymentmethods.PaymentMethodsPresenter
import moxy.ktx.moxyPresenter

class PaymentMethodsFragment : BaseMvpFragment(), PaymentMethodsView {

    private val binding by viewBinding<FragmentPaymentMethodsBinding>(CreateMethod.BIND)

    /**
     * The factory reads the lateinit clientComponent, so setupComponent must have run
     * before the presenter is first built, or the read throws.
     */
    private val presenter: PaymentMethodsPresenter by moxyPresenter {
        clientComponent.paymentMethodsPresenter
    }

    private lateinit var clientComponent: PresenterComponent
    private var adapter: PaymentMethodAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_payment_methods, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupClickListeners()
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun showPaymentMethods(methods: List<PaymentMethod>) {
        // Each call builds a new adapter from the given list, replacing the previous adapter
        // instead of updating it.
        adapter = PaymentMethodAdapter(methods, presenter::setSelectedMethod)
        with(binding) {
            paymentMethodsList.addItemDecoration(VerticalSpacingDecoration(requireContext(), 18))
            paymentMethodsList.adapter = adapter
        }
    }

    override fun showLoading() {
        binding.progress.setVisible()
    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun closeScreen() {
        // If no parentCallbacks is attached, nothing is dismissed and the screen stays open.
        parentCallbacks?.dismissDialog()
    }

    /**
     * Runs from onViewCreated, so the select button is wired only after the binding has a view.
     */
    fun setupClickListeners() = with(binding) {
        selectButton.setOnClickListener { presenter.confirmSelection() }
    }

    /**
     * The fragment takes no arguments; all of its data comes from the presenter.
     */
    companion object Factory {
        @JvmStatic
        fun create(): PaymentMethodsFragment {
            return PaymentMethodsFragment()
        }
    }
}

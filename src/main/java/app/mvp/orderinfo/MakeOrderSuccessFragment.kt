/*
 * Shows the summary of a placed order once checkout is finished. The order and a from-payment flag
 * come in as fragment arguments set by newInstance. When the view is created, an order reached
 * from the payment page is passed to the presenter by its order ids, and any other order is
 * rendered directly through showOrderInfo. showOrderInfo, showLoading and hideLoading implement
 * the presenter's view interface. The host activity supplies back handling and checkout
 * navigation, and the navigator hears of screen start and stop.
 */
package app.mvp.orderinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import by.kirich1409.viewbindingdelegate.viewBinding

import gb.cydatra.R
import gb.cydatra.databinding.FragmentMakeOrderSuccessBinding
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.ui.activity.home.HomeActivity

import navigation.CartLoadingHost

import delegates.argument

import app.extensions.setGone
import app.extensions.setVisible

import moxy.ktx.moxyPresenter

import app.bottomsheet.BaseMvpFragment

import app.component.PresenterComponent

/**
 * Этап оформления заказа - экран экран оформления заказа завершен
 */
class MakeOrderSuccessFragment : BaseMvpFragment(), OrderInfoView {
    private lateinit var clientComponent: PresenterComponent

    /**
     * The factory reads clientComponent, so setupComponent must have run before the
     * presenter is first used.
     */
    private val presenter by moxyPresenter {
        clientComponent.getMakeOrderSuccessPresenter()
    }

    private val binding by viewBinding(FragmentMakeOrderSuccessBinding::class.java)

    /**
     * Информация об оформленном заказе
     */
    private val orderInfo by argument<OrderInfo?>("arg_order_info")

    /**
     * Пришли ли на экран со страницы удаленной оплаты
     */
    private val isFromPayment by argument<Boolean>("arg_from_payment_page")

    companion object {
        @JvmStatic
        fun newInstance(orderInfo: OrderInfo, isFromPayment: Boolean): MakeOrderSuccessFragment {
            val fragment = MakeOrderSuccessFragment()
            fragment.arguments = Bundle().apply {
                putParcelable("arg_order_info", orderInfo)
                putBoolean("arg_from_payment_page", isFromPayment)
            }
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_make_order_success, container, false)

    override fun setupComponent() {
        clientComponent = appComponent.getClientComponent()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (activity as? CartLoadingHost)?.let {
            this.navigator = it
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Back goes one step back through the host and reports the press as handled.
        host?.onBackHandleReady {
            host?.navigateBack()
            true
        }

        bindClickListeners()

        // A null order leaves every field row in its layout state. No load is started and nothing
        // is shown.
        orderInfo?.let {
            if (isFromPayment) {
                presenter.loadOrderInfo(it.orderIdList)
            } else {
                showOrderInfo(it)
            }
        }
    }

    override fun showOrderInfo(orderInfo: OrderInfo) = with(binding) {
        // The checked value is the formatted string, not the raw sum. So a sum of 0 still yields
        // text, and this row is shown whenever the format resource produces text.
        val price = getString(R.string.price_rub_precise, orderInfo.orderSum)
        showFieldIfNotEmpty(price, orderSumTitleText, orderSumText)

        showFieldIfNotEmpty(orderInfo.personName, personNameTitleText, personNameText)

        showFieldIfNotEmpty(orderInfo.address, addressTitleText, addressText)

        showFieldIfNotEmpty(orderInfo.time, timeTitleText, timeText)

        showFieldIfNotEmpty(orderInfo.paymentMethod, paymentMethodTitleText, paymentMethodText)

        showFieldIfNotEmpty(orderInfo.orderStatus, orderStatusTitleText, orderStatusText)
    }

    /**
     * Only ever reveals a row and never hides one. An empty value leaves the title and value in
     * whatever visibility and text they already had, including text set by an earlier call.
     */
    private fun showFieldIfNotEmpty(value: String, titleText: TextView, valueText: TextView) {
        if (value.isNotEmpty()) {
            titleText.setVisible()
            valueText.setVisible()
            valueText.text = value
        }
    }

    private fun bindClickListeners() {
        binding.nextButton.setOnClickListener {
            notifyPaymentRequested()
        }
    }

    private fun notifyPaymentRequested() {
        // The false flag is passed unchanged to the host's checkout navigation.
        host?.openOrderCheckout(false)
    }

    override fun showLoading() {
        binding.pbLoading.setVisible()
    }

    override fun hideLoading() {
        binding.pbLoading.setGone()
    }

    /**
     * The unchecked cast means this fragment must live in a HomeActivity. Any other host throws
     * here when the view is destroyed.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (activity as HomeActivity).clearBackHandler()
    }

    override fun onStart() {
        super.onStart()
        // Paired with onStop so the navigator sees every visible period of this screen.
        navigator?.onScreenStarted()
    }

    override fun onStop() {
        super.onStop()
        navigator?.onScreenStopped()
    }
}

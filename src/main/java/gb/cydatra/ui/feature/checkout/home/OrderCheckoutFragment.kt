/*
 * Collects the checkout choices and sends the order through OrderCheckoutPresenter, which keeps
 * the order request that this screen edits directly (analogs, contact person, comment, and the
 * payment method it checks). Clicks become presenter calls or calls on the host; the presenter
 * answers through the CheckoutView calls that fill, show or hide parts of the form. The
 * promoApplied flag follows the presenter's showClose and showDone calls and decides what the
 * promo button does. The back handler is registered only between onStart and onStop. When the
 * screen was opened from the delivery map, back leads to the cart.
 */
package gb.cydatra.ui.feature.checkout.home

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bottomsheet.BaseMvpFragment
import app.bottomsheet.ContainerBottomSheetFragment
import app.checkout.CheckoutView
import app.component.PresenterComponent
import app.payment.PaymentMethodsFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentOrderCheckoutBinding
import gb.cydatra.model.PersonContact
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.DeliveryInfo
import gb.cydatra.model.api.response.OrderInfo
import gb.cydatra.model.api.response.dataContainer.CalculationTotalData
import gb.cydatra.model.enums.DeliveryType
import gb.cydatra.model.pojo.CalculationResult
import gb.cydatra.ui.activity.home.HomeActivity
import moxy.ktx.moxyPresenter

/**
 * Checkout screen: where and when the order comes, payment method, promo code, another person who
 * receives it, the totals, and the button that places the order. The view calls are named as in
 * CheckoutView; the comment on each says what it does on this screen (as DeliveryViewState's
 * commands name it).
 */
class OrderCheckoutFragment : BaseMvpFragment(), CheckoutView, HomeActivity.BackHandler {

    /**
     * Nullable between onDestroyView and the next onViewCreated; every view callback goes through
     * ?. and is dropped when it is null.
     */
    private var binding: FragmentOrderCheckoutBinding? = null
    private lateinit var clientComponent: PresenterComponent

    /**
     * Created lazily by the Moxy delegate; the factory reads clientComponent, so setupComponent
     * must run before the presenter is first used.
     */
    private val presenter: OrderCheckoutPresenter by moxyPresenter {
        clientComponent.getOrderCheckoutPresenter()
    }

    /** True while an applied promo code is shown; the promo button then resets it. */
    private var promoApplied = false

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.checkout_title)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            inflater.inflate(R.layout.fragment_order_checkout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FragmentOrderCheckoutBinding.bind(view).apply {
            // Both the label and its area lead to the same presenter call.
            tvEdit.setOnClickListener { presenter.updateDeliveryView() }
            viewEdit.setOnClickListener { presenter.updateDeliveryView() }
            tvDeliveryTime.setOnClickListener { host?.openDateTimeChoose() }
            ivTime.setOnClickListener { host?.openDateTimeChoose() }
            tvPaymentMethod.setOnClickListener { openPaymentMethods() }
            ivPaymentMethod.setOnClickListener { openPaymentMethods() }
            applyPromo.setOnClickListener { onPromoButtonClick() }
            checkboxAnotherPerson.setOnCheckedChangeListener { _, checked ->
                groupAnotherPerson.visibility = if (checked) View.VISIBLE else View.GONE
            }
            // Writes straight into the presenter's request; if the request is null, the change is
            // lost.
            deliveryAnalog.setOnCheckedChangeListener { _, checked ->
                presenter.getOrderExtendedRequest()?.setNeedAnalogs(checked)
            }
            btnPerform.setOnClickListener { makeOrder() }
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Registered on start and removed on stop, so the host only sends back presses to this
        // fragment while it is started.
        host?.setBackHandler(this)
    }

    override fun onStop() {
        host?.setBackHandler(null)
        super.onStop()
    }

    private fun openPaymentMethods() {
        // The payment list opens in a bottom sheet container on the child fragment manager, tagged
        // with the list's class name.
        ContainerBottomSheetFragment.createInstance(PaymentMethodsFragment.create(), false, false)
                .show(childFragmentManager, PaymentMethodsFragment::class.java.name)
    }

    /**
     * With a promo applied, the button asks the presenter to refresh; otherwise the trimmed code
     * is sent. An empty field does nothing and does not make the screen non-cancelable.
     */
    private fun onPromoButtonClick() {
        if (promoApplied) {
            presenter.refreshView()
        } else {
            val code = binding?.promoCode?.text?.toString()?.trim().orEmpty()
            if (code.isNotEmpty()) {
                makeNotCancelable()
                presenter.applyPromoCode(code)
            }
        }
    }

    /**
     * All checks run before returning, so every error shows at once. The payment check fails on a
     * null or empty method. With another person chosen, the name must be non-empty and the phone
     * must have at least 10 digits. Each error is shown or hidden to match.
     */
    private fun makeOrder() {
        val form = binding ?: return
        val request = presenter.getOrderExtendedRequest() ?: return
        var valid = true
        if (request.paymentMethod.isNullOrEmpty()) {
            form.tvPaymentMethodError.visibility = View.VISIBLE
            valid = false
        }
        val anotherPerson = form.checkboxAnotherPerson.isChecked
        if (anotherPerson) {
            val name = form.etPersonName.text?.toString()?.trim().orEmpty()
            // Keeps only digits, so "+1 (234) 567-89-00" becomes "12345678900" (11 digits).
            val phone = form.etPersonPhone.text?.toString()?.replace("\\D".toRegex(), "").orEmpty()
            form.tvPersonNameError.visibility = if (name.isEmpty()) View.VISIBLE else View.GONE
            form.tvPersonPhoneError.visibility = if (phone.length < PHONE_LENGTH) View.VISIBLE else View.GONE
            if (name.isEmpty() || phone.length < PHONE_LENGTH) {
                valid = false
            } else {
                // This branch runs whenever name and phone pass, so the contact is saved even if
                // the payment check has already failed.
                presenter.savePersonContact(PersonContact(name, phone))
                request.setPersonName(name)
                // Keeps the last 10 digits: "12345678900" becomes 2345678900L. The earlier length
                // check keeps toLong from seeing fewer digits.
                request.setPersonPhone(phone.takeLast(PHONE_LENGTH).toLong())
            }
        }
        if (!valid) return
        // The flag and the untrimmed comment are written only once every check has passed.
        request.setAnotherPerson(anotherPerson)
        request.setComment(form.comment.text?.toString().orEmpty())
        makeNotCancelable()
        presenter.makeOrder()
    }

    // setPersonContact
    override fun showContact(contact: PersonContact) {
        binding?.run {
            etPersonName.setText(contact.name)
            etPersonPhone.setText(contact.phone)
        }
    }

    // setPaymentMethod
    override fun showTitle(title: String?) {
        binding?.run {
            // Showing a method also hides the payment error that makeOrder may have set.
            tvPaymentMethod.text = title
            tvPaymentMethodError.visibility = View.GONE
        }
    }

    // showLoading
    override fun showProgress() {
        binding?.pbLoading?.visibility = View.VISIBLE
    }

    // hideLoading
    override fun hideProgress() {
        binding?.pbLoading?.visibility = View.GONE
    }

    // onFetchError
    override fun showError(th: Throwable) {
        if (th is SwnnApiException) showErrorDialog(th) else processError(th)
    }

    // setDeliveryAddress
    override fun showMessage(message: String?) {
        binding?.tvDeliveryAddress?.text = message
    }

    // showDeliveryShimmer
    override fun showSubmitButton() {
        binding?.run {
            shimmerLayout.visibility = View.VISIBLE
            shimmerLayout.startShimmer()
        }
    }

    // navigateToUserAddresses
    override fun showCoupon(deliveryId: String?) {
        // A null id is passed on as an empty string.
        host?.openUserAddresses(deliveryId.orEmpty())
    }

    // setTerritoryInfo
    override fun showAddress(address: String?) {
        binding?.run {
            deliveryInfo.text = address
            // A null or empty address hides the whole block.
            deliveryInfoLayout.visibility = if (address.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    // applyPromoAutomatically
    override fun showPhone(phone: String?) {
        // A null or empty code is ignored; otherwise the field shows the code and the code is
        // applied at once.
        if (phone.isNullOrEmpty()) return
        binding?.promoCode?.setText(phone)
        presenter.applyPromoCode(phone)
    }

    // showConfirmResetDialog
    override fun showCartEmpty() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.checkout_reset_promo_question)
                .setPositiveButton(R.string.checkout_reset_promo) { dialog, _ ->
                    dialog.dismiss()
                    // The reset happens only after the user confirms.
                    presenter.reset()
                }
                .setNegativeButton(R.string.checkout_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    // hidePromoSize
    override fun showTotalsEmpty() {
        binding?.run {
            promoSize.visibility = View.GONE
            promoSizeTitle.visibility = View.GONE
        }
    }

    // clearPromoField
    override fun showOrderPlaced() {
        binding?.promoCode?.setText("")
    }

    // openPaymentUrl
    override fun showOrderInfo(info: OrderInfo) {
        // showOrderDetails also calls showPayment with the same info but passes true.
        host?.showPayment(info, false)
    }

    // showGift
    override fun showPair(key: String?, value: String?) {
        // The key is not used; only the value is shown.
        binding?.run {
            groupGift.visibility = View.VISIBLE
            tvGiftDesc.text = value
        }
    }

    // setCalculationTotal
    override fun showTotals(data: CalculationTotalData) {
        // Rows are matched to calculationResults by position: with two results, the order and
        // delivery rows are filled and the economy and promo rows are hidden. The total row uses
        // data.total.
        binding?.run {
            val rows = listOf(
                    orderTotalTitle to orderTotal,
                    deliveryTotalTitle to deliveryTotal,
                    economySizeTitle to economySize,
                    promoSizeTitle to promoSize
            )
            rows.forEachIndexed { index, (title, value) ->
                val result = data.calculationResults.getOrNull(index)
                bindTotal(title, value, result)
            }
            bindTotal(totalTitle, total, data.total)
            containerTotal.visibility = View.VISIBLE
        }
    }

    /**
     * A null result hides both views. A color that fails to parse leaves the value's current
     * color.
     */
    private fun bindTotal(title: TextView, value: TextView, result: CalculationResult?) {
        val visibility = if (result == null) View.GONE else View.VISIBLE
        title.visibility = visibility
        value.visibility = visibility
        if (result == null) return
        title.text = result.key
        value.text = result.value
        runCatching { Color.parseColor(result.color) }.onSuccess { value.setTextColor(it) }
    }

    // setDeliveryIcon
    override fun showDeliveryType(type: DeliveryType) {
        // The icon shows only for DeliveryType.ULTRA.
        binding?.ivFastDelivery?.visibility = if (type == DeliveryType.ULTRA) View.VISIBLE else View.GONE
    }

    // setAddressDetails
    override fun showDeliveryInfo(info: DeliveryInfo) {
        // Fills the comment only while the field is empty, so text the user typed is kept.
        if (binding?.comment?.text.isNullOrEmpty()) binding?.comment?.setText(info.comment)
    }

    // showPromoMessage
    override fun showCouponResult(code: String?, applied: Boolean) {
        // The text is green when applied is true and red otherwise, using the colors in the
        // companion.
        binding?.promoMessage?.run {
            visibility = View.VISIBLE
            text = code
            setTextColor(if (applied) Color.parseColor(COLOR_PROMO_OK) else Color.parseColor(COLOR_PROMO_ERROR))
        }
    }

    // setSelectedTime
    override fun showShippingResult(shippingId: String?, applied: Boolean) {
        // The second argument is true when no time slot is offered.
        binding?.tvDeliveryTime?.run {
            // A true flag disables the time text; ivTime keeps its own listener.
            text = shippingId
            isEnabled = !applied
        }
    }

    // navigateToMakeOrderSuccess
    override fun showOrderDetails(info: OrderInfo) {
        host?.showPayment(info, true)
    }

    // disableMakeOrderButton
    override fun showPaymentMethods() {
        binding?.btnPerform?.isEnabled = false
    }

    // setDeliveryTitle
    override fun showStep(step: Int) {
        // step is used as a string resource id.
        binding?.tvDeliveryTitle?.setText(step)
    }

    // hideGift
    override fun showLoading() {
        binding?.groupGift?.visibility = View.GONE
    }

    // disablePromo: the code is applied; the button now resets it
    override fun showClose() {
        // Locks the code field and relabels the button, so the next tap goes to refreshView.
        promoApplied = true
        binding?.run {
            promoCode.isEnabled = false
            applyPromo.setText(R.string.checkout_reset_promo)
        }
    }

    // enablePromo
    override fun showDone() {
        // Unlocks the field and sets the apply label, so the next tap sends the typed code.
        promoApplied = false
        binding?.run {
            promoCode.isEnabled = true
            applyPromo.setText(R.string.checkout_apply_promo)
        }
    }

    // onMakeOrderFailed
    override fun showOrderError(th: Throwable) = showError(th)

    // hideDeliveryShimmer
    override fun showCancelled() {
        // The shimmer is stopped before it is hidden.
        binding?.run {
            shimmerLayout.stopShimmer()
            shimmerLayout.visibility = View.GONE
        }
    }

    // hideEconomySize
    override fun showPaymentSuccess() {
        binding?.run {
            economySize.visibility = View.GONE
            economySizeTitle.visibility = View.GONE
        }
    }

    // showPromoLoading
    override fun showRetry() {
        // INVISIBLE keeps the button's space, so the spinner takes its place without moving the
        // layout.
        binding?.run {
            promoProgress.visibility = View.VISIBLE
            applyPromo.visibility = View.INVISIBLE
        }
    }

    // enableMakeOrderButton
    override fun showDeliveryForm() {
        binding?.btnPerform?.isEnabled = true
    }

    // showChangeOrderDialog: pickup and express orders change their store in the cart
    override fun showPaymentForm() {
        AlertDialog.Builder(requireContext())
                .setMessage(R.string.checkout_change_delivery_question)
                .setPositiveButton(R.string.checkout_change_delivery) { dialog, _ ->
                    dialog.dismiss()
                    // The cart opens first, so that its new view model is there to hear the event.
                    val checkout = presenter
                    host?.openCart()
                    checkout.openDeliveryMethodsInCart()
                }
                .setNegativeButton(R.string.checkout_cancel) { dialog, _ -> dialog.dismiss() }
                .show()
    }

    // hidePromoMessage
    override fun showEmptyState() {
        binding?.promoMessage?.visibility = View.GONE
    }

    // hidePromoLoading
    override fun hideLoading() {
        binding?.run {
            promoProgress.visibility = View.GONE
            applyPromo.visibility = View.VISIBLE
        }
    }

    /**
     * Returns true only when the map flag was set and the cart was opened; false leaves the back
     * press to the host.
     */
    override fun onBackPressHandled(): Boolean {
        // Opened from the address map, back returns to the cart rather than to the map.
        if (arguments?.getBoolean(ARG_FROM_DELIVERY_MAP, false) == true) {
            host?.openCart()
            return true
        }
        return false
    }

    companion object {
        private const val ARG_FROM_DELIVERY_MAP = "from_delivery_map"
        /**
         * The minimum count of phone digits, and also how many digits from the end become the
         * number.
         */
        private const val PHONE_LENGTH = 10
        private const val COLOR_PROMO_OK = "#2E7D32"
        private const val COLOR_PROMO_ERROR = "#C62828"

        @JvmStatic
        fun newInstance(fromDeliveryMap: Boolean): OrderCheckoutFragment = OrderCheckoutFragment().apply {
            arguments = Bundle().apply { putBoolean(ARG_FROM_DELIVERY_MAP, fromDeliveryMap) }
        }
    }
}

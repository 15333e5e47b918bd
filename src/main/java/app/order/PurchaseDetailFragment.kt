/*
 * Shows one purchase passed in as a parcelable Sale argument and lets the user repeat that order.
 * create stores the Sale in the arguments, and the sale getter reads it back on every access.
 * onViewCreated fills the labels from the sale and installs an empty product adapter, which the
 * presenter later fills through submitGoodsList. Product taps go to presenter.openProduct. The
 * repeat button opens a confirm dialog that calls presenter.repeatOrder, and repeatOrderSuccess
 * then offers to open the cart. setupComponent must assign clientComponent before the presenter is
 * first built.
 */
package app.order

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import app.adapter.SaleProductAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.date.DateFormatter
import app.extensions.getDeliveryTypeLabel
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPurchaseDetailBinding
import gb.cydatra.model.api.response.Sale
import gb.cydatra.model.api.response.SaleProduct
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.model.enums.PurchaseDeliveryType
import gb.cydatra.ui.feature.purchasehistory.details.PurchaseDetailPresenter
import moxy.ktx.moxyPresenter
import java.text.SimpleDateFormat
import java.util.Locale

class PurchaseDetailFragment : BaseMvpFragment(), OrderView {

    private val binding by viewBinding<FragmentPurchaseDetailBinding>(CreateMethod.BIND)

    /**
     * The factory reads the lateinit clientComponent, so setupComponent must run first;
     * without a sale both setters get empty strings.
     */
    private val presenter: PurchaseDetailPresenter by moxyPresenter {
        clientComponent.purchaseDetailPresenter.apply {
            startDate = sale?.saleRef ?: ""
            endDate = sale?.deliveryType ?: ""
        }
    }

    private lateinit var clientComponent: PresenterComponent

    /**
     * Stays null until bindSaleDetails runs, so a submitGoodsList call before that is skipped by
     * the safe call.
     */
    private var adapter: SaleProductAdapter? = null

    /**
     * Reads the Bundle again on each access and gives null when the fragment was not built through
     * create.
     */
    private val sale: Sale?
        get() = arguments?.getParcelable(ARG_SALE)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_purchase_detail, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindSaleDetails()
        setupRepeatButtonListener()
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun submitGoodsList(items: List<SaleProduct>) {
        adapter?.replaceItems(items)
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.purchases_detail, sale?.documentNumber)

    override fun showLoading() {
        binding.progress.setVisible()
    }

    override fun hideLoading() {
        binding.progress.setGone()
    }

    override fun hideRepeatOrderButton() {
        binding.repeatOrderButton.setGone()
    }

    override fun showRepeatOrderButton() {
        binding.repeatOrderButton.setVisible()
    }

    override fun repeatOrderSuccess() {
        showCancelCartDialog()
    }

    override fun openCart() {
        // The basket is expanded before the cart tab is selected; with no host attached, neither
        // call happens.
        host?.basketExpand()
        host?.selectTab(gb.cydatra.model.enums.Tab.TAB_CART)
    }

    override fun openGoods(vendorCode: String) {
        host?.openGoodsInfo(vendorCode, GoodsInfoDto(isFromHistory = true))
    }

    private fun setupRepeatButtonListener() {
        binding.repeatOrderButton.setOnClickListener { showRepeatOrderDialog() }
    }

    private fun bindSaleDetails() {
        val dateFormatter = DateFormatter(context)
        val date = dateFormatter.parse(sale?.deliveryDate)
        // Only a value whose time part is exactly T00:00:00 counts as date-only and uses the short
        // date pattern; a value ending in T14:30:00 keeps the date-time pattern.
        val isDateOnly = sale?.deliveryDate?.contains("T00:00:00") == true
        val formattedDate = if (isDateOnly) {
            SimpleDateFormat(getString(R.string.client_date_pattern_short), Locale.getDefault()).format(date)
        } else {
            SimpleDateFormat(getString(R.string.client_date_time_pattern_short_2), Locale.getDefault()).format(date)
        }
        // A sale without a delivery type still passes an empty string, so fromValue always
        // receives a non-null value.
        val deliveryType = PurchaseDeliveryType.fromValue(sale?.deliveryType ?: "")
        binding.apply {
            typeText.text = deliveryType.getDeliveryTypeLabel(requireContext())
            dateText.text = formattedDate
            addressText.text = sale?.address
            costText.text = getString(R.string.price_rub_precise, sale?.orderCost)
            // The adapter starts with an empty list because the products arrive later through
            // submitGoodsList.
            adapter = SaleProductAdapter(
                list = arrayListOf(),
                onItemClick = presenter::openProduct,
            )
            goodsRecyclerView.adapter = adapter
        }
    }

    /**
     * Shown after a repeated order; yes asks the presenter to open the cart, and either button
     * closes the dialog.
     */
    private fun showCancelCartDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_open_cart_question)
            .setNegativeButton(R.string.no) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.yes) { dialog, _ ->
                presenter.openCart()
            }
            .setCancelable(true)
            .create()

        // getButton returns the dialog's buttons only after the dialog is shown, so the negative
        // button is tinted inside the show listener.
        val purple = ContextCompat.getColor(requireContext(), R.color.purple)
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(purple)
        }
        dialog.show()
    }

    /**
     * Confirms a repeat of this order; the result comes back from the presenter through
     * repeatOrderSuccess.
     */
    private fun showRepeatOrderDialog() {
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(R.string.order_repeat_question)
            .setNegativeButton(gb.smartchat.R.string.cancel) { dialog, _ -> dialog.dismiss() }
            .setPositiveButton(R.string.repeat) { dialog, _ ->
                presenter.repeatOrder()
            }
            .setCancelable(true)
            .create()

        val purple = ContextCompat.getColor(requireContext(), R.color.purple)
        dialog.setOnShowListener {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(purple)
        }
        dialog.show()
    }

    companion object {
        /**
         * The same key is read back by the sale getter, so both sides must use this constant.
         */
        private const val ARG_SALE = "arg_sale"

        @JvmStatic
        fun create(sale: Sale) =
            PurchaseDetailFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_SALE, sale)
                }
            }
    }
}

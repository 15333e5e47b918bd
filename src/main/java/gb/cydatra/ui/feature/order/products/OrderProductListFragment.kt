/*
 * Shows the products of one order as a list with a formatted total, driven by
 * OrderProductListPresenter through the OrderProductsView callbacks. The factory methods store the
 * auto reference and optional dates as arguments, and providePresenter passes them to the
 * presenter. The presenter then reports progress, success, failure, error or an empty shop, and
 * each callback switches the views among progress, content and placeholder. On success the first
 * product's dates fill the header and subtitle, and every product fills the list. setupComponent
 * must run before providePresenter, because providePresenter reads the lateinit clientComponent.
 */
package gb.cydatra.ui.feature.order.products

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.core.content.ContextCompat
import app.adapters.OrderProductItem
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.date.DateFormatter
import app.extensions.setGone
import app.extensions.setVisible
import app.items.ItemListHolder
import app.orderproducts.OrderProductsView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentOrderProductListBinding
import gb.cydatra.model.database.dbo.OrderProduct
import gb.cydatra.model.database.dbo.Shop
import java.io.IOException
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback

class OrderProductListFragment: BaseMvpFragment(), OrderProductsView {

    companion object {

        @JvmStatic
        fun newInstance(autoReference: String?): OrderProductListFragment {
            val fragment = OrderProductListFragment()
            val args = Bundle()
            args.putString("auto_reference", autoReference)
            fragment.arguments = args
            return fragment
        }

        @JvmStatic
        fun newInstanceWithDates(autoReference: String?, orderDate: String?, shippingDate: String?): OrderProductListFragment {
            val fragment = OrderProductListFragment()
            val args = Bundle()
            args.putString("auto_reference", autoReference)
            args.putString("order_date", orderDate)
            args.putString("shipping_date", shippingDate)
            fragment.arguments = args
            return fragment
        }

    }

    /**
     * CreateMethod.BIND binds to the view returned by onCreateView rather than inflating a new
     * one, so binding is usable only while that view exists.
     */
    private val bindingDelegate =
        viewBinding(FragmentOrderProductListBinding::class.java, CreateMethod.BIND, emptyVbCallback())
    private val binding: FragmentOrderProductListBinding by bindingDelegate
    private lateinit var clientComponent: PresenterComponent
    /**
     * Subtitle text returned by getSubtitle; it stays empty until a successful load finds a real
     * order date.
     */
    private var orderDateText = ""

    @InjectPresenter
    lateinit var presenter: OrderProductListPresenter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val contentView = inflater.inflate(R.layout.fragment_order_product_list, container, false)
        return contentView
    }

    private fun onBackClick(v: View) {
        host?.navigateBack()
    }

    /**
     * Retry always reloads the in-delivery products with the auto reference, even when the
     * fragment was opened with dates.
     */
    private fun onRetryClick(v: View) {
        presenter.loadInDelivery(showToolbar())
    }

    /**
     * Progress is already hidden when this runs, because onLoadOrderProductListSuccess hides it
     * first.
     */
    private fun showEmptyState() {
        binding.content.setGone()
        binding.placeHolder.showNoGoodsInOrder()
    }

    override fun onLoadOrderProductListProgress() {
        binding.content.setGone()
        binding.progress.setVisible()
        binding.placeHolder.hide()
    }

    /**
     * Only an IOException swaps the content for the retry placeholder. Other errors leave the
     * content visible, and onLoadOrderProductListError then handles them.
     */
    override fun onLoadOrderProductListFailed(e: Throwable) {
        binding.progress.setGone()
        if (e is IOException) {
            binding.placeHolder.showNoInternet(::onRetryClick, ::onBackClick)
            binding.content.setGone()
        } else {
            binding.placeHolder.hide()
            binding.content.setVisible()
        }
    }

    override fun onLoadOrderProductListError(e: Throwable) {
        processError(e)
    }

    /**
     * Each call builds a new layout manager and adapter, so a reload replaces the list instead of
     * appending to it.
     */
    private fun showProducts(orderProductList: List<OrderProduct>) {
        binding.placeHolder.hide()
        val layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        layoutManager.setRecycleChildrenOnDetach(true)
        binding.orderListView.layoutManager = layoutManager

        val adapter = ItemListHolder()
        binding.orderListView.adapter = adapter

        // The gray divider is added only when the base class reports the toolbar as hidden.
        if (hideToolbar()) {
            val divider = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            ContextCompat.getDrawable(requireContext(), R.drawable.bg_gray_divider)?.let { divider.setDrawable(it) }
            binding.orderListView.addItemDecoration(divider)
        }

        val itemList = arrayListOf<OrderProductItem>()
        // Costs are summed as Float in list order; for example, 10.5 and 2.25 give 12.75, which is
        // passed to showTotal.
        var total = 0F
        orderProductList.forEach {
            val item = OrderProductItem(it)
            total += it.cost
            itemList.add(item.setHighlighted(true))
        }

        adapter.addItems(itemList)

        showTotal(total)

    }

    private fun showTotal(total: Float) {
        // With these symbols 1234.5 prints as "1 234,50" and 12.75 as "12,75". Because the integer
        // part uses only '#', 0.5 prints as ",50". DecimalFormat rounds half-even by default.
        val decimalFormat = DecimalFormat("#,###.00")
        val decimalFormatSymbols = decimalFormat.decimalFormatSymbols
        decimalFormatSymbols.decimalSeparator = ','
        decimalFormatSymbols.groupingSeparator = ' '
        decimalFormat.decimalFormatSymbols = decimalFormatSymbols

        binding.totalView.text = getString(R.string.ruble, decimalFormat.format(total))
    }

    override fun onEmptyShop() {
        binding.progress.setGone()
        binding.content.setGone()
        binding.placeHolder.showNoShops(host)
    }

    /**
     * Shows the content before filling it, so even an empty list replaces the progress bar before
     * the empty placeholder appears.
     */
    override fun onLoadOrderProductListSuccess(currentShop: Shop, orderProductList: List<OrderProduct>) {
        binding.content.setVisible()
        binding.progress.setGone()
        binding.placeHolder.hide()
        if (orderProductList.isNotEmpty()) {
            val dateFormatter = DateFormatter.getInstance()
            // The header dates come only from the first product, and all products are assumed to
            // share them.
            binding.shippingDateView.text =
                getString(R.string.shipping_date_with_dot, dateFormatter.format(orderProductList[0].shippingDate))
            // orderDateText is set before pushStateToHost is called, so the host reads the new
            // subtitle. When the server sends its empty-date value, the subtitle keeps its
            // previous text.
            if (orderProductList[0].orderDate != getString(R.string.empty_server_date_string)) {
                orderDateText =
                    getString(R.string.order_date_pattern, dateFormatter.format(orderProductList[0].orderDate))
                pushStateToHost()
            }
            showProducts(orderProductList)
        } else {
            showEmptyState()
        }
    }

    // Auto reference passed in the fragment arguments.
    private fun showToolbar(): String {
        return arguments?.getString("auto_reference", "") ?: ""
    }

    /**
     * Both date getters return "" when the argument is absent or null, and the presenter uses that
     * empty value to pick the in-delivery request.
     */
    private val orderDate: String
        get() = arguments?.getString("order_date", "") ?: ""

    private val shippingDate: String
        get() = arguments?.getString("shipping_date", "") ?: ""

    override fun getSubtitle(): String = orderDateText

    override fun getBaseUrlOrEmpty(): String = getString(R.string.goods_in_order)

    override fun setupComponent() {
        clientComponent = getAppComponent().clientComponent
    }

    @ProvidePresenter
    fun providePresenter(): OrderProductListPresenter {
        val presenter = clientComponent.getOrderProductListPresenter()
        // The request parameters are set before Moxy attaches the view, so they are already in
        // place when the first shop event triggers a load.
        presenter.setRequestParams(showToolbar(), orderDate, shippingDate)
        return  presenter
    }
}

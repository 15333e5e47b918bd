/*
 * Shows the current shop's orders, as a vertical list on phones or a three-column grid when
 * hideToolbar() is true, and turns presenter callbacks into visibility changes of the progress
 * view, content and placeholder. The Moxy presenter is built from clientComponent, so
 * setupComponent must run before createPresenter reads that lateinit field. Each state callback
 * first calls pushStateToHost, then toggles the three views. Tapping an order asks the host to
 * open its details, and a network failure shows a placeholder whose retry calls the presenter's
 * loadOrders again.
 */
package gb.cydatra.ui.feature.order.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.OrderAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import decoration.GridSpacingItemDecoration
import app.extensions.setGone
import app.extensions.setVisible
import app.support.ReviewRequester
import app.viewstate.OrderListView
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentOrderListBinding
import gb.cydatra.model.database.dbo.Order
import gb.cydatra.model.database.dbo.Shop
import java.io.IOException
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

class OrderListFragment :
    BaseMvpFragment(),
    OrderListView {

    /**
     * With CreateMethod.BIND the binding wraps the view returned by onCreateView instead of
     * inflating its own, so that method must keep inflating fragment_order_list.
     */
    private val binding by viewBinding(
        FragmentOrderListBinding::class.java,
        CreateMethod.BIND,
    )


    @InjectPresenter
    lateinit var presenter: OrderListPresenter

    private lateinit var clientComponent: PresenterComponent

    /**
     * Nullable because it only exists once setupRecyclerView has run; the safe call in
     * updateAdapter drops lists that arrive before then.
     */
    private var orderAdapter: OrderAdapter? = null

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_order_list, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enabled = true
        setupRecyclerView()
        // The initial screen opens only on first creation, not when the fragment is recreated from
        // saved state, and only in the tablet's grid mode: on a phone it would leave the orders tab.
        if (savedInstanceState == null && hideToolbar()) {
            host?.openMainScreen()
        }
    }

    override fun onDestroyView() {
        // The adapter field outlives the view, so detaching it here stops the adapter's observer
        // list from keeping the destroyed RecyclerView reachable.
        binding.orderRecyclerView.adapter = null
        super.onDestroyView()
    }

    private fun setupRecyclerView() {
        orderAdapter =
            OrderAdapter { order ->
                host?.showOrderDetails(order.autoReference, order.orderDate, order.shippingDate)
            }

        // Decorations are added to the fresh binding on every view creation, so each RecyclerView
        // gets exactly one: grid spacing for three spans, or a divider for the list.
        val layoutManager =
            if (hideToolbar()) {
                GridLayoutManager(activity, 3).also {
                    val spanSpacing = resources.getDimensionPixelSize(R.dimen.tablet_card_margin)
                    binding.orderRecyclerView.addItemDecoration(GridSpacingItemDecoration(spanSpacing, 3))
                }
            } else {
                LinearLayoutManager(activity, RecyclerView.VERTICAL, false).also {
                    val itemDecoration = DividerItemDecoration(
                        requireContext(),
                        DividerItemDecoration.VERTICAL
                    )
                    val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)
                    // If the drawable cannot be loaded, the divider keeps DividerItemDecoration's
                    // default drawable.
                    drawable?.let { itemDecoration.setDrawable(it) }
                    binding.orderRecyclerView.addItemDecoration(itemDecoration)
                }
            }
        layoutManager.run {
            // Returns child views to the recycled pool when the RecyclerView is detached from its
            // window.
            recycleChildrenOnDetach = true
            binding.orderRecyclerView.layoutManager = this
        }
        binding.orderRecyclerView.adapter = orderAdapter
    }

    override fun showOrderListSuccess(currentShop: Shop, orderList: List<Order>) {
        pushStateToHost()
        binding.progress.setGone()
        binding.placeHolder.hide()
        binding.content.setVisible()
        // An empty list does not call submitList, so the adapter keeps its earlier items, but they
        // are hidden with the content and the placeholder shows instead.
        if (orderList.isNotEmpty()) {
            updateAdapter(orderList)
        } else {
            showEmptyState()
        }
    }

    override fun showOrderBadge(count: Int) {
        host?.setOrderBadge(count)
    }

    private fun updateAdapter(orderList: List<Order>?) {
        orderAdapter?.submitList(orderList)
    }

    private fun showEmptyState() {
        binding.content.setGone()
        binding.placeHolder.showNoActiveOrders()
    }

    override fun showOrderListProgress() {
        pushStateToHost()
        binding.progress.setVisible()
        binding.content.setGone()
        binding.placeHolder.hide()
    }

    override fun showOrderListFailed(e: Throwable) {
        pushStateToHost()
        binding.progress.setGone()
        // Only an IOException gets the no-internet placeholder, with retry calling loadOrders and
        // the second action opening the main screen. Other errors leave the last shown content
        // visible, and the presenter's following showOrderListError call hands them to
        // processError.
        if (e is IOException) {
            binding.placeHolder.showNoInternet({ presenter.loadOrders() }, { host?.openMainScreen() })
            binding.content.setGone()
        } else {
            binding.placeHolder.hide()
            binding.content.setVisible()
        }
    }

    override fun showOrderListError(e: Throwable) {
        processError(e)
    }

    override fun showSharePopup(title: String?, message: String?) {
        // A null title falls back to the share_app string, and a null message leaves the dialog
        // with a title and buttons only.
        val popupTitle = if (title != null) title else getString(R.string.share_app)
        val builder =
            AlertDialog.Builder(requireContext())
                .setTitle(popupTitle)
                .setPositiveButton(R.string.share) { dialogInterface, _ ->
                    presenter.shareAfterOrderCreated()
                    dialogInterface.dismiss()
                }.setNegativeButton(R.string.cancel) { dialogInterface, _ ->
                    dialogInterface.dismiss()
                }
        if (message != null) {
            builder.setMessage(message)
        }
        builder.show()
    }

    override fun launchAppReview() {
        // Only asks for a review while the fragment is attached to an activity, so requireActivity
        // cannot throw here.
        activity?.let {
            ReviewRequester.requestReview(requireActivity())
        }
    }

    override fun hideContentIfNotDialog() {
        expandSheet()
    }

    override fun showEmptyShop() {
        pushStateToHost()

        binding.content.setGone()
        binding.progress.setGone()
        // The host is passed to the placeholder, which may be null if the fragment has no host.
        binding.placeHolder.showNoShops(host)
    }

    override fun shareApp(text: String) {
        host?.shareText(text)
    }

    @ProvidePresenter
    fun createPresenter(): OrderListPresenter {
        return clientComponent.getOrderListPresenter()
    }

    companion object
}

/*
 * Hosts a two-page tabbed pager that pairs an order list with a delivery map. Shop-change events
 * rebuild the pager, and badge counts reveal the tab strip and decorate the tabs. onCreate takes
 * the client interactor from the app component, and onViewCreated uses it to open both
 * subscriptions. onDestroyView disposes both subscriptions before clearing the binding, because
 * both callbacks dereference binding.
 */
package order.refund

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import app.bottomsheet.BaseMvpFragment
import com.google.android.material.tabs.TabLayout
import events.ShopChangeEvent
import gb.cydatra.App
import gb.cydatra.R
import gb.cydatra.databinding.FragmentOrderRefundBinding
import gb.cydatra.model.ClientInteractor
import gb.cydatra.ui.feature.order.delivery.OrderDeliveryMapFragment
import gb.cydatra.ui.feature.order.orders.OrderListFragment
import app.cydatra.utils.RxUtils
import io.reactivex.rxkotlin.subscribeBy

class OrderRefundFragment : BaseMvpFragment() {

    private var _binding: FragmentOrderRefundBinding? = null
    /**
     * Non-null accessor valid only between onCreateView and onDestroyView; any other access throws
     * NullPointerException, so callbacks touching views must stop before _binding is cleared.
     */
    private val binding get() = _binding!!
    /**
     * Set in onCreate; the safe calls in onViewCreated leave both subscriptions null if it is
     * still unset.
     */
    private var clientInteractor: ClientInteractor? = null
    private var pagerAdapter: OrderPagerAdapter? = null
    /**
     * Both subscriptions are kept only so onDestroyView can dispose them together.
     */
    private var changeShopSubscription: io.reactivex.disposables.Disposable? = null
    private var badgesSubscription: io.reactivex.disposables.Disposable? = null

    companion object {
        @JvmStatic
        fun newInstance(): OrderRefundFragment {
            return OrderRefundFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Resolved from the app-wide component on every creation; onViewCreated relies on this
        // having already run, which the fragment lifecycle order ensures.
        val shopsInteractor = App.getInstance().appComponent.clientComponent
        clientInteractor = shopsInteractor.clientInteractor
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOrderRefundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Disposing before super and before nulling _binding stops a late emission from reaching
        // showTabs or setupPager through a null binding.
        RxUtils.disposeAll(changeShopSubscription, badgesSubscription)
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        enabled = true
        // Each shop change event rebuilds the pager; this is the only path to setupPager, so the
        // pager has no adapter until such an event arrives.
        changeShopSubscription =
            clientInteractor?.createChangeShopEventSubscription { onShopChanged(it) }
        // errors are ignored; tabs and badges appear only when there are deliveries
        badgesSubscription = clientInteractor?.badgesAll?.let {
            it.compose(RxUtils.schedulerTransformer()).subscribeBy(
                {},
            ) { badges ->
                if (badges.allDelivery > 0) {
                    showTabs()
                    setDeliveryBadge(badges.allDelivery)
                    setOrdersBadge(badges.allOrders)
                }
            }
        }
    }

    override fun setupComponent() = Unit

    override fun hideContentIfNotDialog() {
        expandSheet()
    }

    private fun showTabs() {
        // The safe call is needed because the binding types this view as nullable, which
        // ViewBinding does when a view is missing from some layout variants.
        binding.tabLayoutContainer?.visibility = View.VISIBLE
        binding.tabLayout.visibility = View.VISIBLE
        binding.divider.visibility = View.VISIBLE
    }

    private fun setupPager() {
        val ctx = requireContext()
        // childFragmentManager scopes the page fragments to this fragment; each call creates a new
        // adapter with new page fragment instances.
        pagerAdapter = OrderPagerAdapter(childFragmentManager, ctx)
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
    }

    private fun onShopChanged(event: ShopChangeEvent) {
        setupPager()
    }

    private fun setDeliveryBadge(count: Int) {
        // Index 1 is the delivery page, matching the adapter's positions; before
        // setupWithViewPager has created tabs, getTabAt returns null and the count is dropped.
        val tab = binding.tabLayout.getTabAt(1)
        if (tab != null) {
            applyTabBadge(tab, count > 0, count)
        }
    }

    private fun setOrdersBadge(count: Int) {
        // Index 0 is the orders page, matching the adapter's first position.
        val tab = binding.tabLayout.getTabAt(0)
        if (tab != null) {
            applyTabBadge(tab, count > 0, count)
        }
    }

    /**
     * Both callers pass show as count > 0, so a count of 0 removes the badge instead of displaying
     * 0.
     */
    private fun applyTabBadge(tab: TabLayout.Tab, show: Boolean, count: Int) {
        if (show) {
            val badge = tab.getOrCreateBadge()
            badge.number = count
            // BadgeDrawable offsets are in pixels, so this shift is not scaled for screen density.
            badge.verticalOffset = 10
            badge.horizontalOffset = -10
            badge.badgeTextColor = ContextCompat.getColor(requireContext(), R.color.white)
            badge.backgroundColor = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        } else {
            tab.removeBadge()
        }
    }

    /**
     * Pages are fixed: position 0 is the order list, and every other position is the delivery map.
     */
    private class OrderPagerAdapter(fm: FragmentManager, context: Context) :
        FragmentPagerAdapter(fm) {

        private val tabTitles = arrayOf(
            context.getString(R.string.orders),
            context.getString(R.string.delivery)
        )

        /**
         * Page fragments are created eagerly with the adapter, and getItem returns these same
         * instances on every call.
         */
        private val ordersFragment = OrderListFragment()
        private val deliveryFragment = OrderDeliveryMapFragment()

        // fragment shown on the page
        override fun getItem(position: Int): Fragment {
            return if (position == 0) ordersFragment else deliveryFragment
        }

        // page title
        override fun getPageTitle(position: Int): CharSequence {
            return if (position == 0) tabTitles[0] else tabTitles[1]
        }

        // page count
        override fun getCount(): Int {
            return 2
        }
    }
}

/*
 * Shows the coupon list as the Moxy view of CouponListPresenter. onViewCreated wires a
 * CouponAdapter whose two click callbacks forward to the presenter, and pull-to-refresh reloads
 * without the presenter's loader. The presenter then drives the screen through showCoupons,
 * showEmptyView, showLoading, hideLoading and consumeError, switching between the list, the empty
 * group, the progress bar and the no-internet placeholder. setupComponent must assign
 * clientComponent before the presenter is first read.
 */
package app.coupon2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.adapter.CouponAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.decoration.VerticalSpacingDecoration
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentCouponsBinding
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.ui.feature.coupon.coupons.CouponListItem
import gb.cydatra.ui.feature.coupon.coupons.CouponListPresenter
import gb.cydatra.ui.feature.coupon.coupons.CouponsView
import moxy.ktx.MoxyKtxDelegate
import by.kirich1409.viewbindingdelegate.internal.emptyVbCallback
import java.io.IOException

/**
 * Fragment для отображения списка купонов
 */
class CouponsFragment : BaseMvpFragment(), CouponsView {

    companion object {

        @JvmStatic
        fun newInstance(): CouponsFragment = CouponsFragment()

    }

    /**
     * Assigned only in setupComponent; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var clientComponent: PresenterComponent

    /**
     * The factory runs lazily and reads clientComponent, so setupComponent must assign it
     * before the presenter is first used.
     */
    private val presenter by MoxyKtxDelegate(
        mvpDelegate,
        CouponListPresenter::class.java.name + ".presenter") {
        clientComponent.getCouponListPresenter()
    }

    /**
     * CreateMethod.BIND binds to a view that already exists, which is why onCreateView inflates
     * the layout itself.
     */
    private val binding by viewBinding(
        FragmentCouponsBinding::class.java,
        CreateMethod.BIND,
        emptyVbCallback()
    )

    /**
     * Stays null until onViewCreated, so a showCoupons call made earlier does nothing because of
     * the safe call.
     */
    private var adapter: CouponAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupons, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both callbacks cast the clicked item to Coupon before passing it to the presenter.
        adapter = CouponAdapter(
            { presenter.onCouponDetailsClick(it as Coupon) },
            { presenter.onCouponClick(it as Coupon) }
        )
        binding.rvCoupons.apply {
            // The qualified this is needed because a plain adapter inside apply would refer to the
            // RecyclerView's own property.
            adapter = this@CouponsFragment.adapter
            addItemDecoration(VerticalSpacingDecoration(context = requireContext()))
        }
        binding.refreshLayout.setOnRefreshListener { onRefresh() }
    }

    private fun onRefresh() {
        // Pull-to-refresh shows its own spinner, while retry uses the presenter's default loader.
        presenter.loadCoupons(showLoadingIndicator = false)
    }

    private fun onBackClick(view: View) {
        host?.navigateBack()
    }

    private fun onRetryClick(view: View) {
        presenter.loadCoupons()
        binding.placeHolder.hide()
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.coupons)

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun showCoupons(list: List<CouponListItem>) {
        binding.rvCoupons.setVisible()
        adapter?.submitList(list)
    }

    /**
     * Only an IOException counts as a connectivity problem and shows the placeholder with retry
     * and back actions; every other error goes to processError.
     */
    override fun consumeError(throwable: Throwable) {
        if (throwable is IOException) {
            binding.placeHolder.showNoInternet(
                ::onRetryClick,
                ::onBackClick
            )
        } else processError(throwable)
    }

    override fun openBonus(reference: String) {
        host?.openReference(reference, false)
    }

    override fun showEmptyView(title: String, message: String) {
        binding.run {
            // An empty title falls back to the generic empty-list string, while the message is
            // shown as given, even when empty.
            tvErrorTitle.text = title.takeIf { it.isNotEmpty() } ?: getString(R.string.empty_coupon_list)
            tvErrorMessage.text = message
            rvCoupons.setGone()
            groupEmpty.setVisible()
        }
    }

    override fun showLoading() {
        binding.pbLoading.setVisible()
    }

    override fun hideEmptyView() {
        binding.groupEmpty.setGone()
    }

    override fun hideLoading() {
        with(binding) {
            // Both indicators are cleared because either the refresh spinner or pbLoading may be
            // showing, depending on how loadCoupons was called.
            refreshLayout.isRefreshing = false
            pbLoading.setGone()
        }
    }

    override fun openGame(reference: String) {
        host?.openReference(reference, true)
    }

}

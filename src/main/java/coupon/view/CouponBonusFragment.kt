/*
 * Shows a won coupon or bonus item on a Moxy MVP screen, whose CouponView callbacks fill in the
 * title, terms, QR code and either the discount card or the goods block. setCouponInfo and
 * setGoodsInfo each hide the other's view, so the last one called decides which block is visible.
 * The coupon code arrives through the newInstance arguments and is pushed into the presenter once
 * the view is created. Behaviour forks on isInsideBottomSheet(): outside a sheet the close button
 * shows, a back handler is set between onStart and onStop, and the navigator is told when the view
 * is destroyed.
 */
package coupon.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.coupon.buildTitles
import app.extensions.getColorCompat
import app.extensions.setGone
import app.extensions.setVisible
import app.extensions.showStyledToast
import navigation.CartLoadingHost
import formatting.UnitFormatter
import app.util.QrCodeGenerator
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentCouponBonusBinding
import gb.cydatra.model.database.dbo.Coupon
import gb.cydatra.model.dto.GoodsInfoDto
import gb.cydatra.ui.feature.coupon.bonus.CouponBonusPresenter
import app.cydatra.utils.ImageLoader
import moxy.ktx.moxyPresenter

class CouponBonusFragment : BaseMvpFragment(), CouponView {

    /**
     * Created lazily on first access, so setupComponent must already have assigned
     * clientComponent, otherwise reading the lateinit field throws.
     */
    private val presenter: CouponBonusPresenter by moxyPresenter {
        clientComponent.couponBonusPresenter
    }

    private lateinit var clientComponent: PresenterComponent
    private val binding: FragmentCouponBonusBinding by viewBinding()
    /**
     * Resolved on first use, so the fragment must be attached to a context by then; here it only
     * tints the coupon titles.
     */
    private val accentColor by lazy { requireContext().getColorCompat(R.color.purple) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The navigator is assigned only when the host activity implements CartLoadingHost;
        // otherwise it is left untouched.
        if (activity is CartLoadingHost) {
            navigator = activity as? CartLoadingHost
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coupon_bonus, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without the argument, the presenter's couponCode keeps whatever value it already had.
        arguments?.getString(ARG_REFERENCE)?.let { presenter.couponCode = it }

        with(binding.btnClose) {
            // Inside a bottom sheet the close button is hidden; elsewhere it triggers the
            // activity's back press.
            visibility = if (isInsideBottomSheet()) View.GONE else View.VISIBLE
            setOnClickListener { activity?.onBackPressed() }
        }
        binding.viewGoods.setOnClickListener { presenter.showBonusDetails() }
        binding.btnShowQrCode.setOnClickListener { host?.openQrCode(false) }
    }

    override fun getBaseUrlOrEmpty() = getString(R.string.your_winnings)

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun setCouponInfo(coupon: Coupon) {
        val titles = coupon.couponTitles
        with(binding) {
            // Titles are styled with the accent colour, and the goods group is hidden so that only
            // the discount card shows.
            binding.tvDiscountTitle.text =
                titles.buildTitles(accentColor)
            groupGoodsInfo.setGone()
            cvDiscountInfo.setVisible()
        }
    }

    override fun setGoodsInfo(coupon: Coupon) {
        val goodsInfo = coupon
        with(binding) {
            tvName.text = goodsInfo.bonusVendorName
            // The integer count is converted to a float before formatting with its unit, so a
            // count of 3 is passed as 3.0.
            tvCount.text = UnitFormatter.from(requireContext())
                .format(goodsInfo.bonusVendorCount.toFloat(), goodsInfo.bonusVendorUnit)

            tvPrice.text = getString(
                R.string.total_with_unit_pattern,
                goodsInfo.bonusVendorPrice
            )

            ImageLoader.loadImageSimple(
                ivImage,
                goodsInfo.bonusVendorURL
            )

            cvDiscountInfo.setGone()
            groupGoodsInfo.setVisible()
        }
    }

    override fun showTerms(title: String?, terms: String) {
        // A null title falls back to the default terms heading.
        binding.tvTermsOfActionTitle.text = title ?: getString(R.string.terms_of_action_title)
        binding.tvTermsOfAction.text = terms
    }

    override fun showQRCode(qrCode: String?) {
        // A null or empty code leaves the previously set image in place rather than clearing it.
        if (!qrCode.isNullOrEmpty()) {
            binding.ivQrCode.setImageBitmap(
                QrCodeGenerator.generateQrCode(
                    requireContext(),
                    qrCode,
                    dimension = 512,
                    margin = 2
                )
            )
        }
    }

    override fun setTitle(title: String?) {
        binding.tvTitle.text = title ?: getString(R.string.your_winnings)
    }

    override fun navigateToGoodInfo(vendorCode: String, info: GoodsInfoDto) {
        host?.openGoodsInfo(vendorCode, info)
    }

    override fun showError() {
        showStyledToast(R.string.qr_code_no_goods_error)
    }

    override fun dismissDialog() {
        parentCallbacks?.dismissDialog()
    }

    override fun onStart() {
        super.onStart()
        // The long-press back handler is installed only when isInsideBottomSheet() is false.
        // The close button is visible in that case.
        if (!isInsideBottomSheet()) {
            // Back presses go to host navigation while the fragment is started; onStop clears this
            // handler so it does not outlive visibility.
            host?.setBackHandler {
                host?.navigateBack()
                return@setBackHandler true
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (!isInsideBottomSheet()) {
            // Skipped inside a bottom sheet, and nothing happens if onCreate stored no navigator.
            navigator?.onCartFeatureClosed()
        }
    }

    override fun onStop() {
        super.onStop()
        // The handler is cleared unconditionally, even inside a bottom sheet where onStart set
        // none.
        host?.setBackHandler(null)
    }

    companion object {

        private const val ARG_REFERENCE = "ARG_REFERENCE"

        @JvmStatic
        fun newInstance(reference: String): CouponBonusFragment =
            CouponBonusFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_REFERENCE, reference)
                }
            }
    }
}

/*
 * Shows one placeholder state at a time inside an inflated layout: a message, either the logo or a
 * state-specific image, and optionally a retry button and a QR-code banner. Each public show
 * method makes the view visible, sets up the actions and then the text and image. The error states
 * take caller listeners, while most empty states hide both actions and show the logo. showNoShops
 * instead turns the retry button into an add-shop action, and bindClickListeners restores the
 * label that was saved at construction. hide only sets GONE and leaves the last listeners in
 * place.
 */
package gb.cydatra.ui.view

import android.content.Context
import android.graphics.BitmapFactory
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import gb.cydatra.R
import gb.cydatra.databinding.ScreenPlaceHolderBinding
import navigation.HomeNavigator
import app.ui.tint.EditTextTintHelper
import app.util.QrCodeGenerator

class ScreenPlaceHolder @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout
     * during construction.
     */
    private var binding: ScreenPlaceHolderBinding? =
        ScreenPlaceHolderBinding.inflate(
            context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            this, true
        )

    /**
     * Captured before any state can change the label, so bindClickListeners can restore it after
     * showNoShops has replaced it with the add-shop text.
     */
    private val retryButtonText: CharSequence? = binding?.retryButton?.text

    private fun hideActions() {
        binding?.apply {
            qrCodeBanner.root.visibility = View.GONE
            // Listeners are cleared as well, so a later state does not inherit the previous
            // caller's callbacks.
            qrCodeBanner.root.setOnClickListener(null)
            retryButton.visibility = View.GONE
            retryButton.setOnClickListener(null)
        }
    }

    private fun bindClickListeners(
        retryListener: OnClickListener?,
        bannerListener: OnClickListener?
    ) {
        binding?.apply {
            qrCodeBanner.root.apply {
                // A null listener hides that action, so passing null for both listeners shows a
                // bare error message.
                visibility = if (bannerListener == null) GONE else VISIBLE
                setOnClickListener(bannerListener)
            }
            if (bannerListener != null) {
                val qrFile = QrCodeGenerator.getQrFile(context)
                // The image is replaced only when the file exists; otherwise the banner keeps
                // whatever bitmap it already held.
                if (qrFile.exists()) {
                    val bitmap = BitmapFactory.decodeFile(qrFile.path)
                    qrCodeBanner.qrCodeImage.setImageBitmap(bitmap)
                }
            }
            retryButton.apply {
                visibility = if (retryListener == null) GONE else VISIBLE
                text = retryButtonText
                setOnClickListener(retryListener)
            }
        }
    }

    private fun showImage(resId: Int) {
        binding?.apply {
            // Logo and image are mutually exclusive, and showLogo does the opposite switch.
            placeHolderLogo.visibility = GONE
            placeHolderImage.setImageDrawable(
                EditTextTintHelper.create(context).getDrawable(resId)
            )
            placeHolderImage.visibility = View.VISIBLE
        }
    }

    private fun showLogo() {
        binding?.apply {
            placeHolderLogo.visibility = View.VISIBLE
            placeHolderImage.visibility = GONE
        }
    }

    fun showDataLoadingError(
        retryListener: OnClickListener?,
        bannerListener: OnClickListener?
    ) {
        visibility = View.VISIBLE
        binding?.apply {
            bindClickListeners(retryListener, bannerListener)
            placeHolderText.text = context.getString(R.string.error_data_loading)
            // Data-loading and unknown errors share this drawable and differ only in their
            // message.
            showImage(R.drawable.placeholder_error_unknown)
        }
    }

    fun showNoDeliveries() {
        visibility = View.VISIBLE
        binding?.apply {
            hideActions()
            placeHolderText.text = context.getString(R.string.no_actual_deliveries)
            showLogo()
        }
    }

    fun showNoActiveOrders() {
        visibility = View.VISIBLE
        binding?.apply {
            hideActions()
            placeHolderText.text = context.getString(R.string.no_active_orders)
            showLogo()
        }
    }

    fun showNoReports() {
        visibility = View.VISIBLE
        binding?.apply {
            hideActions()
            placeHolderText.text = context.getString(R.string.no_actual_reports)
            showLogo()
        }
    }

    fun showNoInternet(
        retryListener: OnClickListener?,
        bannerListener: OnClickListener?
    ) {
        visibility = View.VISIBLE
        binding?.apply {
            bindClickListeners(retryListener, bannerListener)
            placeHolderText.text = context.getString(R.string.error_no_internet)
            showImage(R.drawable.placeholder_error_no_internet)
        }
    }

    fun showNoGoodsInOrder() {
        visibility = View.VISIBLE
        binding?.apply {
            hideActions()
            placeHolderText.text = context.getString(R.string.no_goods_in_order)
            showLogo()
        }
    }

    fun showNoMessages() {
        visibility = View.VISIBLE
        binding?.apply {
            hideActions()
            placeHolderText.text = context.getString(R.string.no_messages)
            showLogo()
        }
    }

    fun showNoShops(homeNavigator: HomeNavigator?) {
        visibility = View.VISIBLE
        binding?.apply {
            qrCodeBanner.root.apply {
                visibility = View.GONE
                setOnClickListener(null)
            }
            retryButton.apply {
                visibility = View.VISIBLE
                text = context.getString(R.string.add_shop)
                // The click only calls setCanAddShop(false) on the navigator, so with a null
                // navigator the button does nothing.
                setOnClickListener { onAddShopClick(homeNavigator, it) }
            }
            placeHolderText.text = context.getString(R.string.no_shops)
            showImage(R.drawable.no_zareg_shop)
        }
    }

    fun showUnknownError(
        retryListener: OnClickListener?,
        bannerListener: OnClickListener?
    ) {
        visibility = View.VISIBLE
        binding?.apply {
            bindClickListeners(retryListener, bannerListener)
            placeHolderText.text = context.getString(R.string.error_unknown)
            showImage(R.drawable.placeholder_error_unknown)
        }
    }

    private fun onAddShopClick(homeNavigator: HomeNavigator?, view: View) {
        homeNavigator?.setCanAddShop(false)
    }

    fun hide() {
        visibility = View.GONE
    }
}

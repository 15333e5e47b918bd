/*
 * Shows rating order types in a bottom sheet and passes the user's pick back through
 * RatingsOrderTypePresenter. setupDialog inflates and binds the layout, links the sheet's hidden
 * state to dismiss, then starts the load; the presenter then drives the loading, content, list and
 * failure callbacks. A list click goes to the presenter, which calls showRatingsOrderType here to
 * send the event and close the sheet. initPresenter must run before buildPresenter, which reads
 * the lateinit clientComponent that initPresenter sets.
 */
package gb.cydatra.ui.feature.good.rating.order

import app.adapter.RatingsOrderAdapter
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.component.PresenterComponent
import app.extensions.setGone
import app.extensions.setVisible
import app.view.ratings.RatingsView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import gb.cydatra.R
import gb.cydatra.databinding.DialogOrderRatingsBinding
import gb.cydatra.domain.model.RatingsOrderType
import gb.cydatra.model.ErrorHandler
import moxy.presenter.InjectPresenter
import java.io.IOException

class RatingsOrderTypeBottomSheetFragment : BaseBottomSheetDialogFragment(), RatingsView {
    private lateinit var clientComponent : PresenterComponent
    private lateinit var binding : DialogOrderRatingsBinding
    private var adapter: RatingsOrderAdapter? = null

    /**
     * Hiding the sheet fully, by drag or fling, dismisses the whole dialog fragment; slide
     * progress is ignored.
     */
    private val bottomSheetCallback : BottomSheetBehavior.BottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                dismiss()
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {

        }

    }

    /**
     * Retry reloads through the presenter while the alert closes itself; Close, and cancelling by
     * back press or outside tap, also dismiss the sheet.
     */
    private fun showNetworkErrorDialog() {
        val build = AlertDialog.Builder(requireContext()).setTitle(
            R.string.error).setPositiveButton(R.string.retry, ::onRetryClick).setNegativeButton(
            R.string.close, ::onCloseClick).setOnCancelListener { dialog -> onCancelClick(dialog) }.setMessage(
                R.string.error_no_internet)

        val alertDialog = build.create()
        val color = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        // The alert's buttons exist only once it is shown, so the Close button is tinted from the
        // show listener, not right after create().
        alertDialog.setOnShowListener { dialInt -> tintNegativeButtonOnShow(alertDialog, color, dialInt) }
        alertDialog.show()
    }

    private fun onRetryClick(dialog : DialogInterface, wh: Int) {
        presenter.loadOrderTypes()
    }

    private fun onCloseClick(dialog : DialogInterface, wh: Int) {
        dismiss()
        dialog.dismiss()
    }

    private fun onCancelClick(dialog : DialogInterface) {
        dismiss()
    }

    private fun tintNegativeButtonOnShow(alertDialog: AlertDialog, color : Int, dial : DialogInterface) {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            color
        )
    }

    private fun showErrorDialog(throwable: Throwable) {
        val builder = AlertDialog.Builder(requireContext()).setTitle(
            R.string.error).setNegativeButton(
            R.string.close, ::onErrorDismissClick).setMessage(throwable.message)
        val alertDialog = builder.create()
        val color = ContextCompat.getColor(requireContext(), R.color.razzmatazz)
        alertDialog.setOnShowListener { dial -> tintErrorButtonOnShow(alertDialog, color, dial) }
        alertDialog.show()
    }

    private fun tintErrorButtonOnShow(alertDialog: AlertDialog, col : Int, dial : DialogInterface) {
        alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(
            col
        )
    }

    override fun showLoading() {
        binding.rvOrderTypes.setGone()
        binding.progress.setVisible()
    }

    /**
     * An IOException, for example a SocketTimeoutException, returns early with the retry dialog
     * and keeps the sheet open; any other error shows its message, is reported silently, and the
     * sheet is dismissed.
     */
    override fun showLoadFailed(e: Throwable) {
        if (e is IOException) {
            showNetworkErrorDialog()
            return
        }

        showErrorDialog(e)
        ErrorHandler.processErrorSilent(e)
        dismiss()
    }

    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
         val contentView  = View.inflate(context, R.layout.dialog_order_ratings, null)
        dialog.setContentView(contentView)
        binding = DialogOrderRatingsBinding.bind(contentView)
         // The layout params of the content's parent must be CoordinatorLayout.LayoutParams or
         // this cast throws; the callback is attached only if that behavior is a
         // BottomSheetBehavior.
         val behavior : Any? = ((contentView.parent as View).layoutParams as CoordinatorLayout.LayoutParams).behavior
        if (behavior is BottomSheetBehavior<*>) {
            behavior.setBottomSheetCallback(bottomSheetCallback)

        }

        // Loading starts only after binding is assigned, since showLoading and the other view
        // callbacks read it.
        presenter.loadOrderTypes()
    }

    @InjectPresenter
    lateinit var presenter: RatingsOrderTypePresenter

    override fun showUnitOrderTypes(list: List<RatingsOrderType>) {
        // Each successful load replaces the adapter; item clicks go straight to
        // presenter.onOrderTypeClick.
        adapter = RatingsOrderAdapter(list, presenter::onOrderTypeClick)
        binding.rvOrderTypes.adapter = adapter

    }

    override fun showRatingsOrderType(param: RatingsOrderType) {
        presenter.sendOrderTypeEvent(param)
        dismiss()
    }

    private fun onErrorDismissClick(dialog: DialogInterface, wh: Int) {
        dialog.dismiss()
    }

    /**
     * Only reveals the list; the progress bar is hidden separately by hideLoading.
     */
    override fun showContent() {
        binding.rvOrderTypes.setVisible()

    }

    override fun initPresenter() {
        clientComponent = appComponent.clientComponent
    }

    override fun hideLoading() {
        binding.progress.setGone()

    }

    fun buildPresenter(): RatingsOrderTypePresenter = clientComponent.ratingsOrderTypePresenter

}

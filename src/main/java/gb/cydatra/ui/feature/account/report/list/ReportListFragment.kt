/*
 * Shows the list of reports for the current shop and switches between a progress bar, the list and
 * a placeholder, as the presenter calls the view methods. The layout is inflated in onCreateView
 * and then bound lazily. onViewCreated builds the RecyclerView that receives the lists. Tapping a
 * row opens that report through host. When hideToolbar() returns true, the fragment works as a
 * fixed-size dialog that closes after a report is opened or its back button is pressed.
 */
package gb.cydatra.ui.feature.account.report.list

import app.adapters.ReportItem
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bottomsheet.BaseMvpFragment
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent
import app.diff.AbstractDiffCallback
import diffutil.ListDiffer
import app.extensions.setGone
import app.extensions.setVisible
import gb.cydatra.R
import gb.cydatra.databinding.FragmentReportListBinding
import gb.cydatra.model.database.dbo.Shop
import app.items.ItemListHolder
import java.io.IOException
import moxy.presenter.InjectPresenter
import app.report.ReportListView

class ReportListFragment : BaseMvpFragment(), ReportListView {

  @InjectPresenter
  lateinit var presenter: ReportListPresenter

  companion object {
    @JvmStatic
    fun newInstance() = ReportListFragment()
  }

  /**
   * Binds to the view that onCreateView returns, so it is usable only from onViewCreated until the
   * view is destroyed.
   */
  private val binding: FragmentReportListBinding by viewBinding(CreateMethod.BIND)
  /**
   * Stays null until setupRecyclerView runs, so the safe calls on it do nothing before then.
   */
  private var adapter: ItemListHolder? = null

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
      inflater.inflate(R.layout.fragment_report_list, container, false)

  override fun onStart() {
    super.onStart()

    if (hideToolbar()) {
      // dialog size of 540 x 456 dp, converted to pixels
      val densityDpi = resources.displayMetrics.densityDpi
      // Multiplying before dividing keeps integer precision: at densityDpi 320 the width is 540 *
      // 320 / 160 = 1080 px and the height is 456 * 320 / 160 = 912 px.
      val screenWidth = densityDpi * 540 / 160
      val screenHeight = densityDpi * 456 / 160
      dialog?.window?.setLayout(screenWidth, screenHeight)
      dialog?.window?.setBackgroundDrawable(null)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupRecyclerView()
    if (hideToolbar()) {
      // The binding field is nullable because backButton is not in every layout variant, so the
      // safe call skips wiring it where it is absent.
      binding.backButton?.setOnClickListener { dismiss() }
    }
  }

  private fun setupRecyclerView() {
    val binding = binding

    adapter = ItemListHolder()
    binding.reportList.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
    binding.reportList.adapter = adapter
    // With no item animator, the updates ListDiffer pushes appear at once, without change
    // animations.
    binding.reportList.itemAnimator = null
    binding.reportList.setHasFixedSize(true)

    val dividerDecoration = DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
    val dividerDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.bg_silver_divider)
    // The divider is replaced only when the drawable resolves; otherwise the decoration keeps its
    // default divider.
    if (dividerDrawable != null) {
      dividerDecoration.setDrawable(dividerDrawable)
    }
    binding.reportList.addItemDecoration(dividerDecoration)

    // Passes the tapped report's code and name to host; in dialog mode the fragment closes after
    // the report is opened.
    adapter?.setOnClickListener { _, _, t: ReportItem, _ ->
      val report = t.report
      host?.openReport(report.code, report.name)
      if (hideToolbar()) {
        dismiss()
      }
      true
    }
  }

  /**
   * The binder in ReportListFragmentPresentersBinder calls this when Moxy needs a new presenter
   * instance.
   */
  fun createPresenter(): ReportListPresenter = clientComponent.reportListPresenter

  /**
   * The shop is not used here, and an empty list shows the no-reports placeholder instead of an
   * empty list.
   */
  override fun showReportList(currentShop: Shop, reportList: List<ReportItem>) {
    binding.progress.setGone()
    if (reportList.isNotEmpty()) {
      showReports(reportList)
    } else {
      showEmptyState()
    }
  }

  override fun showReportListError(e: Throwable) {
    processError(e)
  }

  private fun showReports(list: List<ReportItem>) {
    binding.placeHolder.hide()

    val binding = binding
    binding.reportList.setVisible()
    // The old items come from the adapter, and rows are matched and compared with
    // ReportItemDiffCallback.
    ListDiffer.set(adapter?.getItems(), list, ReportItemDiffCallback(), false)
  }

  private fun showEmptyState() {
    binding.reportList.setGone()
    binding.placeHolder.showNoReports()
  }

  /**
   * An IOException shows the no-internet placeholder with retry and close actions. Any other error
   * leaves the list visible, and the presenter then calls showReportListError.
   */
  override fun showReportListFailed(e: Throwable) {
    binding.progress.setGone()
    when (e) {
      is IOException -> {
        binding.reportList.setGone()
        binding.placeHolder.showNoInternet(::onRetryClick, ::onCloseClick)
      }
      else -> {
        binding.reportList.setVisible()
        binding.placeHolder.hide()
      }
    }
  }

  override fun showReportListProgress() {
    binding.progress.setVisible()
    binding.reportList.setGone()
    binding.placeHolder.hide()
  }

  override fun getBaseUrlOrEmpty(): String {
    return getString(R.string.mgmt_reports)
  }

  @Suppress("UNUSED_PARAMETER")
  private fun onRetryClick(view: View) = presenter.loadReports()

  @Suppress("UNUSED_PARAMETER")
  private fun onCloseClick(view: View) {

    host?.navigateBack()
  }

  override fun showEmptyShop() {
    binding.reportList.setGone()
    binding.placeHolder.showNoShops(host)
  }

  /**
   * Rows count as the same item when their report ids match, and their contents count as unchanged
   * when their names are equal. TextUtils.equals also treats two null names as equal, so changes
   * to other report fields do not rebind a row.
   */
  class ReportItemDiffCallback : AbstractDiffCallback<ReportItem>() {

    override fun areItemsSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
      return oldItem.report.id == newItem.report.id
    }

    override fun areContentsSame(oldItem: ReportItem, newItem: ReportItem): Boolean {
      return TextUtils.equals(oldItem.report.name, newItem.report.name)
    }

  }

  /**
   * Set in setupComponent and read by createPresenter. That call must run first, or
   * reading this lateinit property throws.
   */
  private lateinit var clientComponent: PresenterComponent

  override fun setupComponent() {

    clientComponent = appComponent.clientComponent

  }
}

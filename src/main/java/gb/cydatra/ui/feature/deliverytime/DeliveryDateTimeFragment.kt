/*
 * Lets the user pick a delivery slot from two linked lists filled by the presenter: a date list,
 * and a two-column time grid in which day headers span both columns. Tapping a date smooth-scrolls
 * the grid to that day's header. Scrolling the grid selects and reveals the date whose header
 * comes into view. The grid adapter exists from onViewCreated, while the date adapter appears only
 * when dates arrive. The select button passes the chosen slot to the presenter, which closes the
 * screen through finishScreen.
 */
package gb.cydatra.ui.feature.deliverytime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import app.adapter.DeliveryTimeAdapter
import app.adapter.StringSelectAdapter
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.decoration.LinearEdgeSpacingDecoration
import app.decoration.SpanAwareSpacingDecoration
import app.extensions.startShimmerAndShow
import app.extensions.stopShimmerAndHide
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.FragmentDeliveryDatetimeBinding
import views.DeliveryDateTimeView
import moxy.ktx.moxyPresenter

class DeliveryDateTimeFragment : BaseMvpFragment(), DeliveryDateTimeView {

    /**
     * Set in setupComponent; the presenter factory reads it, so setupComponent must run before the
     * presenter is first created, or the lateinit read throws.
     */
    private lateinit var clientComponent: PresenterComponent

    // PRESENTER
    private val presenter by moxyPresenter { clientComponent.getDeliveryDateTimePresenter() }

    companion object {
        @JvmStatic
        fun newInstance(id: String): DeliveryDateTimeFragment {
            val fragment = DeliveryDateTimeFragment()
            val data = Bundle()
            data.putString("arg_id", id)
            fragment.arguments = data
            return fragment
        }
    }
    private val binding: FragmentDeliveryDatetimeBinding by viewBinding(CreateMethod.BIND)

    /**
     * Null until showDates creates it, so grid scrolls before then select no date.
     */
    private var dateAdapter: StringSelectAdapter? = null
    private var timeAdapter: DeliveryTimeAdapter? = null

    /**
     * Used by the time list; vertical targets snap to the top edge. Lazy so context is read once
     * the fragment is attached.
     */
    private val smoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    // Used by the date list, so its scroll never takes over the time list's running scroller.
    private val dateSmoothScroller by lazy {
        object : LinearSmoothScroller(context) {
            override fun getVerticalSnapPreference(): Int = SNAP_TO_START
        }
    }

    /**
     * Keeps the date list in step with the grid. At the top of the grid the first date is chosen.
     * Scrolling down checks the last fully visible item and scrolling up checks the first, so a
     * header is caught as it enters from the scroll direction.
     */
    private val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(
            recyclerView: RecyclerView, dx: Int, dy: Int
        ) {
            super.onScrolled(recyclerView, dx, dy)
            val layoutManager = recyclerView.layoutManager as GridLayoutManager

            // Логика для синхронизации даты и времени
            val firstVisiblePosition = layoutManager.findFirstCompletelyVisibleItemPosition()
            // Negative values (no fully visible item) match neither branch and change nothing.
            if (firstVisiblePosition == 0) {
                scrollToPosition(0)
            } else if (firstVisiblePosition > 0) {
                val position = if (dy > 0) {
                    layoutManager.findLastCompletelyVisibleItemPosition()
                } else {
                    firstVisiblePosition
                }
                // Slot rows (type 1) are ignored, so the date changes only at a header.
                when (timeAdapter?.getItemViewType(position)) {
                    // day header
                    0 -> {
                        scrollToPosition(timeAdapter?.listToSelectablePosition(position) ?: 0)
                    }
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_delivery_datetime, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters()
        setupListeners()
    }

    private fun initAdapters() {
        val timeRecycler = binding.rvTime
        val dateRecycler = binding.rvDate

        timeRecycler.addItemDecoration(SpanAwareSpacingDecoration(requireContext()))
        dateRecycler.addItemDecoration(LinearEdgeSpacingDecoration(requireContext()))

        val layoutManager = object : GridLayoutManager(context, 2) {
            override fun supportsPredictiveItemAnimations(): Boolean = false
        }
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val type = timeAdapter?.getItemViewType(position)
                // day headers take the whole row
                return if (type == 0) layoutManager.spanCount else 1
            }
        })
        timeRecycler.layoutManager = layoutManager
        timeRecycler.addOnScrollListener(scrollListener)
        // Starts empty so the grid and its scroll listener are ready before data arrives;
        // showTimeSlots later fills it through setItems.
        timeAdapter = DeliveryTimeAdapter(emptyList())
        timeRecycler.adapter = timeAdapter
    }

    private fun setupListeners() {
        binding.btnSelect.setOnClickListener {
            // Nothing happens while no slot is selected.
            timeAdapter?.getSelectedDeliveryTime()?.let { selected ->
                presenter.selectTime(selected)
            }
        }
    }

    override fun showDates(dates: List<String>) {

        // Each tap maps the date index to its header's grid position and scrolls the grid there,
        // snapping that header to the top; every call replaces the previous adapter.
        dateAdapter = StringSelectAdapter(dates) { position ->
            val listPosition = timeAdapter?.selectableToListPosition(position) ?: 0
            smoothScroller.setTargetPosition(listPosition)
            binding.rvTime.layoutManager?.startSmoothScroll(smoothScroller)
        }
        binding.rvDate.adapter = dateAdapter
    }

    override fun showTimeSlots(items: List<ListItem>) {
        timeAdapter?.setItems(items)
    }

    override fun showProgress() {
        binding.shimmerTime.startShimmerAndShow()
    }

    override fun hideProgress() {
        binding.shimmerTime.stopShimmerAndHide()
    }

    override fun finishScreen() {
        // If there are no parent callbacks, the screen stays open.
        getParentCallbacks()?.dismissDialog()
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    // Вспомогательный метод для прокрутки к позиции
    private fun scrollToPosition(position: Int) {
        // Marks the date selected first, then smooth-scrolls the date list so it is visible; this
        // runs on each qualifying scroll frame of the grid.
        dateAdapter?.select(position)
        dateSmoothScroller.setTargetPosition(position)
        binding.rvDate.layoutManager?.startSmoothScroll(dateSmoothScroller)
    }
}

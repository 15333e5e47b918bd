/*
 * Edits a purchase-history filter with a date range from a Material range picker and a price range
 * kept in sync between a two-thumb slider and two text fields. The presenter pushes a filter
 * through showFilter, which stores it and fills the views. User edits rebuild the stored filter
 * through its builder. The apply button sends it to the presenter with bounds at the extremes
 * turned into null. setupComponent must run before the presenter is first read, since the
 * presenter factory uses clientComponent.
 */
package ui.purchasefilter

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.RangeDateSelector
import app.bottomsheet.BaseMvpFragment
import app.component.PresenterComponent
import app.date.DateFormatter
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPurchaseFilterBinding
import gb.cydatra.model.PurchaseHistoryFilter
import gb.cydatra.ui.feature.purchasehistory.filter.PurchaseFilterPresenter
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import moxy.ktx.moxyPresenter

class PurchaseFilterFragment : BaseMvpFragment(), PurchaseFilterView {

    /**
     * Assigned in setupComponent; reading it earlier throws because it is lateinit.
     */
    private lateinit var clientComponent: PresenterComponent

    private val binding by viewBinding<FragmentPurchaseFilterBinding>()
    private val dateParser by lazy { DateFormatter(requireContext()) }
    private val dateFormat by lazy { SimpleDateFormat(context?.getString(R.string.client_date_pattern_day_month), Locale.getDefault()) }
    /**
     * Stays null until showFilter runs; every builder chain below uses safe calls, so date or
     * price edits made before then are dropped.
     */
    private var filter: PurchaseHistoryFilter? = null

    private val presenter by moxyPresenter {
        clientComponent.getPurchaseFilterPresenter().apply { setCurrentQuery(getString(R.string.server_date_pattern)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_purchase_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
    }

    override fun showFilter(purchaseHistoryFilter: PurchaseHistoryFilter) {
        filter = purchaseHistoryFilter

        // A date range is shown only when both ends are present and parse; otherwise the "not
        // chosen" text is shown.
        val from = if (purchaseHistoryFilter.dateFrom != null) {
            dateParser.parse(purchaseHistoryFilter.dateFrom!!)
        } else null
        val to = if (filter?.dateTo != null) {
            dateParser.parse(filter?.dateTo!!)
        } else null
        val displayedDate = if (from != null && to != null) {
            dateFormat.format(from) + " - " + dateFormat.format(to)
        } else {
            getString(R.string.not_choosed_m)
        }
        binding.fromInput.setText(displayedDate)

        // toInput holds the lower price bound and searchInput the upper one; null bounds show as 0
        // and the maximum price.
        binding.toInput.setText((purchaseHistoryFilter.priceFrom ?: 0f).toString())
        binding.searchInput.setText((purchaseHistoryFilter.priceTo ?: getMaxPrice()).toString())
        binding.priceSlider.setValues(
            purchaseHistoryFilter.priceFrom ?: 0f,
            purchaseHistoryFilter.priceTo ?: getMaxPrice())

        binding.priceSlider.valueFrom = 0f
        binding.priceSlider.valueTo = getMaxPrice()

        updateApplyState()
    }

    override fun setupComponent() {
        clientComponent = appComponent.clientComponent
    }

    override fun dismissParent() {
        parentCallbacks?.dismissDialog()
    }

    // A zero maximum price falls back to the default one
    private fun getMaxPrice(): Float {
        // Missing arguments yield 0f directly, while a bundle without the key gives 0f from
        // getFloat and so falls back to the default; for example, newInstance(0f) gives 50000.
        val a = arguments?.getFloat(ARG_MAX_PRICE) ?: return 0f
        return if (a == 0f) DEFAULT_MAX_PRICE else a
    }

    private fun updateApplyState() {
        var enabled = true
        // Unparseable price text does not count as the full range. At the full price range
        // (0 to max), apply stays enabled only if a date range has been picked.
        if (binding.toInput.text.toString().toFloatOrNull() == 0f && binding.searchInput.text.toString().toFloatOrNull() == getMaxPrice()) {
            enabled = !binding.fromInput.text.isNullOrEmpty()
        }
        binding.button.isEnabled = enabled
        binding.titleText.isEnabled = enabled
    }

    private fun setupListeners() {
        val imm = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        binding.fromInput.setOnClickListener {
            val dateRangePicker =
                MaterialDatePicker.Builder.customDatePicker(RangeDateSelector())
                    .build()
            // The picker is shown before its listener is attached; the listener is still
            // registered before the user can confirm.
            dateRangePicker.show(childFragmentManager, "RangeDatePicker")

            dateRangePicker.addOnPositiveButtonClickListener {
                // The selection pair holds Long millisecond values, which
                // SimpleDateFormat.format(Object) accepts as numbers.
                val serverPattern = SimpleDateFormat(context?.getString(R.string.server_date_pattern), Locale.getDefault())
                val from = it.first
                val to = it.second

                // Each end is added only if present, so a picked end date alone yields text
                // starting with " - ".
                var dateText = ""
                if (from != null) {
                    filter = filter?.newBuilder()?.setDateFrom(serverPattern.format(from).toString())?.build()
                    dateText += dateFormat.format(from)
                }
                if (to != null) {
                    filter = filter?.newBuilder()?.setDateTo(serverPattern.format(to).toString())?.build()
                    dateText += " - " + dateFormat.format(to)
                }

                updateApplyState()
                binding.fromInput.setText(dateText)
            }
        }

        binding.button.setOnClickListener {
            val from = binding.toInput.text.toString().toFloatOrNull()
            val to = binding.searchInput.text.toString().toFloatOrNull()

            // Bounds at the extremes become null: a lower bound of 0 or an upper bound equal to
            // the maximum means no limit. Unparseable text also becomes null through
            // toFloatOrNull. With a maximum of 50000, inputs "0" and "50000" send both bounds as
            // null.
            filter?.newBuilder()?.setPriceFrom(if (from == 0f) null else from)
                ?.setPriceTo(if (to == getMaxPrice()) null else to)
                ?.build()?.also {
                    presenter.applyFilter(it)
                }
        }

        binding.priceSlider.addOnChangeListener { slider, value, user ->
            val customSymbols = DecimalFormatSymbols.getInstance()
            // A fixed '.' separator keeps the text readable by toFloatOrNull in any locale. "#.##"
            // gives at most two decimals, so 1234.5 becomes "1234.5" and 100.0 becomes "100".
            customSymbols.decimalSeparator = '.'
            val df = DecimalFormat("#.##", customSymbols)
            binding.toInput.setText(df.format(slider.values[0]).toString())
            binding.searchInput.setText(df.format(slider.values[1]).toString())

            updateApplyState()
        }

        binding.titleText.setOnClickListener {
            // Keeps only the purchase type of the current filter
            presenter.applyFilter(PurchaseHistoryFilter.Builder().setType(filter?.type).build())
        }

        binding.toInput.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            // Clearing focus triggers the focus listener below, which commits the typed lower
            // bound to the slider.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                imm.hideSoftInputFromWindow(binding.toInput.windowToken, 0)
                binding.toInput.clearFocus()
                handled = true
            }
            handled
        }
        binding.toInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val text = binding.toInput.text.toString().toFloatOrNull() ?: 0f
                // Only a value strictly between 0 and the current upper thumb is accepted. With
                // the upper thumb at 500, typing 600 or "abc" resets the field and the thumb to 0.
                if (text > 0f && text < binding.priceSlider.values[1]) {
                    binding.priceSlider.setValues(text, binding.priceSlider.values[1])
                } else {
                    binding.toInput.setText(0.toString())
                    binding.priceSlider.setValues(0f, binding.priceSlider.values[1])
                }
            }
        }

        binding.searchInput.setOnEditorActionListener { v, actionId, event ->
            var handled = false
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                imm.hideSoftInputFromWindow(binding.searchInput.windowToken, 0)
                binding.searchInput.clearFocus()
                handled = true
            }
            handled
        }
        binding.searchInput.setOnFocusChangeListener { v, hasFocus ->
            if (!hasFocus) {
                val text = binding.searchInput.text.toString().toFloatOrNull() ?: 0f
                // Only a value strictly above the lower thumb and below the maximum is accepted.
                // Anything else, including exactly the maximum, resets the field and the thumb to
                // the maximum.
                if (text < getMaxPrice() && text > binding.priceSlider.values[0]) {
                    binding.priceSlider.setValues(binding.priceSlider.values[0], text)
                } else {
                    binding.searchInput.setText(getMaxPrice().toString())
                    binding.priceSlider.setValues(binding.priceSlider.values[0], getMaxPrice())
                }
            }
        }
    }

    companion object Factory {
        /**
         * The maximum price goes into the fragment arguments rather than a field, so it is
         * available again when the fragment is recreated.
         */
        private const val ARG_MAX_PRICE = "arg_max_price"
        private const val DEFAULT_MAX_PRICE = 50000f

        @JvmStatic
        fun newInstance(maxPrice: Float): PurchaseFilterFragment {
            val fragment = PurchaseFilterFragment()
            val bundle = Bundle()
            bundle.putFloat(ARG_MAX_PRICE, maxPrice)
            fragment.arguments = bundle
            return fragment
        }
    }
}

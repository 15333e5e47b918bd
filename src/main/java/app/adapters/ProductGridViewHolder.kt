/*
 * Binds a Product to a grid cell using data binding. The cell gets a tag, an optional rating, and
 * a count control whose step size the user can switch between quantum and together through a radio
 * group. Count changes are reported as article, new count and old count to changeCount, and a tap
 * on the cell goes to itemClick. bind sets up the count control before bindQuantum, so the radio
 * choice decides the final step. bindPayloads refreshes only the count on partial updates.
 * bottomSelected lives on the holder, not on the product.
 */
package app.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.extensions.formatToDotDecimal
import app.extensions.setGone
import app.extensions.isTablet
import app.extensions.setVisible
import app.state.UiState
import gb.cydatra.R
import gb.cydatra.databinding.ItemProductGridBinding
import gb.cydatra.domain.model.Product
import gb.cydatra.ui.view.CountControlView
import app.cydatra.utils.AnalyticsEvent
import app.cydatra.utils.AnalyticsReporter
import java.text.DecimalFormat

class ProductGridViewHolder(
    private val binding: ItemProductGridBinding,
    private val changeCount: (String, Float, Float) -> Unit,
    private val itemClick: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /*
    true если выбран радиобутон rb_bot
     */
    private var bottomSelected = false

    /**
     * The pattern keeps exactly one fraction digit for the rating.
     */
    private val ratingFormat = DecimalFormat("0.0")

    private fun hideCountControl() {
        binding.countControl.visibility = View.GONE
    }

    /**
     * Copies quantum, unit, max and current count from the product into the control. The listener
     * closes over this product, so each bind replaces it with one bound to the new item.
     */
    private fun showCountControl(product: Product): CountControlView {
        return binding.countControl.apply {
            visibility = View.VISIBLE
            quantum = product.quantum
            unit = product.unit
            maxValue = product.maxCount
            count = product.countInCart
            setCountChangeListener { newCount, oldCount ->
                changeCount.invoke(product.article, newCount, oldCount)
            }

            // INVISIBLE keeps the price layout's space while the control is expanded, so the cell
            // does not reflow.
            setOnExpandListener { expand ->
                if (expand) {
                    binding.priceLayout.visibility = View.INVISIBLE
                } else {
                    binding.priceLayout.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The radio group appears only when together is larger than quantum. For example, with quantum
     * 1 and together 6, rb_top sets a step of 1 and rb_bot a step of 6. When together is not
     * larger, the group is hidden and the step is fixed to quantum. The stored selection decides
     * which button is checked on bind. Each user switch is reported to analytics and recorded in
     * bottomSelected.
     */
    private fun bindQuantum(product: Product) {
        if (product.quantum >= product.together) {
            binding.rgQuantum.setGone()
            binding.countControl.quantum = product.quantum
        } else {
            binding.rgQuantum.setVisible()
            if (!bottomSelected) {
                binding.rgQuantum.check(R.id.rb_top)
                binding.countControl.quantum = product.quantum
            } else {
                binding.rgQuantum.check(R.id.rb_bot)
                binding.countControl.quantum = product.together
            }

            binding.rgQuantum.setOnCheckedChangeListener { group, checkedId ->
                AnalyticsReporter.reportEvent(AnalyticsEvent.QUANTUM_SWITCH_IN_PRODUCT_LIST)
                when (checkedId) {
                    R.id.rb_top -> {
                        binding.countControl.quantum = product.quantum
                        bottomSelected = false
                    }
                    R.id.rb_bot -> {
                        binding.countControl.quantum = product.together
                        bottomSelected = true
                    }
                }
            }
        }
    }

    private fun bindRating(product: Product) {
        val ratingLayout = binding.llRatingContent
        // The rating is shown only when there is at least one review and the cell is not on a
        // tablet. Otherwise the whole rating layout is removed with GONE.
        if (product.reviewsCount.toInt() > 0 && !binding.root.isTablet()) {
            binding.tvRating.text = ratingFormat.formatToDotDecimal(product.rating)
            ratingLayout.setVisible()
        } else {
            ratingLayout.setGone()
        }
    }

    fun bind(item: Product, withCount: Boolean) {
        binding.product = item

        binding.tag.visibility = if (item.tag.isNotEmpty()) View.VISIBLE else View.GONE
        binding.tag.text = item.tag

        bindRating(item)

        // The count control needs both a positive maxCount and withCount. A product with maxCount
        // 0 never shows it.
        if (item.maxCount > 0f && withCount) {
            showCountControl(item)
        } else {
            hideCountControl()
        }

        // Runs after showCountControl, whose quantum assignment this may override with together.
        bindQuantum(item)

        binding.root.setOnClickListener { itemClick.invoke(item) }
    }

    /**
     * Each payload is treated as a list of states. Only UiState.Empty entries act, re-reading
     * countInCart into the control; other entries are ignored.
     */
    fun bindPayloads(item: Product, payloads: List<Any>) {
        payloads.forEach { payload ->
            (payload as List<*>).forEach {
                when (it) {
                    is UiState.Empty -> binding.countControl.count = item.countInCart
                }
            }
        }
    }
}

/*
 * Cart bar view that renders a CartWidgetInfo, with its background set from R.color.white. A null
 * info hides the bar. Otherwise setData fills in the goods count, the unavailable-items text, the
 * gift badge, a delivery or pickup title and the formatted total. The gift button calls an
 * optional callback that the owner assigns to onOpenGiftsClickListener.
 */
package gb.cydatra.ui.feature.cartmini

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import formatting.GoodsFormatter
import gb.cydatra.R
import gb.cydatra.databinding.CartBarLayoutMiniBinding
import gb.cydatra.domain.model.CartWidgetInfo

class CartBarNew @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    var onOpenGiftsClickListener: (() -> Unit)? = null

    /**
     * Inflated with attachToParent set to true on first access, so the layout is added to this
     * view the first time setData touches the binding.
     */
    private val binding: CartBarLayoutMiniBinding by lazy {
        CartBarLayoutMiniBinding.inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater, this, true)
    }

    init {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white))
    }

    private fun onGiftsClick(view: View) {
        this.onOpenGiftsClickListener?.invoke()
    }

    fun setData(cartWidgetInfo: CartWidgetInfo?) {
        if (cartWidgetInfo == null) {
            binding.cartBarContainer.visibility = View.GONE
            return
        }

        binding.let { binding ->
            binding.buttonGift.setOnClickListener { view -> onGiftsClick(view) }
            // The bar shows only when goodsCount is above zero, and a null count is treated as 0.
            // For example, 3 shows the bar, while 0 or null hides it.
            binding.cartBarContainer.visibility = if ((cartWidgetInfo.goodsCount?.toInt() ?: 0) > 0) View.VISIBLE else View.GONE
            binding.goodsCount.text = cartWidgetInfo.goodsCountTitle ?: ""
            binding.unavailableGoodsCount.text = cartWidgetInfo.unavailableProductsText ?: ""
            binding.unavailableGoodsCount.visibility = if (cartWidgetInfo.unavailableProductsText == null) View.GONE else View.VISIBLE
            binding.buttonGift.visibility = if ((cartWidgetInfo.bonusCount?.toInt() ?: 0) > 0) View.VISIBLE else View.GONE
            binding.badge.text = if (cartWidgetInfo.bonusCount != null) cartWidgetInfo.bonusCount.toString() else ""
            binding.badge.visibility = if ((cartWidgetInfo.bonusCount?.toInt() ?: 0) > 0) View.VISIBLE else View.GONE
            binding.totalCostTitle.text = context.getString(if (cartWidgetInfo.isStore) R.string.pickup_to else R.string.delivery_to)
            GoodsFormatter.setPrice(binding.totalCost, cartWidgetInfo.totalSum)

        }
    }


}

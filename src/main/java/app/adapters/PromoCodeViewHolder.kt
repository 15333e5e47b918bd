/*
 * Renders a user's promo code card with a title, the code, an optional description, a validity
 * range, usage progress and an optional gift. Holders come from create, which inflates
 * item_promo_code without attaching it. bind connects the copy button to both copyPromo and the
 * selector, and the owner then shows activation through setActivatedState, which disables the
 * button and switches its label and color. bindUsage runs before bindGift because the gift branch
 * hides the usage progress view and must have the last say.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.date.DateFormatter
import app.date.formatRange
import app.extensions.getColorCompat
import app.extensions.setGone
import app.extensions.setVisible
import app.cydatra.utils.ImageLoader
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPromoCodeBinding
import gb.cydatra.model.api.response.UserPromoCode
import gb.cydatra.model.database.dbo.ImageUrlHelper
import org.joda.time.DateTime

class PromoCodeViewHolder(containerView: View, private val copyPromo: (UserPromoCode) -> Unit) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding<ItemPromoCodeBinding>()

    /**
     * Built once per holder from the item view's context and reused by every bind.
     */
    private val dateFormatter = DateFormatter(itemView.context)

    fun bind(item: UserPromoCode, selector: (Int) -> Unit) {
        binding.tvTitle.text = item.title
        binding.tvPromo.text = item.code
        bindDescription(item)
        bindDates(item)
        binding.tvCopy.setOnClickListener {
            copyPromo.invoke(item)
            // The position is read at click time, so it reflects the row's current place in the
            // adapter.
            selector(adapterPosition)
        }
        bindUsage(item)
        bindGift(item)
    }

    fun setActivatedState(activated: Boolean) {
        binding.tvCopy.apply {
            // An activated code disables the button, so it cannot be copied again until the state
            // is set back to false.
            isEnabled = !activated
            if (activated) {
                text = itemView.context.getString(R.string.waiting_order)
                setTextColor(itemView.context.getColorCompat(R.color.chateau_green))
            } else {
                text = itemView.context.getString(R.string.activate)
                setTextColor(itemView.context.getColorCompat(R.color.s_color_purple))
            }
        }
    }

    private fun bindDates(code: UserPromoCode) {
        // The start and end strings go through DateFormatter.toMillis and are wrapped as Joda
        // DateTime values for formatRange.
        val start = DateTime(dateFormatter.toMillis(code.start))
        val end = DateTime(dateFormatter.toMillis(code.end))
        binding.tvDates.text = formatRange(itemView.context, start, end)
    }

    private fun bindDescription(code: UserPromoCode) {
        if (code.fullDescription.isEmpty()) {
            binding.tvDesc.setGone()
        } else {
            binding.tvDesc.text = code.fullDescription
            binding.tvDesc.setVisible()
        }
    }

    private fun bindGift(code: UserPromoCode) {
        // A gift needs both a positive count and a non-empty code; for example, a count of 2 with
        // an empty code hides the gift group.
        if (code.giftCount > 0 && code.giftCode.isNotEmpty()) {
            // The count and the quantum are joined by a space; for example, 2 and "pcs" give "2
            // pcs".
            binding.tvGiftCount.text = "${code.giftCount} ${code.giftQuantum}"
            val url = ImageUrlHelper.getGoodsCatalogImageUrl(code.giftCode)
            ImageLoader.loadGiftImage(binding.ivGift, url)
            binding.viewUsedProgress.setGone()
            binding.groupGift.setVisible()
        } else {
            binding.groupGift.setGone()
        }
    }

    private fun bindUsage(code: UserPromoCode) {
        // Progress shows only for codes usable more than once; a maxUseCount of 1 hides it.
        if (code.maxUseCount > 1) {
            binding.viewUsedProgress.updateProgress(code.useCount, code.maxUseCount)
            binding.viewUsedProgress.setVisible()
        } else {
            binding.viewUsedProgress.setGone()
        }
    }

    companion object {

        fun create(parent: ViewGroup, copyPromo: (UserPromoCode) -> Unit): PromoCodeViewHolder {
            // Inflating with attachToRoot false lets RecyclerView add the view itself, while the
            // parent still supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_promo_code, parent, false)
            return PromoCodeViewHolder(view, copyPromo)
        }
    }
}

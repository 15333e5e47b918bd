/*
 * Shows home-screen buttons in a RecyclerView list. ListAdapter diffs each submitted list with
 * ButtonDiffCallback, and onBindViewHolder hands the item at a position to its holder. The holder
 * fills in text, colors, icon and coupon badge, and routes clicks to the callback given to the
 * adapter.
 */
package app.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.parseColorOrNull
import app.extensions.setCountBadge
import app.extensions.setGone
import gb.cydatra.R
import gb.cydatra.databinding.ItemButtonMainBinding
import gb.cydatra.domain.model.button.ButtonAction
import gb.cydatra.domain.model.button.ButtonForMain
import app.cydatra.utils.GlideUtils

class ButtonForMainAdapter(
    private val onButtonClick: (ButtonForMain) -> Unit
) : ListAdapter<ButtonForMain, ButtonForMainAdapter.ButtonForMainViewHolder>(
    ButtonDiffCallback
) {

    override fun onBindViewHolder(holder: ButtonForMainViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonForMainViewHolder =
        ButtonForMainViewHolder(
            ItemButtonMainBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    inner class ButtonForMainViewHolder(
        private val binding: ItemButtonMainBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        // Text and background colors change only when parseColorOrNull returns a color; otherwise
        // the view keeps whatever color it already had.
        fun bind(item: ButtonForMain) {
            binding.root.setOnClickListener { onButtonClick(item) }

            binding.buttonTitle.setText(item.text)
            item.textColor.parseColorOrNull()?.let { color ->
                binding.buttonTitle.setTextColor(color)
            }

            item.backgroundColor.parseColorOrNull()?.let { color ->
                binding.root.setCardBackgroundColor(color)
            }

            // An empty image URL falls back to the bundled logo drawable; any other URL is loaded
            // into the icon by Glide.
            item.imageUrl.takeIf { it.isNotEmpty() }?.let { imageUrl ->
                GlideUtils.getRequestManager(binding.root).load(imageUrl).into(binding.icon)
            } ?: binding.icon.setImageResource(R.drawable.ic_fast_logo)

            // Only the COUPONS button shows a badge; a zero count leaves it INVISIBLE, keeping its
            // space.
            if (item.buttonAction == ButtonAction.COUPONS) {
                binding.tvAvailableCoupons.setCountBadge(item.couponCount, invisibleIfZero = true)
            } else {
                // All other buttons hide the badge entirely.
                binding.tvAvailableCoupons.setGone()
            }
        }
    }

    /**
     * Items match by id, so a button whose fields change while its id stays the same is updated in
     * place. Equality of the whole item decides whether it is rebound.
     */
    private object ButtonDiffCallback : DiffUtil.ItemCallback<ButtonForMain>() {

        override
        fun areItemsTheSame(oldItem: ButtonForMain, newItem: ButtonForMain): Boolean =
            oldItem.id == newItem.id

        override
        fun areContentsTheSame(oldItem: ButtonForMain, newItem: ButtonForMain): Boolean =
            oldItem == newItem
    }
}

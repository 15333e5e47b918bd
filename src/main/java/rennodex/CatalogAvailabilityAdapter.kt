/*
 * Shows catalog availability types as colored text chips. ListAdapter diffs each submitted list
 * with the equality callback below, and each holder maps its type to a label, a color and an
 * enabled flag. OFFLINE is the only type drawn disabled, in the secondary text color; DELIVERY and
 * PICKUP use the success color.
 */
package rennodex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.extensions.getColorCompat
import gb.cydatra.R
import gb.cydatra.databinding.ItemStoreCatalogAvailabilityBinding
import gb.cydatra.model.enums.CatalogAvailabilityType

class CatalogAvailabilityAdapter : ListAdapter<CatalogAvailabilityType, CatalogAvailabilityAdapter.CatalogAvailabilityViewHolder>(CatalogAvailabilityDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CatalogAvailabilityViewHolder = CatalogAvailabilityViewHolder(
        ItemStoreCatalogAvailabilityBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: CatalogAvailabilityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class CatalogAvailabilityViewHolder(
        private val binding: ItemStoreCatalogAvailabilityBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CatalogAvailabilityType) {
            val isEnabled = item != CatalogAvailabilityType.OFFLINE

            // The when is exhaustive over the enum, so a newly added type will not compile until
            // it gets a label here.
            val textResId = when (item) {
                CatalogAvailabilityType.DELIVERY -> R.string.delivery
                CatalogAvailabilityType.PICKUP -> R.string.pickup
                CatalogAvailabilityType.OFFLINE -> R.string.offline_only
            }

            val colorResId = if (isEnabled) R.color.success else R.color.textColorSecondary3Light
            // The item's root view is itself the text view, so text, color and enabled state are
            // all set on binding.root.
            binding.root.text = binding.root.context.getString(textResId)
            binding.root.setTextColor(binding.root.context.getColorCompat(colorResId))
            binding.root.isEnabled = isEnabled
        }
    }

    /**
     * Enum values are singletons, so one equality check serves both item identity and content, and
     * a repeated value counts as the same item.
     */
    object CatalogAvailabilityDiffCallback : DiffUtil.ItemCallback<CatalogAvailabilityType>() {

        override fun areContentsTheSame(oldItem: CatalogAvailabilityType, newItem: CatalogAvailabilityType): Boolean =
            oldItem == newItem

        override fun areItemsTheSame(oldItem: CatalogAvailabilityType, newItem: CatalogAvailabilityType): Boolean =
            oldItem == newItem
    }
}

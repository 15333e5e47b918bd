/*
 * Shows one thumbnail from a list of rating photos. bind receives the whole list and a position,
 * loads that entry's preview, and makes a tap report every full-size photo together with the
 * tapped index.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemRatingPhotoBinding
import gb.cydatra.domain.model.RatingPhotosContainer
import app.cydatra.utils.ImageLoader.loadPlainImage

class RatingPhotoHolder(
    containerView: View,
    private val itemClick: (List<String>, Int) -> Unit
) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemRatingPhotoBinding::class.java)

    fun bind(list: List<RatingPhotosContainer>, position: Int) {
        // position must lie within the list's bounds, otherwise list[position] throws.
        loadPlainImage(binding.image, list[position].preview)
        // Index i here matches list[i], so the reported position points at the tapped photo. For
        // example, tapping position 2 of 5 reports all five photo values and 2.
        val photoUrlList = list.map { it.photo }
        binding.image.setOnClickListener { itemClick(photoUrlList, position) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            itemClick: (List<String>, Int) -> Unit
        ): RatingPhotoHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_rating_photo, parent, false)
            return RatingPhotoHolder(view, itemClick)
        }
    }
}

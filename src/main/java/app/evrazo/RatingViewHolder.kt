/*
 * Shows one review row: author name, star rating, formatted date, comment text and an optional
 * photo strip. The caller supplies the photo strip's adapter on each bind. create inflates the row
 * layout, and bind fills it from a Rating, showing either the comment or a grey placeholder text.
 */
package app.evrazo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoAdapter
import app.date.DateFormatter
import app.extensions.getColorCompat
import app.extensions.setGone
import app.extensions.setVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemRatingBinding
import gb.cydatra.domain.model.Rating

class RatingViewHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemRatingBinding::class.java)

    private val dateFormatter = DateFormatter.getInstance()

    /**
     * Captured once from the layout's default so that a holder recycled after showing the grey
     * placeholder can restore the original comment colours.
     */
    private val commentTextColors = binding.text.textColors

    fun bind(item: Rating, adapter: PhotoAdapter) {
        binding.run {

            tvTag.isVisible = item.isUserRating

            name.text = item.name
            ratingStars.rating = item.rating.toFloat()
            date.text = dateFormatter.format(item.date)
            text.apply {
                if (item.comment.isNotEmpty()) {
                    text = item.comment
                    setTextColor(commentTextColors)
                } else {
                    text = resources.getString(R.string.rating_without_comment)
                    setTextColor(context.getColorCompat(R.color.silver_light3))
                }
            }

            // The strip gets the adapter only when there are photos. Otherwise it is hidden and
            // keeps whatever adapter it had before.
            if (item.photos.isNotEmpty()) {

                photos.adapter = adapter
                photos.setVisible()

            } else {
                photos.setGone()
            }
        }
    }

    companion object {

        fun create(parent: ViewGroup): RatingViewHolder {

            // attachToRoot is false because RecyclerView attaches the row itself.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_rating, parent, false)

            return RatingViewHolder(view)
        }
    }
}

/*
 * Pages the ratings list into a RecyclerView in which view type 0 is the header and every other
 * type is a review row. onCreateViewHolder picks the holder by type. onBindViewHolder feeds the
 * header from the shared prefetchInfo and each review from its Rating plus a new PhotoAdapter.
 * RatingsDiffCallback matches a header to any header and a review to the review with the same
 * reference.
 */
package app.evrazo

import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.adapter.PhotoAdapter
import gb.cydatra.domain.model.RatingsData

class RatingsAdapter(
    private val itemPhotoClick: (photos: List<String>, position: Int) -> Unit,
    private val onRateClick: () -> Unit,
    private val onFilterClick: () -> Unit,
    // Обработчик нажатий на CheckBox
    private val onPhotoClick: (Boolean) -> Unit
) :
    PagingDataAdapter<RatingsListItem, RecyclerView.ViewHolder>(RatingsDiffCallback) {

    /**
     * Every header bind reads this shared state. A change shows only once the header is rebound,
     * because the diff callback always reports the header contents as unchanged.
     */
    val prefetchInfo = PrefetchInfo()

    // View type 0 is the header
    override fun getItemViewType(position: Int) = getItem(position)?.type ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            HeaderViewHolder(parent, onRateClick, onFilterClick, onPhotoClick)
        } else {
            RatingViewHolder.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem returns null for placeholders that are not yet loaded; such positions match
        // neither branch and are left as they are.
        val item = getItem(position)

        if (item is RatingsListItem.RatingItem) {
            val h = (holder as RatingViewHolder)
            // A new PhotoAdapter is built on each bind, so the photo strip shows this item's
            // photos.
            val p = PhotoAdapter(item.item.photos, itemPhotoClick)
            h.bind(item.item, p)
        } else if (item is RatingsListItem.Empty) {
            val h = holder as HeaderViewHolder
            h.bind(prefetchInfo)
        }
    }

    object RatingsDiffCallback : DiffUtil.ItemCallback<RatingsListItem>() {

        override fun areItemsTheSame(oldItem: RatingsListItem, newItem: RatingsListItem): Boolean {
            // The casts rely on type 0 belonging only to Empty and every other type belonging to
            // RatingItem.
            return if (oldItem.type == 0) {
                newItem.type == 0
            } else {
                val a = (oldItem as RatingsListItem.RatingItem).item.reference
                val b = (newItem as? RatingsListItem.RatingItem)?.item?.reference
                (newItem.type != 0) && (a == b)
            }
        }

        override fun areContentsTheSame(
            oldItem: RatingsListItem,
            newItem: RatingsListItem
        ): Boolean {
            // DiffUtil calls this only after areItemsTheSame returned true, so when oldItem is a
            // review, newItem is one too and the cast on b holds. isUserRating is not compared, so
            // a change to it alone does not rebind the row.
            return if (oldItem.type == 0) {
                true
            } else {

                val a = oldItem as RatingsListItem.RatingItem
                val b = newItem as RatingsListItem.RatingItem

                a.item.name == b.item.name &&
                        a.item.rating == b.item.rating &&
                        a.item.date == b.item.date &&
                        a.item.comment == b.item.comment &&
                        a.item.photos == b.item.photos
            }
        }
    }

    /**
     * photoState is a val fixed when the instance is built, while the other fields can be updated
     * in place.
     */
    data class PrefetchInfo(
        var ratingsData: RatingsData? = null,
        var isUserRating: Boolean = false,
        var orderTypeName: String = "",
        val photoState: Boolean = false,
    )
}

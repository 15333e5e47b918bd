/*
 * Shows rating photo containers, one holder per item. Each holder gets the whole list and its own
 * position, and it reports clicks through itemClick with a list of strings and an index.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import gb.cydatra.domain.model.RatingPhotosContainer

class PhotoAdapter(
    private val items: List<RatingPhotosContainer>,
    private val itemClick: (List<String>, Int) -> Unit,
) : RecyclerView.Adapter<app.adapters.RatingPhotoHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.adapters.RatingPhotoHolder =
        app.adapters.RatingPhotoHolder.create(parent, itemClick)

    override fun onBindViewHolder(holder: app.adapters.RatingPhotoHolder, position: Int) {
        holder.bind(items, position)
    }

    override fun getItemCount() = items.size
}

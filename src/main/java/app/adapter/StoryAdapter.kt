/*
 * Renders stories through ListAdapter, so rows come from the list handed to submitList, and
 * StoryDiffCallback works out the changes. Each holder gets itemClick for taps.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import gb.cydatra.domain.model.stories.Story

class StoryAdapter(
    private val itemClick: (Story) -> Unit
) : ListAdapter<Story, app.adapters.StoryViewHolder>(app.adapter.diff.StoryDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): app.adapters.StoryViewHolder =
        app.adapters.StoryViewHolder(parent = parent, itemClick = itemClick)

    override fun onBindViewHolder(holder: app.adapters.StoryViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

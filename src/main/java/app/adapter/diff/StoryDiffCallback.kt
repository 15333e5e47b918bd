/*
 * Tells DiffUtil that stories sharing a storyId are one row, and that the row needs redrawing only
 * when its name, order, preview URL or watched flag changes.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.domain.model.stories.Story

object StoryDiffCallback : DiffUtil.ItemCallback<Story>() {

    override fun areContentsTheSame(
        oldItem: Story,
        newItem: Story
    ): Boolean = oldItem.run {
        name == newItem.name
                && order == newItem.order
                && previewUrl == newItem.previewUrl
                && hasBeenWatched == newItem.hasBeenWatched
    }

    override fun areItemsTheSame(
        oldItem: Story,
        newItem: Story
    ): Boolean = oldItem.storyId == newItem.storyId

}

/*
 * Binds a story cell by loading the preview image with rounded corners and marking the content
 * view selected while the story has not been watched. A different layout can be passed through
 * layoutRes, but the binding used is always ItemStoryBinding.
 */
package app.adapters

import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.extensions.dpToPxWithResources
import app.extensions.setCornerRadius
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.imageview.ShapeableImageView
import gb.cydatra.R
import gb.cydatra.databinding.ItemStoryBinding
import gb.cydatra.domain.model.stories.Story
import app.cydatra.utils.ImageLoader

class StoryViewHolder(
    @LayoutRes layoutRes: Int = R.layout.item_story,
    parent: ViewGroup,
    itemClick: (Story) -> Unit
) : ClickableViewHolder<Story>(layoutRes, parent, itemClick) {

    private val binding by viewBinding(ItemStoryBinding::class.java)

    override fun bind(item: Story) {
        super.bind(item)
        bindPreview(item, binding.ivStoryBackground)
        updateSelection(item, binding.content)
    }

    private fun bindPreview(item: Story, storyImg: ShapeableImageView) {
        ImageLoader.loadImageSimple(storyImg, item.previewUrl)
        // The 14 dp radius is converted to pixels with the view's resources.
        storyImg.setCornerRadius(14.dpToPxWithResources(itemView.resources).toFloat())
    }

    private fun updateSelection(item: Story, storyRim: View) {
        // Selected means not yet watched, so the selected state styles unseen stories.
        storyRim.isSelected = !item.hasBeenWatched
    }
}

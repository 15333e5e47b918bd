package contacts

import androidx.recyclerview.widget.RecyclerView
import ui.binding.TitleBinding

/**
 * The title row of a group of contacts; the adapter sets the text.
 */
class GroupViewHolder(val binding: TitleBinding) : RecyclerView.ViewHolder(binding.root)

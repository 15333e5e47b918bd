/*
 * Renders a list of ChatItem rows in a RecyclerView. getItemViewType turns each item subtype into
 * an integer, onCreateViewHolder builds the holder for that integer, and onBindViewHolder casts
 * the holder back by item subtype, so the three mappings must stay in step. ItemDiffCallback lets
 * ListAdapter work out row changes when a new list is submitted. The two click listeners are
 * handed to holders only when they are created.
 */
package app.chat.list

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import contacts.GroupViewHolder
import app.contacts.adapter.SelectableContactViewHolder
import app.list.adapter.ContactViewHolder
import app.list.adapter.ErrorViewHolder
import app.list.adapter.ProgressViewHolder
import app.ui.util.inflateLayout
import com.bumptech.glide.Glide
import gb.smartchat.R
import ui.binding.TitleBinding

class ChatListAdapter(
    private val contactClickListener: ContactClickListener,
    private val errorActionClickListener: ErrorActionClickListener
) : ListAdapter<ChatItem, RecyclerView.ViewHolder>(
    ItemDiffCallback()
) {

    /**
     * Each cast below relies on getItemViewType and onCreateViewHolder agreeing; a mismatch throws
     * ClassCastException at bind time.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (val item = getItem(position)) {
            is ChatItem.Group -> (holder as GroupViewHolder).binding.text.text = item.group.name
            is ChatItem.Error -> (holder as ErrorViewHolder).bind(
                item.message,
                item.action,
                item.tag
            )
            // The placeholder row is a progress view with no data to bind.
            ChatItem.PlaceholderItem -> Unit
            is ChatItem.SelectableContact -> {
                // Holders are recycled, so the contact, avatar, name and selection icon are all
                // set again on every bind.
                val contactHolder = holder as SelectableContactViewHolder
                contactHolder.contact = item.contact
                // Loading into the view replaces any request left from the row's earlier use; the
                // placeholder shows until the avatar arrives, then it is cropped to a circle.
                Glide.with(contactHolder.avatarView)
                    .load(item.contact.avatar)
                    .placeholder(R.drawable.profile_avatar_placeholder)
                    .circleCrop()
                    .into(contactHolder.avatarView)
                contactHolder.nameView.text = item.contact.name
                contactHolder.selectionView.setImageResource(
                    if (item.isSelected) R.drawable.ic_radio_active_24 else R.drawable.ic_radio_inactive_24
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Type 5 comes from PlaceholderItem.
            5 -> ProgressViewHolder.Factory.create(parent)
            4 -> ErrorViewHolder.Factory.create(
                parent,
                errorActionClickListener
            )
            6 -> {
                val view = parent.inflateLayout(R.layout.item_chat_contact)
                SelectableContactViewHolder(view, contactClickListener)
            }
            // Type 3 comes from Group. The parent is passed for layout params, but the view is not
            // attached, because RecyclerView attaches it itself; the cast requires the layout root
            // to be a TextView.
            3 -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_contact_group, parent, false)
                    ?: throw NullPointerException("rootView")
                GroupViewHolder(TitleBinding(view as TextView))
            }
            2 -> {
                val view = parent.inflateLayout(R.layout.item_chat_contact)
                ContactViewHolder(view, contactClickListener)
            }

            else -> throw RuntimeException("unknown view type")
        }
    }

    /**
     * The when covers every subtype of the sealed class, so a new ChatItem subtype will not
     * compile until it gets a type here.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is ChatItem.SelectableContact -> 6
            is ChatItem.Error -> 4
            is ChatItem.Group -> 3
            is ChatItem.PlaceholderItem -> 5
        }
    }

    /**
     * areItemsTheSame decides whether two entries are the same row, and areContentsTheSame,
     * checked only for such pairs, decides whether that row must be rebound.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<ChatItem>() {
        override fun areContentsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            return when {
                oldItem is ChatItem.SelectableContact && newItem is ChatItem.SelectableContact -> {
                    oldItem == newItem
                }
                oldItem is ChatItem.Group && newItem is ChatItem.Group -> {
                    oldItem.group == newItem.group
                }
                oldItem is ChatItem.Error && newItem is ChatItem.Error -> {
                    oldItem == newItem
                }
                oldItem is ChatItem.PlaceholderItem && newItem is ChatItem.PlaceholderItem -> true
                else -> false
            }
        }

        override fun areItemsTheSame(oldItem: ChatItem, newItem: ChatItem): Boolean {
            return when {
                oldItem is ChatItem.SelectableContact && newItem is ChatItem.SelectableContact -> {
                    // Contacts match by id, so contact 7 going from isSelected false to true
                    // counts as the same row with changed contents and is rebound in place.
                    oldItem.contact.id == newItem.contact.id
                }
                oldItem is ChatItem.Group && newItem is ChatItem.Group -> {
                    oldItem.group.id == newItem.group.id
                }
                // Any two errors count as the same row, so a new message or action updates the
                // existing error row.
                oldItem is ChatItem.Error && newItem is ChatItem.Error -> true
                oldItem is ChatItem.PlaceholderItem && newItem is ChatItem.PlaceholderItem -> true
                else -> false
            }
        }
    }
}

/*
 * Shows a ListAdapter's submitted list plus one progress row that is not part of it. While
 * showEmpty is false and the list has items, that row follows the last item. Counting, view types
 * and binding treat any position at or past the list's own size as the row, and binding it calls
 * loadMoreAction. The showEmpty setter and onCurrentListChanged tell RecyclerView when the row
 * appears or goes.
 */
package app.chatsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.list.adapter.ChatViewHolder
import app.list.adapter.ProgressViewHolder
import com.bumptech.glide.Glide
import contacts.ContactViewHolder
import contacts.GroupViewHolder
import gb.smartchat.R
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.Contact
import ui.binding.TitleBinding

/**
 * The search results: section headers, chats (a tap opens the chat) and contacts (a tap starts a
 * group with the contact). Unless showEmpty (every page loaded), a progress row ends the list and
 * asks for the next page when it is shown.
 */
internal class ChatSearchAdapter(
    private val ownUserId: String,
    private val onNavigateToChat: (Chat) -> Unit,
    private val onNavigateToGroup: (Contact) -> Unit,
    private val loadMoreAction: () -> Unit
) : ListAdapter<SearchListItem, RecyclerView.ViewHolder>(DIFF) {

    /**
     * Setting the same value does nothing; a change redraws every row, since it adds or removes
     * the progress row.
     */
    var showEmpty: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            notifyDataSetChanged()
        }

    /**
     * Example: 5 items with showEmpty false give a count of 6, with the progress row at position
     * 5; an empty list shows no row whatever the flag.
     */
    private val hasProgressRow: Boolean
        get() = !showEmpty && super.getItemCount() > 0

    override fun getItemCount(): Int = super.getItemCount() + if (hasProgressRow) 1 else 0

    /**
     * The list's own changes are dispatched by then; the progress row after its last item comes or
     * goes with the list's items.
     */
    override fun onCurrentListChanged(previousList: List<SearchListItem>, currentList: List<SearchListItem>) {
        // Only a switch between empty and non-empty moves the progress row; otherwise it stays
        // last and ListAdapter's diff has already covered the items. Example: going from 0 to 3
        // items inserts the row at position 3. Going from 3 to 0 removes it at position 0, because
        // the items are already gone.
        if (showEmpty || previousList.isEmpty() == currentList.isEmpty()) return
        if (currentList.isEmpty()) notifyItemRemoved(0) else notifyItemInserted(currentList.size)
    }

    override fun getItemViewType(position: Int): Int =
        if (position >= super.getItemCount()) TYPE_PROGRESS
        else when (getItem(position)) {
            is SearchListItem.Header -> TYPE_HEADER
            is SearchListItem.Chat -> TYPE_CHAT
            is SearchListItem.Contact -> TYPE_CONTACT
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            TYPE_HEADER -> GroupViewHolder(
                TitleBinding(inflater.inflate(R.layout.item_contact_group, parent, false) as TextView)
            )
            TYPE_CHAT -> ChatViewHolder.Factory.create(parent, ownUserId, false, onNavigateToChat, null, null)
            TYPE_CONTACT -> ContactViewHolder(
                inflater.inflate(R.layout.item_chat_contact, parent, false),
                onNavigateToGroup
            )
            else -> ProgressViewHolder.Factory.create(parent)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The progress row has nothing to bind; showing it is what requests the next page.
        if (position >= super.getItemCount()) {
            loadMoreAction.invoke()
            return
        }
        when (val item = getItem(position)) {
            is SearchListItem.Header -> (holder as GroupViewHolder).binding.text.text = item.name
            is SearchListItem.Chat -> (holder as ChatViewHolder).bind(item.chat)
            is SearchListItem.Contact -> {
                val contactHolder = holder as ContactViewHolder
                contactHolder.contact = item.contact
                contactHolder.nameView.text = item.contact.name
                contactHolder.actionView.setImageResource(R.drawable.ic_kb_right_24)
                // The avatar is cropped to a circle, with the placeholder shown while it loads.
                Glide.with(contactHolder.avatarView)
                    .load(item.contact.avatar)
                    .placeholder(R.drawable.profile_avatar_placeholder)
                    .circleCrop()
                    .into(contactHolder.avatarView)
            }
        }
    }

    private companion object {
        const val TYPE_HEADER = 0
        const val TYPE_CHAT = 1
        const val TYPE_CONTACT = 2
        const val TYPE_PROGRESS = 3

        /**
         * Chats and contacts count as the same row when their ids match, so an edited chat is
         * updated in place; headers and mixed pairs match only when equal. Contents compare with
         * equals.
         */
        val DIFF = object : DiffUtil.ItemCallback<SearchListItem>() {
            override fun areItemsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean =
                when {
                    oldItem is SearchListItem.Chat && newItem is SearchListItem.Chat -> oldItem.chat.id == newItem.chat.id
                    oldItem is SearchListItem.Contact && newItem is SearchListItem.Contact ->
                        oldItem.contact.id == newItem.contact.id
                    else -> oldItem == newItem
                }

            override fun areContentsTheSame(oldItem: SearchListItem, newItem: SearchListItem): Boolean =
                oldItem == newItem
        }
    }
}

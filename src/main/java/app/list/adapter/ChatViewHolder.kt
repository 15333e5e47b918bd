/*
 * Renders one chat row: avatar, last-message preview with a file icon, sender name, time,
 * send/read status, unread counter, partner icon, agent name and pin flag. The holder gets the
 * current user id, whether the list shows archived chats, and the callbacks. bind stores the chat
 * that the click and menu handlers later read, so it must run before any click. A long press opens
 * a popup menu built from whichever optional listeners are non-null. The menu choice goes back to
 * the caller as the chat plus a true/false flag.
 */
package app.list.adapter

import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisible
import com.bumptech.glide.Glide
import gb.smartchat.R
import gb.smartchat.library.entity.Chat
import ui.binding.ItemChatBinding
import java.text.SimpleDateFormat
import java.util.Locale

internal class ChatViewHolder(
    private val binding: ItemChatBinding,
    private val userId: String,
    private val archived: Boolean,
    private val onClickListener: (Chat) -> Unit,
    private val onPinListener: ((Chat, Boolean) -> Unit)?,
    private val onArchiveListener: ((Chat, Boolean) -> Unit)?,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Set by bind and read at click time; a click before the first bind throws because the
     * lateinit field is still unset.
     */
    private lateinit var chat: Chat

    /**
     * One formatter per holder, reused on every bind; "H:mm" gives times such as 9:05 or 14:30,
     * with no date part.
     */
    private val timeFormat = SimpleDateFormat("H:mm", Locale.getDefault())

    /**
     * Lazy, so the drawable is loaded only for rows that show a file. Bounds are set by hand
     * because setCompoundDrawables draws nothing for a drawable without bounds.
     */
    private val imageIcon by lazy {
        ContextCompat
            .getDrawable(itemView.context, R.drawable.ic_img_14)!!
            .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    private val docIcon by lazy {
        ContextCompat
            .getDrawable(itemView.context, R.drawable.ic_doc_14)!!
            .apply { setBounds(0, 0, intrinsicWidth, intrinsicHeight) }
    }

    fun bind(chat: Chat) {
        this.chat = chat

        Glide.with(binding.ivAvatar)
            .load(chat.avatar)
            .placeholder(R.drawable.group_avatar_placeholder)
            .circleCrop()
            .into(binding.ivAvatar)

        // Null when there is no last message or it has no file, which also clears any icon left
        // from a recycled row.
        val messageDrawable = chat.lastMessage?.file?.let {
            if (it.isImage) imageIcon else docIcon
        }

        binding.tvLastMsgText.setCompoundDrawables(messageDrawable, null, null, null)
        // Non-blank text wins; otherwise an image file shows the photo string and any other file
        // shows its name; with neither, the text is null.
        binding.tvLastMsgText.text = when {
            chat.lastMessage?.text.isNullOrBlank().not() -> chat.lastMessage?.text
            else -> chat.lastMessage?.file?.let {
                if (it.isImage) itemView.context.getString(R.string.photo) else it.name
            }
        }
        binding.tvChatName.text = chat.name
        // A null at any step leaves the date empty.
        binding.tvLastMsgDate.text = chat.lastMessage?.time?.toDate()?.let(timeFormat::format)

        // The == true check treats a missing last message as not sent by this user. The icon comes
        // from comparing lastReadMessageId with the message id: last read 41 and message 42 picks
        // ic_double_check_12, while 42 and 42 picks the colored one.
        if (chat.lastMessage?.isSentBy(userId) == true) {
            binding.ivSendStatus.apply {
                setVisible(true)
                // Plain check mark until the last message has been read
                setImageResource(
                    if (chat.readStateOf(userId).lastReadMessageId < chat.lastMessage.id)
                        R.drawable.ic_double_check_12
                    else
                        R.drawable.ic_double_check_colored_12
                )
            }
        } else {
            // The image is cleared as well as hidden, so a recycled row keeps no status icon from
            // an earlier chat.
            binding.ivSendStatus.apply {
                setVisible(false)
                setImageDrawable(null)
            }
        }

        // Null, and so blank, when there is no last message or no member has its senderId.
        binding.tvLastMsgSenderName.text = chat.members
            .firstOrNull { it.id == chat.lastMessage?.senderId }
            ?.name

        // A mention shows "@" instead of the count, but visibility still follows unreadCount, so a
        // mention with null or 0 unread stays hidden.
        binding.tvUnreadCounter
            .apply { text = if (chat.isMentioned(userId)) "@" else chat.unreadCount?.toString() }
            .apply { setVisible((chat.unreadCount ?: 0) > 0) }

        Glide.with(binding.ivPartnerIcon)
            .load(chat.partnerIcon)
            .into(binding.ivPartnerIcon)
        binding.ivPartnerIcon
            .apply {
                setVisible(chat.partnerIcon != null)
            }

        binding.tvAgentName
            .text = chat.agentName

        // pinned is nullable; only true shows the pin.
        binding.ivPin
            .setVisible(chat.pinned == true)
    }

    /**
     * Wired once per holder; the handlers read chat at click time, so they follow whatever was
     * bound last.
     */
    init {
        itemView.setOnClickListener(::onItemClick)
        itemView.setOnLongClickListener(::onItemLongClick)
    }

    private fun onItemClick(view: View) =
        onClickListener.invoke(chat)

    /**
     * Returning true consumes the long press, so the plain click does not also fire.
     */
    private fun onItemLongClick(view: View) =
        true.also { showMenu() }

    /**
     * The four known items return Unit?, and .run turns that into true (handled); unknown items
     * return false.
     */
    private fun onMenuItemClick(menuItem: MenuItem): Boolean =
        when (menuItem.itemId) {
            R.id.action_pin -> {
                onPinListener?.invoke(chat, true)
            }
            R.id.action_unpin -> {
                onPinListener?.invoke(chat, false)
            }
            R.id.action_archive -> {
                onArchiveListener?.invoke(chat, true)
            }
            R.id.action_unarchive -> {
                onArchiveListener?.invoke(chat, false)
            }
            else -> return false
        }
            .run { true }

    /**
     * Each non-null listener adds one menu resource: pin or unpin by chat.pinned, archive or
     * unarchive by the holder's archived flag. If both listeners are null, the menu has no items.
     * gravity needs API 23 and setForceShowIcon API 29, hence the guards.
     */
    private fun showMenu() {
        PopupMenu(itemView.context, itemView).apply {
            onPinListener?.let {
                inflate(if (chat.pinned == true) R.menu.unpin else R.menu.pin)
            }
            onArchiveListener?.let {
                inflate(if (archived) R.menu.unarhcive else R.menu.arhcive)
            }
            setOnMenuItemClickListener(::onMenuItemClick)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) gravity = Gravity.END
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) setForceShowIcon(true)
            show()
        }
    }

    /**
     * Abstract only to host create; the layout is inflated with attachToRoot false because
     * RecyclerView adds the view itself.
     */
    abstract class Factory {
        companion object {
            fun create(
                parent: ViewGroup,
                userId: String,
                archived: Boolean,
                clickListener: (Chat) -> Unit,
                onPinListener: ((Chat, Boolean) -> Unit)?,
                onArchiveListener: ((Chat, Boolean) -> Unit)?,
            ) = ChatViewHolder(
                binding = ItemChatBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                userId = userId,
                archived = archived,
                onClickListener = clickListener,
                onPinListener = onPinListener,
                onArchiveListener = onArchiveListener,
            )
        }
    }
}

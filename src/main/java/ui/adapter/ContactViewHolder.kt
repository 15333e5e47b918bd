/*
 * Row holder for a contact list. A tap passes the bound contact to the click callback. When a
 * delete callback is given, a long press opens a popup menu whose delete item passes the contact
 * to that callback. The handlers are attached once in init and read the contact stored by bind, so
 * bind must run before any click.
 */
package ui.adapter

import android.os.Build
import android.view.Gravity
import android.view.MenuItem
import android.view.View
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.User
import ui.binding.ContactItemBinding2

class ContactViewHolder(
        private val binding: ContactItemBinding2,
        onClickListener: (Contact) -> Unit,
        private val onDeleteListener: ((Contact) -> Unit)?)
    : RecyclerView.ViewHolder(binding.root) {

    private lateinit var contact: Contact

    init {
        binding.root.setOnClickListener { onItemClick(onClickListener, this, it) }
        // Without a delete callback, no long-click handler is attached, so a long press cannot
        // open the menu.
        onDeleteListener?.let { binding.root.setOnLongClickListener { view -> onItemLongClick(this, view) } }
    }

    fun bind(contact: Contact) {
        this.contact = contact
    }

    fun showContactMenu() {
        if (contact.role == User.Role.CREATOR) return // the creator can't be deleted

        // Anchored to the whole row view, so the menu appears next to the tapped contact.
        val popupMenu = PopupMenu(itemView.context, itemView)

        // the delete item is only offered when a delete listener is set
        onDeleteListener?.let { popupMenu.inflate(R.menu.delete_member) }

        popupMenu.setOnMenuItemClickListener { onMenuItemClick(this, it) }

        // Popup gravity can only be set from API 23 on; below that, the menu keeps its default
        // placement.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            popupMenu.gravity = Gravity.END
        }

        // force menu icons on Android Q and above
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            popupMenu.setForceShowIcon(true)
        }

        popupMenu.show()
    }

    companion object {
        const val VIEW_TYPE_CONTACT = 0

        private fun onItemClick(onClickListener: (Contact) -> Unit,
                                holder: ContactViewHolder, view: View) {
            onClickListener.invoke(holder.contact)
        }

        private fun onMenuItemClick(holder: ContactViewHolder, item: MenuItem): Boolean {
            return when (item.itemId) {
                R.id.action_delete_member -> {
                    // Returning true marks the item as handled; any other id returns false and is
                    // left unhandled here.
                    holder.onDeleteListener?.invoke(holder.contact)
                    true
                }
                else -> false
            }
        }

        private fun onItemLongClick(holder: ContactViewHolder, view: View): Boolean {
            holder.showContactMenu()
            // Returns true, which consumes the long press even when showContactMenu returns early
            // for a creator.
            return true
        }
    }
}

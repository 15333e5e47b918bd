/*
 * Holds the avatar, action and name views of one contact row and sends a click anywhere on the row
 * to the callback, along with the row's current contact.
 */
package contacts

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.Contact

class ContactViewHolder(
    view: View,
    val onContactClick: (Contact) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * This must be assigned before the row can be clicked, because the click handler reads it and
     * an unset lateinit throws.
     */
    lateinit var contact: Contact

    val avatarView: ImageView = view.findViewById(R.id.iv_avatar)
    val actionView: ImageView = view.findViewById(R.id.iv_action)
    val nameView: TextView = view.findViewById(R.id.tv_name)

    init {
        view.setOnClickListener { notifyContactClick(it) }
    }

    private fun notifyContactClick(view: View) = onContactClick.invoke(contact)

    companion object {
        const val viewType = 0
    }
}

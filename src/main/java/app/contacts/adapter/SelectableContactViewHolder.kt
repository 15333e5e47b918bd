package app.contacts.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.Contact

/**
 * A contact row with a selection mark (the action icon); a tap reports the contact, the adapter
 * shows whether it is selected.
 */
class SelectableContactViewHolder(
    view: View,
    private val onContactClick: (Contact) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Must be assigned before the row can be clicked.
     */
    lateinit var contact: Contact

    val avatarView: ImageView = view.findViewById(R.id.iv_avatar)!!
    val nameView: TextView = view.findViewById(R.id.tv_name)!!
    val selectionView: ImageView = view.findViewById(R.id.iv_action)!!

    init {
        view.setOnClickListener { onContactClick.invoke(contact) }
    }
}

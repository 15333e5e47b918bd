/*
 * Row holder for a contact with a red close button; tapping it passes the current contact to
 * onRemoveListener, so contact must be assigned before any tap or the lateinit read throws.
 */
package app.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.Contact

internal class ContactRemoveViewHolder(
    view: View,
    private val onRemoveListener: (Contact) -> Unit,
) : RecyclerView.ViewHolder(view) {

    val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    val nameView: TextView = view.findViewById(R.id.tv_name)

    lateinit var contact: Contact

    /**
     * The shared action icon is set up once here as a delete button with its accessibility
     * description.
     */
    init {
        view.findViewById<ImageView>(R.id.iv_action)
            .apply { setImageResource(R.drawable.ic_close_red_24) }
            .apply { contentDescription = view.context.getString(R.string.delete) }
            .apply { setOnClickListener(::onRemoveClick) }
    }

    private fun onRemoveClick(view: View) =
        onRemoveListener.invoke(contact)
}

/*
 * Row holder for a contact whose whole row is clickable and passes the current contact to
 * onClickListener. The action icon only shows a right chevron. contact is lateinit and must be set
 * before any click.
 */
package app.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.Contact

internal class ContactViewHolder(
    view: View,
    private val onClickListener: (Contact) -> Unit,
) : RecyclerView.ViewHolder(view) {

    val avatar: ImageView = view.findViewById(R.id.iv_avatar)
    val nameView: TextView = view.findViewById(R.id.tv_name)

    lateinit var contact: Contact

    init {
        view.findViewById<ImageView>(R.id.iv_action).setImageResource(R.drawable.ic_kb_right_24)
        view.setOnClickListener(::onItemClick)
    }

    private fun onItemClick(view: View) =
        onClickListener.invoke(contact)
}

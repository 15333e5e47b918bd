/*
 * Displays personal messages via ListAdapter, diffing each submitted list with
 * PersonalMessageDiffCallback. Every holder gets itemClick when created, and binding passes it the
 * current message.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import app.adapters.PersonalMessageViewHolder
import gb.cydatra.model.database.dbo.PersonalMessage

class PersonalMessageAdapter(
    private val itemClick: (PersonalMessage) -> Unit
): ListAdapter<PersonalMessage, PersonalMessageViewHolder>(PersonalMessageDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PersonalMessageViewHolder {
        return PersonalMessageViewHolder(parent, itemClick)
    }

    override fun onBindViewHolder(holder: PersonalMessageViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    object PersonalMessageDiffCallback: DiffUtil.ItemCallback<PersonalMessage>() {
        /**
         * Messages are identified by reference.
         */
        override fun areItemsTheSame(oldItem: PersonalMessage, newItem: PersonalMessage): Boolean {
            return oldItem.reference == newItem.reference
        }

        override fun areContentsTheSame(oldItem: PersonalMessage, newItem: PersonalMessage): Boolean {
            // Only shortDescription is compared, so a change to any other field of the same
            // message does not rebind its row.
            return oldItem.shortDescription == newItem.shortDescription
        }
    }

}

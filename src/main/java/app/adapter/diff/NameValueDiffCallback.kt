/*
 * Tells DiffUtil that NameValue entries with an equal value are the same row, and that the row
 * needs rebinding when any field differs.
 */
package app.adapter.diff

import androidx.recyclerview.widget.DiffUtil
import gb.cydatra.domain.model.goods.NameValue

object NameValueDiffCallback : DiffUtil.ItemCallback<NameValue>() {

    override fun areContentsTheSame(
        oldItem: NameValue,
        newItem: NameValue
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: NameValue,
        newItem: NameValue
    ): Boolean = oldItem.value == newItem.value

}

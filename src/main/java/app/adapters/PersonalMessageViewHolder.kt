/*
 * Binds a personal message to a list row, filling the title, date, short description and logo
 * icon, and switching the title font on the unread flag. The row layout and the click callback are
 * passed to ClickableViewHolder, and bind calls its bind before filling the views.
 */
package app.adapters

import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.date.DateFormatter
import app.extensions.setVisible
import app.viewholder.ClickableViewHolder
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemPersonalMessageBinding
import gb.cydatra.model.database.dbo.PersonalMessage
import gb.cydatra.model.database.dbo.Shop
import app.cydatra.utils.ImageLoader

class PersonalMessageViewHolder(
        parent: ViewGroup,
        itemClick: (PersonalMessage) -> Unit
) : ClickableViewHolder<PersonalMessage>(R.layout.item_personal_message, parent, itemClick) {

    private val binding by viewBinding(ItemPersonalMessageBinding::class.java)

    // магазин здесь всегда null, поэтому ссылка не показывается
    private val shop: Shop? by lazy { null }
    /**
     * One formatter from getInstance is reused for every bind of this holder.
     */
    private val dateFormatter = DateFormatter.getInstance()

    override fun bind(item: PersonalMessage) {
        super.bind(item)
        binding.run {
            titleView.run {
                text = item.title
                // Unread messages get the bold face and read ones the regular face, so the weight
                // of the title shows the read state.
                typeface = ResourcesCompat.getFont(itemView.context, if (item.isUnread) R.font.gerbera_bold else gb.smartchat.R.font.gerbera_regular)
            }
            dateView.text = dateFormatter.format(item.date)
            textView.text = item.shortDescription
            ImageLoader.loadLogoImage(iconView, item.iconUrl)

            shop?.let {
                val shopCode = it.code
                linkView.setVisible()
                linkView.text = "http://link.example/?str=$shopCode&scr=4&msg=${item.number}"
            }
        }
    }
}

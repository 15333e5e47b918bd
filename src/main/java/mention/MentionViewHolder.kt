package mention

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import gb.smartchat.R
import gb.smartchat.library.entity.User

/**
 * A row of the mention suggestions (layout item_mention): a tap reports the user to mention.
 */
class MentionViewHolder(
    view: View,
    private val clickListener: (User) -> Unit
) : RecyclerView.ViewHolder(view) {

    /**
     * Must be assigned before the row can be clicked.
     */
    lateinit var user: User

    val binding = Views(view)

    init {
        view.setOnClickListener { clickListener.invoke(user) }
    }

    /**
     * The views of item_mention that the adapter fills.
     */
    class Views(view: View) {
        val dividerTop: View = view.findViewById(R.id.divider_top)!!
        val ivPhoto: ImageView = view.findViewById(R.id.iv_photo)!!
        val tvName: TextView = view.findViewById(R.id.tv_name)!!
        val dividerBot: View = view.findViewById(R.id.divider_bot)!!
    }
}

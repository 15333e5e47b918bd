/*
 * Shows a fixed list of NameValue entries, creating one holder class for all rows and filling it
 * by matching that class at bind time.
 */
package app.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapters.GoodInfoHolder
import app.adapters.GoodInfoLargeHolder
import gb.cydatra.domain.model.goods.NameValue

class NameValueAdapter(
    private val list: List<NameValue>,
    private val compact: Boolean
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Any other holder type is left unbound.
        when(holder) {
            is GoodInfoHolder -> holder.bindInfo(list[position])
            is GoodInfoLargeHolder -> holder.bindInfo(list[position])
            else -> { }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // A true compact creates GoodInfoLargeHolder and a false one GoodInfoHolder; viewType is
        // ignored, so every row shares one holder type.
        return if(compact) {
            GoodInfoLargeHolder.create(parent)
        } else {
            GoodInfoHolder.create(parent)
        }
    }

    override fun getItemCount(): Int = list.size
}

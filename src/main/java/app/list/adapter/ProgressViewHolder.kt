/*
 * Row holder that only inflates ProgressBinding; it binds no data and sets no listeners.
 * Factory.create inflates it without attaching it to the parent.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.binding.ProgressBinding

internal class ProgressViewHolder(
    binding: ProgressBinding
) : RecyclerView.ViewHolder(binding.root) {

    abstract class Factory {
        companion object {
            fun create(parent: ViewGroup): ProgressViewHolder {
                return ProgressBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let(::ProgressViewHolder)
            }
        }
    }
}

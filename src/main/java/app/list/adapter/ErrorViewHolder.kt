/*
 * Row holder with a label and an optional action button. bind stores an argument that a button
 * click hands to onActionClickListener.
 */
package app.list.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.util.setVisible
import ui.binding.ButtonRowBinding

internal class ErrorViewHolder(
    private val binding: ButtonRowBinding,
    private val onActionClickListener: (String) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private var actionArg: String? = null

    init {
        binding.button.setOnClickListener(::onActionClick)
    }

    fun bind(label: String?, text: String?, arg: String?) {
        // A null arg makes button clicks do nothing, even when the button is visible.
        actionArg = arg
        binding.label.text = label
        // A null or blank text hides the button; for example, "Retry" shows it and " " hides it.
        binding.button
            .apply { this.text = text }
            .apply { setVisible(text.isNullOrBlank().not()) }
    }

    private fun onActionClick(view: View) {
        actionArg?.let { onActionClickListener.invoke(it) }
    }

    abstract class Factory {
        companion object {
            fun create(
                parent: ViewGroup,
                actionClickListener: (String) -> Unit
            ): ErrorViewHolder {
                // Inflated without attaching to parent, since RecyclerView attaches it.
                return ButtonRowBinding
                    .inflate(LayoutInflater.from(parent.context), parent, false)
                    .let { ErrorViewHolder(it, actionClickListener) }
            }
        }
    }
}

/*
 * Provides a progress row for paged lists. create inflates item_progress, and bindState shows or
 * hides the spinner according to a Paging LoadState.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import gb.cydatra.R
import gb.cydatra.databinding.ItemProgressBinding
import androidx.paging.LoadState

class ProgressHolder(containerView: View) : RecyclerView.ViewHolder(containerView) {

    private val binding by viewBinding(ItemProgressBinding::class.java)

    /**
     * The spinner is visible only for LoadState.Loading; every other state hides it.
     */
    fun bindState(state: LoadState) {
        // Setting isVisible to false makes the view GONE, so NotLoading and Error leave the row
        // with no spinner in it.
        binding.progress.isVisible = state is LoadState.Loading
    }

    companion object {
        fun create(parent: ViewGroup): ProgressHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(R.layout.item_progress, parent, false)
            return ProgressHolder(view)
        }
    }
}

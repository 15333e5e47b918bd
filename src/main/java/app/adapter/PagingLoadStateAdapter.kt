/*
 * Shows a paging load-state row; LoadStateAdapter decides when the row exists, and this adapter
 * creates a ProgressHolder and hands it the current LoadState.
 */
package app.adapter

import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import app.adapters.ProgressHolder

class PagingLoadStateAdapter : LoadStateAdapter<ProgressHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ProgressHolder {
        return ProgressHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ProgressHolder, loadState: LoadState) {
        holder.bindState(loadState)
    }
}

/*
 * Adapter callback that sends LoadNextPage to the view model's store.
 */
package app.chatsearch

import app.chatsearch.SearchAction.LoadNextPage

internal class LoadMoreFunction(val viewModel: ChatSearchViewModel) : () -> Unit {
    override fun invoke() = viewModel.store.accept(LoadNextPage)
}

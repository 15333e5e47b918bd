/*
 * Builds the search view model from the fragment component's HTTP API and resource helper plus a
 * new SearchReducer. It casts the result to whatever type is requested.
 */
package app.chatsearch

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

internal class ChatSearchViewModelFactory(val fragment: ChatSearchFragment) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
        ChatSearchViewModel(
            fragment.component.httpApi,
            SearchReducer(),
            fragment.component.resourceHelper.value
        ) as T
}

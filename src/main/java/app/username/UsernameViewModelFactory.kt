/*
 * Builds UsernameViewModel from the fragment's component, without checking modelClass; the
 * unchecked cast assumes only UsernameViewModel is requested.
 */
package app.username

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class UsernameViewModelFactory(private val fragment: UsernameFragment) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = UsernameViewModel(
        httpApi = fragment.component.httpApi,
        resourceManager = fragment.component.resourceHelper.value
    ) as T
}

/*
 * Fetches search history from the repository on the injected dispatcher and returns the
 * repository's result unchanged.
 */
package app.factory2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ApiService

class SearchCountUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: ApiService
) {
    suspend fun loadCount() = withContext(dispatcherDefault) {
        searchRepository.getSearchHistory()
    }
}

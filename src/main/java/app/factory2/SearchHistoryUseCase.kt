/*
 * Runs the repository's clearSearchHistory on the injected dispatcher; the declared Unit return
 * discards any result it produces.
 */
package app.factory2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ApiService

class SearchHistoryUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: ApiService
) {
    suspend fun loadHistory(): Unit = withContext(dispatcherDefault) {
        searchRepository.clearSearchHistory()
    }
}

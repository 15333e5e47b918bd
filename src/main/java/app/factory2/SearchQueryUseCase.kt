package app.factory2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.ApiService

class SearchQueryUseCase(
    private val dispatcherDefault: CoroutineDispatcher,
    private val searchRepository: ApiService
) {
    /**
     * The query goes to the repository as is, on the injected dispatcher.
     */
    suspend fun runQuery(query: String): Unit = withContext(dispatcherDefault) {
        searchRepository.deleteSearchString(query)
    }
}

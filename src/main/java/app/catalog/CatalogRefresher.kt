/*
 * Refreshes catalog sorting data by calling the repository on the injected dispatcher;
 * forceRefresh, false by default, is passed through unchanged.
 */
package app.catalog

import repository.CatalogRepository
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class CatalogRefresher(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository
) {

    suspend fun refreshCatalog(forceRefresh: Boolean = false) = withContext(dispatcherDefault) {
        catalogRepository.getSorting(forceRefresh)
    }
}

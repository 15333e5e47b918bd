/*
 * Returns the sorting item currently held by the catalog repository, the value that
 * SaveSortingUseCase writes.
 */
package app.factory

import repository.CatalogRepository
import gb.cydatra.domain.model.SortingItem

class GetSavedSortingUseCase(
        private val catalogRepository: CatalogRepository
) {
    operator fun invoke(): SortingItem? {
        return catalogRepository.sortingItem
    }
}

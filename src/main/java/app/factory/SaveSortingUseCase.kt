/*
 * Stores the chosen sorting item on the catalog repository, where GetSavedSortingUseCase reads it
 * back.
 */
package app.factory

import repository.CatalogRepository
import gb.cydatra.domain.model.SortingItem

class SaveSortingUseCase(private val catalogRepository: CatalogRepository) {
    operator fun invoke(sortingItem: SortingItem) {
        catalogRepository.sortingItem = sortingItem
    }
}

package app.factory

import app.repository.CatalogRepository
import gb.cydatra.domain.model.SortingItem

class SaveSortingUseCase(private val catalogRepository: CatalogRepository) {
    /**
     * GetSavedSortingUseCase reads the sorting from this same repository through getSortingItem.
     */
    operator fun invoke(sortingItem: SortingItem) {
        catalogRepository.saveSorting(sortingItem)
    }
}

package app.catalog2

import app.di3.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogRepository

/**
 * Same inputs and dispatcher switch as CatalogFetcher. The only difference is the repository call,
 * getRatings (first page, default order).
 */
class DefaultCatalogFetcher(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) {

    suspend fun loadCatalog(catalog: String) = withContext(dispatcherDefault) {
        val userInfo = getUserInfoUseCase.getUserInfo()
        // остальные параметры берутся по умолчанию
        catalogRepository.getRatings(
            imei = userInfo.imei,
            userId = userInfo.phone,
            shopRef = userInfo.shop,
            vendorCode = catalog
        )
    }
}

package app.catalog2

import app.di3.GetUserInfoUseCase
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.CatalogRepository

/**
 *      Сервис, позволяющий загрузить каталог товаров.
 *
 *  @param[catalogRepository]           - репозиторий загрузки товаров
 *  @param[dispatcherDefault]           - диспатчер продолжения работы через корутин
 *  @param[getUserInfoUseCase]          - юзкейс, позволяющий получить информацию о полях пользователя
 */
class CatalogFetcher(
    private val dispatcherDefault: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
) {

    /**
     * Runs the lookup and fetch on dispatcherDefault, so callers can suspend from any context.
     */
    suspend fun loadCatalog(catalog: String) = withContext(dispatcherDefault) {
        // User info is requested on every call, before the fetch, because it supplies imei, phone
        // and shop.
        val userInfo = getUserInfoUseCase.getUserInfo()
        catalogRepository.getCurrentUserRating(
            imei = userInfo.imei,
            phone = userInfo.phone,
            shop = userInfo.shop,
            goodsId = catalog
        )
    }

}

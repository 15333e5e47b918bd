package app.di3

import app.data.AppEventsRepository
import repository.CatalogRepository
import gb.cydatra.domain.model.AppEvent
import gb.cydatra.domain.model.FavoriteState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class FavoriteToggler(
    private val dispatcherIo: CoroutineDispatcher,
    private val catalogRepository: CatalogRepository,
    private val getUserInfoUseCase: GetUserInfoUseCase,
    private val appEventsRepository: AppEventsRepository
) {

    suspend fun toggleFavorite(
        productId: String,
        isFavorite: Boolean
    ): FavoriteState {
        // All repository and user-info calls run on dispatcherIo, so callers may invoke this from
        // the main thread.
        return withContext(dispatcherIo) {
            val userInfo = getUserInfoUseCase.getUserInfo()
            val favoriteState = catalogRepository.setFavorite(
                userInfo.imei,
                userInfo.phone,
                productId,
                userInfo.shop,
                isFavorite
            )
            // The event carries the state returned by setFavorite, not the requested isFavorite;
            // if setFavorite throws, no event is sent.
            appEventsRepository.sendEvent(
                AppEvent.FavoriteChange(
                    favoriteState = favoriteState
                )
            )
            favoriteState
        }
    }

}

/*
 * Loads the stores of a territory from SwnnApi and sends the user's chosen store back to it. Each
 * network call runs on dispatcherIo and passes the user's imei, phone and shop. A successful store
 * list is filtered and mapped to domain Store objects, and a failed one raises SwnnApiException.
 */
package app.cart2

import gb.cydatra.domain.model.Store
import app.mapper.toStore
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.SetStoreRequest
import gb.cydatra.model.api.request.TerritoryCodeBodyRequest
import app.user.UserInfoDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoreRepository

internal class StoreRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val clientInteractor: ClientInteractor,
    private val userInfoDelegate: UserInfoDelegate,
) : StoreRepository {

    /**
     * Delegated property, so every read of user calls the delegate's getValue and each request
     * sends the values current at that moment.
     */
    private val user by userInfoDelegate

    override suspend fun getStoresByTerritory(
        territoryCode: Int?,
        isUltra: Boolean?,
        isFree: Boolean?,
        isExpress: Boolean?,
    ): List<Store> {
        // Only the call itself runs on dispatcherIo, while the filtering and mapping below run
        // back on the caller's context.
        val response = withContext(dispatcherIo) {
            api.getStoresByTerritory(
                user.imei,
                user.phone,
                user.shop,
                TerritoryCodeBodyRequest(
                    territoryCode,
                    isUltra,
                    isFree,
                    isExpress,
                ),
            )
        }
        // Only stores with known coordinates are returned
        return when (response.isSuccess) {
            // A successful response with null data yields an empty list, not an error, and three
            // stores with one missing lon give two results.
            true -> response.data.orEmpty()
                .filter { it.lat != null && it.lon != null }
                .map { it.toStore() }
            // Only the server message is carried, and no error code is set on the exception.
            false -> throw SwnnApiException(response.message)
        }
    }

    override suspend fun setStore(storeId: String) {
        withContext(dispatcherIo) {
            api.setStore(
                user.imei,
                user.phone,
                user.shop,
                SetStoreRequest(storeId = storeId),
            )
        }
    }
}

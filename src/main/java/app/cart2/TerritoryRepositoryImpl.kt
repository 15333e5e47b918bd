/*
 * Fetches territories from SwnnApi, caches them in DatabaseRepository and sends the user's
 * territory selection. Each network call runs on dispatcherIo, and the response is checked and
 * saved afterwards on the caller's context. The plain and flagged fetches share storeTerritories,
 * which also refreshes delivery costs and previous addresses. The ultra fetch tags each territory
 * itself before saving, and every failed fetch raises SwnnApiException with the server message and
 * error code.
 */
package app.cart2

import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.request.GetUltraTerritoryBody
import gb.cydatra.model.api.request.TerritoryCodeBodyRequest
import gb.cydatra.model.api.response.GetTerritoriesResponse
import gb.cydatra.model.database.DatabaseRepository
import app.user.UserInfoDelegate
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.repository.TerritoryRepository

internal class TerritoryRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val databaseRepository: DatabaseRepository,
    private val userInfoDelegate: UserInfoDelegate,
) : TerritoryRepository {

    val user by userInfoDelegate

    /**
     * With a success and a null dataContainer nothing is written and nothing is thrown, and the
     * three tables refresh in this order.
     */
    private fun storeTerritories(response: GetTerritoriesResponse) {
        when (response.isSuccess) {
            true -> response.dataContainer?.also {
                // Passes false here, where fetchUltraTerritories passes true.
                databaseRepository.refreshTerritories(it.territories, false)
                databaseRepository.refreshDeliveryCosts(it.deliveryCosts)
                databaseRepository.refreshPrevAddresses(it.prevAddresses)
            }
            false -> throw SwnnApiException(response.message).setCode(response.errorCode)
        }
    }

    override suspend fun fetchTerritories() {
        val response = withContext(dispatcherIo) {
            api.getTerritories(
                user.imei, user.phone, user.shop
            )
        }
        storeTerritories(response)
    }

    /**
     * Same as fetchTerritories except that isUltra is added as a fourth argument to the request.
     */
    override suspend fun fetchTerritoriesWithFlag(isUltra: Boolean) {
        val response = withContext(dispatcherIo) {
            api.getTerritories(
                user.imei,
                user.phone,
                user.shop,
                isUltra,
            )
        }
        storeTerritories(response)
    }

    override suspend fun fetchUltraTerritories() {
        val ultra = withContext(dispatcherIo) {
            api.getUltraTerritories(
                user.imei,
                user.phone,
                user.shop,
                GetUltraTerritoryBody(),
            )
        }
        when (ultra.isSuccess) {
            true -> {
                // Here dataContainer is read without a null check, but its territories may still
                // be null and are then handed to refreshTerritories as null.
                val territories = ultra.dataContainer.territories
                // Mark every received territory as ultra and bind it to the current shop
                territories?.forEach { territory ->
                    territory.isUltra = true
                    // user is read through the delegate on each pass of the loop.
                    territory.shopRef = user.shop
                }
                // Only territories are refreshed on this path, and delivery costs and previous
                // addresses are left as stored.
                databaseRepository.refreshTerritories(territories, true)
            }
            false -> throw SwnnApiException(ultra.message).setCode(ultra.errorCode)
        }
    }

    /**
     * The id goes into the territory code slot of TerritoryCodeBodyRequest, with the three flags
     * left null.
     */
    override suspend fun selectTerritory(territoryId: Int) {
        withContext(dispatcherIo) {
            api.selectTerritory(
                user.imei,
                user.phone,
                user.shop,
                TerritoryCodeBodyRequest(
                    territoryId,
                    null,
                    null,
                    null,
                ),
            )
        }
    }
}

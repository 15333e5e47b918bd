/*
 * Suspending calls to list stores by territory with nullable delivery flags, and to set a store.
 */
package repository

import gb.cydatra.domain.model.Store

interface StoreRepository {

    suspend fun getStoresByTerritory(
        territoryCode: Int?,
        isUltra: Boolean?,
        isFree: Boolean?,
        isExpress: Boolean?,
    ): List<Store>

    suspend fun setStore(storeId: String)
}

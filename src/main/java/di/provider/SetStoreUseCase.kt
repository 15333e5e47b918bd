package di.provider

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import repository.StoreRepository

/**
 * Saves the store the user picked as the current one on the server.
 */
class SetStoreUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val storeRepository: StoreRepository
) {

    suspend fun setStore(storeId: String) = withContext(dispatcher) { storeRepository.setStore(storeId) }
}

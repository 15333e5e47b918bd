/*
 * Loads the information block for the current user: the API call runs on the IO dispatcher with
 * the imei, phone and shop read from the delegated user property, and the response's data
 * container is returned.
 */
package app.cart2

import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.exception.SwnnApiException
import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import app.user.UserInfoDelegate
import app.domain.InformationBlockDataSource

internal class InformationBlockRepositoryImpl(
    private val dispatcherIo: CoroutineDispatcher,
    private val api: SwnnApi,
    private val userInfoDelegate: UserInfoDelegate,
) : InformationBlockDataSource {

    private val user by userInfoDelegate

    override suspend fun fetchInformationBlock(): InformationBlockContainer {
        val result = withContext(dispatcherIo) {
            api.getInformationBlock(
                user.imei,
                user.phone,
                user.shop
            )
        }
        // An unsuccessful response becomes an exception carrying the server's message and error
        // code instead of a result.
        if (!result.isSuccess) {
            throw SwnnApiException(result.message).setCode(result.errorCode)
        }
        return result.dataContainer
    }
}

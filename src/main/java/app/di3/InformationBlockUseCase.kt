/*
 * Fetches the main page's information block on the injected dispatcher instead of the caller's.
 */
package app.di3

import app.domain.InformationBlockDataSource
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The information block (advertisement) shown on the main page.
 */
class InformationBlockUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val informationBlockDataSource: InformationBlockDataSource
) {

    /**
     * A failure of the fetch is rethrown to the caller.
     */
    suspend fun getInformationBlock() =
        withContext(dispatcher) { informationBlockDataSource.fetchInformationBlock() }
}

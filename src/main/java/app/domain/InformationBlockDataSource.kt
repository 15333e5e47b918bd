/*
 * Source of the information block that InformationBlockUseCase fetches.
 */
package app.domain

import gb.cydatra.model.api.response.dataContainer.InformationBlockContainer

interface InformationBlockDataSource {

    suspend fun fetchInformationBlock(): InformationBlockContainer
}

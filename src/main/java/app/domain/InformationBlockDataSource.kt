package app.domain

import gb.cydatra.model.api.response.InformationBlockResponse

interface InformationBlockDataSource {

    suspend fun fetchInformationBlock(): InformationBlockResponse.DataContainer
}

/*
 * Wraps a list of PrevAddress database objects in one mutable field.
 */
package gb.cydatra.model.api.response.dataContainer

import gb.cydatra.model.database.dbo.PrevAddress

data class GetDeliveryAddressesContainer(var data: List<PrevAddress>)

/*
 * Reads the goods list type flag from the preferences repository.
 */
package app.catalog

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class GoodsListTypeReader(
    private val preferences: IPreferencesRepository
) {

    fun readGoodsListType() = preferences.goodsListType
}

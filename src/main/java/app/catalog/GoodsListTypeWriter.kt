/*
 * Stores a new goods list type flag in the preferences repository.
 */
package app.catalog

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class GoodsListTypeWriter(
    private val preferences: IPreferencesRepository
) {

    fun writeGoodsListType(value: Boolean) {
        preferences.goodsListType = value
    }
}

package app.di3

import app.delivery4.GetSettingsUseCase
import app.domain.ItemDataSource
import gb.cydatra.domain.model.Product
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The goods with a scanned barcode, looked up in the user's territory and in the discounter
 * catalog when the settings make it available.
 */
class GetGoodsByBarcodeUseCase(
    private val dispatcher: CoroutineDispatcher,
    private val itemDataSource: ItemDataSource,
    private val getSettingsUseCase: GetSettingsUseCase
) {

    suspend fun getGoodsByBarcode(barcode: String): List<Product> = withContext(dispatcher) {
        val settings = getSettingsUseCase.loadSettings(false)
        itemDataSource.fetchItemsByBarcode(
            settings.availableDiscounterCatalog,
            settings.territoryCode,
            barcode
        )
    }
}

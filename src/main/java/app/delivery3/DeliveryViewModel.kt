package app.delivery3

import app.ui.base.BaseViewModel
import app.ui.base.IdentifiedObject
import app.ui.base.UiAction
import app.ui.base.UiState

/**
 * Класс view-model для окна инструкции по доставке
 */
class DeliveryViewModel : BaseViewModel<UiState, IdentifiedObject, UiAction>() {
//region Объявление свойств
    private lateinit var initialState: UiState
    //endregion

    init {
        //тут надо получить данные о состоянии экрана
        initialState = DeliveryUiStateHolder()
    }

    /**
     * Always the DeliveryUiStateHolder created in init; errors and UI actions are ignored.
     */
    override fun createInitialState() = initialState
    override fun handleError(ex: Throwable) {}
    override fun onUiAction(uiAction: UiAction) {}
}

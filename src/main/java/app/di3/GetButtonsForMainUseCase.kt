package app.di3

import repository.SettingsRepository
import gb.cydatra.domain.model.button.ButtonAction
import gb.cydatra.domain.model.button.ButtonForMain

/**
 * The special buttons of the main page, in the server's order; the coupons button carries the
 * count of the user's coupons for its badge.
 */
class GetButtonsForMainUseCase(
    private val settingsRepository: SettingsRepository
) {

    suspend fun getButtons(couponCount: Int): List<ButtonForMain> =
        settingsRepository.getButtonsForMain().map { button ->
            if (button.buttonAction == ButtonAction.COUPONS) button.copy(couponCount = couponCount) else button
        }
}

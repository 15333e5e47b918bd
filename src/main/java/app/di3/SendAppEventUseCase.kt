package app.di3

import app.data.AppEventsRepository
import gb.cydatra.domain.model.AppEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends an app event to every screen that listens. The event is emitted in the app-wide scope,
 * so a screen that closes right after sending does not cancel it.
 */
class SendAppEventUseCase(
    private val appScope: CoroutineScope,
    private val appEventsRepository: AppEventsRepository
) {

    fun sendAppEvent(event: AppEvent) {
        appScope.launch { appEventsRepository.sendEvent(event) }
    }
}

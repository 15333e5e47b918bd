package app.data

import gb.cydatra.domain.model.AppEvent
import kotlinx.coroutines.flow.SharedFlow

/**
 * The app-wide bus of [AppEvent]s.
 */
interface AppEventsRepository {

    suspend fun sendEvent(appEvent: AppEvent)

    fun getEvents(): SharedFlow<AppEvent>
}

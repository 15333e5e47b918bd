package app.di3

import app.data.AppEventsRepository
import gb.cydatra.domain.model.AppEvent
import kotlinx.coroutines.flow.Flow

/**
 * The app events that screens send to one another (settings applied, store changed, filters
 * saved...), as one shared flow.
 */
class GetAppEventsFlowUseCase(
    private val appEventsRepository: AppEventsRepository
) {

    fun appEvents(): Flow<AppEvent> = appEventsRepository.getEvents()
}

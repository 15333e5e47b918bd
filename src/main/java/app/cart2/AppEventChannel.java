/*
 * Event bus for app events, kept in one in-memory shared flow: sendEvent emits into it and
 * getEvents exposes the same flow read-only to collectors. It implements the suspend interface in
 * continuation-passing form.
 */
package app.cart2;

import gb.cydatra.domain.model.AppEvent;

import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Unit;

import app.data.AppEventsRepository;

import kotlin.coroutines.Continuation;

public final class AppEventChannel implements AppEventsRepository {
    /**
     * No replay and no extra buffer with SUSPEND: an emit waits until every current subscriber has
     * taken the event, and with no subscribers the event is dropped at once.
     */
    private final MutableSharedFlow events = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    private final SharedFlow eventFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(events);

    @Override
    public Object sendEvent(AppEvent appEvent, Continuation continuation) {
        Object emit = events.emit(appEvent, continuation);
        // still suspended: hand the marker back to the caller
        if (emit == kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return emit;
        } else {
            // Emission completed without suspending, so Unit.INSTANCE is returned as the finished result.
            return Unit.INSTANCE;
        }
    }

    @Override
    public SharedFlow getEvents() {
        return eventFlow;
    }
}

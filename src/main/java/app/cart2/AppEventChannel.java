package app.cart2;

import gb.cydatra.domain.model.AppEvent;

import flow.base.a0_2;
import flow.base.c0_2;
import flow.base.v_2;

import qc.u_2;

import repository.AppEventsRepository;

import uc.d_2;

/**
 * All sendEvent calls go through one shared events instance, and getEvents always returns the same
 * eventFlow.
 */
public final class AppEventChannel implements AppEventsRepository {
    private final v_2 events = c0_2.b(0, 0, null, 7, null);
    private final a0_2 eventFlow = pd.h_2.a(events);

    @Override
    public Object sendEvent(AppEvent appEvent, d_2 continuation) {
        Object emit = events.emit(appEvent, continuation);
        // still suspended: hand the marker back to the caller
        if (emit == vc.b_2.f()) {
            return emit;
        } else {
            // Emission completed without suspending, so u_2.a is returned as the finished result.
            return u_2.a;
        }
    }

    @Override
    public a0_2 getEvents() {
        return eventFlow;
    }
}

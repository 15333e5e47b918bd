package app.cydatra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import events.CatalogAnalyticsEvent;
import events.DeliveryTimeSelectedEvent;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * The app-wide bus: a listener gets the events of its type, an exception in one event does not
 * end its subscription, and unregistering the owner ends it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnalyticsBusTest {

    @Test
    public void listenerGetsItsEventsUntilItsOwnerUnregisters() {
        Object owner = new Object();
        List<Object> received = new ArrayList<>();
        Disposable disposable = Analytics.INSTANCE.events()
                .ofType(DeliveryTimeSelectedEvent.class)
                .subscribe(new Analytics.EventBusConsumer<DeliveryTimeSelectedEvent>(event -> {
                    received.add(event);
                    if (received.size() == 1) {
                        throw new IllegalStateException("the first event fails");
                    }
                    return kotlin.Unit.INSTANCE;
                }));
        CompositeDisposable group = new CompositeDisposable(disposable);
        Analytics.INSTANCE.subscriptions().put(owner, group);

        Analytics.INSTANCE.post(new DeliveryTimeSelectedEvent());
        Analytics.INSTANCE.post(new CatalogAnalyticsEvent());
        Analytics.INSTANCE.post(new DeliveryTimeSelectedEvent());
        assertEquals(2, received.size());

        Analytics.INSTANCE.unregister(owner);
        Analytics.INSTANCE.post(new DeliveryTimeSelectedEvent());
        assertEquals(2, received.size());
        assertTrue(disposable.isDisposed());
    }
}

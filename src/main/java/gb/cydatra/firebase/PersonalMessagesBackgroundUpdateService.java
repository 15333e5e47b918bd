/*
 * A WorkManager worker that loads personal messages into storage by blocking on the interactor's
 * loading stream. When that load succeeds, it asks the interactor to schedule the next update.
 * getUpdateTimes supplies the hours of day that belong to the schedule. By default, failed loads
 * are retried after pauses before the worker gives up. Any error that still escapes is reported
 * silently and ends the run as a failure.
 */
package gb.cydatra.firebase;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import gb.cydatra.App;
import gb.cydatra.model.ErrorHandler;
import gb.cydatra.model.PersonalMessagesInteractor;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;

public class PersonalMessagesBackgroundUpdateService extends Worker {

    private PersonalMessagesInteractor personalMessagesInteractor;

    /**
     * Returns three calendars set to 08:00, 14:00 and 18:00 on the current date in the default
     * time zone.
     */
    public static List<Calendar> getUpdateTimes() {
        List<Calendar> resList = new ArrayList<>();
        resList.add(createCalendarAt(8));
        resList.add(createCalendarAt(14));
        resList.add(createCalendarAt(18));
        return resList;
    }

    /**
     * Starts from the current moment and zeroes minute, second and millisecond, so only the date
     * and the given hour remain.
     */
    private static Calendar createCalendarAt(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public PersonalMessagesBackgroundUpdateService(Context context, WorkerParameters params) {
        super(context, params);
        personalMessagesInteractor = ((App) getApplicationContext()).getAppComponent().getClientComponent()
                .getPersonalMessagesInteractor();
    }

    @Override
    public ListenableWorker.Result doWork() {
        // Retrying is on unless the input data sets WITH_RETRY to false, in which case the first
        // error goes straight to the catch block.
        boolean isUseDelay = getInputData().getBoolean("WITH_RETRY", true);
        Observable loadingSingle = personalMessagesInteractor.loadPersonalMessagesToStorage();

        // The retry zip pairs errors with the numbers 1 to 4. When the fourth error arrives it is
        // passed downstream, so blockingFirst throws it.
        if (isUseDelay) {
            // up to three retries, each after a three-minute pause
            loadingSingle = loadingSingle.retryWhen(errors ->
                    ((Observable) errors).zipWith(Observable.range(1, 4), (n, i) -> ((Integer) i) < 4
                            ? Observable.timer(3, TimeUnit.MINUTES) : Observable.error((Throwable) n))
                            .flatMap(o -> (Observable) o));
        }

        try {
            // If the stream completes without emitting, the default of -1 is returned and the run
            // still counts as successful.
            loadingSingle.blockingFirst(-1L); // в блакирующем режиме происходит запрос за данными

            // Runs only after a successful load, so a failed run schedules no further update from
            // here.
            personalMessagesInteractor.schedulePersonalMessagesUpdate();

            return ListenableWorker.Result.success();
        } catch (Exception e) {
            // A CancellationException is ignored by processErrorSilent; every other error goes to
            // the crash reporter.
            ErrorHandler.processErrorSilent(e);
            return ListenableWorker.Result.failure();
        }
    }
}

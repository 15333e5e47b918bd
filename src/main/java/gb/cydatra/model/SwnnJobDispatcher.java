/*
 * Schedules the personal-messages background worker through WorkManager under one unique work
 * name. A timed request waits until the next slot taken from the worker's daily update times. An
 * immediate request runs as soon as the network is connected. Both use REPLACE, so at most one
 * pending request of this name is kept, always the latest. Cancelling uses the same name, so it
 * removes whichever request is pending.
 */
package gb.cydatra.model;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import gb.cydatra.firebase.PersonalMessagesBackgroundUpdateService;

import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SwnnJobDispatcher {
    private final WorkManager workManager;

    public SwnnJobDispatcher(WorkManager workManager) {
        this.workManager = workManager;
    }

    /**
     * Packs the reference and a combined tag; tag "sync" and reference "42" give work_tag
     * "sync:42".
     */
    private Data getSyncData(String tag, String reference) {
        return new Data.Builder()
                .putString("work_tag", tag + ":" + reference)
                .putString("shop_reference", reference)
                .build();
    }

    public void scheduleUpdatePersonalMessages() {
        Calendar now = Calendar.getInstance();

        List<Calendar> list = PersonalMessagesBackgroundUpdateService.getUpdateTimes();
        if (list.isEmpty()) {
            throw new AssertionError("Day schedule list must not be empty");
        }

        boolean found = false;
        Calendar timeOnClosestDay = null;
        // Takes the first time in list order that is not earlier than now, which is not
        // necessarily the earliest one.
        for (Calendar time : list) {
            if (now.compareTo(time) <= 0) {
                found = true;
                timeOnClosestDay = time;
                break;
            }
        }

        // all times of today have passed: take the first time on the next day
        if (!found) {
            // Shifts the first entry itself forward one day; with times 09:00 and 18:00 and now
            // 21:00, nothing matches and the target becomes tomorrow 09:00.
            timeOnClosestDay = list.get(0);
            timeOnClosestDay.add(Calendar.DAY_OF_MONTH, 1);
        }

        // The delay is counted in whole seconds, with the remainder truncated; in the example
        // above, 12 hours gives 43200.
        int duration = (int) TimeUnit.MILLISECONDS.toSeconds(timeOnClosestDay.getTimeInMillis() - now.getTimeInMillis());

        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PersonalMessagesBackgroundUpdateService.class)
                .setInitialDelay(duration, TimeUnit.SECONDS)
                .setConstraints(getNetworkConstraints())
                .build();

        workManager
                .enqueueUniqueWork(
                        PersonalMessagesBackgroundUpdateService.class.getSimpleName(),
                        ExistingWorkPolicy.REPLACE,
                        request
                )
                .getResult();
    }

    /**
     * Uses zero delay, but the network constraint still holds the work until the device is
     * connected; WITH_RETRY false is passed to the worker as input data.
     */
    public void scheduleUpdatePersonalMessagesImmediately() {
        OneTimeWorkRequest request = new OneTimeWorkRequest.Builder(PersonalMessagesBackgroundUpdateService.class)
                .setInitialDelay(0, TimeUnit.MILLISECONDS)
                .setInputData(new Data.Builder().putBoolean("WITH_RETRY", false).build())
                .setConstraints(getNetworkConstraints())
                .build();

        workManager
                .enqueueUniqueWork(
                        PersonalMessagesBackgroundUpdateService.class.getSimpleName(),
                        ExistingWorkPolicy.REPLACE,
                        request
                )
                .getResult();
    }

    private Constraints getNetworkConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();
    }

    public void stopPersonalMessagesUpdate() {
        workManager.cancelUniqueWork(PersonalMessagesBackgroundUpdateService.class.getSimpleName());
    }
}

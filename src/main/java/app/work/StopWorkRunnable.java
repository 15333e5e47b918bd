/*
 * Runnable that stops the work for a token through the WorkManager processor, using either
 * foreground or normal stop as chosen at construction. It then logs whether the processor reported
 * a change.
 */
package app.work;

public class StopWorkRunnable implements Runnable {

    private static final String TAG = androidx.work.Logger.tagWithPrefix("StopWorkRunnable");
    private final androidx.work.impl.WorkManagerImpl processor;
    private final String token;
    private final boolean stopForeground;

    public StopWorkRunnable(androidx.work.impl.WorkManagerImpl processor,
                            String token,
                            boolean needsReschedule) {
        this.processor = processor;
        this.token = token;
        // needsReschedule is stored as stopForeground; true selects stopForegroundWork and false selects stopWork in run.
        this.stopForeground = needsReschedule;
    }

    @Override
    public void run() {
        boolean statusChanged;
        if (stopForeground) {
            statusChanged = processor.getProcessor().stopForegroundWork(token);
        } else {
            statusChanged = processor.getProcessor().stopWork(token);
        }
        // statusChanged is whichever of the two stop calls ran, though the log text always names
        // stopWork.
        androidx.work.Logger.get().debug(TAG, "StopWorkRunnable for " + token + "; Processor.stopWork = "
                + statusChanged);
    }
}

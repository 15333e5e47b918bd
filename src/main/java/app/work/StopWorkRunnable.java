package app.work;

public class StopWorkRunnable implements Runnable {

    private static final String TAG = n1.h_2.i("StopWorkRunnable");
    private final androidx.work.impl.e0_2 processor;
    private final androidx.work.impl.v_2 token;
    private final boolean stopForeground;

    public StopWorkRunnable(androidx.work.impl.e0_2 processor,
                            androidx.work.impl.v_2 token,
                            boolean needsReschedule) {
        this.processor = processor;
        this.token = token;
        // needsReschedule is stored as stopForeground; true selects t and false selects u in run.
        this.stopForeground = needsReschedule;
    }

    @Override
    public void run() {
        boolean statusChanged;
        if (stopForeground) {
            statusChanged = processor.p().t(token);
        } else {
            statusChanged = processor.p().u(token);
        }
        // Logs the work identifier from the token and whether the chosen stop call reported a
        // status change.
        n1.h_2.e().a(TAG, "StopWorkRunnable for " + token.a().b() + "; Processor.stopWork = "
                + statusChanged);
    }
}

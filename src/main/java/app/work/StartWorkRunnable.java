/*
 * Runnable that starts the work identified by the given token on the WorkManager processor,
 * passing its runtime extras to that processor.
 */
package app.work;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    private androidx.work.impl.WorkManagerImpl processor;
    private String token;
    private WorkerParameters.RuntimeExtras runtimeExtras;

    public StartWorkRunnable(androidx.work.impl.WorkManagerImpl processor, String token, WorkerParameters.RuntimeExtras runtimeExtras) {
        this.processor = processor;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    @Override
    public void run() {
        processor.getProcessor().startWork(token, runtimeExtras);
    }
}

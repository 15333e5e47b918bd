package app.work;

import androidx.work.WorkerParameters;

public class StartWorkRunnable implements Runnable {
    private androidx.work.impl.e0_2 processor;
    private androidx.work.impl.v_2 token;
    private WorkerParameters.a_2 runtimeExtras;

    public StartWorkRunnable(androidx.work.impl.e0_2 processor, androidx.work.impl.v_2 token, WorkerParameters.a_2 runtimeExtras) {
        this.processor = processor;
        this.token = token;
        this.runtimeExtras = runtimeExtras;
    }

    /**
     * Hands the token and runtime extras to the processor; any result of the call is discarded.
     */
    @Override
    public void run() {
        processor.p().q(token, runtimeExtras);
    }
}

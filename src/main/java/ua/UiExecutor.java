package ua;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs each task on the main thread, at once when called there, else posted to its looper.
 */
public class UiExecutor implements Executor {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }
}

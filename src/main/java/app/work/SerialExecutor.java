/*
 * Runs submitted tasks one at a time, in submission order, on a delegate executor. Each task is
 * wrapped so that when it ends it starts the next queued one, and all queue and active-task state
 * is guarded by lock.
 */
package app.work;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements java.util.concurrent.Executor {

    private final Executor executor;
    private final ArrayDeque<Runnable> tasks;
    final Object lock;
    private Runnable active;

    public SerialExecutor(Executor executor) {
        this.executor = executor;
        tasks = new ArrayDeque<>();
        lock = new Object();
    }

    /**
     * Callers hold lock. If the queue is empty, active becomes null, so the next execute call
     * starts its task right away.
     */
    void scheduleNext() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }

    @Override
    public void execute(final Runnable runnable) {
        synchronized (lock) {
            tasks.add(new SerialRunnable(this, runnable));
            // Starts a task only when none is running. For example, with A and B submitted, A
            // starts and B waits until A's wrapper finishes.
            if (active == null) {
                scheduleNext();
            }
        }
    }

    static class SerialRunnable implements Runnable {

        final SerialExecutor serialExecutor;
        final Runnable runnable;

        SerialRunnable(SerialExecutor serialExecutor, Runnable runnable){
            this.serialExecutor = serialExecutor;
            this.runnable = runnable;
        }

        @Override
        public void run() {
            try {
                runnable.run();
            } finally {
                synchronized (serialExecutor.lock) {
                    serialExecutor.scheduleNext();
                }
            }
        }
    }

    public boolean hasPendingTasks() {
        synchronized (lock) {
            return !tasks.isEmpty();
        }
    }
}

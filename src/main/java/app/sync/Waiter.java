/*
 * Blocks the caller on a task id until a timeout, and can be interrupted.
 */
package app.sync;

public interface Waiter {
    void await(int waitingTaskId, long timeout) throws InterruptedException;
}

/*
 * Target that Logger forwards each message to, with priority, tag and throwable.
 */
package app.util2;

public interface LogSink {

    void println(int priority, String tag, String msg, Throwable t);
}

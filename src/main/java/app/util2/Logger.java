/*
 * Tagged logger that routes every call through one println. The instance flag logEnabled drops a
 * message entirely, the static flag globallyEnabled only controls the android.util.Log output, and
 * each non-null entry in the static sinks array still receives the raw message and throwable. The
 * level helpers differ only in the Log priority they pass and whether they format arguments or
 * attach a throwable.
 */
package app.util2;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The logger writes all messages to {@link Log} and forwards them to the registered sinks. Sinks must implement {@link LogSink}.
 */
public class Logger implements LogSink {

    /**
     * Shared by all Logger instances; volatile so a change on one thread is seen by the next
     * println on any thread.
     */
    private static volatile boolean globallyEnabled = true;
    /**
     * Starts empty, so by default only Log sees messages; volatile so a replacement array is
     * published to all threads at once.
     */
    @NonNull
    private static volatile LogSink[] sinks = new LogSink[0];

    protected final String tag;
    /**
     * Fixed per instance at construction; when false, println returns before both Log and the
     * sinks.
     */
    protected final boolean logEnabled;

    public Logger(String tag) {
        this(tag, true);
    }

    public Logger(String tag, boolean logEnabled) {
        this.tag = tag;
        this.logEnabled = logEnabled;
    }

    public void debug(String msg) {
        println(Log.DEBUG, tag, msg, null);
    }

    /**
     * String.format runs before println checks logEnabled, so arguments are formatted even for a
     * disabled logger, and a bad format string throws here.
     */
    public void debugFormat(String format, Object... args) {
        println(Log.DEBUG, tag, String.format(format, args), null);
    }

    public void error(String msg) {
        println(Log.ERROR, tag, msg, null);
    }

    public void errorFormat(String format, Object... args) {
        println(Log.ERROR, tag, String.format(format, args), null);
    }

    public void errorWithThrowable(Throwable t, String format, Object... args) {
        println(Log.ERROR, tag, String.format(format, args), t);
    }

    public void info(String msg) {
        println(Log.INFO, tag, msg, null);
    }

    public void infoFormat(String format, Object... args) {
        println(Log.INFO, tag, String.format(format, args), null);
    }

    public void warn(String msg) {
        println(Log.WARN, tag, msg, null);
    }

    public void warnFormat(String format, Object... args) {
        println(Log.WARN, tag, String.format(format, args), null);
    }

    public void warnWithThrowable(Throwable t, String format, Object... args) {
        println(Log.WARN, tag, String.format(format, args), t);
    }

    @Override
    public void println(int priority, String tag, String msg, @Nullable Throwable t) {
        if (!logEnabled) {
            return;
        }

        if (globallyEnabled) {
            // When t is present its stack trace is appended after a newline; sinks get msg and t
            // separately instead.
            Log.println(priority, tag, msg + "" + (t == null ? "" : '\n' + Log.getStackTraceString(t)));
        }

        // Reads the volatile array once into a local so the loop works on one array even if the
        // field is replaced meanwhile.
        LogSink[] sinks = Logger.sinks;
        if (sinks.length > 0) {
            for (LogSink sink : sinks) {
                if (sink != null) {
                    sink.println(priority, tag, msg, t);
                }
            }
        }
    }

    public void logThrowable(@NonNull Throwable t) {
        String message = t.getMessage();
        // A throwable with no message is logged as "empty message", so println never gets a null
        // msg.
        println(Log.ERROR, tag, message == null ? "empty message" : message, t);
    }

}

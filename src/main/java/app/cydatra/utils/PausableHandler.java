/*
 * Handler that can be paused. While paused, each incoming message is copied into a queue when
 * shouldDefer returns true and dropped otherwise; while running, processMessage handles it. resume
 * clears the flag and re-sends the queued copies in arrival order, so they come back through
 * handleMessage later on the looper.
 */
package app.cydatra.utils;

import android.os.Handler;
import android.os.Message;

import java.util.Vector;

public abstract class PausableHandler extends Handler {
    final Vector pendingMessages = new Vector();
    private boolean paused;

    public final void resume() {
        paused = false;
        // Re-sent messages are handled only after resume returns; if pause is called first, they
        // are checked for deferral again.
        while ( pendingMessages.size() > 0 ) {
            android.os.Message msg = (android.os.Message) pendingMessages.elementAt(0);
            pendingMessages.removeElementAt(0);
            sendMessage(msg);
        }
    }

    protected abstract void processMessage(android.os.Message msg);

    protected abstract boolean shouldDefer(android.os.Message msg);

    @Override
    public final void handleMessage(android.os.Message msg)
    {
        if (paused)
        {
            // check if the message should be deferred
            if (shouldDefer(msg)) {
                // create a new instance of the Message object because the passed
                // Message object is recycled
                android.os.Message copy = new android.os.Message();
                copy.copyFrom(msg);
                pendingMessages.add(copy);
            }
        }
        else
        {
            processMessage(msg);
        }
    }

    public final void pause()
    {
        this.paused = true;
    }
}

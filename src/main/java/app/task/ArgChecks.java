/*
 * A singleton that throws IllegalArgumentException when an access token or a Context argument is
 * null.
 */
package app.task;

import android.content.Context;

public final class ArgChecks {
    public static final ArgChecks INSTANCE = new ArgChecks();

    private ArgChecks() {
    }

    /**
     * Checks only for null; an empty token passes.
     */
    public final void checkAccessToken(String accessToken) {
        if (accessToken == null) {
            throw new IllegalArgumentException("Illegal accessToken value");
        }
    }

    public final void checkContext(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("context is null");
        }
    }
}

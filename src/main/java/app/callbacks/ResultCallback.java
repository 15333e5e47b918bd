package app.callbacks;

import app.error.AuthCanceledException;

/**
 * Receives the result of an auth flow; failures arrive only as AuthCanceledException.
 */
public interface ResultCallback {
    void onSuccess(AuthToken token);
    void onError(AuthCanceledException e);
}

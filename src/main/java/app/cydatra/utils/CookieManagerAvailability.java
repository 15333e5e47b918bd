/*
 * Checks once, when the class is initialised, whether the WebView CookieManager can be obtained;
 * isCookieManagerAvailable() returns that cached answer.
 */
package app.cydatra.utils;

import android.webkit.CookieManager;

public abstract class CookieManagerAvailability {

    private static final boolean cookieManagerAvailable;

    // CookieManager.getInstance() can throw when the WebView provider is missing
    static {
        Object result;
        try {
            result = CookieManager.getInstance();
        } catch (Throwable e) {
            result = kotlin.ResultKt.createFailure(e);
        }
        // Only the catch branch produces a failure value, so any Throwable from getInstance()
        // means unavailable.
        cookieManagerAvailable = !(result instanceof kotlin.Result.Failure);
    }

    public static final boolean isCookieManagerAvailable() {
        return cookieManagerAvailable;
    }
}

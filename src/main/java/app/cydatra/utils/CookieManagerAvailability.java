package app.cydatra.utils;

import android.webkit.CookieManager;

public abstract class CookieManagerAvailability {

    private static final boolean cookieManagerAvailable;

    // CookieManager.getInstance() can throw when the WebView provider is missing
    static {
        Object result;
        try {
            result = qc.n_2.a(CookieManager.getInstance());
        } catch (Throwable e) {
            result = qc.n_2.a(qc.o_2.a(e));
        }
        // Evaluated once per process. A failure is cached and is not retried later.
        cookieManagerAvailable = qc.n_2.d(result);
    }

    public static final boolean isCookieManagerAvailable() {
        return cookieManagerAvailable;
    }
}

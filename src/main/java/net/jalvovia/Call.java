/*
 * Contract for one HTTP call, run with execute or enqueue, that can be cancelled; CallFactory
 * makes calls from requests.
 */
package net.jalvovia;

import okio.Timeout;

public interface Call extends Cloneable {
    HttpRequest request();

    HttpResponse execute();

    void enqueue(Callback responseCallback);

    void cancel();

    boolean isCanceled();

    Timeout timeout();

    interface CallFactory {
        Call newCall(HttpRequest request);
    }
}

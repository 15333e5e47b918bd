package net.jalvovia;

/**
 * intercept receives a Chain exposing the request, connection and call; proceed(request) yields
 * the response.
 */
public interface Interceptor {
    HttpResponse intercept(Chain chain);

    interface Chain {
        HttpRequest request();

        HttpResponse proceed(HttpRequest request);

        Connection connection();

        Call call();
    }
}

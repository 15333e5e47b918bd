/*
 * Callback taking one untyped Object argument and returning nothing.
 */
package app.functional;

public interface ObjectConsumer {

    void accept(Object o);
}

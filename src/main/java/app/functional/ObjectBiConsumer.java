/*
 * Callback taking two untyped Object arguments and returning nothing.
 */
package app.functional;

public interface ObjectBiConsumer {

    void accept(Object o1, Object o2);

}

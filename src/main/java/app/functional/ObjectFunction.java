/*
 * Function mapping one untyped Object argument to an Object result.
 */
package app.functional;

public interface ObjectFunction {

    Object apply(Object o);
}

/*
 * Function mapping two untyped Object arguments to one Object result.
 */
package app.functional;

public interface ObjectBiFunction {

    Object apply(Object o1, Object o2);
}

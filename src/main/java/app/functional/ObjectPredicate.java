/*
 * Test on one untyped Object argument that returns a boolean.
 */
package app.functional;

public interface ObjectPredicate {

    boolean test(Object o);
}

/*
 * Callback contract that receives a FactoryHandle to bind.
 */
package binder;

public interface FactoryBinder {
    void bindFactory(FactoryHandle factoryHandle);
}

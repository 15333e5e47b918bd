package binder;

/**
 * What a FactoryBinder receives in bindFactory. Nothing in the app hands one on or reads from
 * one, so it declares no members.
 */
public interface FactoryHandle {
}

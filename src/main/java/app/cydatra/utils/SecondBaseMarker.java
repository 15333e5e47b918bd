/*
 * Empty abstract base type with no members, so subclasses inherit nothing from it.
 */
package app.cydatra.utils;

public abstract class SecondBaseMarker {
}

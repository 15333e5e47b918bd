/*
 * Holds two fixed integer constants, one for a primary view and one for a secondary view.
 */
package app.list;

public abstract class ViewIds {
    public static final int primaryViewId = 2131362248;
    public static final int secondaryViewId = 2131362249;
}

/*
 * Holds two integer view ids; toolbarViewId is assigned in a static initializer.
 */
package app.manager;

public abstract class ViewIds
{
    public static final int mainViewId = 2131362697;

    public static final int toolbarViewId;

    static
    {
        toolbarViewId = 2131363288;
    }
}

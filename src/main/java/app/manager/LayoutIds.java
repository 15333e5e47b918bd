package app.manager;

/**
 * The type Layout ids.
 */
public abstract class LayoutIds
{
    /**
     * A compile-time constant, so callers inline the value and must be recompiled to see a change.
     */
    public static final int mainLayoutId = 2131558725;
}

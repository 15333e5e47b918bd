package app.manager;

/**
 * The type String ids.
 */
public abstract class StringIds
{
    /**
     * The constant firstStringId.
     */
    public static final int firstStringId = 2131886933;

    /**
     * The constant secondStringId.
     */
    public static final int secondStringId = 2131886934;

    /**
     * The constant thirdStringId.
     */
    public static final int thirdStringId = 2131886935;
}

/*
 * Int constants naming Android theme attribute resource ids for toolbar, title, dialog and card
 * styling.
 */
package res;

public abstract class AttrIds {
    public static final int toolbarStyle = 2130969338;

    public static final int titleStyle = 2130969454;

    public static final int dialogTheme = 2130969677;

    public static final int cardStyle = 2130969679;
}

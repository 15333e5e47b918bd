/*
 * Int constant holding one drawable resource id.
 */
package res;

public abstract class DrawableIds {
    public static final int icon = 2131231214;
}

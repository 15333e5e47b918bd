/*
 * Int constants holding two spacing dimension resource ids.
 */
package res;

public abstract class DimenIds {
    public static final int spacingSmall = 2131165644;

    public static final int spacingLarge = 2131165645;
}

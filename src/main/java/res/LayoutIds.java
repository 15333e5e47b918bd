/*
 * Int constant holding one layout resource id.
 */
package res;

public abstract class LayoutIds {
    public static final int layout = 2131362906;
}

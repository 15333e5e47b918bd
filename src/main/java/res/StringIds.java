/*
 * Int constant holding one string resource id.
 */
package res;

public abstract class StringIds {
    public static final int label = 2131558699;
}

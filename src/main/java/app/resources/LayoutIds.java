/*
 * Holds one layout resource id as a public compile-time constant.
 */
package app.resources;

public abstract class LayoutIds {
    public static final int dialogLayoutId = 2131886130;
}

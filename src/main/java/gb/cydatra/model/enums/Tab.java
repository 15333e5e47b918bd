/*
 * Fixed set of five tabs, in declaration order.
 */
package gb.cydatra.model.enums;

public enum Tab {
    TAB_MAIN,
    TAB_CATALOG,
    TAB_CART,
    TAB_ORDERS,
    TAB_PROFILE
}

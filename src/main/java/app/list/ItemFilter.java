/*
 * Finds list items by index and tests whether an item is included.
 */
package app.list;

public interface ItemFilter {
    ListItem get(int index);
    boolean containsItem(ListItem item);
}

/*
 * Contract for an item collection with positional access and removal, plus bulk replace or insert
 * tagged with a list id.
 */
package app.list;

import java.util.List;

public interface ItemList {

    List getItems();

    Object get(int position);

    int size();

    void replaceItems(List items, int listId);

    void insertItems(List items, int listId, ItemChangeListener dataListener);

    void removeAt(int position);
}

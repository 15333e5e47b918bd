package app.list;

/**
 * Handed to ItemList.insertItems by whoever wants to hear of the inserted items. Nothing in the
 * project calls it yet, so it declares no callback.
 */
public interface ItemChangeListener {
}

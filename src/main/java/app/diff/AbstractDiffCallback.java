package app.diff;

import app.list.ListItem;

public abstract class AbstractDiffCallback<T> implements DiffCallback {
    /**
     * Both items are cast to T, so the list must hold only the item type the subclass names.
     */
    @Override
    @SuppressWarnings("unchecked")
    public boolean areItemsTheSame(Object obj, Object obj2) {
        return areItemsSame((T) obj, (T) obj2);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean areContentsTheSame(Object obj, Object obj2) {
        return areContentsSame((T) obj, (T) obj2);
    }

    public abstract boolean areItemsSame(T oldItem, T newItem);

    public abstract boolean areContentsSame(T oldItem, T newItem);

    @Override
    public Object getChangePayload(Object obj, int i, Object obj2, int i2) {
        // Both items are cast to ListItem, so any other type throws ClassCastException.
        return computePayload((ListItem) obj, i, (ListItem) obj2, i2);
    }

    /**
     * Returns null unless a subclass overrides it.
     */
    public Object computePayload(ListItem listItem, int i, ListItem listItem2, int i2) {
        return null;
    }
}

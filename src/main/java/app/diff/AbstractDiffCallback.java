package app.diff;

import app.list.ListItem;

public abstract class AbstractDiffCallback implements DiffCallback {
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

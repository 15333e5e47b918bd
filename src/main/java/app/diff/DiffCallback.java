/*
 * Compares two list entries by identity and contents, and can supply a change payload.
 */
package app.diff;

public interface DiffCallback {
    public Object getChangePayload(Object obj, int i, Object obj2, int i2);

    public boolean areItemsTheSame(Object obj, Object obj2);

    public boolean areContentsTheSame(Object obj, Object obj2);
}

/*
 * Returns a String label for each integer index it is asked about.
 */
package app.resources2;

public interface IndexedLabelProvider {
    String getLabel(int index);
}

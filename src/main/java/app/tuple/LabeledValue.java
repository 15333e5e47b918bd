/*
 * Mutable pair of a text label and a payload of any type. The one-argument constructor leaves the
 * payload null.
 */
package app.tuple;

public class LabeledValue {
    public LabeledValue(String label) {
        this(label, null);
    }

    public LabeledValue(String label, Object payload) {
        this.label = label;
        this.payload = payload;
    }

    public String label;
    public Object payload;
}

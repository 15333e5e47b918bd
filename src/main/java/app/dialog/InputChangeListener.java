/*
 * Callback pair: one reports a number with a float value, the other a number with a label.
 */
package app.dialog;

public interface InputChangeListener {

    void onNumberChanged(int number, float temp);

    void onLabelChanged(int number, CharSequence label);
}

/*
 * Snaps a float to a multiple of a step and trims the result to at most three decimals.
 */
package app.cydatra.utils;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public abstract class RoundingUtils {

    //round to step
    public static float roundToStep(float value, float step) {
        // A zero step would make value % step NaN, so the value is returned unchanged.
        if (step == 0) {
            return value;
        }

        float validValue;
        if (value > 0) {
            if (value <= step) {
                //do not round zero
                validValue = step;
            } else {
                float reminder = value % step;
                // For value 7 and step 2 the remainder is 1, which is not below 1, so the value
                // rounds up to 2 - 1 + 7 = 8. Value 6.5 leaves 0.5 and rounds down to 6.
                if (reminder < step / 2) {
                    validValue = value - reminder;
                } else {
                    validValue = step - reminder + value;
                }
            }
        } else {
            validValue = 0;
        }
        DecimalFormatSymbols otherSymbols = new DecimalFormatSymbols();
        otherSymbols.setDecimalSeparator('.');
        DecimalFormat decimalFormat = new DecimalFormat("###.###", otherSymbols);

        // Formatting and parsing back drops float noise; for example, 0.30000001 becomes 0.3.
        String val = decimalFormat.format(validValue); // for '.' decimal separator
        validValue = Float.parseFloat(val);

        return validValue;
    }


}

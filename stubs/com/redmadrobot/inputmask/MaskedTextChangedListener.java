// Stand-in for RedMadRobot input-mask's MaskedTextChangedListener (library not served here): a
// small mask formatter for an EditText. In a mask, [0] is a required digit, [9] an optional digit
// (several in one bracket, e.g. [000]); every other character is a literal that is written into
// the text but not into the extracted value, e.g. "+7 ([000]) [000]-[00]-[00]" turns "9123456789"
// into "+7 (912) 345-67-89".
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;

public class MaskedTextChangedListener implements TextWatcher {
    private static final char REQUIRED_DIGIT = '0';
    private static final char OPTIONAL_DIGIT = '9';

    /** The mask as slots: a literal character, or a digit marker when the flag is set. */
    private final char[] slots;
    private final boolean[] isDigit;
    private final ValueListener valueListener;
    private boolean formatting;

    public MaskedTextChangedListener(String format, ValueListener valueListener) {
        StringBuilder chars = new StringBuilder();
        StringBuilder digitFlags = new StringBuilder();
        boolean inBrackets = false;
        for (char c : format.toCharArray()) {
            if (c == '[' && !inBrackets) {
                inBrackets = true;
            } else if (c == ']' && inBrackets) {
                inBrackets = false;
            } else {
                chars.append(c);
                digitFlags.append(inBrackets && (c == REQUIRED_DIGIT || c == OPTIONAL_DIGIT) ? '1' : '0');
            }
        }
        slots = chars.toString().toCharArray();
        isDigit = new boolean[slots.length];
        for (int i = 0; i < slots.length; i++) {
            isDigit[i] = digitFlags.charAt(i) == '1';
        }
        this.valueListener = valueListener;
    }

    public static MaskedTextChangedListener installOn(EditText editText, String format, ValueListener valueListener) {
        MaskedTextChangedListener listener = new MaskedTextChangedListener(format, valueListener);
        editText.addTextChangedListener(listener);
        return listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Rewrites the text through the mask and reports the result. Literals are written only while
     * input remains, so deleting back over a literal works; input that matches the next literal
     * is taken as that literal, so formatted text formats to itself.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        if (formatting) {
            return;
        }
        String input = editable.toString();
        StringBuilder formatted = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        int pos = 0;
        for (int i = 0; i < slots.length && pos < input.length(); i++) {
            if (!isDigit[i]) {
                formatted.append(slots[i]);
                if (input.charAt(pos) == slots[i]) {
                    pos++;
                }
                continue;
            }
            while (pos < input.length() && !Character.isDigit(input.charAt(pos))) {
                pos++;
            }
            if (pos >= input.length()) {
                break;
            }
            formatted.append(input.charAt(pos));
            extracted.append(input.charAt(pos));
            pos++;
        }
        // Each written character fills one slot, so the next free slot is at formatted.length().
        boolean filled = !hasRequiredDigitFrom(formatted.length());
        String result = formatted.toString();
        if (!result.equals(input)) {
            formatting = true;
            editable.replace(0, editable.length(), result);
            Selection.setSelection(editable, editable.length());
            formatting = false;
        }
        if (valueListener != null) {
            valueListener.onTextChanged(filled, extracted.toString(), result);
        }
    }

    private boolean hasRequiredDigitFrom(int slot) {
        for (int i = slot; i < slots.length; i++) {
            if (isDigit[i] && slots[i] == REQUIRED_DIGIT) {
                return true;
            }
        }
        return false;
    }

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }
}

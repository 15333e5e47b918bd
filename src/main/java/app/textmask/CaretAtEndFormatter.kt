package app.textmask

import app.caret.CaretString

/**
 * Counts as at the end whenever caretPosition is at most the wrapped string's caret position.
 */
class CaretAtEndFormatter(caretString: CaretString) : CaretState(caretString) {
    override fun isAtEnd(): Boolean {
        return caretPosition <= caretString.caretPosition
    }
}

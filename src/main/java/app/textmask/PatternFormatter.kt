/*
 * Mirrors the format's brackets before passing it to FormatterBase, trims input before formatting,
 * and tracks the caret with CaretAtEndFormatter. Instances are shared through a cache keyed by the
 * mirrored format.
 */
package app.textmask

import app.caret.CaretString

class PatternFormatter(format: String, customNotations: List<ValueNotation>) :
    FormatterBase(BracketMirror.mirror(format), customNotations) {

    override fun format(text: CaretString): Result {
        return super.format(text.trim()).build()
    }

    override fun createCaretState(text: CaretString): CaretState {
        return CaretAtEndFormatter(text)
    }

    companion object Companion {
        private val cache: MutableMap<String, PatternFormatter> = HashMap()

        /**
         * The cache key ignores customNotations, so a later call with the same format returns the
         * first instance with its original notations.
         */
        fun getOrCreate(format: String, customNotations: List<ValueNotation>): PatternFormatter {
            var phoneFormat = cache[BracketMirror.mirror(format)]

            if (phoneFormat == null) {
                phoneFormat = PatternFormatter(format, customNotations)
                cache[BracketMirror.mirror(format)] = phoneFormat
            }

            return phoneFormat
        }
    }
}

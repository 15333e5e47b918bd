package app.caret

data class CaretString(
    val string: String,
    val caretPosition: Int,
    val caretGravity: CaretGravity
) {
    // Mirrors the text; the caret keeps its distance, now counted from the other end.
    fun reversed() = CaretString(
        string.reversed(),
        string.length - caretPosition,
        caretGravity
    )

    /**
     * Forward(false) and Backward(false) answer false to both isForward and isBackward.
     */
    sealed class CaretGravity {
        class Forward(val value: Boolean) : CaretGravity()
        class Backward(val value: Boolean) : CaretGravity()

        fun isForward() = this is Forward && value
        fun isBackward() = this is Backward && value
    }
}

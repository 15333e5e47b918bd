/*
 * States chain to optional parents; each character transition yields a StepResult, and finish
 * defaults to null.
 */
package app.caret

internal abstract class InputState(
    val parent: InputState?
) {
    abstract fun transition(c: Char): StepResult
    open fun finish(): StepResult? = null

    open fun requireParent(): InputState = parent!!
    abstract override fun toString(): String
}

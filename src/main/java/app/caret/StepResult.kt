/*
 * Bundles one transition's next state, emitted character, consumed flag and lookahead.
 */
package app.caret

internal class StepResult(
    val state: InputState,
    val output: Char?,
    val consumed: Boolean,
    val lookahead: Char?
)

/*
 * Reverses bracket direction in a trimmed format string, so [ becomes ] and { becomes }.
 */
package app.textmask

object BracketMirror {
    private fun mirrorBrackets(s: String): String {
        // A bracket followed by a backslash is first rewritten as a backslash plus the opposite
        // bracket, which the swap below flips back. For example, [\ ends up as \[.
        var str1 = s
            .trim()
            .replace("[\\", "\\]")
            .replace("]\\", "\\[")
            .replace("{\\", "\\}")
            .replace("}\\", "\\{")
        return str1.map {
            when (it) {
                '[' -> ']'
                ']' -> '['
                '{' -> '}'
                '}' -> '{'
                else -> it
            }
        }.joinToString("")
    }

    fun mirror(s: String): String {
        return mirrorBrackets(s)
    }
}

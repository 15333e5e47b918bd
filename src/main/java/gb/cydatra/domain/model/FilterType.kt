/*
 * Maps a raw filter type string to its enum constant; null or unmatched input gives UNKNOWN.
 */
package gb.cydatra.domain.model

enum class FilterType(val value: String) {
    LIST("СписокНесколькоЗначений"),
    BOOLEAN("Булево"),
    UNKNOWN("");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): FilterType = values().find { it.value == value } ?: UNKNOWN
    }
}

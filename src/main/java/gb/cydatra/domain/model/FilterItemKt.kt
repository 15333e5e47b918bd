/*
 * Extensions read a filter list's selection; only items with isSelected true are counted, returned
 * or expanded into their selected values.
 */
@file:JvmName("FilterItemKt")

package gb.cydatra.domain.model

// Выбранные значения фильтров
fun List<FilterItem>.getSelectedFilters(): List<FilterItem.Value> = filter { it.isSelected }.flatMap {
    when (it.filterType) {
        FilterType.LIST -> it.values.filter { it.isSelected }
        // A selected BOOLEAN filter becomes one value, "true", carrying the filter's own id and
        // name.
        FilterType.BOOLEAN -> listOf(FilterItem.Value(value = it.isSelected.toString(), name = it.name, id = it.id))
        FilterType.UNKNOWN -> error("Unknown filter item")
    }
}

fun List<FilterItem>.getSelectedFiltersCount() = count { it.isSelected }

fun List<FilterItem>.getSelectedTopLevelFilters() = filter { it.isSelected }

package filter

import gb.cydatra.domain.model.FilterItem

/**
 * A filter row that shows one filter; FilterAdapter binds every row through it.
 */
interface FilterBinder {
    fun bind(item: FilterItem)
}

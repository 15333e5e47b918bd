package app.adapter

/** Told by [TerritoryAdapter] whether its filter left the list of cities empty. */
interface CityListListener {
    fun onEmptyStateChanged(isEmpty: Boolean)
}

package sorting

/**
 * The screen a sorting choice belongs to, so that only that screen applies it.
 */
enum class SortingScreen {
    PRODUCTS,
    SEARCH
}

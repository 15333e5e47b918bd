package search

/**
 * Builds the search screen's view model; the DI graph supplies all its use cases.
 */
fun interface SearchViewModelFactory {
    fun create(): SearchViewModel
}

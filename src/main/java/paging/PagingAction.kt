package paging

/**
 * Inputs to PagingReducer: the user's refresh and scroll to the end, and the result of a page load.
 */
sealed class PagingAction {
    object Refresh : PagingAction()
    object LoadMore : PagingAction()
    data class Loaded(val list: List<Any>) : PagingAction()
    data class Failed(val error: Throwable) : PagingAction()
}

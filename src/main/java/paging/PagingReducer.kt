/*
 * Runs a paged list as a state machine. Refresh and LoadMore ask for pages through ShowPage side
 * effects, and Loaded or Failed results change the state according to which request was in flight.
 * The state starts empty on page zero. A result that arrives while no load is in progress leaves
 * the state unchanged, and LoadMore starts only while the state is DATA.
 */
package paging

import app.chatmedia.PagingState
import dalbemex.MviViewModel

class PagingReducer : MviViewModel<PagingAction, PagingViewState, PagingSideEffect>(PagingViewState(emptyList(), PagingState.EMPTY, 0)) {

    override fun reduce(
        state: PagingViewState,
        action: PagingAction,
        sideEffectListener: (PagingSideEffect) -> Unit
    ): PagingViewState {
        var newState = state
        when (action) {
            is PagingAction.Refresh -> {
                sideEffectListener(PagingSideEffect.ShowPage(1))
                newState = newState.copy(pagingState = PagingState.EMPTY_PROGRESS)
            }
            is PagingAction.LoadMore -> when (newState.pagingState) {
                PagingState.DATA -> {
                    // The next page is the current one plus one, so after a first load on page 1
                    // this asks for page 2.
                    sideEffectListener(PagingSideEffect.ShowPage(newState.page + 1))
                    newState = newState.copy(pagingState = PagingState.NEW_PAGE_PROGRESS)
                }
                else -> Unit
            }
            is PagingAction.Loaded -> when (newState.pagingState) {
                PagingState.EMPTY_PROGRESS -> {
                    newState = if (action.list.isEmpty()) {
                        newState.copy(list = emptyList(), pagingState = PagingState.EMPTY)
                    } else {
                        // A non-empty first page replaces any earlier list and resets page to 1.
                        PagingViewState(action.list, PagingState.DATA, 1)
                    }
                }
                PagingState.NEW_PAGE_PROGRESS -> {
                    newState = if (action.list.isEmpty()) {
                        // An empty extra page means the end of the data. FULL_DATA then blocks
                        // LoadMore, because only DATA starts one.
                        newState.copy(pagingState = PagingState.FULL_DATA)
                    } else {
                        PagingViewState(newState.list + action.list, PagingState.DATA, newState.page + 1)
                    }
                }
                else -> Unit
            }
            is PagingAction.Failed -> when (newState.pagingState) {
                PagingState.EMPTY_PROGRESS -> {
                    newState = newState.copy(pagingState = PagingState.EMPTY_ERROR)
                }
                PagingState.NEW_PAGE_PROGRESS -> {
                    // A failed extra page keeps the loaded list and returns to DATA so LoadMore
                    // can retry. The error is reported through a side effect instead of the state.
                    sideEffectListener(PagingSideEffect.ShowError(action.error))
                    newState = newState.copy(pagingState = PagingState.DATA)
                }
                else -> Unit
            }
        }

        return newState
    }
}

/*
 * Keeps the paged file list of a chat screen as a state machine driven by PageAction. Each reduce
 * call takes the old State and one action and returns the new State. Work it cannot do itself,
 * such as loading a page, starting or cancelling a download, or opening a file, is reported as a
 * ViewEvent through sideEffectListener. Paging actions change the PagingState only where the
 * current state allows it, and other combinations leave the state unchanged. Download status
 * updates replace the matching file in the list by id.
 */
package app.chatmedia

import download.DownloadState
import gb.smartchat.library.entity.File
import dalbemex.MviViewModel

/**
 * The initial State holds only an empty list, with its other fields at their defaults.
 */
class MediaReducer : MviViewModel<PageAction, State, ViewEvent>(
    State(emptyList())
) {
    override fun reduce(
        oldState: State,
        action: PageAction,
        sideEffectListener: (ViewEvent) -> Unit
    ): State {
        var state = oldState

        when (action) {
            is PageAction.Retry -> {
                // Retry always restarts from page 1, whatever the current state, and shows the
                // full-screen progress state.
                sideEffectListener(ViewEvent.LoadPageEvent(1))

                state = state.copy(pagingState = PagingState.EMPTY_PROGRESS)
            }
            is PageAction.LoadMore -> when (state.pagingState) {
                PagingState.DATA -> {
                    // Only DATA can load more; for example, with pageCount 3 this requests page 4.
                    // In every other state LoadMore is ignored, so no second load starts while one
                    // is running and nothing loads after the end.
                    sideEffectListener(ViewEvent.LoadPageEvent(state.pageCount + 1))

                    state = state.copy(pagingState = PagingState.NEW_PAGE_PROGRESS)
                }

                PagingState.EMPTY,
                PagingState.EMPTY_ERROR,
                PagingState.EMPTY_PROGRESS,
                PagingState.FULL_DATA,
                PagingState.NEW_PAGE_PROGRESS -> {
                }
            }
            is PageAction.NewPage -> when (state.pagingState) {
                PagingState.NEW_PAGE_PROGRESS -> {
                    // An empty page marks the end of the list as FULL_DATA. Otherwise the items
                    // are appended and pageCount goes up by one.
                    state = if (action.items.isEmpty()) {
                        state.copy(pagingState = PagingState.FULL_DATA)
                    } else {
                        state.copy(
                            list = state.list + action.items,
                            pageCount = state.pageCount + 1,
                            pagingState = PagingState.DATA
                        )
                    }
                }

                PagingState.EMPTY_PROGRESS -> {
                    state = if (action.items.isEmpty()) {
                        state.copy(list = emptyList(), pagingState = PagingState.EMPTY)
                    } else {
                        // The first page replaces the whole state and sets pageCount to 1.
                        State(action.items, PagingState.DATA, 1)
                    }
                }

                // A page that arrives in any other state is dropped.
                PagingState.EMPTY,
                PagingState.EMPTY_ERROR,
                PagingState.FULL_DATA,
                PagingState.DATA -> {
                }
            }
            is PageAction.PageError -> when (state.pagingState) {
                PagingState.NEW_PAGE_PROGRESS -> {
                    // A failed next page keeps the loaded list and goes back to DATA, so LoadMore
                    // can try again. A failed first page shows EMPTY_ERROR without an event.
                    sideEffectListener(ViewEvent.ErrorEvent(action.error))

                    state = state.copy(pagingState = PagingState.DATA)
                }

                PagingState.EMPTY_PROGRESS -> {
                    state = state.copy(pagingState = PagingState.EMPTY_ERROR)
                }

                PagingState.EMPTY,
                PagingState.EMPTY_ERROR,
                PagingState.FULL_DATA,
                PagingState.DATA -> {
                }
            }
            is PageAction.FileClick -> {
                val file = action.file

                // A file with no download state counts as not downloaded. Clicking a running
                // download cancels it, and clicking a finished one opens it.
                when (val state = file.downloadState) {
                    is DownloadState.Empty, null -> {
                        sideEffectListener(ViewEvent.DownloadFileEvent(file))
                    }
                    is DownloadState.Downloading -> {
                        sideEffectListener(ViewEvent.CancelDownloadEvent(file))
                    }
                    is DownloadState.Success -> {
                        sideEffectListener(ViewEvent.OpenFileEvent(state.contentUri))
                    }
                }
            }
            is PageAction.UpdateDownloadStatus -> {
                val newFile = File.withDownloadState(action.file, action.newDownloadStatus)
                // Matched by fileId. If the file is no longer in the list, the list is unchanged,
                // but a Success status still opens the file.
                val index = state.list.indexOfFirst { newFile.fileId == it.fileId }

                val newList = state.list.toMutableList()

                if (index >= 0) {
                    newList[index] = newFile
                }

                when (val downloadState = action.newDownloadStatus) {
                    is DownloadState.Success -> {
                        sideEffectListener(ViewEvent.OpenFileEvent(downloadState.contentUri))
                    }
                    else -> {
                    }
                }

                state = state.copy(list = newList)
            }
        }

        return state
    }
}

/*
 * Turns MediaReducer's paging state into list items for one chat's media files or regular files,
 * and carries out the reducer's side effects. The init block installs a handler that maps each
 * ViewEvent to work. LoadPageEvent fetches a page over HttpApi, the download events start or
 * cancel DownloadSource jobs, and OpenFileEvent is forwarded on eventStream. Fetched pages and
 * download statuses go back into the store as PageActions, so the store holds the list state and
 * this class holds only subscriptions. onCleared disposes the page request and the tracked
 * download subscriptions.
 */
package app.chatmedia

import android.util.Log
import androidx.lifecycle.ViewModel
import app.resources2.IndexedLabelProvider
import app.ui.util.OpenFileCommand
import com.jakewharton.rxrelay2.PublishRelay
import download.DownloadSource
import download.DownloadState
import gb.smartchat.R
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.File
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class ChatMediaViewModel(
    private val chatId: Long,
    private val isMedia: Boolean,
    private val authToken: String?,
    private val httpApi: HttpApi,
    private val resourceManager: IndexedLabelProvider,
    val store: MediaReducer,
    private val downloadHelper: DownloadSource
) : ViewModel() {
    /**
     * Only the latest page request is kept, because fetchPage disposes the earlier one before
     * starting another.
     */
    private var filesDisposable: Disposable? = null

    /**
     * Keyed by file id, so each file has at most one status subscription, and a new download of
     * the same file replaces it.
     */
    private val downloadJobs = HashMap<String, Disposable>()

    private val eventSubject = PublishRelay.create<OpenFileCommand>()

    /**
     * Each emitted state maps to a whole list. The empty states give zero or one placeholder item,
     * and the data states give one item per file, typed by isMedia.
     */
    val items: Observable<List<MediaItem>> = store.hide().map {
        when (it.pagingState) {
            PagingState.EMPTY -> emptyList()
            PagingState.EMPTY_ERROR -> listOf(
                MediaItem.Error(
                    resourceManager.getLabel(R.string.base_error_message),
                    resourceManager.getLabel(R.string.retry)
                )
            )
            PagingState.EMPTY_PROGRESS -> listOf(MediaItem.Loading)
            PagingState.DATA,
            PagingState.FULL_DATA,
            PagingState.NEW_PAGE_PROGRESS -> it.list.map { file ->
                if (isMedia) {
                    MediaItem.MediaFile(file)
                } else {
                    MediaItem.RegularFile(file)
                }
            }
        }
    }

    val eventStream = eventSubject.hide()

    init {
        store.sideEffectHandler = {
            when (it) {
                is ViewEvent.ErrorEvent -> {
                    Log.d("ChatMediaViewModel", "error event: ${it.error}")
                }
                is ViewEvent.LoadPageEvent -> fetchPage(it.pageCount)
                is ViewEvent.CancelDownloadEvent -> {
                    // A file without a url has nothing to cancel.
                    it.file.url?.let { url ->
                        downloadHelper.cancel(url)
                    }
                }
                is ViewEvent.DownloadFileEvent -> {
                    trackDownload(it.file)
                }
                is ViewEvent.OpenFileEvent -> {
                    eventSubject.accept(OpenFileCommand(it.contentUri))
                }
            }
        }

        // Sent only after the handler is set, so the page-1 load that Retry asks for reaches
        // fetchPage.
        store.accept(PageAction.Retry)
    }

    private fun fetchPage(pageNumber: Int) {
        filesDisposable?.dispose()

        // The page size is fixed at 20, and the type string follows isMedia.
        filesDisposable = httpApi.getFiles(chatId, authToken, if (isMedia) "media" else "regular", pageNumber, 20)
            .map {
                // Each file gets its current download state, looked up by url, with
                // DownloadState.Empty when there is no url or no status.
                it.result.map { fileResponse ->
                    File.withDownloadState(
                        fileResponse,
                        fileResponse.url?.let { url ->
                            downloadHelper.getStatus(url)
                        } ?: DownloadState.Empty
                    )
                }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ files ->
                store.accept(PageAction.NewPage(pageNumber, files))
            }, { error ->
                store.accept(PageAction.PageError(error))
            })
    }

    private fun trackDownload(file: File) {
        // Files without an id are ignored, since downloadJobs is keyed by id.
        if (file.fileId == null) {
            return
        }

        // Drop any earlier tracking subscription for the same file
        val downloadDisposable = downloadJobs[file.fileId]

        if (downloadDisposable != null) {
            val isDownloadFinished = downloadDisposable.isDisposed

            if (!isDownloadFinished) {
                downloadDisposable.dispose()
            }
        }

        // A file without a url returns here without being tracked. Otherwise each status that
        // enqueue emits goes back to the store as UpdateDownloadStatus for this file.
        val trackingDisposable = downloadHelper.enqueue(file.url ?: return).subscribe {
            store.accept(PageAction.UpdateDownloadStatus(file, it))
        }

        // Overwrites any older entry for the same id.
        downloadJobs[file.fileId] = trackingDisposable
    }

    override fun onCleared() {
        filesDisposable?.dispose()

        for (it in downloadJobs.values) {
            val isDownloadFinished = it.isDisposed

            if (!isDownloadFinished) {
                it.dispose()
            }
        }
    }
}

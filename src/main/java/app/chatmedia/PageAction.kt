/*
 * Defines the actions the media page's store accepts: loaded pages and paging errors, load-more
 * and retry requests, file clicks and download status changes.
 */
package app.chatmedia

import download.DownloadState

import gb.smartchat.library.entity.File

sealed class PageAction {
    data class NewPage(val pageNumber: Int, val items: List<File>) : PageAction()
    data class PageError(val error: Throwable) : PageAction()
    object LoadMore : PageAction()
    object Retry : PageAction()
    data class FileClick(val file: File) : PageAction()
    data class UpdateDownloadStatus(
        val file: File,
        val newDownloadStatus: DownloadState
    ) : PageAction()
}

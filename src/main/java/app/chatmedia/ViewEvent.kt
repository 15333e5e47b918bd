/*
 * Lists one-off events for the view: opening a file by content URI, showing an error, loading a
 * page, and starting or cancelling a download.
 */
package app.chatmedia

import android.net.Uri

import gb.smartchat.library.entity.File

sealed class ViewEvent {
    data class OpenFileEvent(val contentUri: Uri) : ViewEvent()
    data class ErrorEvent(val error: Throwable) : ViewEvent()
    data class LoadPageEvent(val pageCount: Int) : ViewEvent()
    data class DownloadFileEvent(val file: File) : ViewEvent()
    data class CancelDownloadEvent(val file: File) : ViewEvent()
}

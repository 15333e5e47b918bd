package app.chatmedia

import android.net.Uri

import gb.smartchat.library.entity.File

/**
 * One-off effects the store hands to the view to carry out.
 */
sealed class ViewEvent {
    data class OpenFile(val contentUri: Uri) : ViewEvent()
    data class ErrorEvent(val error: Throwable) : ViewEvent()
    data class LoadPage(val pageCount: Int) : ViewEvent()
    data class DownloadFile(val file: File) : ViewEvent()
    data class CancelDownloadFile(val file: File) : ViewEvent()
}

package app.chatmedia

import gb.smartchat.library.entity.File

/**
 * Rows of a chat's file list: a photo or video, a document, the first page's progress or error.
 */
sealed class MediaItem {
    data class MediaFile(val file: File) : MediaItem()

    data class RegularFile(val file: File) : MediaItem()

    object Loading : MediaItem()

    data class Error(val message: String, val action: String) : MediaItem()
}

package app.chat

import android.net.Uri

/**
 * The file attached to the message being written: none, picked and uploading, or uploaded (file is
 * the server's path of it).
 */
sealed class AttachmentState {
    object Empty : AttachmentState()

    data class PendingUpload(val uri: Uri) : AttachmentState()

    data class Attached(val uri: Uri, val file: String) : AttachmentState()
}

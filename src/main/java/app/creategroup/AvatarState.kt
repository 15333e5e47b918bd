/*
 * Group avatar status: none, uploading from a content Uri, or uploaded with its resulting file.
 */
package app.creategroup

import android.net.Uri
import gb.smartchat.library.entity.File

sealed class AvatarState {

    object Empty : AvatarState()

    data class Uploading(
        val uri: Uri
    ) : AvatarState()

    data class UploadSuccess(
        val uri: Uri,
        val file: File
    ) : AvatarState()
}

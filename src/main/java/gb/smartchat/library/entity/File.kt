package gb.smartchat.library.entity

import download.DownloadState
import java.io.Serializable

/**
 * A file attached to a message. downloadState is local to this device and never sent or saved.
 */
data class File(
    val fileId: String?,
    val url: String?,
    val name: String?,
    val size: Long?,
    val type: String?,
    @Transient val downloadState: DownloadState? = null
) : Serializable {

    val isImage: Boolean
        get() = type?.startsWith("image") == true ||
                name?.substringAfterLast('.', "")?.lowercase() in IMAGE_EXTENSIONS

    companion object {
        private val IMAGE_EXTENSIONS = setOf("jpg", "jpeg", "png", "gif", "webp", "bmp")

        fun withDownloadState(file: File, downloadState: DownloadState): File =
            file.copy(downloadState = downloadState)
    }
}

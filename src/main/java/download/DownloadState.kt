/*
 * Describes a download as untracked, in progress with a percentage, or finished with a content
 * Uri.
 */
package download

import android.net.Uri

sealed class DownloadState {

    data object Empty: DownloadState()
    data class Downloading(val progress: Int): DownloadState()
    data class Success(val contentUri: Uri): DownloadState()

}

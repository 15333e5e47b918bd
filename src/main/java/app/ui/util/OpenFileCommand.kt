package app.ui.util

import android.net.Uri

/** Asks the screen to open a downloaded file by its content uri. */
data class OpenFileCommand(val uri: Uri)

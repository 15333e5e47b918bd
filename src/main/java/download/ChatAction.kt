package download

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Receives the download manager's "download complete" broadcast for the helper that registered
 * it and logs which download finished; the helper follows the progress itself by polling.
 */
class ChatAction(downloadHelper: FileDownloadHelper) : BroadcastReceiver() {

    private val tag = downloadHelper::class.simpleName

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != DownloadManager.ACTION_DOWNLOAD_COMPLETE) return
        Log.d(tag, "download complete: ${intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L)}")
    }
}

/*
 * Tracks system downloads by their source URI string and reports each as a DownloadState. A URI is
 * resolved to a download id by scanning every download, and that row's status becomes the state.
 * Starting a download returns a stream that polls the state every 200 ms on the main thread until
 * it stops being Downloading. No ids are cached, so every check queries the DownloadManager again.
 */
package download

import android.app.Application
import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import java.util.concurrent.TimeUnit
import io.reactivex.Observable

class FileDownloadHelper(context: Application): DownloadSource {

    private val downloadManager = context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager

    init {
        // Registers a ChatAction built from this helper for download-complete broadcasts as soon
        // as the helper is constructed.
        ContextCompat.registerReceiver(
            context,
            ChatAction(this),
            IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE),
            ContextCompat.RECEIVER_EXPORTED
        )
    }

    override fun enqueue(uri: String): Observable<DownloadState> {
        // Empty covers both a URI with no download row and a failed one, so either case enqueues a
        // new request.
        if (getStatus(uri) == DownloadState.Empty) {
            val request = DownloadManager.Request(Uri.parse(uri))
            downloadManager.enqueue(request)
        }

        // Any error during polling ends the stream with a single Empty item instead of an error.
        return observeProgress(uri)
            .onErrorReturnItem(DownloadState.Empty)
    }

    override fun cancel(uri: String) {
        // With no matching download this does nothing.
        val id = findDownloadId(uri) ?: return
        downloadManager.remove(id)
    }

    override fun getStatus(uri: String): DownloadState {
        val downloadId = findDownloadId(uri) ?: return DownloadState.Empty

        val query = DownloadManager.Query()
            .setFilterById(downloadId)

        return downloadManager.query(query).use { cursor ->
            if (!cursor.moveToFirst()) return DownloadState.Empty

            val status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))

            when(status) {
                DownloadManager.STATUS_RUNNING, DownloadManager.STATUS_PAUSED, DownloadManager.STATUS_PENDING -> {

                    val bytesDownloaded = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                    val bytesTotal = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))

                    Log.d(FileDownloadHelper::class.simpleName, "bytesDownloaded: $bytesDownloaded" )
                    Log.d(FileDownloadHelper::class.simpleName, "bytesTotal: $bytesTotal" )


                    // For 512 of 2048 bytes this is 0.25 × 100 = 25. An unknown or zero total
                    // gives 0 rather than dividing by zero.
                    val progress = if (bytesTotal > 0) ((bytesDownloaded/bytesTotal.toDouble()) * 100).toInt() else 0

                    DownloadState.Downloading(progress)
                }
                DownloadManager.STATUS_SUCCESSFUL -> {
                    val uri = downloadManager.getUriForDownloadedFile(downloadId)
                    DownloadState.Success(contentUri = uri)
                }
                else -> DownloadState.Empty
            }

        }
    }

    /**
     * Returns the id of the first row, in cursor order, whose URI equals the argument exactly, or
     * null if no row matches.
     */
    fun findDownloadId(uri: String): Long? {
        downloadManager.query(DownloadManager.Query()).use { cursor ->
            while (cursor.moveToNext()) {
                if (cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) == uri) {
                    return cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_ID))
                }
            }
        }

        return null
    }

    fun observeProgress(uri: String): Observable<DownloadState> {
       // The first poll happens only after 200 ms. takeUntil still emits the Success or Empty
       // state that ends the stream.
       return Observable.interval(200, TimeUnit.MILLISECONDS)
            .map { getStatus(uri) }
            .takeUntil { it !is DownloadState.Downloading }
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
    }

}

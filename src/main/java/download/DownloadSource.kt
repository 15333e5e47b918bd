package download

import io.reactivex.Observable

/**
 * Downloads files by their URI with the system download manager and reports their state.
 */
interface DownloadSource {

    /** Starts the download unless it is already known, and follows its progress to the end. */
    fun enqueue(uri: String): Observable<DownloadState>

    fun cancel(uri: String)

    fun getStatus(uri: String): DownloadState
}

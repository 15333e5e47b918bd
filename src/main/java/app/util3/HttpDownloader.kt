package app.util3

import okhttp3.OkHttpClient as HttpClient
import okhttp3.Request
import okhttp3.ResponseBody

object HttpDownloader {
    /**
     * Returns null if the call throws, the status is not a success or the response has no body;
     * the body is closed on every path.
     */
    fun download(url: String): ByteArray? {
        var body: ResponseBody? = null
        return try {
            val request = Request.Builder()
                .url(url)
                .build()
            val client = HttpClient.Builder().build()
            val response = client.newCall(request).execute() ?: return null
            body = response.body
            if (!response.isSuccessful) return null
            body?.bytes()
        } catch (e: Exception) {
            null
        } finally {
            body?.close()
        }
    }
}

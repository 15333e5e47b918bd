package interceptor

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Turns a chat server error answer ({"error": {"message": ...}} or {"message": ...}) into an
 * IOException carrying the server's message, so callers show that text.
 */
class GsonInterceptor(private val gson: Gson) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        if (response.isSuccessful) return response
        val body = response.peekBody(MAX_ERROR_BODY).string()
        val message = try {
            val json = gson.fromJson(body, JsonObject::class.java)
            val error = json?.get("error")
            when {
                error != null && error.isJsonObject -> error.asJsonObject.get("message")?.asString
                error != null && error.isJsonPrimitive -> error.asString
                else -> json?.get("message")?.asString
            }
        } catch (e: JsonParseException) {
            null
        } catch (e: IllegalStateException) {
            null
        } catch (e: UnsupportedOperationException) {
            // A null or object message has no text.
            null
        } ?: return response
        response.close()
        throw IOException(message)
    }

    private companion object {
        const val MAX_ERROR_BODY = 64L * 1024
    }
}

/*
 * Streams the content behind a content Uri into an OkHttp request body without knowing its size in
 * advance. writeTo opens the stream through openStream, which handles virtual documents, and
 * copies it into the sink; contentType comes from the content resolver.
 */
package app.ui.util

import android.content.Context
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okio.BufferedSink
import okio.source
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream

internal class UriRequestBody(private val context: Context, private val uri: Uri) : RequestBody() {
	private val contentResolver = context.contentResolver
	
	// Virtual documents have no raw content and must be opened through one of their stream types
	internal fun openStream(uri: Uri): InputStream? {
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && DocumentsContract.isDocumentUri(context, uri)) {
				val isVirtualDocument: Boolean? =
						contentResolver.query(
								uri,
								arrayOf(DocumentsContract.Document.COLUMN_FLAGS),
								null,
								null,
								null
						)?.use {
							// An empty cursor counts as flags 0, so the document is treated as an
							// ordinary one.
							val flags = if (it.moveToFirst()) it.getInt(0) else 0
							(flags and DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0
						}
				
				if (isVirtualDocument == true) {
					val streamTypes: Array<String>? =
							contentResolver.getStreamTypes(uri, "*/*")
					if (streamTypes == null || streamTypes.isEmpty())
						throw FileNotFoundException()
					// The first advertised stream type is used.
					return contentResolver.openTypedAssetFileDescriptor(
							uri, streamTypes[0],
							null
					)?.createInputStream()
				}
			}
			return contentResolver.openInputStream(uri)
		} catch (ignored: IOException) {
		}
		
		return null
	}
	
	override fun contentLength(): Long {
		// -1 tells OkHttp the length is unknown.
		return -1
	}
	
	override fun contentType(): MediaType? {
		val type = contentResolver.getType(uri)
		return if (type != null)
			type.toMediaTypeOrNull()
		else
			null
	}
	
	override fun writeTo(sink: BufferedSink) {
		try {
			val inputStream = openStream(uri)!!
			val source = inputStream.source()
			source.use { sink.writeAll(it) }
		} catch (e: Throwable) {
			// A null stream fails the !! check; that and any other non-IO failure are wrapped, so
			// callers only ever see IOException.
			if (e is IOException) throw e
			throw IOException(e)
		}
	}
}

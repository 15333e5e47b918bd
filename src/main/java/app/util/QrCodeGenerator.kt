/*
 * Renders a string as a square QR code bitmap with ZXing and can cache it as a PNG in the app's
 * cache directory. generateQrCode encodes with UTF-8, low error correction and the given
 * quiet-zone margin. It paints the pixels and, when asked, writes the result through saveQrBitmap.
 * getQrFile returns the path that the save step writes to.
 */
package app.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel
import logging.Logger
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.EnumMap

object QrCodeGenerator {
    private fun createEncodeHints(margin: Int): Map<EncodeHintType, Any> =
        EnumMap<EncodeHintType, Any>(EncodeHintType::class.java).apply {
            put(EncodeHintType.CHARACTER_SET, "UTF-8")
            put(EncodeHintType.MARGIN, margin)
            put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.L)
        }

    private fun saveQrBitmap(context: Context, bitmap: Bitmap) {
        try {
            val file = File(context.cacheDir, "qrimages")
            file.mkdirs()
            // The same file is overwritten each time, so only the most recently saved code is
            // kept.
            val out = FileOutputStream("$file/smallQr.png")
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.close()
        } catch (e: IOException) {
            Logger.logError(e)
        }
    }

    fun generateQrCode(
        context: Context,
        qrString: String?,
        dimension: Int,
        margin: Int = 4,
        foreground: Int = Color.WHITE,
        save: Boolean = false
    ): Bitmap? {
        if (qrString.isNullOrEmpty()) {
            return null
        }
        val result = QRCodeWriter()
            .encode(
                qrString,
                BarcodeFormat.QR_CODE,
                dimension,
                dimension,
                createEncodeHints(margin)
            )
        // The matrix can be larger than the requested dimension when the code needs more modules,
        // so the bitmap takes the matrix's own size.
        val width = result.width
        val height = result.height
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply {
            setHasAlpha(true)
        }
        for (x in 0 until width) {
            for (y in 0 until height) {
                // Dark modules are always black, while the foreground parameter colors the light
                // background, which is white by default.
                bitmap.setPixel(x, y, if (result[x, y]) Color.BLACK else foreground)
            }
        }
        if (save) {
            saveQrBitmap(context, bitmap)
        }
        return bitmap
    }

    fun getQrFile(context: Context): File =
        File(File(context.cacheDir, "qrimages"), "/smallQr.png")
}

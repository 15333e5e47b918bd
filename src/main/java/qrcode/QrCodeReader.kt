/*
 * Reads the stored QR code value from the preferences repository.
 */
package qrcode

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class QrCodeReader(private val preferences: IPreferencesRepository) {
    fun getQrCode(): String = preferences.qrCode
}

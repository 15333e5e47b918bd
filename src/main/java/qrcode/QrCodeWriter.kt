/*
 * Stores a QR code value by writing it into the preferences repository.
 */
package qrcode

import gb.cydatra.model.modelInterfaces.IPreferencesRepository

class QrCodeWriter(
    private val preferences: IPreferencesRepository
) {
    fun setQrCode(qrCode: String) {
        preferences.qrCode = qrCode
    }
}

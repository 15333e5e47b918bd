package app.support

/**
 * Told whether Google Play services were made available on the device.
 */
interface ErrorListener {

    fun onRetry()

    fun onError()
}

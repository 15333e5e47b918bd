/*
 * Wraps the MobileSdk fraud-detection client as a process-wide singleton that tags collected data
 * with a result id built from underscore-joined parts. init must run first: it stores the
 * preferences repository, starts the SDK and, when a Group-IB id is stored, sets it as the login
 * and opens a session. renewSession and endSession then rotate or clear the stored auth session id
 * and send a new or empty result id through sendEvent. SDK calls outside init check that the SDK
 * was created, so after a failed init they are skipped and getSdkData returns null, while
 * preference calls still run.
 */
package app.antifraud

import android.content.Context
import android.webkit.WebView
import com.group_ib.sdk.MobileSdk
import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.modelInterfaces.IPreferencesRepository
import logging.Logger
import java.util.UUID

object FraudSdkManager {

    private lateinit var gibSdk: MobileSdk
    private lateinit var prefs: IPreferencesRepository

    /**
     * Last part of the result id; empty means no session has been started or it was cleared.
     */
    private var correlationId = ""

    private fun clearSession() {
        correlationId = ""
        // Sending an empty string replaces the result id sent earlier.
        if (::gibSdk.isInitialized) gibSdk.sendEvent("")
    }

    private fun startSessionIfNeeded() {
        // A session starts only with a stored Group-IB id, so the id sent here starts with that
        // id.
        if (::gibSdk.isInitialized && prefs.getGroupIbId().isNotEmpty()) {
            correlationId = generateSessionId()
            sendResultId()
        }
    }

    private fun sendResultId() {
        val authSessionId = prefs.getAuthSessionId()
        val groupIbId = prefs.getGroupIbId()

        // Empty parts are skipped: groupIbId "g1", empty authSessionId and correlationId "c9" give
        // "g1_c9"; with authSessionId "a5" it becomes "g1_a5_c9".
        var resultId = ""
        if(groupIbId.isNotEmpty()){
            resultId = "${groupIbId}_"
        }
        if(authSessionId.isNotEmpty()){
            resultId = "${resultId}${authSessionId}_"
        }
        resultId = "${resultId}${correlationId}"

        Logger.log("ResultId: $resultId")

        gibSdk.sendEvent(resultId)
    }

    fun init(context: Context, preferences: IPreferencesRepository) {
        prefs = preferences

        try {
            MobileSdk.enableDebugLogs()
            val collecting = MobileSdk.init(context)
                .setCustomerId("YOUR_CUSTOMER_ID")
                .setTargetURL("https://sbbe.group-ib.ru/api/fl")
                .setKeepAliveTimeout(45)
                .enableCapability(MobileSdk.Capability.ActivityCollectionCapability)
                .enableCapability(MobileSdk.Capability.PackageCollectionCapability)
                .enableCapability(MobileSdk.Capability.GlobalIdentificationCapability)
                .enableCapability(MobileSdk.Capability.CloudIdentificationCapability)
                .setPublicKey("-----BEGIN PUBLIC KEY-----\nMIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3sZVLg8cRulwgA0OOLg5OafYR\nGEOvNvRtQG5YTjUMJzQ2R6K4GIHwUWo/7H5RyaGK2+EkdJUNEMBr8HeoLzWPmNE4\nIIyVGYkK0cK76iMwsmu7jUFsfD+QGSO099MHlnV/5ZjRvjx3sf39oAIBpSAaHEsm\ngsvccmUrAagCjclTMQIDAQAB\n-----END PUBLIC KEY-----")
                .run()

            gibSdk = collecting
            val groupIbId = prefs.getGroupIbId()
            if (groupIbId.isNotEmpty()) {
                gibSdk.setLogin(groupIbId)
                // On first init correlationId is empty, so a session starts; calling init again
                // after that keeps the existing correlation id.
                if(correlationId.isEmpty()) {
                    startSessionIfNeeded()
                }
            }
        } catch (e: Exception) {
            // Setup errors are reported without being thrown; if the failure came before the
            // assignment, gibSdk stays uninitialized and the guarded calls are skipped.
            ErrorHandler.processErrorSilent(e)
        }
    }

    fun bindWebView(webView: WebView) {
        if (::gibSdk.isInitialized) gibSdk.registerWebView(webView)
    }

    fun renewSession() {
        // The new auth id is stored before startSessionIfNeeded reads it, so the next result id
        // includes it; prefs must already be set by init.
        prefs.setAuthSessionId(generateSessionId())
        if (::gibSdk.isInitialized) gibSdk.setLogin(prefs.getGroupIbId())
        startSessionIfNeeded()
    }

    fun endSession() {
        // Clearing the stored auth id means later result ids leave it out until renewSession
        // stores a new one.
        prefs.setAuthSessionId("")
        clearSession()
    }

    private fun generateSessionId() = UUID.randomUUID().toString()

    fun getSdkData(): Map<*, *>? {
        return if (::gibSdk.isInitialized) {
            gibSdk.getCookies()
        } else {
            null
        }
    }
}

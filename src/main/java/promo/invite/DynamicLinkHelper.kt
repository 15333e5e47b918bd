/*
 * Builds shareable invite links that carry a promo code, and reads promo codes back out of
 * incoming dynamic links. createInviteLink wraps the asynchronous short-link request in a Single
 * that emits the message text followed by the short link. handlePendingLink reads the link
 * attached to the activity's intent and passes its promocode parameter to listener. When there is
 * no usable link, it logs an analytics event instead.
 */
package promo.invite

import android.app.Activity
import android.net.Uri
import app.util.QueryBuilder
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ktx.androidParameters
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.dynamiclinks.ktx.iosParameters
import com.google.firebase.dynamiclinks.ktx.navigationInfoParameters
import com.google.firebase.dynamiclinks.ktx.shortLinkAsync
import com.google.firebase.ktx.Firebase
import app.cydatra.utils.Analytics
import logging.Logger
import io.reactivex.Single
import io.reactivex.SingleEmitter

class DynamicLinkHelper {

    /**
     * Must be set before handlePendingLink's success callback runs, otherwise a received code is
     * logged as an empty deep link.
     */
    var listener: InviteListener? = null

    fun createInviteLink(text: String, promo: String): Single<String> {
        // No request starts until subscription, and each subscriber triggers its own short-link
        // request.
        return Single.create { emitter ->
            buildInviteLink(promo, text, emitter)
        }
    }

    private fun buildInviteLink(promo: String, text: String, emitter: SingleEmitter<String>) {
        Firebase.dynamicLinks.shortLinkAsync {
            domainUriPrefix = "https://links.example/"
            link =
                Uri.parse("https://shop.example/invite${QueryBuilder.build(mapOf("promocode" to promo))}")
            androidParameters("YOUR_ANDROID_PACKAGE_NAME") {
                minimumVersion = 90
            }
            iosParameters("YOUR_IOS_BUNDLE_ID") {
                appStoreId = "YOUR_APP_STORE_ID"
                minimumVersion = "3.2.6"
            }
            navigationInfoParameters {
                forcedRedirectEnabled = true
            }
        }.addOnSuccessListener {
            Logger.debug("${it.previewLink}")
            // Text "Join me" with short link L becomes "Join me\nL", with the link on its own
            // line.
            val invite = "$text\n${it.shortLink}"
            emitter.onSuccess(invite)
            Logger.debug(invite)
        }.addOnFailureListener { exception ->
            emitter.onError(exception)
        }
    }

    fun handlePendingLink(isSent: Boolean, activity: Activity) {
        FirebaseDynamicLinks.getInstance()
            .getDynamicLink(activity.intent)
            .addOnSuccessListener(activity) {
                // When isSent is true or there is no pending link data, the link is not read and
                // only DEEPLINK_EMPTY is logged.
                if (!isSent && it != null) {
                    val dl: Uri? = it.link
                    Logger.debug("$dl")
                    // A null link becomes the string "null" here, and that string is still sent to
                    // logDeepLink.
                    val deepLink = "$dl"
                    Logger.debug(deepLink)
                    Analytics.logDeepLink(deepLink)
                    val promoCode = dl?.getQueryParameter("promocode")
                    // Copied to a local so the null check and the call see the same value even if
                    // the property is reassigned.
                    val listener = listener
                    if (promoCode == null || listener == null) {
                        Analytics.logEvent("DEEPLINK_EMPTY")
                    } else {
                        listener.onPromoCodeReceived(promoCode)
                    }
                } else {
                    Analytics.logEvent("DEEPLINK_EMPTY")
                }
            }
            .addOnFailureListener(activity) {
                Analytics.logError(it)
            }
    }

}

// Stand-in for firebase-dynamic-links-ktx (not served here): the Kotlin builders the app calls,
// handing on to the served firebase-dynamic-links 18.0.0. Its Java builders have setters only,
// which Kotlin cannot assign as properties, so each block gets a small scope whose properties
// pass every value straight on to the Java builder.
package com.google.firebase.dynamiclinks.ktx

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.ktx.Firebase

val Firebase.dynamicLinks: FirebaseDynamicLinks
    get() = FirebaseDynamicLinks.getInstance()

/** Builds the link described in init and asks Firebase (here its stand-in, DynamicLinksService) to shorten it. */
fun FirebaseDynamicLinks.shortLinkAsync(init: DynamicLinkScope.() -> Unit): Task<ShortDynamicLink> {
    val scope = DynamicLinkScope(createDynamicLink())
    scope.init()
    return (this as? DynamicLinksService)?.shorten(scope.builder.buildDynamicLink()) ?: scope.builder.buildShortDynamicLink()
}

fun DynamicLinkScope.androidParameters(packageName: String, init: AndroidParametersScope.() -> Unit) {
    val scope = AndroidParametersScope(DynamicLink.AndroidParameters.Builder(packageName))
    scope.init()
    builder.setAndroidParameters(scope.builder.build())
}

fun DynamicLinkScope.iosParameters(bundleId: String, init: IosParametersScope.() -> Unit) {
    val scope = IosParametersScope(DynamicLink.IosParameters.Builder(bundleId))
    scope.init()
    builder.setIosParameters(scope.builder.build())
}

fun DynamicLinkScope.navigationInfoParameters(init: NavigationInfoParametersScope.() -> Unit) {
    val scope = NavigationInfoParametersScope(DynamicLink.NavigationInfoParameters.Builder())
    scope.init()
    builder.setNavigationInfoParameters(scope.builder.build())
}

class DynamicLinkScope(val builder: DynamicLink.Builder) {
    var domainUriPrefix: String? = null
        set(value) {
            field = value
            builder.setDomainUriPrefix(value!!)
        }
    var link: Uri? = null
        set(value) {
            field = value
            builder.setLink(value!!)
        }
}

class AndroidParametersScope(val builder: DynamicLink.AndroidParameters.Builder) {
    var minimumVersion: Int = 0
        set(value) {
            field = value
            builder.setMinimumVersion(value)
        }
}

class IosParametersScope(val builder: DynamicLink.IosParameters.Builder) {
    var appStoreId: String? = null
        set(value) {
            field = value
            builder.setAppStoreId(value!!)
        }
    var minimumVersion: String? = null
        set(value) {
            field = value
            builder.setMinimumVersion(value!!)
        }
}

class NavigationInfoParametersScope(val builder: DynamicLink.NavigationInfoParameters.Builder) {
    var forcedRedirectEnabled: Boolean = false
        set(value) {
            field = value
            builder.setForcedRedirectEnabled(value)
        }
}

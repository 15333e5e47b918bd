// Stand-in for the Firebase Dynamic Links service, which needs Play services' DynamicLinks.API (not available here).
// DynamicLinksServiceRegistrar, named in the manifest in place of the served FirebaseDynamicLinkRegistrar, provides
// DynamicLinksService as FirebaseDynamicLinks: the served implementation still makes the builders; a short link is
// made from a builder's own parameters (its long link, kept under the short one), and an incoming link is read from
// the intent that carries it (a short link made here, or a long one), giving the deep link that it holds.
package com.google.firebase.dynamiclinks.ktx

import android.content.Intent
import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.firebase.dynamiclinks.PendingDynamicLinkData
import com.google.firebase.dynamiclinks.ShortDynamicLink
import com.google.firebase.dynamiclinks.internal.FirebaseDynamicLinkRegistrar
import java.util.concurrent.ConcurrentHashMap

class DynamicLinksService(private val served: FirebaseDynamicLinks) : FirebaseDynamicLinks() {

    override fun createDynamicLink(): DynamicLink.Builder = served.createDynamicLink()

    override fun getDynamicLink(intent: Intent): Task<PendingDynamicLinkData> =
        intent.data?.let { getDynamicLink(it) } ?: Tasks.forResult(null)

    override fun getDynamicLink(dynamicLink: Uri): Task<PendingDynamicLinkData> {
        val long = shortened[dynamicLink.toString()] ?: dynamicLink
        val deepLink = long.getQueryParameter("link") ?: return Tasks.forResult(null)
        val minimumVersion = long.getQueryParameter("amv")?.toIntOrNull() ?: 0
        return Tasks.forResult(object : PendingDynamicLinkData(deepLink, minimumVersion, System.currentTimeMillis(), null) {})
    }

    /** The short link of the link: the builder's domain and a suffix drawn from its long link. */
    fun shorten(link: DynamicLink): Task<ShortDynamicLink> {
        val long = link.uri
        val suffix = Integer.toString(long.toString().hashCode() and Int.MAX_VALUE, 36)
        val short = long.buildUpon().clearQuery().path(suffix).build()
        shortened[short.toString()] = long
        return Tasks.forResult(object : ShortDynamicLink {
            override fun getShortLink(): Uri = short
            override fun getPreviewLink(): Uri = short.buildUpon().appendQueryParameter("d", "1").build()
            override fun getWarnings(): List<ShortDynamicLink.Warning> = emptyList()
        })
    }

    private companion object {
        /** The long links of the short links made in this process. */
        val shortened = ConcurrentHashMap<String, Uri>()
    }
}

/** Provides DynamicLinksService, around the implementation that the served registrar makes, as FirebaseDynamicLinks. */
class DynamicLinksServiceRegistrar : ComponentRegistrar {
    override fun getComponents(): List<Component<*>> {
        @Suppress("UNCHECKED_CAST")
        val served = FirebaseDynamicLinkRegistrar().components.single() as Component<FirebaseDynamicLinks>
        val builder = Component.builder(FirebaseDynamicLinks::class.java)
        served.dependencies.forEach { builder.add(it) }
        return listOf(builder.factory { DynamicLinksService(served.factory.create(it)) }.build())
    }
}

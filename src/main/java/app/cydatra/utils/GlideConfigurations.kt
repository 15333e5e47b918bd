package app.cydatra.utils

import android.content.Context
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.request.RequestOptions
import gb.cydatra.App
import java.io.InputStream

/**
 * Подключает к Glide HTTP-клиент приложения вместо встроенного в Glide.
 */
class GlideConfigurations : com.bumptech.glide.module.AppGlideModule() {
    private val httpClient: okhttp3.OkHttpClient

    init {
        // Building this module needs App.getInstance() with its graph already set; otherwise
        // construction throws IllegalStateException.
        httpClient = App.getInstance()?.appComponent?.appComponent?.requestFactory ?: throw IllegalStateException("App instance is null")
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setLogLevel(Log.ERROR) // Glide пишет в лог только ошибки
        builder.setDefaultRequestOptions(RequestOptions().format(com.bumptech.glide.load.DecodeFormat.PREFER_ARGB_8888))
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // Glide fetches for this model type go through the client taken in init, so they use that
        // client's settings.
        registry.replace(com.bumptech.glide.load.model.GlideUrl::class.java, InputStream::class.java, OkHttpUrlLoader.Factory(httpClient))
    }
}

/*
 * Builds the networking stack: a DNS resolver, OkHttp clients with auth, cookie and logging
 * interceptors, a Gson with custom deserializers, and Retrofit services on top. SharedPreferences
 * feeds ConfigRepository and provideDns, the Dns goes into every client, and the clients and the
 * Gson converter go into the Retrofit builders that create the API interfaces. provideDns must run
 * before FallbackDnsResolver falls back to dnsjava, because it installs the process-wide default
 * resolver that Address.getAllByName uses. Login, password and cookie data are read on every
 * request, while base URLs are read once, when each Retrofit is built.
 */
package app.di2

import android.content.Context
import android.content.SharedPreferences

import com.google.gson.Gson
import com.google.gson.GsonBuilder

import gb.cydatra.model.ErrorHandler
import gb.cydatra.model.api.CatalogApi
import gb.cydatra.model.api.SwnnApi
import gb.cydatra.model.api.WialonApi
import gb.cydatra.model.api.YandexGeocoderApi
import gb.cydatra.model.api.response.dataContainer.CoordinatesDataContainer
import gb.cydatra.model.api.response.dataContainer.CouponsDataContainer
import gb.cydatra.model.api.response.dataContainer.GetDeliveryAddressesContainer
import gb.cydatra.model.api.response.dataContainer.GetDeliveryDataContainer
import gb.cydatra.model.api.response.dataContainer.GetFavoritesListDataContainer
import gb.cydatra.model.api.response.dataContainer.GetOrderListDataContainer
import gb.cydatra.model.api.response.dataContainer.GetShopListDataContainer
import gb.cydatra.model.api.response.dataContainer.GetTerritoriesDataContainer
import gb.cydatra.model.api.response.dataContainer.PersonalMessagesDataContainer
import gb.cydatra.model.api.response.dataContainer.PromoCodeDataContainer
import gb.cydatra.model.api.response.dataContainer.ReportListDataContainer
import gb.cydatra.model.api.response.dataContainer.SellerListDataContainer
import gb.cydatra.model.api.response.dataContainer.SendReviewResponseDataContainer
import gb.cydatra.model.api.response.dataContainer.TerritoryDataContainer
import gb.cydatra.model.api.response.deserializer.CoordinatesDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.CouponsContainerDeserializer
import gb.cydatra.model.api.response.deserializer.DeliveryAddressContainerDeserializer
import gb.cydatra.model.api.response.deserializer.DeliveryDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.FavoritesDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.OrderDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.PersonalMessagesDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.PromoCodeDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.ReportListDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.ReviewResponseDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.SellerListDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.ShopDataContainerDeserializer
import gb.cydatra.model.api.response.deserializer.SimpleTerritoriesContainerDeserializer
import gb.cydatra.model.api.response.deserializer.TerritoriesContainerDeserializer
import gb.cydatra.model.pojo.WialonCarGps
import gb.cydatra.model.repository.ConfigRepository

import gb.cydatra.utils.jsonDeserialization.WialonCarGpsDeserializer

import app.antifraud.FraudSdkManager

import java.net.InetAddress
import java.util.concurrent.TimeUnit

import org.xbill.DNS.Address
import org.xbill.DNS.ExtendedResolver
import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

class NetworkModule {

    companion object {
        /**
         * Preferences key read by provideDns; its value is passed to SimpleResolver as the DNS
         * server host.
         */
        const val DNS_SERVER = "dns_server"

        // Tries the system DNS first, then dnsjava's default resolver
        private class FallbackDnsResolver : okhttp3.Dns {
            /**
             * An exception moves on to the next source, but a successful empty list is not an
             * exception and ends the chain there. When both sources throw, an empty list is
             * returned instead of an exception.
             */
            override fun lookup(hostname: String): List<InetAddress> {
                return invokeSafely {
                    okhttp3.Dns.SYSTEM.lookup(hostname)
                } ?: invokeSafely {
                    // Goes through dnsjava's Lookup, which uses whatever default resolver
                    // provideDns installed.
                    Address.getAllByName(hostname).toList()
                } ?: emptyList()
            }
        }

        /**
         * Reports a throwing lookup silently and turns it into null, so callers can chain
         * alternatives with the Elvis operator; a normal result, empty or not, passes through
         * unchanged.
         */
        private fun invokeSafely(action: () -> List<InetAddress>): List<InetAddress>? {
            val result = runCatching { action() }
            result.exceptionOrNull()?.let { error ->
                ErrorHandler.processErrorSilent(error)
                return null
            }
            return result.getOrNull()
        }

        /**
         * Builds the Basic credential each time a request passes through, so values newly saved in
         * ConfigRepository apply to the next request without rebuilding the client. addHeader
         * appends, so a request that already has an Authorization header ends up with a second
         * one.
         */
        private fun addAuthHeader(
            configRepository: ConfigRepository,
            chain: okhttp3.Interceptor.Chain
        ): okhttp3.Response {
            val credential = okhttp3.Credentials.basic(
                configRepository.getLogin(),
                configRepository.getPassword()
            )
            val newRequest = chain.request()
                .newBuilder()
                .addHeader("Authorization", credential)
                .build()
            return chain.proceed(newRequest)
        }

        private fun addCookieHeader(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
            val newRequestBuilder = chain.request().newBuilder()

            //добавляем куки группы ib
            val builder = StringBuilder()
            // Each pair is written as key=value followed by "; ". For {a=1, b=2} the builder holds
            // "a=1; b=2; ", and dropLast(2) trims it to "a=1; b=2".
            val sdkData = FraudSdkManager.getSdkData()
            if (sdkData != null) {
                for ((key, value) in sdkData) {
                    builder.append(key).append("=").append(value).append("; ")
                }
            }
            // A null or empty map leaves the builder empty, and then no Cookie header is set.
            // header() replaces any Cookie header already on the request rather than adding
            // another.
            if (builder.length > 0) {
                newRequestBuilder.header("Cookie", builder.dropLast(2).toString())
            }
            return chain.proceed(newRequestBuilder.build())
        }
    }

    fun provideConfigRepository(sharedPreferences: SharedPreferences): ConfigRepository {
        return ConfigRepository(sharedPreferences)
    }

    /**
     * Every caller gets the same private file, so dns_server and the values ConfigRepository reads
     * sit side by side.
     */
    fun provideSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("system_table_name", Context.MODE_PRIVATE)
    }

    fun provideLoggingInterceptor(): okhttp3.logging.HttpLoggingInterceptor {
        // At Level.NONE the interceptor passes traffic through without writing anything, so
        // LoggerAdapter receives messages only once the level is raised.
        val level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE
        val sink = LoggerAdapter(timber.log.Timber.Forest)
        return okhttp3.logging.HttpLoggingInterceptor(sink).setLevel(level)
    }

    // Points dnsjava at a fixed resolver; if that setup fails, the system DNS is used as is
    fun provideDns(sharedPreferences: SharedPreferences): okhttp3.Dns {
        // The resolver's address is the setting dns_server, the fixed one unless it is set.
        val dnsServer = sharedPreferences.getString(DNS_SERVER, "203.0.113.10")
        // SimpleResolver resolves the server name it is given and can throw, for example on an
        // unknown host; runCatching turns that into the error value instead of failing the
        // provider. setDefaultResolver is global and changes every dnsjava lookup in the process.
        val error = runCatching {
            ExtendedResolver(listOf(SimpleResolver(dnsServer))).also { multipleDnsLookup ->
                Lookup.setDefaultResolver(multipleDnsLookup)
            }
        }.exceptionOrNull()
        // FallbackDnsResolver is handed out only when the resolver setup succeeded; otherwise
        // Dns.SYSTEM is returned unwrapped.
        if (error == null) {
            return FallbackDnsResolver()
        }
        // Reported quietly, so a bad dns_server value never stops the clients from being built.
        ErrorHandler.processErrorSilent(error)
        return okhttp3.Dns.SYSTEM
    }

    /**
     * Only the Dns is set; timeouts and retries keep OkHttp's defaults.
     */
    fun provideBaseHttpClient(httpDns: okhttp3.Dns): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient.Builder()
            .dns(httpDns)
            .build()
    }

    fun provideSwnnHttpClient(
        httpDns: okhttp3.Dns,
        authHeaderInterceptor: okhttp3.Interceptor,
        groupIbCookieInterceptor: okhttp3.Interceptor,
        loggingInterceptor: okhttp3.logging.HttpLoggingInterceptor
    ): okhttp3.OkHttpClient {
        // Application interceptors run in the order they are added, auth and then cookie, and the
        // logging network interceptor runs after both, so it sees the final headers. Connecting
        // may take up to 30 seconds, and writes and reads up to 120 seconds each.
        return okhttp3.OkHttpClient().newBuilder()
            .dns(httpDns)
            .addInterceptor(authHeaderInterceptor)
            .addNetworkInterceptor(loggingInterceptor)
            .addInterceptor(groupIbCookieInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    /**
     * Shares the Dns and logging of the Swnn client but adds no auth or cookies, uses 30-second
     * connect and read limits, and keeps OkHttp's default write timeout.
     */
    fun provideLightHttpClient(httpDns: okhttp3.Dns, loggingInterceptor: okhttp3.logging.HttpLoggingInterceptor): okhttp3.OkHttpClient {
        return okhttp3.OkHttpClient().newBuilder()
            .dns(httpDns)
            .addNetworkInterceptor(loggingInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .build()
    }

    fun provideAuthInterceptor(configRepository: ConfigRepository): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain -> addAuthHeader(configRepository, chain) }
    }

    fun provideCookieInterceptor(): okhttp3.Interceptor {
        return okhttp3.Interceptor { chain -> addCookieHeader(chain) }
    }


    fun provideGsonConverterFactory(gson: Gson): GsonConverterFactory {
        return GsonConverterFactory.create(gson)
    }

    fun provideRetrofit(
        okHttpClient: okhttp3.OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        configRepository: ConfigRepository
    ): Retrofit {
        // Scalars comes before Gson because Retrofit tries converters in order and Gson's factory
        // accepts any type; in the reverse order, String and primitive bodies would be parsed as
        // JSON. The base URL is read once here, so a changed getSwnnBaseUrl applies only to a
        // newly built Retrofit.
        return Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(configRepository.getSwnnBaseUrl())
            .build()
    }

    /**
     * CatalogApi and SwnnApi share whichever Retrofit is passed in, along with its client,
     * converters and base URL.
     */
    fun provideCatalogApi(retrofit: Retrofit): CatalogApi {
        return retrofit.create(CatalogApi::class.java)
    }

    fun provideSwnnApi(retrofit: Retrofit): SwnnApi {
        return retrofit.create(SwnnApi::class.java)
    }

    fun provideWialonApi(
        okHttpClient: okhttp3.OkHttpClient,
        gson: GsonConverterFactory
    ): WialonApi {
        // Without the scalars converter every body goes through Gson, and the base URL is fixed in
        // code rather than taken from ConfigRepository.
        val wialonRetrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(gson)
            .baseUrl("https://tracking.example")
            .build()
        return wialonRetrofit.create(WialonApi::class.java)
    }

    fun provideYandexGeocoderApi(
        okHttpClient: okhttp3.OkHttpClient,
        gsonConverterFactory: GsonConverterFactory,
        configRepository: ConfigRepository
    ): YandexGeocoderApi {
        // The base URL comes from getGeocoderUrl, read once when this Retrofit is built.
        val yandexRetrofit = Retrofit.Builder()
            .client(okHttpClient)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(gsonConverterFactory)
            .baseUrl(configRepository.getGeocoderUrl())
            .build()
        return yandexRetrofit.create(YandexGeocoderApi::class.java)
    }

    /**
     * Each registration binds a deserializer to one exact class; subclasses and unlisted types use
     * Gson's reflective mapping. TerritoryDataContainer gets
     * SimpleTerritoriesContainerDeserializer and GetTerritoriesDataContainer gets
     * TerritoriesContainerDeserializer, so the two territory types are parsed differently.
     */
    fun provideGson(): Gson {
        return GsonBuilder().registerTypeAdapter(
            GetOrderListDataContainer::class.java,
            OrderDataContainerDeserializer()
        ).registerTypeAdapter(
            GetShopListDataContainer::class.java,
            ShopDataContainerDeserializer()
        ).registerTypeAdapter(
            GetDeliveryDataContainer::class.java,
            DeliveryDataContainerDeserializer()
        ).registerTypeAdapter(
            GetDeliveryAddressesContainer::class.java,
            DeliveryAddressContainerDeserializer()
        ).registerTypeAdapter(
            SendReviewResponseDataContainer::class.java,
            ReviewResponseDataContainerDeserializer()
        ).registerTypeAdapter(
            ReportListDataContainer::class.java,
            ReportListDataContainerDeserializer()
        ).registerTypeAdapter(
            SellerListDataContainer::class.java,
            SellerListDataContainerDeserializer()
        ).registerTypeAdapter(
            PersonalMessagesDataContainer::class.java,
            PersonalMessagesDataContainerDeserializer()
        ).registerTypeAdapter(
            GetFavoritesListDataContainer::class.java,
            FavoritesDataContainerDeserializer()
        ).registerTypeAdapter(
            WialonCarGps::class.java,
            WialonCarGpsDeserializer()
        ).registerTypeAdapter(
            PromoCodeDataContainer::class.java,
            PromoCodeDataContainerDeserializer()
        ).registerTypeAdapter(
            CoordinatesDataContainer::class.java,
            CoordinatesDataContainerDeserializer()
        ).registerTypeAdapter(
            TerritoryDataContainer::class.java,
            SimpleTerritoriesContainerDeserializer()
        ).registerTypeAdapter(
            GetTerritoriesDataContainer::class.java,
            TerritoriesContainerDeserializer()
        ).registerTypeAdapter(
            CouponsDataContainer::class.java,
            CouponsContainerDeserializer()
        ).create()
    }

    /**
     * Writes each line the logging interceptor emits to Timber at info level.
     */
    private class LoggerAdapter(
        private val logger: timber.log.Timber.Forest
    ) : okhttp3.logging.HttpLoggingInterceptor.Logger {
        override fun log(message: String) {
            logger.i(message)
        }
    }
}

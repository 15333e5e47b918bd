/*
 * Builds the chat's shared JSON, HTTP, Retrofit and Socket.IO clients on first use and turns
 * socket events into Rx streams for the screens. The lazy values chain: gson feeds
 * interceptedClient and the Retrofit converter, userAuthClient carries the socket transport, and
 * socketApi wraps the socket. Nothing is relayed until subscribeToSocket is called, and each call
 * replaces the previous subscription. onCleared disposes it, and consumers read messages,
 * connectedStream and disconnectedStream.
 */
package gb.smartchat.library

import app.ui.util.Event
import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.google.gson.GsonBuilder
import component.ClientComponent
import download.FileDownloadHelper
import gb.smartchat.library.data.gson.GsonDateAdapter
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.data.socket.SocketApiImpl
import gb.smartchat.library.data.socket.SocketEvent
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.StoreInfo
import gb.smartchat.library.entity.UserProfile
import interceptor.GsonInterceptor
import interceptor.UserIdInterceptor
import org.joda.time.DateTime
import app.relay.ChatChangedRelay
import app.relay.ChatCreatedRelay
import app.relay.ChatListRelay
import app.relay.ChatPinnedRelay
import app.relay.ChatRemovedRelay
import app.relay.ChatSelectedRelay
import app.relay.ContactRelay
import app.relay.MessageReadRelay
import app.relay.MessageSentRelay
import app.relay.StringRelay
import app.resources2.ResourcesStringProvider
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import okhttp3.OkHttpClient
import java.net.URI

class ChatViewModel(
    val application: Application,
    val baseUrl: String,
    val userId: String,
    val storeInfoList: List<StoreInfo>,
    private val launchMode: LaunchMode
) : ViewModel() {

    val resourceHelper = lazy { ResourcesStringProvider(application.resources) }
    val gson = lazy { GsonBuilder().registerTypeAdapter(DateTime::class.java, GsonDateAdapter()).create() }
    /**
     * Carries only the user-id interceptor and serves as both web-socket factory and call factory
     * for the socket.
     */
    val userAuthClient = lazy { OkHttpClient.Builder().addNetworkInterceptor(UserIdInterceptor(userId)).build() }
    /**
     * Adds GsonInterceptor on top of the user-id header, and is used only by the Retrofit client
     * below.
     */
    val interceptedClient = lazy { OkHttpClient.Builder().addNetworkInterceptor(UserIdInterceptor(userId)).addNetworkInterceptor(GsonInterceptor(gson.value)).build() }
    val socketClient: Lazy<Socket> = lazy {
        val opts = IO.Options()
        opts.webSocketFactory = userAuthClient.value
        opts.callFactory = userAuthClient.value
        // The Manager owns the connection to baseUrl, and the socket it returns is bound to the
        // "/chat_v1" namespace.
        val manager = Manager(URI(baseUrl), opts)
        manager.socket("/chat_v1").also {
            // With a negative value the Socket.IO manager schedules no connection timeout.
            it.io().timeout(-1)
        }
    }

    /**
     * First access creates socketClient and gson as well, so the socket is built on the first
     * subscribeToSocket call.
     */
    val socketApi: Lazy<SocketApiImpl> = lazy { SocketApiImpl(socketClient.value, gson.value) }
    private val httpApiLazy = lazy {
        Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson.value))
            .client(interceptedClient.value)
            .baseUrl(baseUrl)
            .build()
            .create(HttpApi::class.java)
    }

    val storage = lazy { ClientComponent(application) }
    val appPreferences = lazy { FileDownloadHelper(application) }

    var subscription: Disposable? = null
    var userProfile: UserProfile? = null

    /**
     * These relays are created on first access through the delegate, so callers use them directly,
     * unlike the Lazy fields above that are unwrapped with .value.
     */
    val contactRelay by lazy { ContactRelay() }
    val chatChangedRelay by lazy { ChatChangedRelay() }
    val messageReadRelay by lazy { MessageReadRelay() }
    val messageSentRelay by lazy { MessageSentRelay() }
    val chatSelectedRelay by lazy { ChatSelectedRelay() }
    val chatListRelay by lazy { ChatListRelay() }
    val stringRelay by lazy { StringRelay()}
    val chatPinnedRelay by lazy { ChatPinnedRelay()}
    val chatCreatedRelay by lazy { ChatCreatedRelay()}
    val chatRemovedRelay by lazy { ChatRemovedRelay()}

    /**
     * A PublishRelay keeps nothing, so a message pushed before a consumer subscribes is not
     * delivered to that consumer.
     */
    val socketEvents: PublishRelay<Message> = PublishRelay.create()
    /**
     * BehaviorRelay replays the latest Event to each new subscriber, so a screen that subscribes
     * late still sees the last connect or disconnect signal.
     */
    val connectedEvents: BehaviorRelay<Event<Unit>> = BehaviorRelay.create()
    val disconnectedEvents: BehaviorRelay<Event<Unit>> = BehaviorRelay.create()

    /**
     * hide() exposes the relays read-only, so only subscribeToSocket can push values.
     */
    val messages: Observable<Message> = socketEvents.hide()
    val connectedStream: Observable<Event<Unit>> = connectedEvents.hide()
    val disconnectedStream: Observable<Event<Unit>> = disconnectedEvents.hide()

    @Suppress("UNCHECKED_CAST")
    class ChatViewModelFactory(
        private val application: Application,
        private val baseUrl: String,
        private val userId: String,
        private val storeInfoList: List<StoreInfo>,
        private val launchMode: LaunchMode
    ) : ViewModelProvider.Factory {
        // Returns a new ChatViewModel whatever modelClass asks for, and the cast to T is
        // unchecked.
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            ChatViewModel(application, baseUrl, userId, storeInfoList, launchMode) as T
    }

    fun subscribeToSocket() {
        // Disposing first means repeated calls leave one active subscription and deliver each
        // event once.
        subscription?.dispose()
        // observeOn moves delivery to the main thread, so relay subscribers receive messages and
        // connection signals there.
        subscription = socketApi.value.observeEvents(null).observeOn(AndroidSchedulers.mainThread())
            .subscribe { event ->
                when (event) {
                    is SocketEvent.NewMessage -> {
                        socketEvents.accept(event.message)
                    }
                    is SocketEvent.Connected -> {
                        connectedEvents.accept(Event(Unit))
                    }
                    is SocketEvent.Disconnected -> {
                        disconnectedEvents.accept(Event(Unit))
                    }
                    is SocketEvent.Typing -> {
                    }
                    // Connecting and Reconnecting are matched by equality rather than by type.
                    SocketEvent.Connecting -> {
                    }
                    is SocketEvent.MessageRead -> {
                    }
                    SocketEvent.Reconnecting -> {
                    }
                    is SocketEvent.MessageChanged -> {
                    }
                    is SocketEvent.MessageDeleted -> {
                    }
                    is SocketEvent.ChatChanged -> {
                    }
                    is SocketEvent.Failure -> {
                    }
                }
            }
    }

    /**
     * Reading httpApi the first time builds Retrofit together with interceptedClient and gson.
     */
    val httpApi: HttpApi get() = httpApiLazy.value

    fun getLaunchMode() : LaunchMode {
        return launchMode;
    }

    override fun onCleared() {
        // Ends the socket event subscription when the ViewModel is discarded, and does not
        // disconnect the socket itself.
        subscription?.dispose()
        super.onCleared()
    }

}

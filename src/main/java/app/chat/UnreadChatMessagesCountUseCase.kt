package app.chat

import android.content.Context
import gb.smartchat.library.ChatServer
import gb.smartchat.library.data.http.HttpApi
import interceptor.UserIdInterceptor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The count of the user's unread chat messages, for the chat button of the main page: asked of the
 * chat server (ChatServer) as the chat user; 0 when the user has no chat.
 */
class UnreadChatMessagesCountUseCase(
    private val context: Context,
    private val dispatcherIo: CoroutineDispatcher,
    private val getUserIdWithStoreInfoUseCase: GetUserIdWithStoreInfoUseCase
) {

    suspend fun getUnreadChatMessages(): Int {
        val (userId, stores) = getUserIdWithStoreInfoUseCase.getUserIdWithStoreInfo()
        if (userId.isEmpty() || stores.isEmpty()) return 0
        return withContext(dispatcherIo) {
            Retrofit.Builder()
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(OkHttpClient.Builder().addNetworkInterceptor(UserIdInterceptor(userId)).build())
                .baseUrl(ChatServer.baseUrl(context))
                .build()
                .create(HttpApi::class.java)
                .getUnreadCount()
                .blockingGet()
                .result
        }
    }
}

package gb.smartchat.library.data.http

import gb.smartchat.library.entity.ChangedMessage
import gb.smartchat.library.entity.Chat
import gb.smartchat.library.entity.File
import gb.smartchat.library.entity.Message
import gb.smartchat.library.entity.ReadInfo
import gb.smartchat.library.entity.UserProfile
import gb.smartchat.library.entity.request.CreateChatRequest
import gb.smartchat.library.entity.request.UsernameRequest
import gb.smartchat.library.entity.response.BaseResponse
import gb.smartchat.library.entity.response.ChatSearchResponse
import gb.smartchat.library.entity.response.FavoriteChatResponse
import io.reactivex.Completable
import io.reactivex.Single
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The chat server's HTTP API (Retrofit, on ChatViewModel's baseUrl). The user is known to the
 * server by the header UserIdInterceptor adds.
 */
interface HttpApi {

    /**
     * The user's "favourites" chat.
     */
    @get:GET("chat/favorite")
    val favoriteChat: Single<BaseResponse<FavoriteChatResponse>>

    /**
     * Chats, and with withContacts also contacts, whose names contain query; pages count from 1.
     */
    @GET("chat/search")
    fun getSearchChats(
        @Query("query") query: String,
        @Query("page") page: Int,
        @Query("page_count") pageCount: Int,
        @Query("with_contacts") withContacts: Boolean
    ): Single<BaseResponse<ChatSearchResponse>>

    /**
     * Files sent in a chat, of type "media" (photos and videos) or "regular" (documents).
     */
    @GET("chat/files")
    fun getFiles(
        @Query("chat_id") chatId: Long,
        @Query("token") token: String?,
        @Query("type") type: String,
        @Query("page") page: Int,
        @Query("page_count") pageCount: Int
    ): Single<BaseResponse<List<File>>>

    /**
     * A page of a chat's messages, oldest first: without fromMessageId the newest ones; with it,
     * forward gives those before fromMessageId, else those from it on.
     */
    @GET("chat/messages")
    fun getMessages(
        @Query("chat_id") chatId: Long,
        @Query("from_message_id") fromMessageId: Long?,
        @Query("forward") forward: Boolean,
        @Query("page_count") pageCount: Int
    ): Single<BaseResponse<List<Message>>>

    /**
     * The user has read the chat up to messageId; the chat's members are told by message:read.
     */
    @POST("message/read")
    fun readMessage(@Query("chat_id") chatId: Long, @Query("message_id") messageId: Long): Completable

    /**
     * The user's read state of a chat.
     */
    @GET("chat/read_info")
    fun getReadInfo(@Query("chat_id") chatId: Long): Single<BaseResponse<ReadInfo>>

    /**
     * A new text and mentions of the user's own message; the chat's members are told by message:change.
     */
    @POST("message/edit")
    fun editMessage(@Body change: ChangedMessage): Completable

    /**
     * Deletes the user's own message; the chat's members are told by message:delete.
     */
    @POST("message/delete")
    fun deleteMessage(@Query("chat_id") chatId: Long, @Query("message_id") messageId: Long): Completable

    /**
     * Sets the name other chat members see for the user.
     */
    @POST("user/username")
    fun postUsername(@Body request: UsernameRequest): Completable

    /**
     * The user's chats, archived or not, newest first; pages count from 1.
     */
    @GET("chat/list")
    fun getChats(
        @Query("page") page: Int,
        @Query("page_count") pageCount: Int,
        @Query("archived") archived: Boolean
    ): Single<BaseResponse<List<Chat>>>

    @POST("chat/pin")
    fun pinChat(@Query("chat_id") chatId: Long, @Query("pinned") pinned: Boolean): Completable

    @POST("chat/archive")
    fun archiveChat(@Query("chat_id") chatId: Long, @Query("archived") archived: Boolean): Completable

    /**
     * How many messages of all the user's chats the user has not read.
     */
    @GET("chat/unread_count")
    fun getUnreadCount(): Single<BaseResponse<Int>>

    /**
     * The user's own chat profile; its name is empty until the user has set one.
     */
    @GET("user/profile")
    fun getUserProfile(): Single<BaseResponse<UserProfile>>

    /**
     * Creates a group chat and returns it.
     */
    @POST("chat/create")
    fun createChat(@Body request: CreateChatRequest): Single<BaseResponse<Chat>>

    /**
     * Uploads a file (a group's avatar, a message's attachment) and returns it with the url it is served from.
     */
    @Multipart
    @POST("file/upload")
    fun uploadFile(@Part file: MultipartBody.Part): Single<BaseResponse<File>>
}

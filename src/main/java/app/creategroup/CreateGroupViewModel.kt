/*
 * Connects a GroupReducer to the network. The reducer's side effects come in through
 * sideEffectHandler; the two request effects start Rx calls on the io scheduler, and each result
 * goes back into the reducer as a GroupAction on the main thread. The reducer holds the screen
 * state, while this class holds the in-flight requests and disposes them together with the reducer
 * in onCleared.
 */
package app.creategroup

import android.content.Context
import android.net.Uri
import androidx.lifecycle.ViewModel
import app.relay.ChatChangedRelay
import app.relay.ContactRelay
import app.resources2.ResourcesStringProvider
import app.ui.util.UriRequestBody
import app.ui.util.userErrorMessage
import com.jakewharton.rxrelay2.PublishRelay
import gb.smartchat.library.data.http.HttpApi
import gb.smartchat.library.entity.StoreInfo
import gb.smartchat.library.entity.UserProfile
import gb.smartchat.library.entity.request.CreateChatRequest
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

/**
 * Carries out the group reducer's effects: uploads the avatar, creates the group in storeInfo's
 * store with the user and the selected contacts, and publishes the new chat to chatChangedRelay.
 * The effects the screen shows go out through effects.
 */
class CreateGroupViewModel(
    val storeInfo: StoreInfo,
    val userProfile: UserProfile,
    val viewModel: GroupReducer,
    val httpApi: HttpApi,
    val labelProvider: ResourcesStringProvider,
    val chatChangedRelay: ChatChangedRelay,
    val contactRelay: ContactRelay,
    val settingsProvider: Context
) : ViewModel() {

    /**
     * A PublishRelay keeps no history, so an effect accepted while the fragment has no
     * subscription is lost.
     */
    val effects: PublishRelay<GroupEffect> = PublishRelay.create()

    private val disposables = CompositeDisposable()

    init {
        // Set in init, so it is in place before this screen sends any action to the reducer.
        viewModel.sideEffectHandler = { effect ->
            when (effect) {
                is GroupEffect.CreateGroup -> createGroup(effect)
                is GroupEffect.UploadAvatar -> uploadAvatar(effect.contentUri)
                else -> effects.accept(effect)
            }
        }
    }

    fun errorMessage(error: Throwable): String? = error.userErrorMessage(labelProvider)

    private fun createGroup(effect: GroupEffect.CreateGroup) {
        // The user is always a member and duplicates are dropped in first-seen order: user 7 with
        // contacts 3 and 7 gives [7, 3].
        val userIds = (listOf(userProfile.id) + effect.contacts.map { it.id }).distinct()
        disposables.add(
            httpApi.createChat(CreateChatRequest(effect.groupName, storeInfo.storeId, userIds, effect.photoUrl))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The new chat goes to the relay before the reducer hears of success.
                    chatChangedRelay.accept(it.result)
                    viewModel.accept(GroupAction.CreateGroupSuccess(it.result))
                }, {
                    viewModel.accept(GroupAction.CreateGroupError(it))
                })
        )
    }

    private fun uploadAvatar(contentUri: Uri) {
        // The form part is named "file"; a uri with no path segment is sent under the name
        // "avatar".
        val part = MultipartBody.Part.createFormData(
            "file",
            contentUri.lastPathSegment ?: "avatar",
            UriRequestBody(settingsProvider, contentUri)
        )
        disposables.add(
            httpApi.uploadFile(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewModel.accept(GroupAction.UploadAvatarSuccess(contentUri, it.result))
                }, {
                    // Both outcomes carry contentUri back into the reducer.
                    viewModel.accept(GroupAction.UploadAvatarError(contentUri, it))
                })
        )
    }

    override fun onCleared() {
        // Disposing cancels pending requests, so their callbacks never reach the disposed reducer.
        disposables.dispose()
        viewModel.dispose()
    }
}

/*
 * Turns a Google sign-in task or a VK access token into one SocialUserResponse delivered through
 * an RxJava Single. The Google path reads the account synchronously inside Single.create. The VK
 * path starts a users request with VK.execute and completes the Single from VkUserCallback. The VK
 * email comes from the token, not from the API response.
 */
package app.api.features

import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.vk.api.sdk.auth.VKAccessToken
import app.extensions.subscribeOnIoThenMain
import com.vk.api.sdk.VK
import com.vk.api.sdk.VKApiCallback
import gb.cydatra.model.api.request.VKUsersRequest
import gb.cydatra.model.api.response.SocialUserResponse
import io.reactivex.Single
import io.reactivex.SingleEmitter

/**
 * Получение данных пользователя из Google и ВК.
 */
class SocialLoginHelper {
    fun googleSignInSingle(task: Task<GoogleSignInAccount>): Single<SocialUserResponse> =
        Single.create { emitter -> handleGoogleResult(task, this, emitter) }

    /**
     * Single.create is lazy, so the VK request starts only on subscription; unlike the Google
     * path, it is wrapped with subscribeOnIoThenMain.
     */
    fun vkUserSingle(token: VKAccessToken): Single<SocialUserResponse> =
        Single.create<SocialUserResponse> { emitter -> requestVkUser(token, emitter) }
            .subscribeOnIoThenMain()

    /**
     * Обработчик результата запроса данных пользователя ВК.
     */
    class VkUserCallback(
        private val token: VKAccessToken,
        private val emitter: SingleEmitter<SocialUserResponse>
    ) : VKApiCallback<SocialUserResponse> {

        override fun fail(error: Exception) = emitter.onError(error)

        override fun success(result: SocialUserResponse) {
            deliverResult(result)
        }

        fun deliverResult(result: SocialUserResponse) {
            // A token without an email gives an empty string, so email is never null after
            // delivery and any value the response held is overwritten.
            result.email = token.email ?: ""
            emitter.onSuccess(result)
        }
    }

    companion object {
        private fun handleGoogleResult(task: Task<GoogleSignInAccount>, helper: SocialLoginHelper,
            emitter: SingleEmitter<SocialUserResponse>) {
            try {
                // getResult with ApiException rethrows a failed task's ApiException so the catch
                // below can read its status code.
                val account: GoogleSignInAccount? = task.getResult(ApiException::class.java)
                if (account == null) {
                    emitter.onError(Throwable("Не удалось получит данные аккаунта"))
                } else {
                    emitter.onSuccess(SocialUserResponse().fromGoogle(account))
                }
            } catch (ex: ApiException) {
                // 12501 - вход отменён пользователем, ошибку не отправляем
                if (ex.statusCode != 12501) {
                    emitter.onError(Throwable("Не удалось получит данные аккаунта. Код ошибки: ${ex.statusCode}"))
                }
            }
        }

        private fun requestVkUser(token: VKAccessToken, emitter: SingleEmitter<SocialUserResponse>) {
            // Each call binds a new callback to this emitter, so this request's response completes
            // only its own Single.
            VK.execute(VKUsersRequest(), VkUserCallback(token, emitter))
        }
    }
}

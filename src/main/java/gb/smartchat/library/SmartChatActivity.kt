/*
 * Hosts the chat screens: it builds the shared ChatViewModel from the launch intent's extras,
 * connects the socket, and on a fresh start loads the user's chat profile to choose the first
 * fragment. createLaunchIntent writes the extras that component reads back, so their keys and
 * types must match on both sides.
 */
package gb.smartchat.library

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.username.UsernameFragment
import chatlist.ChatListFragment
import gb.smartchat.R
import gb.smartchat.library.entity.StoreInfo
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * The chat's host: it holds ChatViewModel (the HTTP API, the socket and the relays its screens
 * share, as component), talking to the chat server of ChatServer. It starts on the chat list, or
 * first asks for the user's name (UsernameFragment) when the user's chat profile has none.
 */
class SmartChatActivity : AppCompatActivity() {

    /**
     * ViewModelProvider returns the existing ViewModel after a configuration change, so these
     * extras and the factory are used only when it is first created; a missing store list becomes
     * empty and a missing launch mode becomes ServiceChat.
     */
    internal val component: ChatViewModel by lazy {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val storeInfoList = intent.getSerializableExtra(EXTRA_STORE_INFO_LIST) as? ArrayList<StoreInfo>
        @Suppress("DEPRECATION")
        val launchMode = intent.getSerializableExtra(EXTRA_LAUNCH_MODE) as? LaunchMode ?: LaunchMode.ServiceChat
        ViewModelProvider(
            this,
            ChatViewModel.ChatViewModelFactory(
                application,
                ChatServer.baseUrl(this),
                intent.getStringExtra(EXTRA_USER_ID).orEmpty(),
                storeInfoList.orEmpty(),
                launchMode
            )
        )[ChatViewModel::class.java]
    }

    private var profileRequest: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate and setContentView so the inflated layout uses this theme.
        setTheme(R.style.Theme_SmartChat)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_smart_chat)
        component.subscribeToSocket()
        // After a recreation the fragment manager restores the shown fragment itself, so the
        // profile is fetched only on a fresh start.
        if (supportFragmentManager.findFragmentById(R.id.fragment_container) == null) {
            // The request runs on the io scheduler and answers on the main thread, where fragments
            // may be changed; a null or blank profile name sends the user to UsernameFragment
            // first.
            profileRequest = component.httpApi.getUserProfile()
                .map { it.result }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ profile ->
                    component.userProfile = profile
                    showFirstScreen(if (profile.name.isNullOrBlank()) UsernameFragment() else chatListFragment())
                }, {
                    // The list shows the load error and offers a retry.
                    showFirstScreen(chatListFragment())
                })
        }
    }

    private fun chatListFragment() = ChatListFragment().apply {
        arguments = Bundle().apply { putBoolean(ChatListFragment.ARG_IS_ARCHIVE, false) }
    }

    /**
     * commitAllowingStateLoss because the profile answer can arrive after the state is saved,
     * where commit would throw; the transaction may then be lost.
     */
    private fun showFirstScreen(fragment: Fragment) {
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragment_container, fragment)
            .commitAllowingStateLoss()
    }

    override fun onDestroy() {
        profileRequest?.dispose()
        // Only a finishing activity disposes the ViewModel's subscription, since after a
        // configuration change the same ViewModel serves the new activity.
        if (isFinishing) component.subscription?.dispose()
        super.onDestroy()
    }

    companion object {
        private const val EXTRA_LAUNCH_MODE = "extra launch mode"
        private const val EXTRA_USER_ID = "extra user id"
        private const val EXTRA_STORE_INFO_LIST = "extra store info list"

        /**
         * The list is copied into an ArrayList because putExtra needs a Serializable value and
         * component casts it back to ArrayList.
         */
        fun createLaunchIntent(
            context: Context,
            launchMode: LaunchMode,
            userId: String,
            storeInfoList: List<StoreInfo>
        ): Intent = Intent(context, SmartChatActivity::class.java)
            .putExtra(EXTRA_LAUNCH_MODE, launchMode)
            .putExtra(EXTRA_USER_ID, userId)
            .putExtra(EXTRA_STORE_INFO_LIST, ArrayList(storeInfoList))
    }
}

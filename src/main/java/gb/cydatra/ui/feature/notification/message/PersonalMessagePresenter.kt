/*
 * Holds the message being shown and drives its screen through the view state. On first attach it
 * fetches a URL list for the web client, and it marks the message read when the page finishes. It
 * turns share requests from page script into share links. It also sends a closed event when
 * destroyed. Network work uses the scheduler transformers, and addDisposable keeps the
 * subscriptions.
 */
package gb.cydatra.ui.feature.notification.message

import gb.cydatra.domain.model.AppEvent
import gb.cydatra.model.ClientInteractor
import gb.cydatra.model.PersonalMessagesInteractor
import gb.cydatra.model.database.dbo.PersonalMessage
import gb.cydatra.ui.feature.base.RxPresenter
import logging.Logger
import moxy.InjectViewState
import org.json.JSONException
import org.json.JSONObject
import personalmessage.PersonalMessageView
import io.reactivex.rxkotlin.subscribeBy
import app.di2.Schedulers2
import app.api.features.ShareAppService
import app.di3.SendAppEventUseCase

@InjectViewState
class PersonalMessagePresenter(
        private val personalMessagesInteractor: PersonalMessagesInteractor,
        private val sendAppEventUseCase: SendAppEventUseCase,
        schedulerProvider: Schedulers2,
        private val shareAppInteractor: ShareAppService,
        private val clientInteractor: ClientInteractor,
) : RxPresenter<PersonalMessageView>(schedulerProvider) {

    /**
     * Set by the fragment from arguments or saved state, and replaced when the back queue
     * advances.
     */
    var message: PersonalMessage? = null
    var useBackStack: Boolean = false

    private var markedAsRead = false

    override fun onFirstViewAttach() {
        loadShareUrls()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Sent once the presenter itself is destroyed, not on each view detach.
        sendClosedEvent()
    }

    /**
     * An empty string when there is no message or it has no content URL.
     */
    val contentUrl: String
        get() = message?.contentUrl.orEmpty()

    private fun loadShareUrls() {
        val single = clientInteractor.getUrlsForBrowser()
                .compose(singleTransformer())
        addDisposable(single
                .subscribeBy(onError = { Logger.error(it) }, onSuccess = { urls -> viewState.showUrls(urls) }))
    }

    fun markAsRead() {
        // Also false when message is null, which takes the immediate branch.
        if (message?.isUnread == true) {
            val observable = personalMessagesInteractor.markMessageAsRead(message)
                    .compose(observableTransformer())
            addDisposable(observable.subscribeBy(
                    onError = {
                        viewState.showError(it)
                    },
                    onNext = {
                        viewState.showContent(true)
                        markedAsRead = true
                    }))
        } else {
            markedAsRead = true
            viewState.showContent(true)
        }
    }

    fun shareApp(message: String) {
        // The try covers only the synchronous JSON parse in extractSender. Errors from the share
        // call itself go to onError.
        try {
            val single = shareAppInteractor.shareApp(extractSender(message))
                    .compose(singleTransformer())
            addDisposable(single
                    .subscribeBy(onError = { Logger.error(it) }, onSuccess = { appData -> viewState.showShareLink(appData) }))
        } catch (e: JSONException) {
            Logger.error(e)
        }
    }

    private fun sendClosedEvent() {
        val event: AppEvent = AppEvent.PersonalMessageClosed
        sendAppEventUseCase.sendAppEvent(event)
    }

    private fun extractSender(message: String): String {
        // For {"from":"abc"} this returns "abc". Malformed JSON or a missing "from" key throws
        // JSONException, which shareApp catches and logs.
        val obj = JSONObject(message)
        return obj["from"].toString()
    }
}

/*
 * Shows the user's personal messages as a list, an empty placeholder, a loading spinner or an
 * error placeholder, switching on what the presenter pushes through the view interface. Every
 * onResume asks the presenter to resubscribe, so the list reloads each time the screen returns. A
 * message number passed to create is kept in the arguments and opened as a card the first time a
 * non-empty list arrives. Two debug buttons ask the interactor for a test message or a test push.
 */
package gb.cydatra.ui.feature.notification.list

import app.adapter.PersonalMessageAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.viewBinding
import app.component.PresenterComponent as ClientComponent
import divider.DividerDecoration
import app.extensions.setGone
import app.extensions.setVisible
import app.bottomsheet.BaseMvpFragment
import gb.cydatra.R
import gb.cydatra.databinding.FragmentPersonalMessagesBinding
import gb.cydatra.model.database.dbo.PersonalMessage
import moxy.presenter.InjectPresenter
import personalMessages.PersonalMessagesView

class PersonalMessagesFragment : BaseMvpFragment(), PersonalMessagesView {

    @InjectPresenter
    lateinit var presenter: PersonalMessagesPresenter

    private val binding by viewBinding<FragmentPersonalMessagesBinding>()

    private lateinit var clientComponent: ClientComponent

    /**
     * Null until onViewCreated builds it, so a submitList through the safe call does nothing
     * before then.
     */
    private var adapter: PersonalMessageAdapter? = null

    override fun setupComponent() {
        clientComponent = getAppComponent().getClientComponent()
    }

    /**
     * Called by the presenter binder, and needs clientComponent already set by setupComponent.
     */
    fun providePresenter(): PersonalMessagesPresenter = clientComponent.getPersonalMessagesPresenter()

    private fun showEmptyState() {
        binding.personalMessageList.setGone()
        binding.placeHolder.showNoMessages()
    }

    private fun setupRecyclerView() = with(binding) {
        adapter = PersonalMessageAdapter {
            host?.showPersonalMessageCard(it, false)
        }.also { adapter ->
            personalMessageList.adapter = adapter
            // With no item animator, list updates apply without change animations.
            personalMessageList.itemAnimator = null
            personalMessageList.setHasFixedSize(true)
            personalMessageList.addItemDecoration(DividerDecoration(requireContext()))
        }
    }

    private fun showMessages(personalMessages: List<PersonalMessage>) {
        binding.placeHolder.hide()
        binding.personalMessageList.setVisible()
        adapter?.submitList(personalMessages)
        // Runs after each submit, but only the first call finds arguments; later calls see null
        // and open nothing.
        openMessageFromArguments()
    }

    fun openMessageFromArguments() {
        // Nothing opens when the key is missing, the stored number is null, or the interactor
        // finds no message with that number.
        arguments?.getString(ARGS_MESSAGE_TO_OPEN, null)?.let { messageNumber ->
            presenter.interactor.getMessageByNumber(messageNumber)?.let { message ->
                host?.showPersonalMessageCard(message, false)
            }
        }
        // Cleared so that the message is opened only once.
        arguments = null
    }

    override fun showError(e: Throwable) {
        binding.progress.setGone()
        binding.personalMessageList.setGone()
        // Retry runs the full resubscribe, which shows the loading state again.
        binding.placeHolder.showUnknownError(
            retryListener = { presenter.subscribeToUpdates() },
            bannerListener = { host?.openReportProblem() }
        )
    }

    override fun showErrorToast(e: Throwable) {
        // The message may be null for exceptions created without one.
        showSystemToast(e.message)
    }

    override fun showPersonalMessages(personalMessageListItems: List<PersonalMessage>) {
        binding.progress.setGone()
        // An empty list shows the no-messages placeholder instead of an empty list view.
        if (personalMessageListItems.isNotEmpty()) showMessages(personalMessageListItems)
        else showEmptyState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_personal_messages, container, false)

    override fun onResume() {
        super.onResume()
        // Resubscribing here reloads on every return to the screen; the presenter disposes its
        // previous subscriptions first.
        presenter.subscribeToUpdates()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        setupDeveloperTools()
    }

    /**
     * The developer tools: the server creates a test message or sends a test push.
     */
    private fun setupDeveloperTools() = with(binding) {
        sendNewMessage.setOnClickListener { presenter.interactor.sendNewMessage() }
        sendNewNotification.setOnClickListener { presenter.interactor.sendNewNotification() }
    }

    override fun showLoading() {
        binding.progress.setVisible()
        binding.personalMessageList.setGone()
        binding.placeHolder.hide()
    }

    override fun getBaseUrlOrEmpty(): String = getString(R.string.personal_messages_title)

    companion object {

        private const val ARGS_MESSAGE_TO_OPEN = "message_to_open"

        @JvmStatic
        fun create(messageNumber: String?): PersonalMessagesFragment =
            PersonalMessagesFragment().apply {
                // A null messageNumber is stored as null, and openMessageFromArguments then opens
                // nothing.
                arguments = Bundle().apply {
                    putString(ARGS_MESSAGE_TO_OPEN, messageNumber)
                }
            }

    }

}

/*
 * Runs a unidirectional data flow for the create-chat screen. Actions enter through accept or
 * retry, pass through a PublishRelay, and are reduced one at a time against the latest state held
 * in a BehaviorRelay. Subscribers receive that state, first the default CreateChatState and then
 * each new result. Side effects go to effectHandler during reduction instead of into state, so
 * effects produced before a real handler is assigned reach the empty default lambda and are lost.
 * dispose ends the reduction subscription.
 */
package app.chat.list

import android.util.Log
import gb.smartchat.library.entity.Contact
import gb.smartchat.library.entity.Group

internal class CreateChatStore constructor(private val mode: ChatMode) : io.reactivex.ObservableSource<CreateChatState>,
    io.reactivex.functions.Consumer<CreateChatAction>,
    io.reactivex.disposables.Disposable {

    /**
     * A PublishRelay buffers nothing, so actions accepted after dispose are not reduced.
     */
    private val actions = com.jakewharton.rxrelay2.PublishRelay.create<CreateChatAction>()
    /**
     * Starts with a default state and replays the latest one to each new subscriber, which is why
     * the !! below cannot fail.
     */
    private val stateRelay = com.jakewharton.rxrelay2.BehaviorRelay.createDefault<CreateChatState>(CreateChatState())

    override fun accept(t: CreateChatAction) {
        actions.accept(t)
    }

    /**
     * Works like accept, but its parameter type admits only RetryAction.
     */
    fun retry(t: CreateChatAction.RetryAction) {
        actions.accept(t)
    }

    override fun subscribe(observer: io.reactivex.Observer<in CreateChatState>) {
        // hide() exposes only the Observable side, so subscribers cannot push states into the
        // relay.
        stateRelay.hide().subscribe(observer)
    }

    /**
     * Read again for every action, so replacing it affects only the actions reduced after the
     * change.
     */
    var effectHandler: (CreateChatEffect) -> Unit = {}

    // Every action is reduced against the current state on the main thread and the result is published.
    private val disposable =
        actions.hide()
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe {
                Log.d("CreateChatUDF", "action: $it")
                // All reads and writes of the state happen in this single main-thread subscriber,
                // so actions are reduced strictly in order and each one sees the previous result.
                val state = stateRelay.value!!
                val newState = reduce(
                    store = this,
                    state = state,
                    action = it!!,
                    effectHandler = effectHandler
                )
                Log.d("CreateChatUDF", "state: $newState")
                // Effects were already sent inside reduce, so handlers run before subscribers see
                // the new state.
                stateRelay.accept(newState)
            }

    override fun dispose() {
        disposable.dispose()
    }

    override fun isDisposed(): Boolean {
        return disposable.isDisposed()
    }

    companion object {
        // Keeps in each group only the contacts whose name contains the query; groups left empty are dropped.
        private fun filterGroups(query: String?, groups: List<Group>): List<Group> {
            return when {
                // Example: query "an" keeps a group holding Anna and Ivan and drops a group
                // holding only Olga; a contact whose name is null never matches.
                query.isNullOrBlank() -> groups
                else -> {
                    groups.mapNotNull { group ->
                        val contacts = group.contacts.filter { contact ->
                            contact.name?.contains(query, ignoreCase = true) == true
                        }
                        if (contacts.isNotEmpty()) group.copy(contacts = contacts) else null
                    }
                }
            }
        }

        private fun reduce(
            store: CreateChatStore,
            state: CreateChatState,
            action: CreateChatAction,
            effectHandler: (CreateChatEffect) -> Unit
        ): CreateChatState {
            return when (action) {
                is CreateChatAction.RetryAction -> {
                    effectHandler.invoke(CreateChatEffect.NavigateToGroupEffect)
                    // Only an error is reset to loading, so a retry after success keeps the loaded
                    // list.
                    val contactsResponseState = when (state.contactsResponseState) {
                        is ContactsResponseState.DataState -> state.contactsResponseState
                        is ContactsResponseState.ErrorState -> ContactsResponseState.LoadingState
                        is ContactsResponseState.LoadingState -> state.contactsResponseState
                    }
                    state.copy(contactsResponseState = contactsResponseState)
                }

                is CreateChatAction.LoadContactsSuccessAction -> {
                    val contactsResponseState = ContactsResponseState.DataState(action.groups)
                    // Filtering with the query already stored means text typed while loading
                    // applies as soon as the data arrives.
                    state.copy(
                        contactsResponseState = contactsResponseState,
                        groupsToShow = filterGroups(state.query, action.groups)
                    )
                }

                is CreateChatAction.LoadContactsErrorAction -> {
                    // A late error does not replace loaded data. Otherwise the newest error
                    // replaces the previous state.
                    val contactsResponseState = when (state.contactsResponseState) {
                        is ContactsResponseState.DataState -> state.contactsResponseState
                        is ContactsResponseState.ErrorState -> ContactsResponseState.ErrorState(
                            action.error
                        )

                        is ContactsResponseState.LoadingState -> ContactsResponseState.ErrorState(
                            action.error
                        )
                    }
                    state.copy(contactsResponseState = contactsResponseState)
                }

                is CreateChatAction.QueryTextChangedAction -> {
                    // Without data, only the query is stored; filtering waits for
                    // LoadContactsSuccessAction.
                    when (state.contactsResponseState) {
                        is ContactsResponseState.DataState -> {
                            state.copy(
                                query = action.query,
                                groupsToShow = filterGroups(
                                    action.query,
                                    state.contactsResponseState.groups
                                )
                            )
                        }

                        is ContactsResponseState.ErrorState -> {
                            state.copy(query = action.query)
                        }

                        is ContactsResponseState.LoadingState -> {
                            state.copy(query = action.query)
                        }
                    }
                }

                is CreateChatAction.QueryTextSubmitAction -> state

                is CreateChatAction.OnContactClickAction -> {
                    // Tapping a selected contact removes it by id, and tapping any other contact
                    // appends it, so the list keeps the order of the taps.
                    val selectedContacts: List<Contact> = when {
                        state.selectedContacts.contains(action.contact) -> {
                            state.selectedContacts.filterNot { it.id == action.contact.id }
                        }

                        else -> state.selectedContacts + action.contact
                    }
                    state.copy(selectedContacts = selectedContacts)
                }

                is CreateChatAction.SubmitAction -> {
                    when (store.mode) {
                        ChatMode.ADD_MEMBERS -> {
                            // blockingProgress is set only when a request starts. CancelAction or
                            // AddMembersErrorAction clears it.
                            if (state.selectedContacts.isNotEmpty()) {
                                val effect =
                                    CreateChatEffect.AddMembersToChatEffect(state.selectedContacts)
                                effectHandler.invoke(effect)
                            }
                            state.copy(
                                blockingProgress = state.blockingProgress || state.selectedContacts.isNotEmpty()
                            )
                        }

                        ChatMode.CREATE_GROUP -> {
                            if (state.selectedContacts.isNotEmpty()) {
                                val effect =
                                    CreateChatEffect.NavigateToGroupCompleteEffect(state.selectedContacts)
                                effectHandler.invoke(effect)
                            }
                            // In create-group mode submit changes no state; it only sends the
                            // effect.
                            state
                        }
                    }
                }

                is CreateChatAction.DeleteContactAction -> {
                    val selectedContacts: List<Contact> =
                        state.selectedContacts.filterNot { it.id == action.contact.id }

                    state.copy(selectedContacts = selectedContacts)
                }

                is CreateChatAction.CancelAction -> {
                    // CloseEffect is sent before the returned state clears the flag.
                    effectHandler.invoke(CreateChatEffect.CloseEffect)
                    state.copy(blockingProgress = false)
                }

                is CreateChatAction.AddMembersErrorAction -> {
                    effectHandler.invoke(CreateChatEffect.ShowErrorMessageEffect(action.error))
                    state.copy(blockingProgress = false)
                }
            }

        }
    }
}

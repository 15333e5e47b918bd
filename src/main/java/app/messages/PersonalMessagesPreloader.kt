/*
 * Loads personal messages into storage on the IO dispatcher and suspends until that finishes.
 * Emitted items are discarded, so only completion or an error matters.
 */
package app.messages

import gb.cydatra.model.PersonalMessagesInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class PersonalMessagesPreloader(
    private val dispatcherIo: CoroutineDispatcher,
    private val personalMessagesInteractor: PersonalMessagesInteractor
) {

    suspend fun loadMessages() {
        withContext(dispatcherIo) {
            personalMessagesInteractor.loadPersonalMessagesToStorage().ignoreElements().blockingAwait()
        }
    }
}

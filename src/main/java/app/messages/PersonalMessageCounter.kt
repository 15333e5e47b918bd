package app.messages

import gb.cydatra.model.PersonalMessagesInteractor
import kotlinx.coroutines.flow.Flow

class PersonalMessageCounter(
    private val personalMessagesInteractor: PersonalMessagesInteractor,
) {
    /**
     * Reads the interactor's flow on each access; nothing is cached in this class.
     */
    val messageCountFlow2: Flow<Int>
        get() = personalMessagesInteractor.messageCountFlow
}

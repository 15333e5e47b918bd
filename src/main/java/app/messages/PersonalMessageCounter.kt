package app.messages

import gb.cydatra.model.PersonalMessagesInteractor
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class PersonalMessageCounter(
    private val personalMessagesInteractor: PersonalMessagesInteractor,
) {
    /**
     * Reads the interactor's flow on each call; nothing is cached in this class. The interactor
     * counts in Long, the screens in Int.
     */
    fun getMessageCountFlow(): Flow<Int> =
        personalMessagesInteractor.messageCountFlow.map { (it as Number).toInt() }
}

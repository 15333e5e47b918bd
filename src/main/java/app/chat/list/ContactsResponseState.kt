/*
 * Models the three outcomes of loading the contact groups: still loading, loaded groups, or a
 * failure. The two cases with a payload compare by that single value, so two DataState instances
 * holding equal lists are equal.
 */
package app.chat.list

import gb.smartchat.library.entity.Group

sealed class ContactsResponseState {
    object LoadingState : ContactsResponseState()
    class DataState( val groups: List<Group>) : ContactsResponseState(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is DataState) return false
            if (groups != other.groups) return false

            return true
        }

        override fun hashCode(): Int {
            return groups.hashCode()
        }

        override fun toString(): String {
            return "Data(groups=$groups)"
        }
    }
    /**
     * Equality uses the Throwable's own equals, which by default is identity, so two separate
     * exceptions with the same message are unequal unless their type overrides equals.
     */
    class ErrorState( val error: Throwable) : ContactsResponseState(){
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ErrorState) return false
            if (error != other.error) return false
            return true
        }

        override fun hashCode(): Int {
            return error.hashCode()
        }

        override fun toString(): String {
            return "Error(error=$error)"
        }
    }
}

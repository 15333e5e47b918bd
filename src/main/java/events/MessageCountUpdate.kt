package events

/** The count of unread personal messages. */
class MessageCountUpdate(val count: Long)

package events

/** A chat push came in: the main screen reloads the unread chat count. */
class ChatAction

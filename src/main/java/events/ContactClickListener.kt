package events

/** A swipe to the next (isForward) or the previous story, posted by a story page. */
class ContactClickListener(val isForward: Boolean = true)

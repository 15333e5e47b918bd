package app.chat.list

import gb.smartchat.library.entity.Contact

/**
 * Called with the contact of a tapped contact row.
 */
typealias ContactClickListener = (Contact) -> Unit

/**
 * Called with the tag of an error row whose action button was tapped.
 */
typealias ErrorActionClickListener = (String) -> Unit

package app.listener

/** Called with the bound item when a list row is clicked. */
typealias ItemClickListener = (Any?) -> Unit

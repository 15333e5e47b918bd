package app.listener

/** Called with the bound item when a list row is clicked. */
typealias ItemClickListener<T> = (T) -> Unit

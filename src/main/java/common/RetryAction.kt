package common

/** What a placeholder's or an alert's retry button runs. */
typealias RetryAction = () -> Unit

/*
 * No-op error callback: a shared singleton that discards every Throwable it receives.
 */
package app.extensions

object IgnoreErrorAction : (Throwable) -> Unit {
    override fun invoke(it: Throwable) = Unit
}

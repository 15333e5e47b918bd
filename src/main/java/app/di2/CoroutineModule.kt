/*
 * Hands out coroutine dispatchers and scopes; each scope call creates a fresh SupervisorJob, so a
 * failing child does not cancel its siblings and cancelling one scope leaves the others running.
 */
package app.di2

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class CoroutineModule {
    fun provideMainDispatcher(): CoroutineDispatcher {
        return Dispatchers.Main
    }

    fun provideIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * Same as provideDefaultScope, except the given dispatcher is combined into SupervisorJob() first.
     */
    fun provideScope(dispatcherIo: CoroutineDispatcher): CoroutineScope {
        return CoroutineScope(SupervisorJob().plus(dispatcherIo))
    }

    fun provideDefaultScope(): CoroutineScope {
        // With no dispatcher in this context, coroutines launched here run on Dispatchers.Default.
        return CoroutineScope(SupervisorJob())
    }
}

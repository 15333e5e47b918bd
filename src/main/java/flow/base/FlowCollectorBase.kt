/*
 * A base flow whose subclasses implement emit. collect wraps the downstream collector in the
 * coroutines library's internal SafeCollector, which the file-level suppression makes reachable,
 * and releases that wrapper once emit returns or throws.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package flow.base

import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector

abstract class FlowCollectorBase<T> : Flow<T> {

    /**
     * Wraps the collector in a [SafeCollector] and releases it once collection ends.
     */
    override suspend fun collect(collector: FlowCollector<T>) {
        val safeCollector = SafeCollector(collector, coroutineContext)
        try {
            emit(safeCollector)
        } finally {
            safeCollector.releaseIntercepted()
        }
    }

    abstract suspend fun emit(collector: FlowCollector<T>)
}

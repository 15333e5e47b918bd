/*
 * Acts as a DataStore corruption handler that replaces corrupted data with whatever the supplied
 * producer function builds from the corruption exception.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package datasource

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.CorruptionHandler

/**
 * Returns the data created by [produceNewData].
 */
class ProducerDataSource<T>(private val produceNewData: (CorruptionException) -> T):
    CorruptionHandler<T> {
    override suspend fun handleCorruption(params: CorruptionException): T {
        return produceNewData.invoke(params)
    }
}

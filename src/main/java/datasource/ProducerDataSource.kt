package datasource

import g0.DataSource
import g0.LoadParams

/**
 * Returns the data created by [produceNewData].
 */
class ProducerDataSource<T>(private val produceNewData: (LoadParams) -> T):
    DataSource<T> {
    /**
     * Calls the producer directly, so anything it throws reaches the caller unchanged.
     */
    override suspend fun load(params: LoadParams): T {
        return produceNewData.invoke(params)
    }
}

// Stand-in for paging-rxjava3's RxPagingSource (androidx.paging:paging-rxjava3, not served here):
// a PagingSource whose pages come from an RxJava 3 Single. It hands on to the served paging 3.3.6
// PagingSource, awaiting the Single with the served kotlinx-coroutines-rx3 (disposed when the
// load is cancelled).
package androidx.paging.rxjava3

import androidx.paging.PagingSource
import io.reactivex.rxjava3.core.Single
import kotlinx.coroutines.rx3.await

abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> =
        loadSingle(params).await()
}

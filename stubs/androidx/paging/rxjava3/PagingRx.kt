// Stand-in for paging-rxjava3's Pager.flowable and cachedIn (androidx.paging:paging-rxjava3, not
// served here; Java sees them as PagingRx.getFlowable / PagingRx.cachedIn): the served paging
// 3.3.6 Flow API, bridged to RxJava 3 Flowables with the served kotlinx-coroutines-rx3.
@file:JvmName("PagingRx")

package androidx.paging.rxjava3

import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.reactive.asFlow
import kotlinx.coroutines.rx3.asFlowable

/** The pager's stream of PagingData; each subscription starts its own collection of the flow. */
val <Key : Any, Value : Any> Pager<Key, Value>.flowable: Flowable<PagingData<Value>>
    get() = flow.asFlowable()

/** Shares the loaded pages in scope, so a new subscriber gets the pages already loaded. */
fun <T : Any> Flowable<PagingData<T>>.cachedIn(scope: CoroutineScope): Flowable<PagingData<T>> =
    asFlow().cachedIn(scope).asFlowable()

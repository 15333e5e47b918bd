/*
 * Builds a SearchResult by filling an empty one from the named tables in a line-search reply.
 * Product rows go through toProduct.
 */
package app.mapper

import com.google.gson.Gson
import gb.cydatra.domain.model.search.SearchResult
import gb.cydatra.model.api.response.GetItemsResponse
import gb.cydatra.model.api.response.SearchByLineResponse
import app.extensions.toCount

fun SearchByLineResponse.toSearchResult(): SearchResult {
    val searchResult = SearchResult.empty()
    // Tables with other names are ignored, and a later table with the same name replaces the
    // earlier list.
    data?.forEach { data ->
        when (data.tableName) {
            "Артикулы" -> {
                val items = data.items ?: emptyList()
                // Each element is decoded with its own Gson. Elements that throw are skipped, so
                // one bad row does not fail the whole search.
                val articles = items.mapNotNull { element -> try { Gson().fromJson(element, String::class.java) } catch (e: Exception) { null } }
                searchResult.articles = articles
            }
            "Товары" -> {
                val items = data.items ?: emptyList()
                val articles = items.mapNotNull { element -> try { Gson().fromJson(element, GetItemsResponse.Item::class.java).toProduct() } catch (e: Exception) { null } }
                searchResult.products = articles
            }
        }
    }
    // Set even when data is null, so pageCount always comes from toCount.
    searchResult.pageCount = pageCount.toCount()
    return searchResult
}

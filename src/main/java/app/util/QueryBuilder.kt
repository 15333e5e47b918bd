package app.util

import java.net.URLEncoder

/**
 * Builds the query part of a URL: {"promocode": "A B"} gives "?promocode=A+B", no parameters give
 * an empty string.
 */
object QueryBuilder {
    fun build(params: Map<String, String>): String =
        if (params.isEmpty()) {
            ""
        } else {
            params.entries.joinToString("&", prefix = "?") { (name, value) ->
                URLEncoder.encode(name, "UTF-8") + "=" + URLEncoder.encode(value, "UTF-8")
            }
        }
}

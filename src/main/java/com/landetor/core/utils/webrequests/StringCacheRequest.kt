/*
 * Caches any string response by building a cache entry itself when the headers give none.
 */
package com.landetor.core.utils.webrequests

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.toolbox.HttpHeaderParser
import com.android.volley.toolbox.StringRequest
import java.nio.charset.Charset

/** A string request whose response is always kept in Volley's cache (and read as UTF-8). */
class StringCacheRequest(
    method: Int,
    url: String,
    listener: Response.Listener<String>,
    errorListener: Response.ErrorListener
) : StringRequest(method, url, listener, errorListener) {

    override fun parseNetworkResponse(response: NetworkResponse): Response<String> {
        // parseCacheHeaders returns null when headers forbid caching; the bare entry then has zero
        // TTLs, so it is stored but counts as expired.
        val cacheEntry = HttpHeaderParser.parseCacheHeaders(response)
            ?: com.android.volley.Cache.Entry().apply { data = response.data; responseHeaders = response.headers }
        // Ignores any charset in the headers.
        return Response.success(String(response.data, Charset.forName("UTF-8")), cacheEntry)
    }
}

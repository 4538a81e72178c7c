/*
 * OkHttp interceptor that copies every header from a RequestHeader onto each outgoing request
 * before passing it on down the chain.
 */
package com.dallelix.ceres.http.interceptor

import com.dallelix.ceres.http.header.RequestHeader
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class CommonHeaderInterceptor(
    private val requestHeader: RequestHeader
) : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest: Request = chain.request()
        val headerMap = requestHeader.createRequestHeaders()
        val builder = originRequest.newBuilder()
        // header() replaces any same-named header already on the request instead of adding a
        // second.
        for (entry in headerMap.entries) {
            builder.header(entry.key, entry.value)
        }
        return chain.proceed(builder.build())
    }
}

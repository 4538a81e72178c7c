/*
 * Keeps one OkHttpClient and hands out builders derived from it, so clients built from them share
 * its connection pool and dispatcher.
 */
package com.dallelix.ceres.http.utils

import okhttp3.OkHttpClient

object OKHttpManager {

    private val sharedHttpClient: OkHttpClient = OkHttpClient.Builder()
        .build()

    fun sharedBuilder(): OkHttpClient.Builder {
        return sharedHttpClient.newBuilder()
    }
}

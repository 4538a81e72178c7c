/*
 * Holds a token, device id and app version, and turns them into request headers.
 */
package com.dallelix.ceres.http.header

class RequestHeader(
    private val token: String,
    private val deviceId: String,
    private val versionName: String
) {
    /**
     * Returns five headers; the os and JSON Content-Type values are constants.
     */
    fun createRequestHeaders(): Map<String, String> {
        return mapOf(
            "Authorization" to token,
            "deviceId" to deviceId,
            "os" to "android",
            "appVersion" to versionName,
            "Content-Type" to "application/json"
        )
    }
}

package com.dallelix.ceres.http.response

/**
 * Wraps a list of NoticeData, which may be null rather than empty.
 */
class NoticeResponse(
    val data: List<NoticeData>?
)

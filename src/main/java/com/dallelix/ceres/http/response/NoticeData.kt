package com.dallelix.ceres.http.response

/**
 * Holds one notice: title, type, link, content, and creation and modification times.
 */
class NoticeData(
    val id: Int,
    val title: String?,
    val type: Int,
    val url: String?,
    val content: String?,
    val gmtCreated: Long,
    val gmtModified: Long
)

/*
 * Carries share text, per-platform download links, an invitation code and a tag.
 */
package com.dallelix.ceres.http.response

class ShareEntity(
    val title: String?,
    val desc: String?,
    val androidDownloadUrl: String?,
    val iosDownloadUrl: String?,
    val myInvitationCode: String?,
    val carnivalTag: String?
)

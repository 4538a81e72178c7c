/*
 * Describes one upgrade: version code and name, links, force flag, description and creation time.
 */
package com.dallelix.ceres.http.response

class UpgradeEntity(
    val id: Int,
    val versionCode: Int,
    val versionName: String?,
    val iosDownloadUrl: String?,
    val downloadUrl: String?,
    val forceUpgrade: Boolean,
    val versionDesc: String?,
    val gmtCreated: Long?
)

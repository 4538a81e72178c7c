/*
 * Describes an Android upgrade: latest version, force flag, link, description and view flag.
 */
package com.dallelix.ceres.http.response

class UpgradeAppEntity(
    val androidLastVersion: String?,
    val forceUpgrade: Boolean,
    val androidDownloadUrl: String?,
    val versionDesc: String?,
    val iSAndroidShowUpdateView: Boolean?
)

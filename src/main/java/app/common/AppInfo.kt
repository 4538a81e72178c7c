/*
 * Exposes app version and device details, each computed on first access and cached, plus a random
 * device id. Version values come from the package manager through the assigned context, so context
 * must be set before they are read.
 */
package app.common

import android.content.Context
import android.content.pm.PackageInfo
import android.os.Build
import java.util.UUID

object AppInfo {
    val instance: AppInfo get() = this

    /**
     * Reading versionName or versionCode before this is assigned throws.
     */
    lateinit var context: Context
    val versionName: String by lazy {
        getPackageInfoFor(context.packageName)?.versionName ?: ""
    }
    val versionCode: Long by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
            getPackageInfoFor(context.packageName)?.longVersionCode ?: -1L
        else
            getPackageInfoFor(context.packageName)?.versionCode?.toLong() ?: -1L
    }
    val model: String by lazy {
        displayValue(Build.MODEL)
    }
    val manufacturer: String by lazy {
        displayValue(Build.MANUFACTURER)
    }
    val osVersion: String by lazy {
        displayValue(Build.VERSION.RELEASE)
    }


    private fun getPackageInfoFor(packageName: String): PackageInfo?{
        return try {
            // Any failure yields null, which the version properties then cache as an empty name or
            // -1.
            context.packageManager.getPackageInfo(packageName, 256)
        } catch (ex: Throwable){
            null
        }
    }

    private fun displayValue(value: String?): String{
        return value ?: "Unknown"
    }

    fun generateDeviceId(): String {
        val uuid = UUID.randomUUID().toString()
        return (Md5Utils.md5(uuid.replace("-", "")) + System.currentTimeMillis())
            .replace("-", "")
    }
}

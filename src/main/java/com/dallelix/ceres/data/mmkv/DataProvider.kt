/*
 * Single entry point to the MMKV stores. One of the init overloads must run first, since each
 * provider opens its store when it is created; lazy delays that until first access.
 */
package com.dallelix.ceres.data.mmkv

import android.content.Context
import com.dallelix.ceres.data.mmkv.provider.DigitalDataProvider
import com.dallelix.ceres.data.mmkv.provider.SystemDataProvider
import com.dallelix.ceres.data.mmkv.provider.UserInfoDataProvider
import com.tencent.mmkv.MMKV
import app.util.AppContextHolder

object DataProvider {
    /**
     * JvmName avoids a clash with the getters Kotlin already generates for userInfo and
     * systemInfo.
     */
    @JvmName("userInfoOf") fun getUserInfo() = userInfo
    @JvmName("systemInfoOf") fun getSystemInfo() = systemInfo

    val userInfo by lazy {
        UserInfoDataProvider()
    }

    val systemInfo by lazy {
        SystemDataProvider()
    }

    val digitalData by lazy {
        DigitalDataProvider()
    }

     /**
      * Clears user info only; system and digital data stay.
      */
     fun clearAll() {
         userInfo.clearAll()

     }
    fun init(context: Context) {
        MMKV.initialize(context)
    }

    fun init() {
        MMKV.initialize(AppContextHolder.appContext.filesDir.absolutePath + "/mmkv")
    }
}

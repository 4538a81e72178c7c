/*
 * Holds device id, custom config and the privacy-agreement flag. It opens the same user_info_data
 * store as UserInfoDataProvider, so both use one store with different keys.
 */
package com.dallelix.ceres.data.mmkv.provider

import com.dallelix.ceres.data.mmkv.AbstractMMKVDataProvider
import com.dallelix.ceres.data.utils.boolean
import com.dallelix.ceres.data.utils.string

class SystemDataProvider : AbstractMMKVDataProvider() {

    var customConfig: String? by string(mmkv, KEY_CUSTOM_CONFIG,"")

    var deviceId: String? by string(mmkv, KEY_DEVICE_ID, "")

    var isAgree: Boolean by boolean(mmkv, KEY_PRIVACY_AGREE, false)
    /**
     * JvmName is needed because the isAgree property already generates isAgree() and
     * setAgree(Boolean) on the JVM.
     */
    @JvmName("agreeOf") fun isAgree(): Boolean = isAgree
    @JvmName("agreeTo") fun setAgree(agree: Boolean) { isAgree = agree }

    override fun getMMKVId(): String {
        return MMKV_ID
    }

    companion object {
        private const val MMKV_ID = "user_info_data"

        private const val KEY_CUSTOM_CONFIG = "customConfig"

        private const val KEY_DEVICE_ID = "deviceId"

        private const val KEY_PRIVACY_AGREE = "privacyHint"
    }
}

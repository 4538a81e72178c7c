/*
 * Stores the user's profile fields, auth token and flags in the user_info_data store, which
 * SystemDataProvider also opens. Each property reads and writes its own key through the string or
 * boolean delegate.
 */
package com.dallelix.ceres.data.mmkv.provider

import com.dallelix.ceres.data.mmkv.AbstractMMKVDataProvider
import com.dallelix.ceres.data.utils.boolean
import com.dallelix.ceres.data.utils.string

class UserInfoDataProvider : AbstractMMKVDataProvider() {

    var userId: String? by string(mmkv, KEY_USER_ID, "")

    var avatar: String? by string(mmkv, KEY_USER_AVATAR, "")

    var authToken: String? by string(mmkv, KEY_AUTH_TOKEN, "")

    var mobile: String? by string(mmkv, KEY_MOBILE, "")

    var username: String? by string(mmkv, KEY_USER_NAME, "")

    var realName: String? by string(mmkv, KEY_REAL_NAME, "")

    var idCard: String? by string(mmkv, KEY_ID_CARD, "")

    var isRealName: Boolean by boolean(mmkv, KEY_IS_REAL_NAME, false)

    var hasShippingAddress: Boolean by boolean(mmkv, KEY_HAS_SHIPPING_ADDRESS, false)

    var blockchain: String? by string(mmkv, KEY_BLOCK_CHAIN, "")

    var picture: String? by string(mmkv, KEY_PICTURE_PATH, "")

    /**
     * Resets every user field by writing empty strings and false, the same values given as
     * defaults, instead of removing keys. deviceId, customConfig and the privacy flag in the
     * shared store stay as they are.
     */
    fun clearAll() {
        authToken = ""
        mobile = ""
        avatar = ""
        userId = ""
        username = ""
        isRealName = false
        realName = ""
        idCard = ""
        hasShippingAddress = false
        blockchain = ""
        clearPicture()
    }

    /**
     * Kept separate so the picture path can be cleared without touching the other fields.
     */
    fun clearPicture() {
        picture = ""
    }

    override fun getMMKVId(): String {
        return MMKV_ID
    }

    companion object {
        private const val MMKV_ID = "user_info_data"

        private const val KEY_USER_ID = "userId"

        private const val KEY_USER_AVATAR = "avatar"

        private const val KEY_AUTH_TOKEN = "authToken"

        private const val KEY_MOBILE = "mobile"

        private const val KEY_USER_NAME = "userName"

        private const val KEY_IS_REAL_NAME = "isRealName"

        private const val KEY_HAS_SHIPPING_ADDRESS = "hasShippingAddress"

        private const val KEY_ID_CARD = "idCard"

        private const val KEY_REAL_NAME = "realName"

        private const val KEY_BLOCK_CHAIN = "blockchain"

        private const val KEY_PICTURE_PATH = "picture"
    }
}

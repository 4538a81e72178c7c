/*
 * Keeps data in the digital_data store: one fixed resource entry plus entries under keys the
 * caller chooses.
 */
package com.dallelix.ceres.data.mmkv.provider

import com.dallelix.ceres.data.mmkv.AbstractMMKVDataProvider
import com.dallelix.ceres.data.utils.string

class DigitalDataProvider : AbstractMMKVDataProvider() {

    var resource: String? by string(mmkv, KEY_DIGITAL_RESOURCE, "")

    override fun getMMKVId(): String {
        return MMKV_ID
    }

    fun saveResource(key: String?, value: String?) {
        mmkv.encode(key, value)
    }

    fun getResource(key: String?): String? {
        // Returns null when nothing is stored under the key.
        return mmkv.decodeString(key)
    }

    companion object {
        private const val MMKV_ID = "digital_data"

        private const val KEY_DIGITAL_RESOURCE = "digitalResource"
    }
}

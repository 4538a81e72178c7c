/*
 * Base for MMKV-backed stores. Each subclass names its store through getMMKVId, which is opened
 * when the object is built and can be parsed from JSON with fromJson.
 */
package com.dallelix.ceres.data.mmkv

import com.google.gson.reflect.TypeToken
import com.dallelix.ceres.data.utils.getGson
import com.tencent.mmkv.MMKV

abstract class AbstractMMKVDataProvider @JvmOverloads constructor(mode: Int = MMKV.SINGLE_PROCESS_MODE) {

  /**
   * Runs during base construction, before subclass fields exist, so getMMKVId must return a
   * constant and MMKV must already be initialized.
   */
  var mmkv: MMKV = MMKV.mmkvWithID(getMMKVId(), mode)

    abstract fun getMMKVId(): String

    // Falls back to defaultValue when parsing fails or yields null
    inline fun <reified T: Any> fromJson(json: String?,  defaultValue: T? = null): T? {
        return try {
            getGson().fromJson(json, object : TypeToken<T>() {}.type) ?: defaultValue
        } catch (e: Exception) {
            defaultValue
        }
    }
}

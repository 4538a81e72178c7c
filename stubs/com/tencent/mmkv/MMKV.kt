// Stand-in for com.tencent.mmkv.MMKV: the served AAR's native library does not load on the JVM, so this
// small key-value store (one map per store ID, held for the life of the process) does its work.
package com.tencent.mmkv

import android.content.Context
import java.util.concurrent.ConcurrentHashMap

class MMKV private constructor() {

    private val values = ConcurrentHashMap<String, Any>()

    /** A null value removes the key, as a later decode then gives the default. */
    fun encode(key: String?, value: String?): Boolean = put(key, value)

    fun encode(key: String?, value: Boolean): Boolean = put(key, value)

    @JvmOverloads
    fun decodeString(key: String?, defaultValue: String? = null): String? =
        key?.let { values[it] as? String } ?: defaultValue

    fun decodeBool(key: String?, defaultValue: Boolean): Boolean =
        key?.let { values[it] as? Boolean } ?: defaultValue

    private fun put(key: String?, value: Any?): Boolean {
        if (key == null) return false
        if (value == null) values.remove(key) else values[key] = value
        return true
    }

    companion object {
        const val SINGLE_PROCESS_MODE = 1

        private val stores = ConcurrentHashMap<String, MMKV>()

        private var rootDir: String? = null

        /** Returns the root directory; the stores of this stand-in live in memory. */
        @JvmStatic
        fun initialize(context: Context): String = initialize(context.filesDir.absolutePath + "/mmkv")

        @JvmStatic
        fun initialize(rootDir: String): String {
            this.rootDir = rootDir
            return rootDir
        }

        /** One store per ID: providers opened with the same ID share their keys. */
        @JvmStatic
        fun mmkvWithID(mmapID: String, mode: Int): MMKV {
            checkNotNull(rootDir) { "MMKV.initialize must be called first" }
            return stores.getOrPut(mmapID) { MMKV() }
        }
    }
}

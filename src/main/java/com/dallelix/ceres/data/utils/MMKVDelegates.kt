/*
 * Builds Kotlin property delegates stored in MMKV. Each read decodes the key from mmkv again and
 * falls back to default when nothing is stored. Each write encodes straight into mmkv. Nothing is
 * cached in the delegate, so every property that uses the same key sees the same value.
 */
package com.dallelix.ceres.data.utils

import com.tencent.mmkv.MMKV
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A String property stored in mmkv under key. */
fun string(mmkv: MMKV, key: String, default: String?): ReadWriteProperty<Any, String?> =
    object : ReadWriteProperty<Any, String?> {
        override fun getValue(thisRef: Any, property: KProperty<*>): String? = mmkv.decodeString(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: String?) {
            mmkv.encode(key, value)
        }
    }

/** A Boolean property stored in mmkv under key. */
fun boolean(mmkv: MMKV, key: String, default: Boolean): ReadWriteProperty<Any, Boolean> =
    object : ReadWriteProperty<Any, Boolean> {
        override fun getValue(thisRef: Any, property: KProperty<*>): Boolean = mmkv.decodeBool(key, default)
        override fun setValue(thisRef: Any, property: KProperty<*>, value: Boolean) {
            mmkv.encode(key, value)
        }
    }

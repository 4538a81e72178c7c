package com.dallelix.ceres.data.utils

import com.google.gson.Gson
import java.lang.reflect.Type

private val gson = Gson()

fun getGson(): Gson = gson

/** The parsed value, or null when json is null or does not parse. */
fun <T> fromJsonIgnoreException(json: String?, type: Type): T? =
    try {
        gson.fromJson<T>(json, type)
    } catch (e: Exception) {
        null
    }

/*
 * Helpers for reading or reacting to a CeresResult. The callback helpers accept null and return
 * the receiver, so they can be chained.
 */
@file:JvmName("CeresResultKt")

package com.dallelix.ceres.http.coroutines

fun <T> CeresResult<T>.data() = when (this) {
    is CeresResult.Success -> this.data
    else -> null
}

fun <T> CeresResult<T>?.onSuccess(action: (value: T?) -> Unit): CeresResult<T>? {
    if (this is CeresResult.Success) {
        action(this.data)
    }
    return this
}

fun <T> CeresResult<T>?.onError(action: (value: CeresResult.Error<T>) -> Unit): CeresResult<T>? {
    if (this is CeresResult.Error) {
        action(this)
    }
    return this
}

/**
 * Runs for every receiver, including null.
 */
fun <T> CeresResult<T>?.onComplete(action: (value: CeresResult<T>?) -> Unit): CeresResult<T>? {
    action(this)
    return this
}

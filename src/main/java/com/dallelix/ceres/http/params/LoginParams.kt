/*
 * Login body; loginWay defaults to two when the caller omits it.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class LoginParams constructor(
    val username: String,
    val password: String,
    val loginWay: Int = 2
)

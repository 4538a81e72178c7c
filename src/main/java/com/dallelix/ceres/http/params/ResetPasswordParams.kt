/*
 * Body of username, password and verification code, none of them with defaults.
 */
package com.dallelix.ceres.http.params

class ResetPasswordParams constructor(
    val username: String,
    val password: String,
    val verificationCode: String
)

/*
 * Body with Phone, NewPassword and Code, all required and non-null.
 */
package com.dallelix.ceres.http.params

class ForgetPasswordParams constructor(
    val Phone: String,
    val NewPassword: String,
    val Code: String,
)

/*
 * Body with NewSafeKey and VerifyCode, both required non-null strings.
 */
package com.dallelix.ceres.http.params

class PresentPasswordParams constructor(
    val NewSafeKey: String,
    val VerifyCode: String,
)

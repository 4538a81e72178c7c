/*
 * Registration body: username, password, verification code and invitation code, all required.
 */
package com.dallelix.ceres.http.params

class RegisterParams constructor(
    val username: String,
    val password: String,
    val verificationCode: String,
    val invitationCode: String
)

/*
 * Verification code purposes, where each type string equals its constant's own name.
 */
package com.dallelix.ceres.http.enum_

enum class VerificationCodeType(val type: String) {
    REGISTRY("REGISTRY"),
    SIGN_IN("SIGN_IN"),
    RESET_PASSWORD("RESET_PASSWORD"),
    PLACE_ORDER("PLACE_ORDER");
}

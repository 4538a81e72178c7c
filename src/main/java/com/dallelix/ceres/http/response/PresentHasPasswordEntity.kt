/*
 * Wraps one nullable has flag, which defaults to null when not supplied.
 */
package com.dallelix.ceres.http.response

class PresentHasPasswordEntity(
    val has: Boolean? = null
)

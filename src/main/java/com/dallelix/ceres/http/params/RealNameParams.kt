/*
 * Real-name body; both name and idCard are nullable and default to null.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class RealNameParams constructor(
    val name: String? = null,
    val idCard: String? = null
)

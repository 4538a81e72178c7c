/*
 * Request body wrapping a single non-null integer id and nothing else.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class DetailsParams constructor(
    val id: Int
)

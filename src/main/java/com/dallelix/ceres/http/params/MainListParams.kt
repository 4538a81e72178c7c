/*
 * Paging body for the main list, with page number and size both required.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class MainListParams constructor(
    val pageNum: Int,
    val pageSize: Int
)

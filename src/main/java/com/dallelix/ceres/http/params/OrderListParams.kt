/*
 * Order list paging body; defaults are twenty per page and status zero.
 */
package com.dallelix.ceres.http.params

class OrderListParams constructor(
    val pageNum: Int,
    val pageSize: Int = 20,
    val orderStatus: Int = 0
)

/*
 * Carries one page of OrderEntity results with page number, size and total count.
 */
package com.dallelix.ceres.http.response

class OrderListEntity(
    val pageNum: Int, /* 当前页码 */
    val pageSize: Int, /* 每页条数 */
    val totalCount: Int, /* 总条数 */
    val data: List<OrderEntity>?
)

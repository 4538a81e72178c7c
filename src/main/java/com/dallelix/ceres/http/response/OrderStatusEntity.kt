/*
 * Pairs a nullable result code with optional order details, which default to null.
 */
package com.dallelix.ceres.http.response

class OrderStatusEntity(
    val Code: Int?,
    val OrderInfo: OrderDetailsEntity? = null
)

/*
 * Request body carrying just the orderSn of a single order.
 */
package com.dallelix.ceres.http.params

class OrderDetailsParams constructor(
    val orderSn: String
)

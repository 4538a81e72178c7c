package com.dallelix.ceres.http.params

/** The transfer (gift) order to close. */
class OrderCancelParams constructor(
    val order_id: Long
)

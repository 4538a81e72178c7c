/*
 * Payment arguments with snake_case names; pay_type defaults to two when omitted.
 */
package com.dallelix.ceres.http.params

class PayArgsParams constructor(
    val order_id: Long,
    val product_id: Long,
    val pay_type: Int = 2,
)

/*
 * Body pairing an orderSn with its payOrderSn, both required non-null strings.
 */
package com.dallelix.ceres.http.params

class PayResultParams constructor(
    val orderSn: String,
    val payOrderSn: String
)

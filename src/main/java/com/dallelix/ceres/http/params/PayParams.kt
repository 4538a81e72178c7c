/*
 * Payment body for an orderSn; payMethod defaults to two, as in BuyParams.
 */
package com.dallelix.ceres.http.params

class PayParams constructor(
    val orderSn: String,
    val payMethod: Int = 2
)

/*
 * Request body carrying only the orderSn of the order to cancel.
 */
package com.dallelix.ceres.http.params

class CancelOrderParams constructor(
    val orderSn: String
)

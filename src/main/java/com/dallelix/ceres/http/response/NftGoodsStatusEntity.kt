package com.dallelix.ceres.http.response

/**
 * Reports whether buying is allowed; orderSn defaults to null when omitted.
 */
class NftGoodsStatusEntity(
    val buyAllowed: Boolean,
    val orderSn: String? = null
)

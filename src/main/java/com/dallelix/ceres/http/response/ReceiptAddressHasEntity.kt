/*
 * Wraps one nullable has flag that defaults to null if it is omitted.
 */
package com.dallelix.ceres.http.response

class ReceiptAddressHasEntity(
    val has: Boolean? = null
)

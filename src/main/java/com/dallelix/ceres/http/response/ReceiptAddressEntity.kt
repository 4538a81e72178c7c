/*
 * Holds a receipt address as nullable parts, each of which defaults to null.
 */
package com.dallelix.ceres.http.response

class ReceiptAddressEntity(
    val sheng: String? = null,
    val shi: String? = null,
    val xian: String? = null,
    val site: String? = null,
    val name: String? = null,
    val phone: String? = null
)

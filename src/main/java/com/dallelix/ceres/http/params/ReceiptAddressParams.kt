/*
 * Receipt address body: Phone, Sheng, Shi, Qu, Address and Name, all required.
 */
package com.dallelix.ceres.http.params

class ReceiptAddressParams constructor(
    val Phone: String,
    val Sheng: String,
    val Shi: String,
    val Qu: String,
    val Address: String,
    val Name: String,
)

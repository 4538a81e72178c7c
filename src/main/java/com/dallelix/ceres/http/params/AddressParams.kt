/*
 * Request body for an address, where every field may be null.
 */
package com.dallelix.ceres.http.params

import androidx.annotation.Keep

@Keep
class AddressParams constructor(
    val consignee: String?,
    val phone: String?,
    val addressWhole: String?,
)

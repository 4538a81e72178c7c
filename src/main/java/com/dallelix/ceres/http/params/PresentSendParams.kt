/*
 * Send body: cowry_id, safe_key, phone and local_convert_type, all required.
 */
package com.dallelix.ceres.http.params

class PresentSendParams constructor(
    val cowry_id: Long,
    val safe_key: String,
    val phone: String,
    val local_convert_type: Int
)

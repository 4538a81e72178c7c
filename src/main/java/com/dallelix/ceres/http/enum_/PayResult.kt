/*
 * Payment outcomes mapped to integer codes one through four, in declaration order.
 */
package com.dallelix.ceres.http.enum_

enum class PayResult(val value: Int) { SUCCESS(1), CLOSE(2), FAILED(3), UN_PAY(4) }

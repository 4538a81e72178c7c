package com.dallelix.ceres.http.enum_

/** Whether an owned item was converted into its physical good. */
enum class DigitalConvertStatus(val status: Int) {
    UN_CONVERT(1),
    CONVERTING(2),
    CONVERTED(3)
}

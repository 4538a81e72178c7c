package com.dallelix.ceres.http.params

/** The owned item to convert into its physical good. */
class ConvertDigitalParams constructor(
    val cowry_id: Long
)

package com.dallelix.ceres.http.response

/** The transfer order that a gift submission opened; its fee is paid next. */
class PresentSendEntity(
    val order_id: Long?
)

package com.dallelix.ceres.http.enum_

/** Sale state of a good; WAIT matches SellStatus.WAIT. */
enum class DigitalSaleStatus(val status: Int) {
    WAIT(1)
}

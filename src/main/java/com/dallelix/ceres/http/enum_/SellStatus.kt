/*
 * Sale phases, each holding an integer status code from one to three.
 */
package com.dallelix.ceres.http.enum_

enum class SellStatus(val status: Int) {
    WAIT(1),
    SELLING(2),
    OVER(3)
}

/*
 * Order states, each paired with the integer code exchanged over HTTP.
 */
package com.dallelix.ceres.http.enum_

enum class OrderStatus(val value: Int) {
    WAIT(1), CREATE(10), SEND(20), COMPLETE(30), CANCEL(40)
}

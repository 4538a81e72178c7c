/*
 * A transfer order's pay result: its OrderStatus value and display name.
 */
package com.dallelix.ceres.http.response

class PresentResultEntity(
    val order_status: Int?, /* OrderStatus value */
    val status_name: String?
)

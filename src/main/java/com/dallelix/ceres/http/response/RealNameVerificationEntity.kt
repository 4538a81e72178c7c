/*
 * Holds a verification result string with a masked ID card and masked name.
 */
package com.dallelix.ceres.http.response

class RealNameVerificationEntity(
    val result: String?, /* 结果 */
    val maskIdCard: String?, /* 脱敏身份证 */
    val maskName: String? /* 脱敏姓名 */
)

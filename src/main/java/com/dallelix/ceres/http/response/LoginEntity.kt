package com.dallelix.ceres.http.response

/**
 * @description: 登录返回的令牌数据
 */
class LoginEntity(
    val accessToken: String?,
    val refreshToken: String?,
    val isNewRegister: Boolean
)

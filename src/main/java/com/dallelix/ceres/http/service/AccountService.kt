/*
 * Declares the HTTP calls for signing in, registering, resetting a forgotten password, checking
 * for an app update, and reading the product list and a product's sale status, all under paths
 * starting with /u/. Retrofit annotations bind each suspend method to a verb and path. POST calls
 * send one params object as the request body, and GET calls put their arguments in the query
 * string. Each result is a Retrofit Response wrapping a CeresResponse. An HTTP error status
 * therefore comes back as an unsuccessful Response rather than an exception, while network
 * failures are thrown into the calling coroutine.
 */
package com.dallelix.ceres.http.service

import com.dallelix.ceres.http.params.ForgetPasswordParams
import com.dallelix.ceres.http.params.LoginParams
import com.dallelix.ceres.http.params.RegisterParams
import com.dallelix.ceres.http.response.CeresResponse
import com.dallelix.ceres.http.response.DigitalListEntity
import com.dallelix.ceres.http.response.DigitalSaleStatusResponse
import com.dallelix.ceres.http.response.LoginEntity
import com.dallelix.ceres.http.response.UpgradeAppEntity

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The two verification-code calls take the same five capitalized query parameters and differ only
 * in path. Every parameter is a non-null String, so callers must supply all five. Calls whose
 * payload is not modelled use CeresResponse<Any>. A leading slash on each path makes Retrofit
 * resolve it from the host root, dropping any path the base URL carries.
 */
interface AccountService {

    /** 登录 */
    @POST("/u/login")
    suspend fun login(@Body params: LoginParams): Response<CeresResponse<LoginEntity>>

    /** 检查更新 */
    @GET("/u/checkUP")
    suspend fun checkUpdate(): Response<CeresResponse<UpgradeAppEntity>>

    /** 请求注册验证码 */
    @GET("/u/registerCode")
    suspend fun requestVerifyCode(
        @Query("Phone") phone: String,
        @Query("Scene") scene: String,
        @Query("SessionId") sessionId: String,
        @Query("Sig") sig: String,
        @Query("Token") token: String
    ): Response<CeresResponse<Any>>

    /** 注册 */
    @POST("/u/register")
    suspend fun register(@Body params: RegisterParams): Response<CeresResponse<Any>>

    /** 获取忘记密码验证码 */
    @GET("/u/forgetPWCode")
    suspend fun forgetPasswordVerifyCode(
        @Query("Phone") phone: String,
        @Query("Scene") scene: String,
        @Query("SessionId") sessionId: String,
        @Query("Sig") sig: String,
        @Query("Token") token: String
    ): Response<CeresResponse<Any>>

    /** 忘记密码 */
    @POST("/u/forgetPW")
    suspend fun forgetPassword(@Body params: ForgetPasswordParams): Response<CeresResponse<Any>>

    /** 请求数字藏品列表 */
    @GET("/u/products")
    suspend fun requestDigitalList(@Query("Page") page: Int): Response<CeresResponse<DigitalListEntity>>

    /** 查看数字藏品售卖状态 */
    @GET("/u/productStatus")
    suspend fun checkDigitalSaleStatus(@Query("ProductId") productId: Long): Response<CeresResponse<DigitalSaleStatusResponse>>
}

/*
 * Declares a second API under /yssy/api/v1/ covering sign-in, token refresh, the home list, SMS
 * codes, sign-up, password reset and the profile. It also covers ordering and payment, order lists
 * and cancelling, product details, the delivery address, identity checks, sharing, account
 * removal, owned records, notices, version upgrade, sold-out status and blind boxes. Unlike the
 * other two services, several lookups here are POSTs carrying a params body rather than GET query
 * strings, including order details, the order list and product details. Some types are shared with
 * those services, such as LoginParams, RegisterParams, RealNameParams, BuyEntity, PayResultEntity
 * and ShareEntity, so changing one affects calls on every service using it.
 */
package com.dallelix.ceres.http.service

import com.dallelix.ceres.http.params.AddressParams
import com.dallelix.ceres.http.params.PelnoVelParams
import com.dallelix.ceres.http.params.BuyParams
import com.dallelix.ceres.http.params.CancelOrderParams
import com.dallelix.ceres.http.params.DetailsParams
import com.dallelix.ceres.http.params.IdCardParams
import com.dallelix.ceres.http.params.LoginParams
import com.dallelix.ceres.http.params.MainListParams
import com.dallelix.ceres.http.params.OrderDetailsParams
import com.dallelix.ceres.http.params.OrderListParams
import com.dallelix.ceres.http.params.PayParams
import com.dallelix.ceres.http.params.PayResultParams
import com.dallelix.ceres.http.params.RealNameParams
import com.dallelix.ceres.http.params.RegisterParams
import com.dallelix.ceres.http.params.ResetPasswordParams
import com.dallelix.ceres.http.response.PelnoVelDetailsEntity
import com.dallelix.ceres.http.response.PelnoVelEntity
import com.dallelix.ceres.http.response.BuyEntity
import com.dallelix.ceres.http.response.CeresResponse
import com.dallelix.ceres.http.response.DetailsEntity
import com.dallelix.ceres.http.response.LoginEntity
import com.dallelix.ceres.http.response.MainListEntity
import com.dallelix.ceres.http.response.MineAddress
import com.dallelix.ceres.http.response.MineEntity
import com.dallelix.ceres.http.response.MelreNiaDetailEntity
import com.dallelix.ceres.http.response.MelreNiaEntity
import com.dallelix.ceres.http.response.NftGoodsStatusEntity
import com.dallelix.ceres.http.response.NoticeResponse
import com.dallelix.ceres.http.response.OrderEntity
import com.dallelix.ceres.http.response.OrderListEntity
import com.dallelix.ceres.http.response.PayResultEntity
import com.dallelix.ceres.http.response.RealNameVerificationEntity
import com.dallelix.ceres.http.response.ShareEntity
import com.dallelix.ceres.http.response.UpgradeEntity

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * login and refreshToken both decode into LoginEntity, and refreshToken takes no argument, so
 * nothing in its signature carries the token it renews. buy and pay both return BuyEntity.
 * realName and realNameWithFace both return RealNameVerificationEntity but take different params.
 * pelnoVelDetails and openPelnoVel share PelnoVelDetailsEntity. Paging uses pageNum and pageSize:
 * pelnoVelList defaults pageSize to 20, while queryMelreNia has no default. upgrade sends
 * appType=ANDROID unless overridden. getAddress decodes a List<MineAddress>, and destroy posts
 * with no body. Ids here are Int, unlike the Long ids in CeresService.
 */
interface UtopiaService {

    /**
     * 登录
     */
    @POST("/yssy/api/v1/user/sign-in")
    suspend fun login(@Body params: LoginParams): Response<CeresResponse<LoginEntity>>

    /** 刷新access token*/
    @GET("/yssy/api/v1/user/refresh-access-token")
    suspend fun refreshToken(): Response<CeresResponse<LoginEntity>>

    /** 主页*/
    @POST("/yssy/api/v1/nftprod/query-home")
    suspend fun mainList(@Body params: MainListParams): Response<CeresResponse<MainListEntity>>

    /** 获取短信验证码*/
    @GET("/yssy/api/v1/user/verification-send")
    suspend fun requestVerifyCode(
        @Query("phone") phone: String,
        @Query("type") type: String,
        @Query("ticket") ticket: String,
        @Query("randStr") randStr: String
    ): Response<CeresResponse<Any>>

    /** 注册*/
    @POST("/yssy/api/v1/user/sign-up")
    suspend fun register(@Body params: RegisterParams): Response<CeresResponse<Any>>

    /** 重置密码*/
    @POST("/yssy/api/v1/user/password-reset")
    suspend fun resetPassword(@Body params: ResetPasswordParams): Response<CeresResponse<Any>>

    /** 获取个人信息*/
    @GET("/yssy/api/v1/user/detail-query")
    suspend fun queryMine(): Response<CeresResponse<MineEntity>>

    /** 下单*/
    @POST("/yssy/api/v1/nftprod-order/submit")
    suspend fun buy(@Body params: BuyParams): Response<CeresResponse<BuyEntity>>

    /** 获取订单信息*/
    @POST("/yssy/api/v1/nftprod-order/detail-query")
    suspend fun orderDetails(@Body params: OrderDetailsParams):
            Response<CeresResponse<OrderEntity>>

    /** 支付*/
    @POST("/yssy/api/v1/nftprod-order/pay-order")
    suspend fun pay(@Body params: PayParams): Response<CeresResponse<BuyEntity>>

    /** 查询支付结果*/
    @POST("/yssy/api/v1/nftprod-order/payorder-status-query")
    suspend fun queryPay(@Body params: PayResultParams): Response<CeresResponse<PayResultEntity>>

    /** 订单列表*/
    @POST("/yssy/api/v1/nftprod-order/order-list-query")
    suspend fun orderList(@Body params: OrderListParams): Response<CeresResponse<OrderListEntity>>

    /** 订单取消*/
    @POST("/yssy/api/v1/nftprod-order/cancel-order")
    suspend fun cancelOrder(@Body params: CancelOrderParams): Response<CeresResponse<Any>>

    /** 藏品详情*/
    @POST("/yssy/api/v1/nftprod/query-detail")
    suspend fun details(@Body params: DetailsParams): Response<CeresResponse<DetailsEntity>>

    /** 修改收货地址*/
    @POST("/yssy/api/v1/user/delivery-address-modify")
    suspend fun modifyAddress(@Body params: AddressParams): Response<CeresResponse<Any>>

    /** 收货地址*/
    @GET("/yssy/api/v1/user/delivery-address-query")
    suspend fun getAddress(): Response<CeresResponse<List<MineAddress>>>

    /** 实名认证*/
    @POST("/yssy/api/v1/user/idcard-verification")
    suspend fun realName(@Body params: RealNameParams):
            Response<CeresResponse<RealNameVerificationEntity>>

    /** 身份证实名认证*/
    @POST("/yssy/api/v1/user/idcard-verification-hw")
    suspend fun realNameWithFace(@Body params: IdCardParams):
            Response<CeresResponse<RealNameVerificationEntity>>

    /** 获取平台分享信息*/
    @GET("/yssy/api/v1/app/invitation_info")
    suspend fun share(): Response<CeresResponse<ShareEntity>>

    /** 注销*/
    @POST("/yssy/api/v1/user/log-off")
    suspend fun destroy(): Response<CeresResponse<Any>>

    /** 查询个人藏品列表*/
    @GET("/yssy/api/v1/nftprod/nft-record-personal-query")
    suspend fun queryMelreNia(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int
    ): Response<CeresResponse<MelreNiaEntity>>

    /** 获取个人藏品详情*/
    @GET("/yssy/api/v1/nftprod/query-personal-detail")
    suspend fun melreNiaDetail(@Query("recordId") recordId: Int):
            Response<CeresResponse<MelreNiaDetailEntity>>

    /** 公告信息*/
    @GET("/yssy/api/v1/app/notices")
    suspend fun notices(): Response<CeresResponse<NoticeResponse>>

    /** 版本升级*/
    @GET("/yssy/api/v1/app/latest_version_new")
    suspend fun upgrade(@Query("appType") appType: String = "ANDROID"):
            Response<CeresResponse<UpgradeEntity>>

    /** 权益卡售罄状态*/
    @GET("/yssy/api/v1/nftprod/order-limit-query")
    suspend fun queryNftStatus(@Query("nftProdId") nftProdId: Int):
            Response<CeresResponse<NftGoodsStatusEntity>>

    /** 盲盒详情*/
    @GET("/yssy/api/v1/blind-box-personal/query-detail")
    suspend fun pelnoVelDetails(@Query("pelnoVelId") pelnoVelId: Int):
            Response<CeresResponse<PelnoVelDetailsEntity>>

    /** 开盲盒*/
    @POST("/yssy/api/v1/blind-box-personal/open")
    suspend fun openPelnoVel(@Body params: PelnoVelParams):
            Response<CeresResponse<PelnoVelDetailsEntity>>

    /** 盲盒列表*/
    @GET("/yssy/api/v1/blind-box-personal/query-paging")
    suspend fun pelnoVelList(
        @Query("pageNum") pageNum: Int,
        @Query("pageSize") pageSize: Int = 20,
    ): Response<CeresResponse<PelnoVelEntity>>
}

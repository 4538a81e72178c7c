/*
 * Declares a further set of calls under /n/ for product details and purchase, the receipt address,
 * owned items and their transfer, payment arguments and results, and real-name and pay-password
 * checks. It also covers orders, user info, and the carnival tasks, share, rank and invite lists.
 * Each suspend method maps to one Retrofit GET with query parameters or one POST with a params
 * body, and returns a Response wrapping a CeresResponse. Purchases and transfers use parallel
 * shapes: payArgs and presentPayArgs both return PayArgsEntity, and checkPayResult and
 * presentResult each look up a result by a Long order_id.
 */
package com.dallelix.ceres.http.service

import com.dallelix.ceres.http.params.BuyDigitalParams
import com.dallelix.ceres.http.params.ConvertDigitalParams
import com.dallelix.ceres.http.params.OrderCancelParams
import com.dallelix.ceres.http.params.PayArgsParams
import com.dallelix.ceres.http.params.PresentPasswordParams
import com.dallelix.ceres.http.params.PresentSendParams
import com.dallelix.ceres.http.params.RealNameParams
import com.dallelix.ceres.http.params.ReceiptAddressParams
import com.dallelix.ceres.http.response.ActionRankEntity
import com.dallelix.ceres.http.response.ActionStatusEntity
import com.dallelix.ceres.http.response.BuyEntity
import com.dallelix.ceres.http.response.BuyStatusEntity
import com.dallelix.ceres.http.response.CeresResponse
import com.dallelix.ceres.http.response.QualaNiaEntity
import com.dallelix.ceres.http.response.MelbeLorEntity
import com.dallelix.ceres.http.response.MelbeLorListEntity
import com.dallelix.ceres.http.response.MineInfoEntity
import com.dallelix.ceres.http.response.MineInviteEntity
import com.dallelix.ceres.http.response.OderListEntity
import com.dallelix.ceres.http.response.OrderDetailsEntity
import com.dallelix.ceres.http.response.OrderStatusEntity
import com.dallelix.ceres.http.response.PayArgsEntity
import com.dallelix.ceres.http.response.PayResultEntity
import com.dallelix.ceres.http.response.PresentDetailsEntity
import com.dallelix.ceres.http.response.PresentHasPasswordEntity
import com.dallelix.ceres.http.response.PresentListEntity
import com.dallelix.ceres.http.response.DorveNexDetailsEntity
import com.dallelix.ceres.http.response.PresentResultEntity
import com.dallelix.ceres.http.response.PresentSendEntity
import com.dallelix.ceres.http.response.RealNameEntity
import com.dallelix.ceres.http.response.ReceiptAddressEntity
import com.dallelix.ceres.http.response.ReceiptAddressHasEntity
import com.dallelix.ceres.http.response.ShareArgsEntity
import com.dallelix.ceres.http.response.ShareEntity

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Lists page in two ways. melbeLorList, presentList and requestOrderList take an Int last_id
 * cursor that defaults to -1, so a call with no argument sends last_id=-1. actionRank and
 * mineInvite instead take a page number with no default. Query names mix casing, such as ProductId
 * and OrderId beside order_id and cowry_id, and Retrofit sends them verbatim. presentPayArgs sends
 * pay_type=2 unless the caller overrides it. These defaults apply only to Kotlin callers, since
 * Java callers of an interface method must pass every argument.
 */
interface CeresService {

    /** 邀请码 */
    @GET("/n/appShare")
    suspend fun invitationCode(): Response<CeresResponse<ShareEntity>>

    /** 数字藏品详情 */
    @GET("/n/productInfo")
    suspend fun qualaNia(@Query("ProductId") productId: Long): Response<CeresResponse<QualaNiaEntity>>

    /** 检测是否设置收货地址 */
    @GET("/n/checkAddress")
    suspend fun hasAddress(): Response<CeresResponse<ReceiptAddressHasEntity>>

    /** 获取收货地址 */
    @GET("/n/getAddress")
    suspend fun requestAddress(): Response<CeresResponse<ReceiptAddressEntity>>

    /** 开始购买数字藏品 */
    @POST("/n/product/buy")
    suspend fun buyDigital(@Body params: BuyDigitalParams): Response<CeresResponse<BuyEntity>>

    /** 检测是否可以继续购买 */
    @GET("/n/product/checkBuy")
    suspend fun checkBuyStatus(@Query("ProductId") productId: Long): Response<CeresResponse<BuyStatusEntity>>

    /** 购买检查订单状态 */
    @GET("/n/product/buy/order")
    suspend fun checkOrderStatus(
        @Query("ProductId") productId: Long,
        @Query("OrderId") orderId: Long
    ): Response<CeresResponse<OrderStatusEntity>>

    /** 提交收货地址 */
    @POST("/n/addAddress")
    suspend fun submitAddress(@Body params: ReceiptAddressParams): Response<CeresResponse<Any>>

    /** 获取或购买数字藏品列表 */
    @GET("/n/store/List")
    suspend fun melbeLorList(@Query("last_id") lastId: Int = -1): Response<CeresResponse<MelbeLorListEntity>>

    /** 数字藏品转增  */
    @POST("/n/store/convert")
    suspend fun convertDigital(@Body params: ConvertDigitalParams): Response<CeresResponse<Any>>

    /** 查看个人数字藏品详情  */
    @GET("/n/store/Info")
    suspend fun melbeLorDetails(@Query("cowry_id") cowryId: Long): Response<CeresResponse<MelbeLorEntity>>

    /** 提交支付参数 */
    @POST("/n/order/pay/wx")
    suspend fun payArgs(@Body params: PayArgsParams): Response<CeresResponse<PayArgsEntity>>

    /** 检查是否实名认证 */
    @GET("/n/nameAuthType")
    suspend fun hasRealName(): Response<CeresResponse<RealNameEntity>>

    /** 实名认证 */
    @POST("/n/nameAuth")
    suspend fun verifyRealName(@Body params: RealNameParams): Response<CeresResponse<Any>>

    /** 检测是否设置支付密码 */
    @GET("/n/checkSafeKey")
    suspend fun isSettingPayPassword(): Response<CeresResponse<PresentHasPasswordEntity>>

    /** 设置支付密码 */
    @POST("/n/setSafeKey")
    suspend fun setPresentPassword(@Body params: PresentPasswordParams): Response<CeresResponse<Any>>

    /** 获取赠送组合权限 */
    @GET("/n/safeKeyCode")
    suspend fun getPresentCode(): Response<CeresResponse<Any>>

    /** 提交转赠数字藏品 */
    @POST("/n/transfer/submit")
    suspend fun sendPresent(@Body params: PresentSendParams): Response<CeresResponse<PresentSendEntity>>

    /** 请求赠送支付参数 */
    @GET("/n/transfer/pay")
    suspend fun presentPayArgs(
        @Query("order_id") orderId: Long,
        @Query("pay_type") payType: Int = 2
    ): Response<CeresResponse<PayArgsEntity>>

    /** 查询支付结果 */
    @GET("/n/order/pay/checkPay")
    suspend fun checkPayResult(@Query("order_id") orderId: Long): Response<CeresResponse<PayResultEntity>>

    /** 查询转赠支付结果 */
    @GET("/n/transfer/orderRefresh")
    suspend fun presentResult(@Query("order_id") orderId: Long): Response<CeresResponse<PresentResultEntity>>

    /** 请求转赠列表 */
    @GET("/n/transfer/orderList")
    suspend fun presentList(@Query("last_id") lastId: Int = -1): Response<CeresResponse<PresentListEntity>>

    /** 转赠订单详情 */
    @GET("/n/transfer/orderInfo")
    suspend fun dorveNexDetails(@Query("order_id") orderId: Long): Response<CeresResponse<DorveNexDetailsEntity>>

    /** 转赠订单关闭 */
    @POST("/n/transfer/closeOrder")
    suspend fun cancelDorveNex(@Body params: OrderCancelParams): Response<CeresResponse<Any>>

    /** 转赠详情 */
    @GET("/n/transfer/info")
    suspend fun getPresentDetails(@Query("cowry_id") cowryId: Long):
            Response<CeresResponse<PresentDetailsEntity>>

    /** 请求订单列表 */
    @GET("/n/order/List")
    suspend fun requestOrderList(@Query("last_id") lastId: Int = -1): Response<CeresResponse<OderListEntity>>

    /** 请求订单详情 */
    @GET("/n/order/Info")
    suspend fun requestOrderInfo(@Query("order_id") orderId: Long): Response<CeresResponse<OrderDetailsEntity>>

    /** 个人用户信息 */
    @GET("/n/userInfo")
    suspend fun mineData(): Response<CeresResponse<MineInfoEntity>>

    /** 盲盒任务列表 */
    @GET("/n/carnival/status")
    suspend fun actionStatus(): Response<CeresResponse<ActionStatusEntity>>

    /** 分享 */
    @GET("/n/carnival/share")
    suspend fun actionShare(@Query("carnival_tag") carnivalTag: String): Response<CeresResponse<ShareArgsEntity>>

    /** 排行榜 */
    @GET("/n/carnival/rank")
    suspend fun actionRank(
        @Query("carnival_tag") carnivalTag: String,
        @Query("page") page: Int
    ): Response<CeresResponse<ActionRankEntity>>

    /** 邀请列表 */
    @GET("/n/carnival/myInvite")
    suspend fun mineInvite(
        @Query("carnival_tag") carnivalTag: String,
        @Query("page") page: Int
    ): Response<CeresResponse<MineInviteEntity>>
}

package com.dallelix.ceres.http.response

/**
 * @description:我的界面信息数据
 */
class MineEntity(
    val id: Int,
    val username: String?,
    val nick: String?,
    val picture: String?,
    val bcAddress: String?,
    val deliveryAddress: MineAddress?,
    val idCard: String?,
    val realName: String?,
    val verificationResult: String?,
    val invitationCode: String?,
    val myInvitationCode: String?,
    val gmtCreated: String?

)

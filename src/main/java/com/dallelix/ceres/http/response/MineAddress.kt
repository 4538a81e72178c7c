package com.dallelix.ceres.http.response

/**
 * @description:配送地址数据
 */
class MineAddress(
    val id: Int,
    val consignee: String?,
    val phone: String?,
    val addressWhole: String?,
    val provinceId: Int,
    val countyId: Int,
    val cityId: Int,
    val residentialAddress: String?,
    val defaultAddress: Boolean

)

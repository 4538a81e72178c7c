package com.dallelix.ceres.http.response

/**
 * HashId is the only non-null field; every other value may be null.
 */
class PresentDetailsEntity(
    val ProductName: String?, /* 名称 */
    val ProductPhoto: String?, /* 照片 */
    val AuthorName: String?, /* 作者 */
    val ProductPrice: String?, /* 价钱描述 */
    val ProductUnit: String?, /* 价钱单位 */
    val DescList: String?, /* 描述 */
    val HashId: String, /* id */
    val ConvertType: Int? /* 兑换方式 */
)

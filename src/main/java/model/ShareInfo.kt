package model

import v4.Displayable
import com.dallelix.ceres.http.response.ShareEntity

/**
 * 分享信息
 */
class ShareInfo(
    val share: ShareEntity? = null,
    val chainUrl: String? = null,
) : Displayable

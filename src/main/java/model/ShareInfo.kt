package model

import v4.Displayable
import com.dallelix.ceres.http.response.ShareEntity

/**
 * 分享信息
 */
class ShareInfo(
    val share: ShareEntity? = null,
    // 活动标签: while the server runs an invitation activity, the ranking entry opens its leaderboard
    val url: String? = null,
) : Displayable

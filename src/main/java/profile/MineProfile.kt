package profile

/**
 * The user as the profile screen shows it; userId is the login phone.
 */
class MineProfile(
    val avatar: String? = null,
    val nickname: String? = null,
    val userId: String? = null,
    val walletAddress: String? = null,
    val deliveryAddress: String? = null
)

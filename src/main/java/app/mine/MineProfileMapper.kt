/*
 * Maps a nullable MineEntity to a MineProfile, keeping only the delivery address's whole-address
 * text.
 */
package app.mine

import com.dallelix.ceres.http.response.MineEntity
import profile.MineProfile

object MineProfileMapper {
    fun MineEntity?.toMineProfile(): MineProfile =
        MineProfile(
            avatar = this?.picture,
            nickname = this?.nick,
            userId = this?.username,
            walletAddress = this?.bcAddress,
            deliveryAddress = this?.deliveryAddress?.addressWhole
        )
}

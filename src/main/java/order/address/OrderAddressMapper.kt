/*
 * Maps the first address of a possibly null or empty list into StringParams as the whole address,
 * consignee and phone; with no address, all three are null.
 */
package order.address

import com.dallelix.ceres.http.response.MineAddress
import params.StringParams

internal object OrderAddressMapper {
    fun toStringParams(addresses: List<MineAddress>?): StringParams {
        val address = addresses?.firstOrNull()
        return StringParams(firstValue = address?.addressWhole, secondValue = address?.consignee, thirdValue = address?.phone)
    }
}

package order.address

import com.dallelix.ceres.http.response.MineAddress
import params.StringParams

internal object OrderAddressMapper {
    fun toStringParams(addist: List<MineAddress>?): StringParams {
        // A null list yields params whose three fields are all null.
        val add = addist?.firstOrNull()
        return StringParams(firstValue = add?.addressWhole, secondValue = add?.consignee, thirdValue = add?.phone)
    }
}

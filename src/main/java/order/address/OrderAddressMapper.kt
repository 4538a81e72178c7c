package order.address

import com.dallelix.ceres.http.response.MineAddress
import params.StringParams
import pa.r_2

internal object OrderAddressMapper {
    fun toStringParams(addist: List<MineAddress>?): StringParams {
        // A null list yields params whose three fields are all null.
        val add = addist?.let { r_2.v(it) }
        return StringParams(addressWhole = add?.addressWhole, consignee = add?.consignee, phone = add?.phone)
    }
}

package order.mapper

import com.dallelix.ceres.http.enum_.OrderStatus
import com.dallelix.ceres.http.response.DorveNexDetailsEntity
import com.dallelix.ceres.http.response.PresentResultEntity
import app.model.SettingsModel
import order.OrderUtils

object OrderDetailsMapper {
    @JvmStatic
    fun fromResult(entity: PresentResultEntity?): SettingsModel {
        // A result always hides both the loading state and the pay/cancel buttons.
        return SettingsModel(
            OrderUtils.statusIcon(entity?.order_status), entity?.status_name,
            loading = false, payOrCancelVisible = false
        )
    }

    @JvmStatic
    fun fromDetails(entity: DorveNexDetailsEntity?): SettingsModel {
        return SettingsModel(
            OrderUtils.statusIcon(entity?.status),
            entity?.statusName, entity?.productPhoto, entity?.productName,
            price = entity?.let {
                // Price stays null when the entity or productPrice is null. Otherwise productUnit
                // is combined with it via plus.
                it.productPrice?.plus(it.productUnit)
            }, toPhone = entity?.to_phone, count = 1, orderId = entity?.orderId,
            payOrCancelVisible = entity != null && entity.status == OrderStatus.WAIT.value
        )
    }
}

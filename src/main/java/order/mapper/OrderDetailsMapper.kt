/*
 * Converts order response entities into SettingsModel instances for display, mapping the order
 * status through OrderUtils.statusIcon. Both mappers accept null and then pass null for every
 * field taken from the entity.
 */
package order.mapper

import com.dallelix.ceres.http.enum_.OrderStatus
import com.dallelix.ceres.http.response.DorveNexDetailsEntity
import com.dallelix.ceres.http.response.PresentResultEntity
import app.model.SettingsModel
import order.OrderUtils

object OrderDetailsMapper {
    @JvmStatic
    fun fromResult(entity: PresentResultEntity?): SettingsModel {
        // enabled and visible are fixed to false whatever the entity holds.
        return SettingsModel(
            OrderUtils.statusIcon(entity?.order_status), entity?.status_name,
            enabled = false, visible = false
        )
    }

    @JvmStatic
    fun fromDetails(entity: DorveNexDetailsEntity?): SettingsModel {
        // size is always 1, and visible is true only for a non-null entity whose Status equals
        // OrderStatus.WAIT.value.
        return SettingsModel(
            OrderUtils.statusIcon(entity?.Status),
            entity?.StatusName, entity?.ProductPhoto, entity?.ProductName,
            label = entity?.let {
                // label is null when the entity or its ProductPrice is null, and otherwise
                // ProductPrice.plus(ProductUnit).
                it.ProductPrice?.plus(it.ProductUnit)
            }, tag = entity?.to_phone, size = 1, timestamp = entity?.OrderId,
            visible = entity != null && entity.Status == OrderStatus.WAIT.value
        )
    }
}

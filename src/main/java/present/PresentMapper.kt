/*
 * Turns a present detail entity into a PresentModel, and a null entity yields a model with every
 * field null. toPresentModel calls convertStatusIcon last to pick the status icon from the convert
 * type.
 */
package present

import app.common.ResUtils
import com.dallelix.ceres.http.enum_.DigitalConvertStatus
import com.dallelix.ceres.http.response.PresentDetailsEntity
import com.zallenex.nft.R
import present.note.model.PresentModel

object PresentMapper {

    fun toPresentModel(dto: PresentDetailsEntity?): PresentModel {
        val cover = dto?.ProductPhoto
        val name = dto?.ProductName
        val maker = dto?.AuthorName
        val price = if (dto == null) null else dto.ProductPrice + dto.ProductUnit
        val serviceId = dto?.HashId
        val desc = dto?.DescList
        val amount = if (dto != null) {
            // amount puts the same price-plus-unit value into the present_charge format string.
            ResUtils.getFormatString(R.string.present_charge, dto.ProductPrice + dto.ProductUnit)
        } else {
            null
        }
        val convertType = convertStatusIcon(dto)
        return PresentModel(
            cover = cover,
            name = name,
            maker = maker,
            price = price,
            desc = desc,
            serviceId = serviceId,
            amount = amount,
            convertType = convertType)
    }

    fun convertStatusIcon(dto: PresentDetailsEntity?): Int? {
        val convertType = dto?.ConvertType
        // Converting and converted share one icon, while a null or unmatched status yields no
        // icon.
        return when (convertType) {
            DigitalConvertStatus.UN_CONVERT.status -> R.mipmap.ic_present_unconvert
            DigitalConvertStatus.CONVERTING.status -> R.mipmap.ic_present_convert
            DigitalConvertStatus.CONVERTED.status -> R.mipmap.ic_present_convert
            else -> null
        }
    }
}

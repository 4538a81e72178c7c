/*
 * Splits one NFT detail entity into four section presenters and gathers them, in a fixed order,
 * for the detail screen. Each toX method copies a few fields and accepts a null entity, which
 * leaves those fields null. toDetailModel calls all four and wraps the results in one
 * NftDetailSections.
 */
package nft

import app.common.TimeUtils
import com.dallelix.ceres.http.response.MelreNiaDetailEntity
import nftmodel.MelreNiaAuthorPresenter
import nftmodel.MelreNiaHeaderPresenter
import nftmodel.MelreNiaInfoPresenter
import nftmodel.MelreNiaNoticePresenter
import nftmodel.NftDetailSections
import v4.Displayable
import v5.orZero

object NftDetailMapper {

    fun toPublisherInfo(dto: MelreNiaDetailEntity?): MelreNiaAuthorPresenter {
        return MelreNiaAuthorPresenter(
            author = dto?.producer,
            storyImage = dto?.imageDesc,
            company = dto?.publisher
        )
    }

    fun toThumbnailInfo(dto: MelreNiaDetailEntity?): MelreNiaHeaderPresenter {
        return MelreNiaHeaderPresenter(
            imageUrl = dto?.thumbnail,
            name = dto?.title,
            exchangeId = dto?.prodCode
        )
    }

    /**
     * With a null entity, nftId and subId become the text "null" and the date is formatted
     * from 0.
     */
    fun toCollectorInfo(dto: MelreNiaDetailEntity?): MelreNiaInfoPresenter {
        // gmtCreated is multiplied by 1000 before formatting, so it is read as seconds and
        // formatted as milliseconds. For example, 60 becomes 60000.
        return MelreNiaInfoPresenter(
            owner = dto?.collector,
            createTime = TimeUtils.formatFullDate(dto?.gmtCreated.orZero() * 1000L),
            nftId = dto?.assetId.toString(),
            subId = dto?.shardId.toString(),
            hash = dto?.tradeHashcode
        )
    }

    fun toShoppingNoticeInfo(dto: MelreNiaDetailEntity?): MelreNiaNoticePresenter {
        return MelreNiaNoticePresenter(
            notice = dto?.shoppingNotice
        )
    }

    fun toDetailModel(dto: MelreNiaDetailEntity?): NftDetailSections {
        val header = toThumbnailInfo(dto)
        val info = toCollectorInfo(dto)
        val author = toPublisherInfo(dto)
        val notice = toShoppingNoticeInfo(dto)
        // The list order is the display order: header, collector info, publisher, then notice.
        return NftDetailSections(listOf<Displayable>(header, info, author, notice))
    }
}

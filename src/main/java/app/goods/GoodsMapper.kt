/*
 * Maps a nullable DetailsEntity into the goods detail page's UI models. Each extension reads
 * fields through safe calls, so a null entity still yields models, with their mapped fields null.
 * toDetailsSections gathers the models into one DigitalCollection.
 */
package app.goods

import app.digital.model.DigitalCollection
import com.dallelix.ceres.http.response.DetailsEntity
import ui.qualania.model.DetailItem
import ui.qualania.model.NoticeItem as NoticeInfo
import ui.qualania.model.StoryItem as PublisherInfo
import app.util.BoolUtils
import values.IntValue as SpacerItem

/**
 * 商品详情数据映射
 */
object GoodsMapper {
    /**
     * 商品信息
     */
    fun DetailsEntity?.toGoodsInfo(): DetailItem =
        DetailItem(
            url = this?.url?.let { it.firstOrNull() },
            title = this?.title,
            count = this?.count?.let { "${it}份" },
        )

    /**
     * 品牌方信息
     */
    fun DetailsEntity?.toPublisherInfo(): PublisherInfo =
        PublisherInfo(
            imageDesc = this?.imageDesc,
            publisher = this?.publisher,
            brandImageUrl = this?.publisherLogo,
            brandName = this?.producer,
        )

    /**
     * 须知信息
     */
    fun DetailsEntity?.toNoticeInfo(): NoticeInfo =
        NoticeInfo(text = this?.shoppingNotice)

    /**
     * Builds the sections in a fixed order: goods info, publisher info, notice, then a SpacerItem
     * holding BoolUtils.dp(100). The result has these four items even when the entity is null.
     */
    fun DetailsEntity?.toDetailsSections(): DigitalCollection =
        DigitalCollection(
            items = listOf(
                this.toGoodsInfo(),
                this.toPublisherInfo(),
                this.toNoticeInfo(),
                SpacerItem(BoolUtils.dp(100)),
            )
        )
}
